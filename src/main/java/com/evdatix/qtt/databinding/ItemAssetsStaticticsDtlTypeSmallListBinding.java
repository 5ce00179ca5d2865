/*
 * Binds the item_assets_statictics_dtl_type_small_list layout, a LinearLayout root with a name and
 * a total text view. inflate creates the tree and forwards the root to bind, which finds both
 * children once so callers can set text on them without further lookups.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemAssetsStaticticsDtlTypeSmallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  private ItemAssetsStaticticsDtlTypeSmallListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsStaticticsDtlTypeSmallListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not kept; use the
    // three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsStaticticsDtlTypeSmallListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assets_statictics_dtl_type_small_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsStaticticsDtlTypeSmallListBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is checked before tv_total, so if both are absent the exception names tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below if the root is some
      // other view type.
      return new ItemAssetsStaticticsDtlTypeSmallListBinding((LinearLayout) rootView, tvName,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
