/*
 * Gives typed access to the views of the fg_network_disk_list layout. Both inflate overloads
 * inflate without attaching, attach by hand only when asked, then pass the root to bind. bind
 * looks up each required view by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. The view found under operationLayout is wrapped in its own
 * nested binding rather than kept as a plain view.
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

import com.evdatix.qtt.R;

/**
 * Holds the views of fg_network_disk_list, rooted at a LinearLayout.
 */
public final class FgNetworkDiskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final LayoutNetworkDiskOperationBinding operationLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDataEmptyAdd;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FgNetworkDiskListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataEmpty, @NonNull LayoutNetworkDiskOperationBinding operationLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDataEmptyAdd) {
    this.rootView = rootView;
    this.llDataEmpty = llDataEmpty;
    this.operationLayout = operationLayout;
    this.rvList = rvList;
    this.tvDataEmptyAdd = tvDataEmptyAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgNetworkDiskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNetworkDiskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params;
    // addView below then attaches, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fg_network_disk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgNetworkDiskListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, the throw reports the id that failed.
    int id;
    missingId: {
      id = R.id.llDataEmpty;
      LinearLayout llDataEmpty = rootView.findViewById(id);
      if (llDataEmpty == null) {
        break missingId;
      }

      id = R.id.operationLayout;
      View operationLayout = rootView.findViewById(id);
      if (operationLayout == null) {
        break missingId;
      }
      LayoutNetworkDiskOperationBinding binding_operationLayout = LayoutNetworkDiskOperationBinding.bind(operationLayout);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDataEmptyAdd;
      TextView tvDataEmptyAdd = rootView.findViewById(id);
      if (tvDataEmptyAdd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FgNetworkDiskListBinding((LinearLayout) rootView, llDataEmpty,
          binding_operationLayout, rvList, tvDataEmptyAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
