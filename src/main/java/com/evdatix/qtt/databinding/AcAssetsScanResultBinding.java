/*
 * Gives typed access to the views of the ac_assets_scan_result layout, among them two
 * RecyclerViews, a NestedScrollView, a SmartRefreshLayout and the included title bar held as a
 * nested binding. inflate builds the layout and forwards its root to bind, and bind can also be
 * called directly on an existing tree. bind resolves twenty required ids one after another. It
 * constructs the binding only if none of them is missing; otherwise it throws, naming the first
 * absent id.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcAssetsScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abLay;

  @NonNull
  public final Button btnDb;

  @NonNull
  public final Button btnGh;

  @NonNull
  public final Button btnJy;

  @NonNull
  public final Button btnLy;

  @NonNull
  public final Button btnSx;

  @NonNull
  public final RadioButton cbInfoAttrs;

  @NonNull
  public final RadioButton cbInfoNormal;

  @NonNull
  public final FrameLayout flBf;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flSxwh;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llRcv;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvAttrs;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the binding of the included title bar rather than its root view; the root stays
   * reachable through that binding's getRoot.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvStatusCurrent;

  /**
   * Only bind calls this, after each view has been found and null-checked, so no field is ever
   * null.
   */
  private AcAssetsScanResultBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abLay,
      @NonNull Button btnDb, @NonNull Button btnGh, @NonNull Button btnJy, @NonNull Button btnLy,
      @NonNull Button btnSx, @NonNull RadioButton cbInfoAttrs, @NonNull RadioButton cbInfoNormal,
      @NonNull FrameLayout flBf, @NonNull FrameLayout flBg, @NonNull FrameLayout flSxwh,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llRcv, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvAttrs, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LCommonTitleBarBinding topbar,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvStatusCurrent) {
    this.rootView = rootView;
    this.abLay = abLay;
    this.btnDb = btnDb;
    this.btnGh = btnGh;
    this.btnJy = btnJy;
    this.btnLy = btnLy;
    this.btnSx = btnSx;
    this.cbInfoAttrs = cbInfoAttrs;
    this.cbInfoNormal = cbInfoNormal;
    this.flBf = flBf;
    this.flBg = flBg;
    this.flSxwh = flSxwh;
    this.llAttrs = llAttrs;
    this.llRcv = llRcv;
    this.rcv = rcv;
    this.rcvAttrs = rcvAttrs;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topbar = topbar;
    this.tvEmptyHint = tvEmptyHint;
    this.tvStatusCurrent = tvStatusCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; after the one-argument inflate it has no parent yet,
    // so the caller decides where it goes.
    return rootView;
  }

  @NonNull
  public static AcAssetsScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of parent,
    // which is the view bind must receive; parent is still passed so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.ac_assets_scan_result, parent, false);
    // When true, parent must not be null, since the root is added to it here with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id set to the id just looked up, so the code after the
    // block knows which view was absent.
    missingId: {
      id = R.id.abLay;
      AppBarLayout abLay = rootView.findViewById(id);
      if (abLay == null) {
        break missingId;
      }

      id = R.id.btn_db;
      Button btnDb = rootView.findViewById(id);
      if (btnDb == null) {
        break missingId;
      }

      id = R.id.btn_gh;
      Button btnGh = rootView.findViewById(id);
      if (btnGh == null) {
        break missingId;
      }

      id = R.id.btn_jy;
      Button btnJy = rootView.findViewById(id);
      if (btnJy == null) {
        break missingId;
      }

      id = R.id.btn_ly;
      Button btnLy = rootView.findViewById(id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.btn_sx;
      Button btnSx = rootView.findViewById(id);
      if (btnSx == null) {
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

      id = R.id.fl_bf;
      FrameLayout flBf = rootView.findViewById(id);
      if (flBf == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_sxwh;
      FrameLayout flSxwh = rootView.findViewById(id);
      if (flSxwh == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = rootView.findViewById(id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_rcv;
      LinearLayout llRcv = rootView.findViewById(id);
      if (llRcv == null) {
        break missingId;
      }

      id = R.id.rcv;
      // The declared type is enforced on assignment, so a view of another class registered under
      // R.id.rcv throws ClassCastException rather than reaching this null check.
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_attrs;
      RecyclerView rcvAttrs = rootView.findViewById(id);
      if (rcvAttrs == null) {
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

      id = R.id.topbar;
      // Looked up as a plain View because it is the root of an included layout; the null check
      // happens here so a missing include is reported under this layout's id.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // Built in the middle of the lookups, so it exists even if tv_empty_hint or
      // tv_status_current is missing afterwards and the method throws.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_status_current;
      TextView tvStatusCurrent = rootView.findViewById(id);
      if (tvStatusCurrent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new AcAssetsScanResultBinding((LinearLayout) rootView, abLay, btnDb, btnGh, btnJy,
          btnLy, btnSx, cbInfoAttrs, cbInfoNormal, flBf, flBg, flSxwh, llAttrs, llRcv, rcv,
          rcvAttrs, scrollView, smartRefreshLayout, binding_topbar, tvEmptyHint, tvStatusCurrent);
    }
    // For example, if all ids up to rcv are found but rcv_attrs is not, id holds R.id.rcv_attrs,
    // and getResourceName turns it into a full package:id/rcv_attrs name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
