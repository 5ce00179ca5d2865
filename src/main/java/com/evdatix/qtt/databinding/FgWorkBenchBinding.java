/*
 * Binds the fg_work_bench layout, whose children include a Banner, a SmartRefreshLayout, two
 * RecyclerViews and a NestedScrollView, to typed fields. inflate inflates unattached, attaches to
 * the parent only when asked and calls bind. bind resolves six ids in order, returning the binding
 * only if all are present and otherwise throwing a NullPointerException that names the first
 * missing one. Two of the field types come from third-party libraries, so the layout must declare
 * those exact classes for the assignments from findViewById to succeed.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Views of R.layout.fg_work_bench: banner, my work and flow menus, the fading title.
 */
public final class FgWorkBenchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared type must match the view class in the layout; findViewById's generic return is cast
   * on assignment, so a mismatch throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlowMenu;

  @NonNull
  public final RecyclerView rvMyWorkMenu;

  @NonNull
  public final NestedScrollView svMain;

  /**
   * Private: bind is the only caller, after every reference has been checked.
   */
  private FgWorkBenchBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner,
      @NonNull LinearLayout llTitle,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFlowMenu,
      @NonNull RecyclerView rvMyWorkMenu,
      @NonNull NestedScrollView svMain) {
    this.rootView = rootView;
    this.banner = banner;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvFlowMenu = rvFlowMenu;
    this.rvMyWorkMenu = rvMyWorkMenu;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; addView does
    // that only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fg_work_bench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgWorkBenchBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Leaving the block by break skips the return and lands on the throw below.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvFlowMenu;
      RecyclerView rvFlowMenu = rootView.findViewById(id);
      if (rvFlowMenu == null) {
        break missingId;
      }

      id = R.id.rvMyWorkMenu;
      RecyclerView rvMyWorkMenu = rootView.findViewById(id);
      if (rvMyWorkMenu == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot declares.
      return new FgWorkBenchBinding((FrameLayout) rootView,
          banner,
          llTitle,
          refreshLayout,
          rvFlowMenu,
          rvMyWorkMenu,
          svMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
