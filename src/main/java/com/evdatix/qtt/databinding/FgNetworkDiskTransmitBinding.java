/*
 * Binds the fg_network_disk_transmit layout: inflate builds the view tree unattached, adds it to
 * the parent only on request, and hands it to bind, which resolves four required views (a
 * LinearLayout, the RecyclerView and two TextViews) by id. The first id that findViewById cannot
 * resolve ends the labeled block and becomes a NullPointerException carrying that id's resource
 * name. Otherwise a binding holding all four is returned.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of fg_network_disk_transmit, rooted at a FrameLayout.
 */
public final class FgNetworkDiskTransmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDataEmptyAdd;

  @NonNull
  public final TextView tvDataEmptyHint;

  private FgNetworkDiskTransmitBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDataEmpty, @NonNull RecyclerView rvList,
      @NonNull TextView tvDataEmptyAdd, @NonNull TextView tvDataEmptyHint) {
    this.rootView = rootView;
    this.llDataEmpty = llDataEmpty;
    this.rvList = rvList;
    this.tvDataEmptyAdd = tvDataEmptyAdd;
    this.tvDataEmptyHint = tvDataEmptyHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgNetworkDiskTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNetworkDiskTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_network_disk_transmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgNetworkDiskTransmitBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the view that was not found, skipping the
    // return.
    missingId: {
      id = R.id.llDataEmpty;
      LinearLayout llDataEmpty = rootView.findViewById(id);
      if (llDataEmpty == null) {
        break missingId;
      }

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

      id = R.id.tvDataEmptyHint;
      TextView tvDataEmptyHint = rootView.findViewById(id);
      if (tvDataEmptyHint == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a FrameLayout for the cast to
      // hold.
      return new FgNetworkDiskTransmitBinding((FrameLayout) rootView, llDataEmpty, rvList,
          tvDataEmptyAdd, tvDataEmptyHint);
    }
    // getResourceName gives the full package:type/entry name, e.g. ending in id/tvDataEmptyHint
    // when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
