/*
 * Holds typed references to the views of the ac_assets_dtl_list layout: a search field, a list
 * inside a refresh layout, tabs, and a nested title-bar binding. inflate creates the tree and
 * hands its root to bind. bind looks up every required view and either builds the holder through
 * the private constructor or throws with the name of the first missing ID.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor is reachable only through bind, so an instance exists only when all nine
 * required views were found.
 */
public final class AcAssetsDtlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Wraps the view with ID topbar in LCommonTitleBarBinding, so the title bar is reached through
   * that type.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewLine;

  private AcAssetsDtlListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull LCommonTitleBarBinding topbar,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvFilter, @NonNull TextView tvSearch,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.tvEmptyHint = tvEmptyHint;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsDtlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent but never attached by the inflater; attachment, if
   * requested, is done by hand so that root is always the layout's own top view.
   */
  @NonNull
  public static AcAssetsDtlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_assets_dtl_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsDtlListBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block because the code after the block reads it to name the
    // lookup that failed.
    int id;
    // Checks run in the written order and stop at the first missing view. If et_search is absent,
    // for instance, rcv and the rest are not looked up.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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
      // Runs only after the topbar view was found; exceptions thrown inside this bind call are not
      // caught here.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached with every lookup non-null. The cast requires the layout's top element to be
      // a LinearLayout.
      return new AcAssetsDtlListBinding((LinearLayout) rootView, etSearch, rcv, refreshLayout,
          tabLayout, binding_topbar, tvEmptyHint, tvFilter, tvSearch, viewLine);
    }
    // getResourceName yields a name of the form package:id/entry for the ID saved in id, which
    // makes the error message point at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
