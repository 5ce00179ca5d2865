/*
 * Binds the item_assets_statictics_dtl_type_small layout, which holds a radio button, a
 * RecyclerView and two text views inside a LinearLayout root. Either inflate overload builds the
 * tree and passes the root to bind, which resolves the five children once and either returns a
 * binding holding them or throws naming the first one not found.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemAssetsStaticticsDtlTypeSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTypeLarge;

  @NonNull
  public final RadioButton rbShow;

  /**
   * The nested list is only exposed here; no adapter or layout manager is set on it, so the caller
   * must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  private ItemAssetsStaticticsDtlTypeSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTypeLarge, @NonNull RadioButton rbShow,
      @NonNull RecyclerView rcvItem, @NonNull TextView tvName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llTypeLarge = llTypeLarge;
    this.rbShow = rbShow;
    this.rcvItem = rcvItem;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsStaticticsDtlTypeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsStaticticsDtlTypeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new root and not the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_assets_statictics_dtl_type_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsStaticticsDtlTypeSmallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id it was searching for.
    missingId: {
      id = R.id.ll_type_large;
      LinearLayout llTypeLarge = rootView.findViewById(id);
      if (llTypeLarge == null) {
        break missingId;
      }

      id = R.id.rb_show;
      RadioButton rbShow = rootView.findViewById(id);
      if (rbShow == null) {
        break missingId;
      }

      id = R.id.rcv_item;
      RecyclerView rcvItem = rootView.findViewById(id);
      if (rcvItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemAssetsStaticticsDtlTypeSmallBinding((LinearLayout) rootView, llTypeLarge,
          rbShow, rcvItem, tvName, tvTotal);
    }
    // Example: if rcv_item cannot be found, the lookups of ll_type_large and rb_show have already
    // succeeded, id is R.id.rcv_item and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
