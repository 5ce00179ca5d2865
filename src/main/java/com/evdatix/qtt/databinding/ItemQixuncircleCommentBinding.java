/*
 * Binds the item_qixuncircle_comment layout: a LinearLayout root with a YLCircleImageView, a
 * RecyclerView and three TextViews. inflate builds the tree and calls bind. bind checks each
 * required child by id and fails with a NullPointerException naming the first id it cannot find.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

public final class ItemQixuncircleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rcvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUser;

  private ItemQixuncircleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView ivHead, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rcvComment, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.rcvComment = rcvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. The inflater is
   * always told not to attach, so the view is added at most once.
   */
  @NonNull
  public static ItemQixuncircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleCommentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      YLCircleImageView ivHead = (YLCircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // No findViewById here: the root view is the content layout, so a cast is enough and no id
      // check can fail for it. id still holds the iv_head id at this point, which does no harm
      // because no break follows.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rcv_comment;
      RecyclerView rcvComment = (RecyclerView) rootView.findViewById(id);
      if (rcvComment == null) {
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

      id = R.id.tv_user;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemQixuncircleCommentBinding((LinearLayout) rootView, ivHead, llContent,
          rcvComment, tvContent, tvDate, tvUser);
    }
    // Resources.getResourceName throws NotFoundException if the resources do not know the id, and
    // that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
