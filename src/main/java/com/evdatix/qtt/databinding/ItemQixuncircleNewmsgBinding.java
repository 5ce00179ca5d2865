/*
 * Wraps one inflated item_qixuncircle_newmsg view tree and holds direct references to its nine
 * child views plus the LinearLayout root. Both inflate overloads lead into bind, which looks up
 * each child by ID once, so callers read the public fields instead of repeating findViewById. A
 * missing child stops bind with a NullPointerException naming the first absent ID. The instance is
 * built only after all nine lookups succeed, so every field is non-null and fixed for the object's
 * life.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file <code>res/layout/item_qixuncircle_newmsg.xml</code>.
 */
public final class ItemQixuncircleNewmsgBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it and bind gets it by casting the view passed in,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemQixuncircleNewmsgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull ImageView ivZan, @NonNull RelativeLayout rlMedia, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.ivZan = ivZan;
    this.rlMedia = rlMedia;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from one and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemQixuncircleNewmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static ItemQixuncircleNewmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply LayoutParams for the root's layout attributes without
    // attaching it; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.item_qixuncircle_newmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleNewmsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.rl_media;
      RelativeLayout rlMedia = rootView.findViewById(id);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Checks run in field order, so if both iv_photo and tv_name were missing, the exception
      // would name iv_photo, the earlier one.
      return new ItemQixuncircleNewmsgBinding((LinearLayout) rootView, ivAvatar, ivPhoto, ivPlay,
          ivZan, rlMedia, tvComment, tvContent, tvDate, tvName);
    }
    // The message names the ID as package:type/entry, e.g. com.evdatix.qtt:id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
