/*
 * Holds typed references for the item_qixuncircle_list layout: twenty public view fields covering
 * two image views, a RadioButton, two RecyclerViews, nine TextViews, five LinearLayouts and a
 * plain View. inflate creates the tree and calls bind, which resolves the children one by one and
 * builds the binding only after all are found. The root LinearLayout is stored twice, as rootView
 * and as llItemNewsMain, so callers can reach it through either. Any absent child ends binding
 * with a NullPointerException naming its resource.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQixuncircleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemNewsMain;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMoreComment;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RadioButton rbZan;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final RecyclerView rcvMedia;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvZanName;

  /**
   * Typed as plain View, so bind needs no cast and accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order matches the field order and the argument order in bind. With twenty-one
   * parameters of overlapping types, swapping two of the same type still compiles but binds the
   * wrong views.
   */
  private ItemQixuncircleListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDel, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llItemNewsMain, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMoreComment, @NonNull LinearLayout llZan,
      @NonNull RadioButton rbZan, @NonNull RecyclerView rcvComment, @NonNull RecyclerView rcvMedia,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvMoreComment, @NonNull TextView tvRemind,
      @NonNull TextView tvShare, @NonNull TextView tvUser, @NonNull TextView tvZanName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.llItem = llItem;
    this.llItemNewsMain = llItemNewsMain;
    this.llLocation = llLocation;
    this.llMoreComment = llMoreComment;
    this.llZan = llZan;
    this.rbZan = rbZan;
    this.rcvComment = rcvComment;
    this.rcvMedia = rcvMedia;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvMoreComment = tvMoreComment;
    this.tvRemind = tvRemind;
    this.tvShare = tvShare;
    this.tvUser = tvUser;
    this.tvZanName = tvZanName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater apply the parent's layout parameters
   * to the root without adding it. addView then attaches it only on request, and that requires
   * parent to be non-null.
   */
  @NonNull
  public static ItemQixuncircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleListBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Lookups run in declaration order, and id is reassigned before each one, so a break leaves id
    // on the first absent view. For example, with rb_zan absent, iv_avatar through ll_zan are
    // found, the search stops there and the message names rb_zan.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // Unlike its neighbours, this one needs no null check because the root is already known to
      // exist. The cast is the only way it can fail, and it fails the same way as the cast at
      // construction.
      LinearLayout llItemNewsMain = (LinearLayout) rootView;

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_more_comment;
      LinearLayout llMoreComment = (LinearLayout) rootView.findViewById(id);
      if (llMoreComment == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = (LinearLayout) rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      // Cast to RadioButton, so a different widget class under rb_zan throws ClassCastException
      // instead of the missing-view error.
      id = R.id.rb_zan;
      RadioButton rbZan = (RadioButton) rootView.findViewById(id);
      if (rbZan == null) {
        break missingId;
      }

      // rcv_comment and tv_content use the same ids as the comment item binding. Each lookup only
      // searches this root and its descendants, so the ids do not clash.
      id = R.id.rcv_comment;
      RecyclerView rcvComment = (RecyclerView) rootView.findViewById(id);
      if (rcvComment == null) {
        break missingId;
      }

      id = R.id.rcv_media;
      RecyclerView rcvMedia = (RecyclerView) rootView.findViewById(id);
      if (rcvMedia == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = (TextView) rootView.findViewById(id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = (TextView) rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_zan_name;
      TextView tvZanName = (TextView) rootView.findViewById(id);
      if (tvZanName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All twenty lookups have passed by this point, so no field of the new binding is null.
      return new ItemQixuncircleListBinding((LinearLayout) rootView, ivAvatar, ivDel, llItem,
          llItemNewsMain, llLocation, llMoreComment, llZan, rbZan, rcvComment, rcvMedia, tvComment,
          tvContent, tvDate, tvLocation, tvMoreComment, tvRemind, tvShare, tvUser, tvZanName,
          viewLine);
    }
    // getResourceName resolves the numeric id against the root's resources. An id unknown there
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
