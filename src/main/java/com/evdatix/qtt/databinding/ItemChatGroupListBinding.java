/*
 * Holds the root ConstraintLayout of the item_chat_group_list layout, together with a
 * YLCircleImageView and a TextView. inflate builds the view and passes it to bind, and bind can
 * also wrap an existing view. bind searches for the image first and the name second, and either
 * returns a complete instance or throws naming the first absent view.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

public final class ItemChatGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YLCircleImageView ivItemChatGroupListPic;

  @NonNull
  public final TextView tvItemChatGroupListName;

  private ItemChatGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull YLCircleImageView ivItemChatGroupListPic,
      @NonNull TextView tvItemChatGroupListName) {
    this.rootView = rootView;
    this.ivItemChatGroupListPic = ivItemChatGroupListPic;
    this.tvItemChatGroupListName = tvItemChatGroupListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over the parent gives parent-based layout params
    // without attaching. The manual addView then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If the image view is absent, the name lookup never runs and the message names
    // iv_item_chat_group_list_pic.
    missingId: {
      id = R.id.iv_item_chat_group_list_pic;
      YLCircleImageView ivItemChatGroupListPic = rootView.findViewById(id);
      if (ivItemChatGroupListPic == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_group_list_name;
      TextView tvItemChatGroupListName = rootView.findViewById(id);
      if (tvItemChatGroupListName == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ItemChatGroupListBinding((ConstraintLayout) rootView, ivItemChatGroupListPic,
          tvItemChatGroupListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
