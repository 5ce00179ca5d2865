/*
 * Keeps the root and a single RecyclerView from R.layout.layout_assets_statictics_total_dtl.
 * inflate builds the tree and passes it to bind. bind finds the RecyclerView by id and throws
 * NullPointerException naming it if it is missing.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of layout_assets_statictics_total_dtl, rooted at a LinearLayout.
 */
public final class LayoutAssetsStaticticsTotalDtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view kept, and bind requires it.
   */
  @NonNull
  public final RecyclerView rcvTotalDtl;

  private LayoutAssetsStaticticsTotalDtlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvTotalDtl) {
    this.rootView = rootView;
    this.rcvTotalDtl = rcvTotalDtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsStaticticsTotalDtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsStaticticsTotalDtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. An attach, if requested, is done by addView and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.layout_assets_statictics_total_dtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsStaticticsTotalDtlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_total_dtl;
      RecyclerView rcvTotalDtl = rootView.findViewById(id);
      if (rcvTotalDtl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so another root type throws
      // ClassCastException after the lookup has succeeded.
      return new LayoutAssetsStaticticsTotalDtlBinding((LinearLayout) rootView, rcvTotalDtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the RecyclerView's id resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
