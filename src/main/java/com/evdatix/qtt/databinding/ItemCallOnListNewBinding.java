/*
 * Holds typed references to the views of the item_call_on_list_new layout: three ImageViews, five
 * TextViews and the root LinearLayout, which is also exposed as llMain. inflate inflates and hands
 * the root to bind, and bind can also wrap a view inflated elsewhere. bind checks each child in a
 * fixed order and either returns a full instance or throws for the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemCallOnListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvBaiFangRen;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvType;

  private ItemCallOnListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelect, @NonNull LinearLayout llMain,
      @NonNull TextView tvBaiFangRen, @NonNull TextView tvClientName, @NonNull TextView tvContent,
      @NonNull TextView tvCreateDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.llMain = llMain;
    this.tvBaiFangRen = tvBaiFangRen;
    this.tvClientName = tvClientName;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOnListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item is not attached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOnListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so layout params come from the parent while the addView below does
    // the attaching. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_call_on_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOnListNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The block falls through to the exception only through a break. A missing child stops the
    // remaining lookups, so only the first absent ID in order is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // llMain is the root itself, not a child found by ID, so llMain and getRoot() return the
      // same object. The cast also happens before the TextView checks, so a non-LinearLayout root
      // fails with ClassCastException even if a TextView is missing too.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvBaiFangRen;
      TextView tvBaiFangRen = rootView.findViewById(id);
      if (tvBaiFangRen == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, which is the same view already
      // stored in llMain.
      return new ItemCallOnListNewBinding((LinearLayout) rootView, ivArrow, ivIcon, ivSelect,
          llMain, tvBaiFangRen, tvClientName, tvContent, tvCreateDate, tvType);
    }
    // Turns the numeric ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
