/*
 * Binds the item_qixuncircle_reply layout: a LinearLayout root holding a YLCircleImageView, a
 * RecyclerView and three TextViews. inflate creates the tree and passes it to bind, which resolves
 * each child by ID and throws on the first one not found. Unlike the other children, llContent is
 * not looked up: bind takes it to be the root itself, so llContent and getRoot() return the same
 * object.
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

/**
 * A view binding class for the layout file <code>res/layout/item_qixuncircle_reply.xml</code>.
 */
public final class ItemQixuncircleReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivHead;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from findViewById.
   */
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

  private ItemQixuncircleReplyBinding(@NonNull LinearLayout rootView,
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
  public static ItemQixuncircleReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemQixuncircleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      YLCircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view is reused, so this step cannot trigger the
      // missing-ID exit, and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rcv_comment;
      RecyclerView rcvComment = rootView.findViewById(id);
      if (rcvComment == null) {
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

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemQixuncircleReplyBinding((LinearLayout) rootView, ivHead, llContent, rcvComment,
          tvContent, tvDate, tvUser);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.tv_date if tv_date was
    // the first absent view; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
