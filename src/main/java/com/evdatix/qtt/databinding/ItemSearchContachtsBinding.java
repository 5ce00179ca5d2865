/*
 * Binds the item_search_contachts layout, holding the LinearLayout root and seven children: a
 * YLCircleImageView, a LinearLayout, a RelativeLayout and four TextViews. inflate builds the tree
 * from R.layout.item_search_contachts and always passes it to bind; bind can also wrap a tree
 * inflated elsewhere. bind checks the seven IDs in a fixed order and jumps to the exception at the
 * first miss, so a binding exists only when every child was found. The fields are final and
 * public, so callers read them directly and cannot swap a view after binding.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

/**
 * A view binding class for the layout file <code>res/layout/item_search_contachts.xml</code>.
 */
public final class ItemSearchContachtsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivItemContactsPersonnelPhoto;

  @NonNull
  public final LinearLayout llItemContactsPersonnelTel;

  @NonNull
  public final RelativeLayout rlItemContactsPersonnel;

  @NonNull
  public final TextView tvItemContactsPersonnelDept;

  @NonNull
  public final TextView tvItemContactsPersonnelName;

  @NonNull
  public final TextView tvItemContactsPersonnelOnLineState;

  @NonNull
  public final TextView tvItemContactsPersonnelSign;

  /**
   * Private constructor: the only route to an instance is bind, after all seven lookups succeed.
   */
  private ItemSearchContachtsBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView ivItemContactsPersonnelPhoto,
      @NonNull LinearLayout llItemContactsPersonnelTel,
      @NonNull RelativeLayout rlItemContactsPersonnel, @NonNull TextView tvItemContactsPersonnelDept,
      @NonNull TextView tvItemContactsPersonnelName,
      @NonNull TextView tvItemContactsPersonnelOnLineState,
      @NonNull TextView tvItemContactsPersonnelSign) {
    this.rootView = rootView;
    this.ivItemContactsPersonnelPhoto = ivItemContactsPersonnelPhoto;
    this.llItemContactsPersonnelTel = llItemContactsPersonnelTel;
    this.rlItemContactsPersonnel = rlItemContactsPersonnel;
    this.tvItemContactsPersonnelDept = tvItemContactsPersonnelDept;
    this.tvItemContactsPersonnelName = tvItemContactsPersonnelName;
    this.tvItemContactsPersonnelOnLineState = tvItemContactsPersonnelOnLineState;
    this.tvItemContactsPersonnelSign = tvItemContactsPersonnelSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContachtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is detached and its root has no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContachtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root; passing parent still lets it build
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.item_search_contachts, parent, false);
    // Attaching requires parent to be non-null; addView keeps the LayoutParams the root already
    // got from inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the children may sit at any depth
   * in the layout.
   */
  @NonNull
  public static ItemSearchContachtsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_contacts_personnel_photo;
      YLCircleImageView ivItemContactsPersonnelPhoto = rootView.findViewById(id);
      if (ivItemContactsPersonnelPhoto == null) {
        break missingId;
      }

      id = R.id.ll_item_contacts_personnel_tel;
      LinearLayout llItemContactsPersonnelTel = rootView.findViewById(id);
      if (llItemContactsPersonnelTel == null) {
        break missingId;
      }

      id = R.id.rl_item_contacts_personnel;
      RelativeLayout rlItemContactsPersonnel = rootView.findViewById(id);
      if (rlItemContactsPersonnel == null) {
        break missingId;
      }

      id = R.id.tv_item_contacts_personnel_dept;
      TextView tvItemContactsPersonnelDept = rootView.findViewById(id);
      if (tvItemContactsPersonnelDept == null) {
        break missingId;
      }

      id = R.id.tv_item_contacts_personnel_name;
      TextView tvItemContactsPersonnelName = rootView.findViewById(id);
      if (tvItemContactsPersonnelName == null) {
        break missingId;
      }

      id = R.id.tv_item_contacts_personnel_onLineState;
      TextView tvItemContactsPersonnelOnLineState = rootView.findViewById(id);
      if (tvItemContactsPersonnelOnLineState == null) {
        break missingId;
      }

      id = R.id.tv_item_contacts_personnel_sign;
      TextView tvItemContactsPersonnelSign = rootView.findViewById(id);
      if (tvItemContactsPersonnelSign == null) {
        break missingId;
      }

      // Arguments follow field order; with several views missing, only the first in this sequence
      // is reported, e.g. ll_item_contacts_personnel_tel before tv_item_contacts_personnel_sign.
      return new ItemSearchContachtsBinding((LinearLayout) rootView, ivItemContactsPersonnelPhoto,
          llItemContactsPersonnelTel, rlItemContactsPersonnel, tvItemContactsPersonnelDept,
          tvItemContactsPersonnelName, tvItemContactsPersonnelOnLineState,
          tvItemContactsPersonnelSign);
    }
    // Gives a message like com.evdatix.qtt:id/tv_item_contacts_personnel_sign instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
