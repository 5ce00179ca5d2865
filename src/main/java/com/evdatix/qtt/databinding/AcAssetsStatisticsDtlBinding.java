/*
 * Holds typed references to the views of the ac_assets_statistics_dtl layout, so callers reach
 * each view without repeated lookups. Both inflate overloads end in bind. bind resolves each view
 * by id in a fixed order, wraps the two included sub-layouts in their own binding classes, and
 * only then builds the instance through the private constructor. If any view is absent, binding
 * stops with an exception that names it. All fields are final, so an instance keeps exactly the
 * references found at bind time.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcAssetsStatisticsDtlBinding implements ViewBinding {
  /**
   * The layout's top view, which bind requires to be a LinearLayout; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView aaChartPie;

  /**
   * A nested binding wrapping the view found under ll_total_dtl, not a view itself, so that
   * sub-layout's children are reached through it; topbar works the same way.
   */
  @NonNull
  public final LayoutAssetsStaticticsTotalDtlBinding llTotalDtl;

  @NonNull
  public final LinearLayout llTypeBig;

  @NonNull
  public final LinearLayout llTypeBigItem;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvPieLegend;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvTypeBig;

  @NonNull
  public final TextView tvTypeBigItem;

  @NonNull
  public final TextView tvTypeSamll;

  private AcAssetsStatisticsDtlBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartPie, @NonNull LayoutAssetsStaticticsTotalDtlBinding llTotalDtl,
      @NonNull LinearLayout llTypeBig, @NonNull LinearLayout llTypeBigItem,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcvPieLegend,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LCommonTitleBarBinding topbar,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvTypeBig, @NonNull TextView tvTypeBigItem,
      @NonNull TextView tvTypeSamll) {
    this.rootView = rootView;
    this.aaChartPie = aaChartPie;
    this.llTotalDtl = llTotalDtl;
    this.llTypeBig = llTypeBig;
    this.llTypeBigItem = llTypeBigItem;
    this.rcv = rcv;
    this.rcvPieLegend = rcvPieLegend;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topbar = topbar;
    this.tvEmptyHint = tvEmptyHint;
    this.tvTypeBig = tvTypeBig;
    this.tvTypeBigItem = tvTypeBigItem;
    this.tvTypeSamll = tvTypeSamll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsStatisticsDtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the root gets layout params suited to that parent, but attachToRoot is
   * always false; attaching is done afterwards by addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static AcAssetsStatisticsDtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_assets_statistics_dtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsStatisticsDtlBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.aa_chart_pie;
      // findViewById also matches the root itself and casts to the declared type, so a view with
      // this id but of another class raises ClassCastException here rather than returning null.
      AAChartView aaChartPie = rootView.findViewById(id);
      if (aaChartPie == null) {
        break missingId;
      }

      id = R.id.ll_total_dtl;
      // Fetched as a plain View because it is only handed to the nested binding's bind and is
      // never stored itself.
      View llTotalDtl = rootView.findViewById(id);
      if (llTotalDtl == null) {
        break missingId;
      }
      LayoutAssetsStaticticsTotalDtlBinding binding_llTotalDtl = LayoutAssetsStaticticsTotalDtlBinding.bind(llTotalDtl);

      id = R.id.ll_type_big;
      LinearLayout llTypeBig = rootView.findViewById(id);
      if (llTypeBig == null) {
        break missingId;
      }

      id = R.id.ll_type_big_item;
      LinearLayout llTypeBigItem = rootView.findViewById(id);
      if (llTypeBigItem == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_pie_legend;
      RecyclerView rcvPieLegend = rootView.findViewById(id);
      if (rcvPieLegend == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_type_big;
      TextView tvTypeBig = rootView.findViewById(id);
      if (tvTypeBig == null) {
        break missingId;
      }

      id = R.id.tv_type_big_item;
      TextView tvTypeBigItem = rootView.findViewById(id);
      if (tvTypeBigItem == null) {
        break missingId;
      }

      id = R.id.tv_type_samll;
      TextView tvTypeSamll = rootView.findViewById(id);
      if (tvTypeSamll == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded; the cast still assumes the layout
      // root is a LinearLayout.
      return new AcAssetsStatisticsDtlBinding((LinearLayout) rootView, aaChartPie,
          binding_llTotalDtl, llTypeBig, llTypeBigItem, rcv, rcvPieLegend, smartRefreshLayout,
          binding_topbar, tvEmptyHint, tvTypeBig, tvTypeBigItem, tvTypeSamll);
    }
    // Example: if rcv_pie_legend is absent, the checks stop there with id set to
    // R.id.rcv_pie_legend, and the message is the prefix followed by its full name ending in
    // id/rcv_pie_legend; views checked after it are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
