/*
 * Binds the ac_assets_flowrecord layout to typed fields. The views include an app bar, two radio
 * buttons, three lists, a scroll view inside a refresh layout, tabs, and several text views.
 * inflate creates the view tree and passes its root to bind. bind finds each required view in a
 * fixed order, wraps the title bar in LCommonTitleBarBinding, and calls the private constructor
 * only when all of them exist. If a view is absent, bind throws with its resource name instead of
 * returning a partly filled object.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and non-null for any instance, because bind constructs one only
 * after checking each lookup.
 */
public final class AcAssetsFlowrecordBinding implements ViewBinding {
  /**
   * The layout's top view. It must be a LinearLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abLay;

  @NonNull
  public final RadioButton cbInfoAttrs;

  @NonNull
  public final RadioButton cbInfoNormal;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llInfoTab;

  @NonNull
  public final LinearLayout llRcvInfo;

  @NonNull
  public final RecyclerView rcvAttrs;

  @NonNull
  public final RecyclerView rcvFlow;

  @NonNull
  public final RecyclerView rcvInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding made from the view with ID topbar, not the raw view itself.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHintAttrs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserUse;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only caller. It stores the references and does no checks of its own.
   */
  private AcAssetsFlowrecordBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abLay,
      @NonNull RadioButton cbInfoAttrs, @NonNull RadioButton cbInfoNormal,
      @NonNull ImageView ivImage, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llFlow,
      @NonNull LinearLayout llInfoTab, @NonNull LinearLayout llRcvInfo,
      @NonNull RecyclerView rcvAttrs, @NonNull RecyclerView rcvFlow,
      @NonNull RecyclerView rcvInfo, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull LCommonTitleBarBinding topbar, @NonNull TextView tvEmptyHintAttrs,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvStatus,
      @NonNull TextView tvUser, @NonNull TextView tvUserUse, @NonNull View viewLine) {
    this.rootView = rootView;
    this.abLay = abLay;
    this.cbInfoAttrs = cbInfoAttrs;
    this.cbInfoNormal = cbInfoNormal;
    this.ivImage = ivImage;
    this.llAttrs = llAttrs;
    this.llFlow = llFlow;
    this.llInfoTab = llInfoTab;
    this.llRcvInfo = llRcvInfo;
    this.rcvAttrs = rcvAttrs;
    this.rcvFlow = rcvFlow;
    this.rcvInfo = rcvInfo;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.tvEmptyHintAttrs = tvEmptyHintAttrs;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvStatus = tvStatus;
    this.tvUser = tvUser;
    this.tvUserUse = tvUserUse;
    this.viewLine = viewLine;
  }

  /**
   * Returns the LinearLayout that bind received, as ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), which gives a root with no parent-supplied
   * LayoutParams.
   */
  @NonNull
  public static AcAssetsFlowrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsFlowrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent type build LayoutParams for the root.
    // Inflate then returns the root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.ac_assets_flowrecord, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. This throws NullPointerException when parent
      // is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsFlowrecordBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that its last value survives a break and identifies
    // the failed lookup.
    int id;
    // Each lookup assigns id first and then breaks on null. The first missing view ends the
    // search, and later views are not checked.
    missingId: {
      id = R.id.abLay;
      AppBarLayout abLay = rootView.findViewById(id);
      if (abLay == null) {
        break missingId;
      }

      id = R.id.cb_info_attrs;
      RadioButton cbInfoAttrs = rootView.findViewById(id);
      if (cbInfoAttrs == null) {
        break missingId;
      }

      id = R.id.cb_info_normal;
      RadioButton cbInfoNormal = rootView.findViewById(id);
      if (cbInfoNormal == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_flow;
      LinearLayout llFlow = rootView.findViewById(id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.ll_info_tab;
      LinearLayout llInfoTab = rootView.findViewById(id);
      if (llInfoTab == null) {
        break missingId;
      }

      id = R.id.ll_rcv_info;
      LinearLayout llRcvInfo = rootView.findViewById(id);
      if (llRcvInfo == null) {
        break missingId;
      }

      id = R.id.rcv_attrs;
      RecyclerView rcvAttrs = rootView.findViewById(id);
      if (rcvAttrs == null) {
        break missingId;
      }

      id = R.id.rcv_flow;
      RecyclerView rcvFlow = rootView.findViewById(id);
      if (rcvFlow == null) {
        break missingId;
      }

      id = R.id.rcv_info;
      RecyclerView rcvInfo = rootView.findViewById(id);
      if (rcvInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // The topbar view is already known to be non-null here. Failures inside
      // LCommonTitleBarBinding.bind propagate to the caller.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tvEmptyHintAttrs;
      TextView tvEmptyHintAttrs = rootView.findViewById(id);
      if (tvEmptyHintAttrs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_use;
      TextView tvUserUse = rootView.findViewById(id);
      if (tvUserUse == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded, with the root cast to LinearLayout.
      return new AcAssetsFlowrecordBinding((LinearLayout) rootView, abLay, cbInfoAttrs, cbInfoNormal,
          ivImage, llAttrs, llFlow, llInfoTab, llRcvInfo, rcvAttrs, rcvFlow, rcvInfo, scrollView,
          smartRefreshLayout, tabLayout, binding_topbar, tvEmptyHintAttrs, tvName, tvNo, tvStatus,
          tvUser, tvUserUse, viewLine);
    }
    // Example: if abLay and cbInfoAttrs are found but cb_info_normal is missing, id still holds
    // R.id.cb_info_normal. The resource name then takes the form package:id/cb_info_normal, and
    // views from iv_image onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as NullPointerException at bind time, before any caller reads a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
