/*
 * Binds the item_assets_statistics_total_dtl layout, whose root is a FrameLayout holding an image
 * view and two text views. inflate builds the tree and bind resolves ivBg, tvLabel and tvNum once,
 * returning them with the root or throwing on the first one not found.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemAssetsStatisticsTotalDtlBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNum;

  private ItemAssetsStatisticsTotalDtlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView tvLabel, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvLabel = tvLabel;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsStatisticsTotalDtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsStatisticsTotalDtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; attaching through addView
    // afterwards still lets bind receive that root.
    View root = inflater.inflate(R.layout.item_assets_statistics_total_dtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsStatisticsTotalDtlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBg, tvLabel, tvNum in that order, and the break leaves id set to the first one
    // that returns null.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root element is a
      // different view type.
      return new ItemAssetsStatisticsTotalDtlBinding((FrameLayout) rootView, ivBg, tvLabel, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
