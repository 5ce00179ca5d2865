/*
 * Gives direct, typed access to the views of the ac_feed_back_details layout: a
 * GridViewFullHeight, two LinearLayouts, a ListViewFullHeight and two TextViews under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind resolves all
 * six children by id and either returns a fully populated instance or throws, naming the first id
 * it could not find. The fields are final and set once in the private constructor.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.GridViewFullHeight;
import com.evdatix.qtt.widget.ListViewFullHeight;

public final class AcFeedBackDetailsBinding implements ViewBinding {
  /**
   * getRoot exposes this with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewFullHeight gvFeedBackDetailsPhoto;

  @NonNull
  public final LinearLayout llFeedBackDetails;

  @NonNull
  public final LinearLayout llFeedBackDetailsReplyMain;

  @NonNull
  public final ListViewFullHeight lvFeedBackDetailsReplyList;

  @NonNull
  public final TextView tvFeedBackDetailsContent;

  @NonNull
  public final TextView tvFeedBackDetailsDate;

  /**
   * Only bind calls this, after confirming that none of the arguments is null.
   */
  private AcFeedBackDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewFullHeight gvFeedBackDetailsPhoto, @NonNull LinearLayout llFeedBackDetails,
      @NonNull LinearLayout llFeedBackDetailsReplyMain,
      @NonNull ListViewFullHeight lvFeedBackDetailsReplyList,
      @NonNull TextView tvFeedBackDetailsContent, @NonNull TextView tvFeedBackDetailsDate) {
    this.rootView = rootView;
    this.gvFeedBackDetailsPhoto = gvFeedBackDetailsPhoto;
    this.llFeedBackDetails = llFeedBackDetails;
    this.llFeedBackDetailsReplyMain = llFeedBackDetailsReplyMain;
    this.lvFeedBackDetailsReplyList = lvFeedBackDetailsReplyList;
    this.tvFeedBackDetailsContent = tvFeedBackDetailsContent;
    this.tvFeedBackDetailsDate = tvFeedBackDetailsDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static AcFeedBackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflater returns the layout's own root rather than the
   * parent. Attaching is done separately, and a true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static AcFeedBackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_feed_back_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in constructor-argument order, and id holds the id of the lookup in progress, so
   * the code after the block knows which one failed.
   */
  @NonNull
  public static AcFeedBackDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_feed_back_details_photo;
      GridViewFullHeight gvFeedBackDetailsPhoto = rootView.findViewById(id);
      if (gvFeedBackDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_feed_back_details;
      LinearLayout llFeedBackDetails = rootView.findViewById(id);
      if (llFeedBackDetails == null) {
        break missingId;
      }

      id = R.id.ll_feed_back_details_reply_main;
      LinearLayout llFeedBackDetailsReplyMain = rootView.findViewById(id);
      if (llFeedBackDetailsReplyMain == null) {
        break missingId;
      }

      id = R.id.lv_feed_back_details_reply_list;
      // The assignment casts the found view to ListViewFullHeight, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      ListViewFullHeight lvFeedBackDetailsReplyList = rootView.findViewById(id);
      if (lvFeedBackDetailsReplyList == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_details_content;
      TextView tvFeedBackDetailsContent = rootView.findViewById(id);
      if (tvFeedBackDetailsContent == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_details_date;
      TextView tvFeedBackDetailsDate = rootView.findViewById(id);
      if (tvFeedBackDetailsDate == null) {
        break missingId;
      }

      return new AcFeedBackDetailsBinding((LinearLayout) rootView, gvFeedBackDetailsPhoto,
          llFeedBackDetails, llFeedBackDetailsReplyMain, lvFeedBackDetailsReplyList,
          tvFeedBackDetailsContent, tvFeedBackDetailsDate);
    }
    // Only reached by a break, with id left at the failed lookup. For example, the message names
    // lv_feed_back_details_reply_list when the reply list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
