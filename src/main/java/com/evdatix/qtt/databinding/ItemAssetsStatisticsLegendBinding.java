/*
 * Binds the item_assets_statistics_legend layout, a LinearLayout root holding tvName and tvPoint.
 * Both inflate overloads end in bind, which finds the two children and returns a binding that
 * keeps them alongside the root.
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

public final class ItemAssetsStatisticsLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  private ItemAssetsStatisticsLegendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsStatisticsLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsStatisticsLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view the new root in
    // both cases, which bind needs because it casts that root.
    View root = inflater.inflate(R.layout.item_assets_statistics_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsStatisticsLegendBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always reflects the last lookup attempted, which is the one that failed when
    // control leaves the block.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemAssetsStatisticsLegendBinding((LinearLayout) rootView, tvName, tvPoint);
    }
    // The message is built from the failing id's resource name, so an absent tv_point gives a
    // message ending in id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
