/*
 * Exposes the views of the ac_assets_statistics layout as typed fields, including two AAChartView
 * instances, a ShadowContainer and two nested bindings for included layouts. inflate creates the
 * tree and passes its root to bind. bind checks nine ids in turn and either builds the binding or
 * throws with the name of the first id it could not find.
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

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.ShadowContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcAssetsStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView aaChartBar;

  @NonNull
  public final AAChartView aaChartPie;

  @NonNull
  public final ShadowContainer itemSys;

  /**
   * A nested binding, not a view; it wraps whatever was found under R.id.ll_total_dtl.
   */
  @NonNull
  public final LayoutAssetsStaticticsTotalDtlBinding llTotalDtl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvBarEmpty;

  @NonNull
  public final TextView tvDtl;

  @NonNull
  public final TextView tvType;

  private AcAssetsStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartBar, @NonNull AAChartView aaChartPie,
      @NonNull ShadowContainer itemSys, @NonNull LayoutAssetsStaticticsTotalDtlBinding llTotalDtl,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LCommonTitleBarBinding topbar,
      @NonNull TextView tvBarEmpty, @NonNull TextView tvDtl, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.aaChartBar = aaChartBar;
    this.aaChartPie = aaChartPie;
    this.itemSys = itemSys;
    this.llTotalDtl = llTotalDtl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topbar = topbar;
    this.tvBarEmpty = tvBarEmpty;
    this.tvDtl = tvDtl;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_assets_statistics, parent, false);
    // The root is added to parent only here, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aa_chart_bar;
      AAChartView aaChartBar = rootView.findViewById(id);
      if (aaChartBar == null) {
        break missingId;
      }

      id = R.id.aa_chart_pie;
      AAChartView aaChartPie = rootView.findViewById(id);
      if (aaChartPie == null) {
        break missingId;
      }

      id = R.id.item_sys;
      ShadowContainer itemSys = rootView.findViewById(id);
      if (itemSys == null) {
        break missingId;
      }

      id = R.id.ll_total_dtl;
      // Fetched as a plain View so it can be null-checked under this layout's id before being
      // handed to the nested binding's bind.
      View llTotalDtl = rootView.findViewById(id);
      if (llTotalDtl == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested binding is already built even if a later id
      // such as tv_type is missing and this method throws.
      LayoutAssetsStaticticsTotalDtlBinding binding_llTotalDtl = LayoutAssetsStaticticsTotalDtlBinding.bind(llTotalDtl);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The title bar include follows the same pattern: a null check, then wrapping in
      // LCommonTitleBarBinding.
      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_bar_empty;
      TextView tvBarEmpty = rootView.findViewById(id);
      if (tvBarEmpty == null) {
        break missingId;
      }

      id = R.id.tv_dtl;
      TextView tvDtl = rootView.findViewById(id);
      if (tvDtl == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the root passed to bind to be
      // a LinearLayout.
      return new AcAssetsStatisticsBinding((LinearLayout) rootView, aaChartBar, aaChartPie, itemSys,
          binding_llTotalDtl, smartRefreshLayout, binding_topbar, tvBarEmpty, tvDtl, tvType);
    }
    // id still holds the last id looked up; for example, a missing tv_dtl yields a message ending
    // in <package>:id/tv_dtl, and any later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
