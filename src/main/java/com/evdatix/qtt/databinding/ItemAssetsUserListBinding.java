/*
 * Binds the item_assets_user_list layout: a LinearLayout root with a ConstraintLayout, an image
 * view and six text views. The inflate overloads create the tree and pass its root to bind, which
 * resolves all eight children in a fixed order and keeps them with the root in one object. Holding
 * the references lets a caller fill a row repeatedly without searching the tree again; the final
 * fields are never refreshed if views are later replaced.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemAssetsUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivAssetsType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvUpdtimeLabel;

  @NonNull
  public final TextView tvUpdtimeValue;

  /**
   * Only bind calls this, after each of the eight lookups has succeeded, so no field is ever null.
   */
  private ItemAssetsUserListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull ImageView ivAssetsType, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTypeLabel, @NonNull TextView tvTypeValue,
      @NonNull TextView tvUpdtimeLabel, @NonNull TextView tvUpdtimeValue) {
    this.rootView = rootView;
    this.clName = clName;
    this.ivAssetsType = ivAssetsType;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeValue = tvTypeValue;
    this.tvUpdtimeLabel = tvUpdtimeLabel;
    this.tvUpdtimeValue = tvUpdtimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created without container layout
    // params; use the three-argument form inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater returns the new root instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_assets_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search so the break carries the id of the view not found out
    // of the block; the eight checks run from cl_name to tv_updtime_value.
    missingId: {
      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.iv_assets_type;
      ImageView ivAssetsType = rootView.findViewById(id);
      if (ivAssetsType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = rootView.findViewById(id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = rootView.findViewById(id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_updtime_label;
      TextView tvUpdtimeLabel = rootView.findViewById(id);
      if (tvUpdtimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_updtime_value;
      TextView tvUpdtimeValue = rootView.findViewById(id);
      if (tvUpdtimeValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ItemAssetsUserListBinding((LinearLayout) rootView, clName, ivAssetsType, tvName,
          tvStatus, tvTypeLabel, tvTypeValue, tvUpdtimeLabel, tvUpdtimeValue);
    }
    // Example: if only tv_type_value is absent, the first five lookups pass, id is
    // R.id.tv_type_value, and the message reads Missing required view with ID: followed by the
    // resource name ending in id/tv_type_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
