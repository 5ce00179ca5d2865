/*
 * inflate builds R.layout.layout_network_disk_operation and passes the root to bind. bind finds
 * five text views by id in a fixed order and, on the first one absent, throws an exception naming
 * its id. The root is exposed both through getRoot and as the public llMain field.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of layout_network_disk_operation, rooted at a LinearLayout.
 */
public final class LayoutNetworkDiskOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvReName;

  @NonNull
  public final TextView tvSelectAll;

  private LayoutNetworkDiskOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvMove, @NonNull TextView tvReName, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvMove = tvMove;
    this.tvReName = tvReName;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkDiskOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkDiskOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. addView below does the attach
    // when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_network_disk_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkDiskOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-LinearLayout root fails with ClassCastException
      // even when every text view exists.
      LinearLayout llMain = (LinearLayout) rootView;

      // id is recorded before each lookup so the message below can name the first missing view.
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvReName;
      TextView tvReName = rootView.findViewById(id);
      if (tvReName == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only once all five text views were found.
      return new LayoutNetworkDiskOperationBinding((LinearLayout) rootView, llMain, tvDelete,
          tvDownload, tvMove, tvReName, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
