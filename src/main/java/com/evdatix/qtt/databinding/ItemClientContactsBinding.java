/*
 * Inflates the client-contacts row and binds its root LinearLayout plus a delete icon, a phone
 * RecyclerView and name and position labels. Callers go through inflate or bind. bind checks the
 * four looked-up views in a fixed order and fails on the first missing one, naming it in a
 * NullPointerException. The main container field is the root view itself, so the binding holds the
 * root under two names.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemClientContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemClientContactsDelete;

  @NonNull
  public final LinearLayout llItemClientContactsMain;

  @NonNull
  public final RecyclerView rvItemClientContactsPhone;

  @NonNull
  public final TextView tvItemClientContactsName;

  @NonNull
  public final TextView tvItemClientContactsPosition;

  /**
   * Only bind calls this, after all lookups succeed.
   */
  private ItemClientContactsBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView ivItemClientContactsDelete,
                                    @NonNull LinearLayout llItemClientContactsMain,
                                    @NonNull RecyclerView rvItemClientContactsPhone,
                                    @NonNull TextView tvItemClientContactsName,
                                    @NonNull TextView tvItemClientContactsPosition) {
    this.rootView = rootView;
    this.ivItemClientContactsDelete = ivItemClientContactsDelete;
    this.llItemClientContactsMain = llItemClientContactsMain;
    this.rvItemClientContactsPhone = rvItemClientContactsPhone;
    this.tvItemClientContactsName = tvItemClientContactsName;
    this.tvItemClientContactsPosition = tvItemClientContactsPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that bind runs on the bare row; the optional add
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_client_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientContactsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      // The delete icon is checked first, so if it and the name label are both missing, only the
      // icon's id appears in the message.
      id = R.id.iv_item_client_contacts_delete;
      ImageView ivItemClientContactsDelete = rootView.findViewById(id);
      if (ivItemClientContactsDelete == null) {
        break missingId;
      }

      // No lookup is done because the container is the root itself, so it cannot be missing and id
      // still holds the delete icon's value here.
      LinearLayout llItemClientContactsMain = (LinearLayout) rootView;

      id = R.id.rv_item_client_contacts_phone;
      RecyclerView rvItemClientContactsPhone = rootView.findViewById(id);
      if (rvItemClientContactsPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_client_contacts_name;
      TextView tvItemClientContactsName = rootView.findViewById(id);
      if (tvItemClientContactsName == null) {
        break missingId;
      }

      id = R.id.tv_item_client_contacts_position;
      TextView tvItemClientContactsPosition = rootView.findViewById(id);
      if (tvItemClientContactsPosition == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llItemClientContactsMain, and both casts need a
      // LinearLayout root.
      return new ItemClientContactsBinding((LinearLayout) rootView, ivItemClientContactsDelete,
          llItemClientContactsMain, rvItemClientContactsPhone, tvItemClientContactsName,
          tvItemClientContactsPosition);
    }
    // Reached only by a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
