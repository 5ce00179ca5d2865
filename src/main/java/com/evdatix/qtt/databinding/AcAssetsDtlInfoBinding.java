/*
 * Gives typed, final references to the views of the ac_assets_dtl_info layout, so callers do not
 * repeat findViewById lookups. Control runs from inflate to bind to the private constructor.
 * inflate builds the view tree, and bind finds each required view under the root. bind then either
 * builds the holder or throws, naming the first absent ID. The child with ID topbar is wrapped in
 * its own LCommonTitleBarBinding instead of being kept as a plain view. Nothing is cached between
 * calls, so each bind does fresh lookups and returns a new instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, after every lookup has passed its null check, so every public
 * field of a returned object is non-null.
 */
public final class AcAssetsDtlInfoBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a layout whose top element is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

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

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Kept as a nested binding built from the view with ID topbar, so callers reach the title bar
   * through LCommonTitleBarBinding rather than a plain View.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusCurrent;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserUse;

  @NonNull
  public final View viewLine;

  /**
   * Private and called only from bind once all lookups have succeeded. It only stores the
   * references it is given.
   */
  private AcAssetsDtlInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llRcv, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvAttrs, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull LCommonTitleBarBinding topbar, @NonNull TextView tvEmptyHint,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusCurrent, @NonNull TextView tvUser, @NonNull TextView tvUserUse,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAttrs = llAttrs;
    this.llRcv = llRcv;
    this.rcv = rcv;
    this.rcvAttrs = rcvAttrs;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.tvEmptyHint = tvEmptyHint;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvStatus = tvStatus;
    this.tvStatusCurrent = tvStatusCurrent;
    this.tvUser = tvUser;
    this.tvUserUse = tvUserUse;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding by returning the same view that bind received, already typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the root's layout_* attributes
   * produce no LayoutParams until a container adds it.
   */
  @NonNull
  public static AcAssetsDtlInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsDtlInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.ac_assets_dtl_info, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null whenever attachToParent is true; otherwise
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsDtlInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Lookups run in the written order and break out at the first null. Views after it are never
    // checked, so at most one missing ID is reported per call.
    missingId: {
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

      id = R.id.ll_rcv;
      LinearLayout llRcv = rootView.findViewById(id);
      if (llRcv == null) {
        break missingId;
      }

      id = R.id.rcv;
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
      // The topbar view is null-checked first and then passed to LCommonTitleBarBinding.bind. Any
      // exception from that call propagates out of this method unchanged.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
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

      id = R.id.tv_status_current;
      TextView tvStatusCurrent = rootView.findViewById(id);
      if (tvStatusCurrent == null) {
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

      // Reached only when every lookup found a view.
      return new AcAssetsDtlInfoBinding((LinearLayout) rootView, ivImage, llAttrs, llRcv, rcv,
          rcvAttrs, scrollView, smartRefreshLayout, tabLayout, binding_topbar, tvEmptyHint, tvName,
          tvNo, tvStatus, tvStatusCurrent, tvUser, tvUserUse, viewLine);
    }
    // Converts the failed ID into its resource name. For example, if ivImage through tvName are
    // found but tv_no is absent, id still holds R.id.tv_no and the name takes the form
    // package:id/tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view therefore fails at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
