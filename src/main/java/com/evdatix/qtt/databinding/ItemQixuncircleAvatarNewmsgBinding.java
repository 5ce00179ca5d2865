/*
 * Wraps the item_qixuncircle_avatar_newmsg layout, a LinearLayout root holding a single
 * CircleImageView. inflate creates the view tree and bind finds the image by id, so the one field
 * is ready once a binding exists.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQixuncircleAvatarNewmsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPersonalInfoIcon;

  private ItemQixuncircleAvatarNewmsgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPersonalInfoIcon) {
    this.rootView = rootView;
    this.ivPersonalInfoIcon = ivPersonalInfoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleAvatarNewmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * inflater itself is never asked to attach.
   */
  @NonNull
  public static ItemQixuncircleAvatarNewmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_avatar_newmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleAvatarNewmsgBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_personal_info_icon;
      CircleImageView ivPersonalInfoIcon = (CircleImageView) rootView.findViewById(id);
      if (ivPersonalInfoIcon == null) {
        break missingId;
      }

      return new ItemQixuncircleAvatarNewmsgBinding((LinearLayout) rootView, ivPersonalInfoIcon);
    }
    // Reached only when the lookup failed. getResourceName turns the stored numeric id into its
    // full name, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
