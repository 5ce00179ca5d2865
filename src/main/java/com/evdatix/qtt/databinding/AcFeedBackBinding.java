/*
 * Holds typed references to the views of the ac_feed_back layout: a Button, an EditText, a
 * GridViewFullHeight, an ImageView, a RecyclerView and a TextView under a LinearLayout root. Both
 * inflate overloads end in bind, and callers can also call bind on a tree inflated elsewhere. bind
 * looks up each view once and throws if any is absent, so no field of a constructed instance is
 * null.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.GridViewFullHeight;

public final class AcFeedBackBinding implements ViewBinding {
  /**
   * Outermost view, kept private and handed out only by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedBacksubmit;

  @NonNull
  public final EditText etFeedBackContent;

  @NonNull
  public final GridViewFullHeight gvFeedBackPhoto;

  @NonNull
  public final ImageView ivFeedBackVoice;

  @NonNull
  public final RecyclerView rvFeedBackType;

  @NonNull
  public final TextView tvFeedBackContentNum;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private AcFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedBacksubmit,
      @NonNull EditText etFeedBackContent, @NonNull GridViewFullHeight gvFeedBackPhoto,
      @NonNull ImageView ivFeedBackVoice, @NonNull RecyclerView rvFeedBackType,
      @NonNull TextView tvFeedBackContentNum) {
    this.rootView = rootView;
    this.btnFeedBacksubmit = btnFeedBacksubmit;
    this.etFeedBackContent = etFeedBackContent;
    this.gvFeedBackPhoto = gvFeedBackPhoto;
    this.ivFeedBackVoice = ivFeedBackVoice;
    this.rvFeedBackType = rvFeedBackType;
    this.tvFeedBackContentNum = tvFeedBackContentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent only supplies layout
   * params. The root is then added by hand when attachToParent is true, which needs a non-null
   * parent or addView throws NullPointerException.
   */
  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before the lookup, so a break out of the labeled block leaves id
   * naming the missing view. If several views are absent, bind reports only the first in this
   * order.
   */
  @NonNull
  public static AcFeedBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_feed_backsubmit;
      Button btnFeedBacksubmit = rootView.findViewById(id);
      if (btnFeedBacksubmit == null) {
        break missingId;
      }

      id = R.id.et_feed_back_content;
      EditText etFeedBackContent = rootView.findViewById(id);
      if (etFeedBackContent == null) {
        break missingId;
      }

      id = R.id.gv_feed_back_photo;
      GridViewFullHeight gvFeedBackPhoto = rootView.findViewById(id);
      if (gvFeedBackPhoto == null) {
        break missingId;
      }

      id = R.id.iv_feed_back_voice;
      ImageView ivFeedBackVoice = rootView.findViewById(id);
      if (ivFeedBackVoice == null) {
        break missingId;
      }

      id = R.id.rv_feed_back_type;
      RecyclerView rvFeedBackType = rootView.findViewById(id);
      if (rvFeedBackType == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_content_num;
      TextView tvFeedBackContentNum = rootView.findViewById(id);
      if (tvFeedBackContentNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AcFeedBackBinding((LinearLayout) rootView, btnFeedBacksubmit, etFeedBackContent,
          gvFeedBackPhoto, ivFeedBackVoice, rvFeedBackType, tvFeedBackContentNum);
    }
    // Reached only by a break. For an absent submit button, the message ends with
    // id/btn_feed_backsubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
