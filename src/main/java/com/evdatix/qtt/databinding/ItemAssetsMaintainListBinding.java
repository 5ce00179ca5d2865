/*
 * Wraps the item_assets_maintain_list layout so callers reach its eleven child views through typed
 * fields instead of repeated lookups. Both inflate overloads create the view tree and hand its
 * root to bind, which looks up every child once and stops with an exception if any is absent. The
 * resulting object holds the root and the children for as long as the caller keeps it, and getRoot
 * returns that same root each time.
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

public final class ItemAssetsMaintainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvDescValue;

  @NonNull
  public final TextView tvFeesLabel;

  @NonNull
  public final TextView tvFeesValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserValue;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, which passes only views it actually found in
   * the tree.
   */
  private ItemAssetsMaintainListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDesc,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDateValue, @NonNull TextView tvDescLabel,
      @NonNull TextView tvDescValue, @NonNull TextView tvFeesLabel, @NonNull TextView tvFeesValue,
      @NonNull TextView tvStatus, @NonNull TextView tvUserLabel, @NonNull TextView tvUserValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvDescLabel = tvDescLabel;
    this.tvDescValue = tvDescValue;
    this.tvFeesLabel = tvFeesLabel;
    this.tvFeesValue = tvFeesValue;
    this.tvStatus = tvStatus;
    this.tvUserLabel = tvUserLabel;
    this.tvUserValue = tvUserValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsMaintainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, so layout_width
    // and layout_height on the layout's root element are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsMaintainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent rather than the new root; the parent is still passed so the root receives layout
    // params that fit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_assets_maintain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsMaintainListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a search returns null the break
    // leaves id holding exactly that view's id; the checks run in this fixed order, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = rootView.findViewById(id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView tvDescLabel = rootView.findViewById(id);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc_value;
      TextView tvDescValue = rootView.findViewById(id);
      if (tvDescValue == null) {
        break missingId;
      }

      id = R.id.tv_fees_label;
      TextView tvFeesLabel = rootView.findViewById(id);
      if (tvFeesLabel == null) {
        break missingId;
      }

      id = R.id.tv_fees_value;
      TextView tvFeesValue = rootView.findViewById(id);
      if (tvFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = rootView.findViewById(id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_value;
      TextView tvUserValue = rootView.findViewById(id);
      if (tvUserValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ItemAssetsMaintainListBinding((LinearLayout) rootView, llDesc, tvDateLabel,
          tvDateValue, tvDescLabel, tvDescValue, tvFeesLabel, tvFeesValue, tvStatus, tvUserLabel,
          tvUserValue, viewLine);
    }
    // Reached only through a break. For example, if tv_fees_value is absent, id still holds
    // R.id.tv_fees_value and the message ends with its full resource name in the form
    // package:id/tv_fees_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
