/*
 * Holds typed references to the views of the item_call_on_details_list layout: the root
 * LinearLayout, one nested LinearLayout, two RecyclerViews and two TextViews. Both inflate
 * overloads end in bind, and bind can also be given a view that is already inflated. bind looks up
 * every child once and either returns a complete instance or throws, so every public field is
 * non-null once an instance exists.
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

public final class ItemCallOnDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowClient;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvBuLuInfo;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvShowClient;

  private ItemCallOnDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowClient, @NonNull RecyclerView rvBaseInfo,
      @NonNull RecyclerView rvBuLuInfo, @NonNull TextView tvClientName,
      @NonNull TextView tvShowClient) {
    this.rootView = rootView;
    this.llShowClient = llShowClient;
    this.rvBaseInfo = rvBaseInfo;
    this.rvBuLuInfo = rvBuLuInfo;
    this.tvClientName = tvClientName;
    this.tvShowClient = tvShowClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOnDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOnDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_on_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOnDetailsListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in a fixed order and the block returns only if all five succeed. A break
    // therefore reports the first absent view in this order.
    missingId: {
      id = R.id.llShowClient;
      LinearLayout llShowClient = rootView.findViewById(id);
      if (llShowClient == null) {
        break missingId;
      }

      id = R.id.rvBaseInfo;
      RecyclerView rvBaseInfo = rootView.findViewById(id);
      if (rvBaseInfo == null) {
        break missingId;
      }

      id = R.id.rvBuLuInfo;
      RecyclerView rvBuLuInfo = rootView.findViewById(id);
      if (rvBuLuInfo == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvShowClient;
      TextView tvShowClient = rootView.findViewById(id);
      if (tvShowClient == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemCallOnDetailsListBinding((LinearLayout) rootView, llShowClient, rvBaseInfo,
          rvBuLuInfo, tvClientName, tvShowClient);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
