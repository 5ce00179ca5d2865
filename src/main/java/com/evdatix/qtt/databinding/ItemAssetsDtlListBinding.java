/*
 * Gives typed access to the views of an asset detail list row: a LinearLayout root holding a
 * ConstraintLayout, an ImageView and ten TextViews. inflate builds the row from
 * item_assets_dtl_list without attaching it, adds it to the parent only on request, and ends in
 * bind. bind checks all twelve ids one after another and stops at the first one findViewById
 * cannot resolve, reporting it by resource name. When all twelve are present, it returns a holder
 * whose getRoot is the row root.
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

public final class ItemAssetsDtlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivAssetsType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLabel;

  @NonNull
  public final TextView tvNoValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvUserLy;

  @NonNull
  public final TextView tvUserLyValue;

  @NonNull
  public final TextView tvUserSy;

  @NonNull
  public final TextView tvUserSyValue;

  private ItemAssetsDtlListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull ImageView ivAssetsType, @NonNull TextView tvName,
      @NonNull TextView tvNoLabel, @NonNull TextView tvNoValue, @NonNull TextView tvStatus,
      @NonNull TextView tvTypeLabel, @NonNull TextView tvTypeValue, @NonNull TextView tvUserLy,
      @NonNull TextView tvUserLyValue, @NonNull TextView tvUserSy, @NonNull TextView tvUserSyValue) {
    this.rootView = rootView;
    this.clName = clName;
    this.ivAssetsType = ivAssetsType;
    this.tvName = tvName;
    this.tvNoLabel = tvNoLabel;
    this.tvNoValue = tvNoValue;
    this.tvStatus = tvStatus;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeValue = tvTypeValue;
    this.tvUserLy = tvUserLy;
    this.tvUserLyValue = tvUserLyValue;
    this.tvUserSy = tvUserSy;
    this.tvUserSyValue = tvUserSyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDtlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the row comes back detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDtlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the row root. Attaching is done by hand so
    // that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_assets_dtl_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDtlListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are absent only the first one, starting from
    // cl_name, is reported.
    missingId: {
      id = R.id.cl_name;
      // findViewById is generic, so a view under cl_name of another class throws
      // ClassCastException on this assignment rather than taking the missing-view path.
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

      id = R.id.tv_no_label;
      TextView tvNoLabel = rootView.findViewById(id);
      if (tvNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_value;
      TextView tvNoValue = rootView.findViewById(id);
      if (tvNoValue == null) {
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

      id = R.id.tv_user_ly;
      TextView tvUserLy = rootView.findViewById(id);
      if (tvUserLy == null) {
        break missingId;
      }

      id = R.id.tv_user_ly_value;
      TextView tvUserLyValue = rootView.findViewById(id);
      if (tvUserLyValue == null) {
        break missingId;
      }

      id = R.id.tv_user_sy;
      TextView tvUserSy = rootView.findViewById(id);
      if (tvUserSy == null) {
        break missingId;
      }

      id = R.id.tv_user_sy_value;
      TextView tvUserSyValue = rootView.findViewById(id);
      if (tvUserSyValue == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout, matching getRoot's return type.
      return new ItemAssetsDtlListBinding((LinearLayout) rootView, clName, ivAssetsType, tvName,
          tvNoLabel, tvNoValue, tvStatus, tvTypeLabel, tvTypeValue, tvUserLy, tvUserLyValue,
          tvUserSy, tvUserSyValue);
    }
    // Reached only through a break, so id always names a lookup that failed. For example, a row
    // lacking tv_user_sy_value throws with that id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
