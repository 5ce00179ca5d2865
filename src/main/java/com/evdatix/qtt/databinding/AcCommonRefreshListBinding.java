/*
 * Binds a refreshable list screen: a root FrameLayout holding a back-to-top image, a RecyclerView,
 * a SmartRefreshLayout and an empty-state text. Both inflate overloads build the tree from the
 * layout resource and pass it to bind. bind resolves each child by id in a fixed order and returns
 * a binding only when every one is found; otherwise it throws, naming the first missing id.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.ac_common_refresh_list: a refreshable list with an empty hint and a back-to-
 * top button. The root FrameLayout is flRefreshListMain.
 */
public final class AcCommonRefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the value returned by getRoot, exposed under its layout id.
   */
  @NonNull
  public final FrameLayout flRefreshListMain;

  @NonNull
  public final ImageView ivGoToTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyHint;

  private AcCommonRefreshListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRefreshListMain,
      @NonNull ImageView ivGoToTop,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.flRefreshListMain = flRefreshListMain;
    this.ivGoToTop = ivGoToTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommonRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommonRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.ac_common_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommonRefreshListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; a successful pass always
    // returns from inside it.
    missingId: {
      // Taken from the root directly with no lookup, so it can never be the reported missing view;
      // a root that is not a FrameLayout fails here with ClassCastException before any child is
      // checked.
      FrameLayout flRefreshListMain = (FrameLayout) rootView;

      id = R.id.ivGoToTop;
      ImageView ivGoToTop = rootView.findViewById(id);
      if (ivGoToTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new AcCommonRefreshListBinding((FrameLayout) rootView,
          flRefreshListMain,
          ivGoToTop,
          recyclerView,
          refreshLayout,
          tvEmptyHint);
    }
    // If recyclerView and tvEmptyHint were both missing, only recyclerView is named, because
    // checking stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
