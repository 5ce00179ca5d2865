/*
 * Holds typed references to the views of the item_qingjia_content layout, so callers do not repeat
 * id lookups. Either inflate overload inflates that layout and passes the root to bind. bind looks
 * up one LinearLayout and four TextViews by id and builds the object through the private
 * constructor. All references are final and set once, so a binding stays tied to the one view tree
 * it was made from.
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

public final class ItemQingjiaContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDaKaQingJiaAddressRv;

  @NonNull
  public final TextView tvDaKaQingJiaAddressRv;

  @NonNull
  public final TextView tvDaKaQingJiaHintTimeRv;

  @NonNull
  public final TextView tvDaKaQingJiaStateRv;

  @NonNull
  public final TextView tvDaKaQingJiaTimeRv;

  private ItemQingjiaContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDaKaQingJiaAddressRv, @NonNull TextView tvDaKaQingJiaAddressRv,
      @NonNull TextView tvDaKaQingJiaHintTimeRv, @NonNull TextView tvDaKaQingJiaStateRv,
      @NonNull TextView tvDaKaQingJiaTimeRv) {
    this.rootView = rootView;
    this.llDaKaQingJiaAddressRv = llDaKaQingJiaAddressRv;
    this.tvDaKaQingJiaAddressRv = tvDaKaQingJiaAddressRv;
    this.tvDaKaQingJiaHintTimeRv = tvDaKaQingJiaHintTimeRv;
    this.tvDaKaQingJiaStateRv = tvDaKaQingJiaStateRv;
    this.tvDaKaQingJiaTimeRv = tvDaKaQingJiaTimeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQingjiaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters, and attaching happens separately through addView. If attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemQingjiaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qingjia_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQingjiaContentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each lookup stores its id in id before searching. When a lookup returns null, the break
    // leaves id naming the first absent view in the listed order, and the views after it are not
    // searched.
    missingId: {
      id = R.id.llDaKaQingJiaAddress_rv;
      LinearLayout llDaKaQingJiaAddressRv = (LinearLayout) rootView.findViewById(id);
      if (llDaKaQingJiaAddressRv == null) {
        break missingId;
      }

      id = R.id.tvDaKaQingJiaAddress_rv;
      TextView tvDaKaQingJiaAddressRv = (TextView) rootView.findViewById(id);
      if (tvDaKaQingJiaAddressRv == null) {
        break missingId;
      }

      id = R.id.tvDaKaQingJiaHintTime_rv;
      TextView tvDaKaQingJiaHintTimeRv = (TextView) rootView.findViewById(id);
      if (tvDaKaQingJiaHintTimeRv == null) {
        break missingId;
      }

      id = R.id.tvDaKaQingJiaState_rv;
      TextView tvDaKaQingJiaStateRv = (TextView) rootView.findViewById(id);
      if (tvDaKaQingJiaStateRv == null) {
        break missingId;
      }

      id = R.id.tvDaKaQingJiaTime_rv;
      TextView tvDaKaQingJiaTimeRv = (TextView) rootView.findViewById(id);
      if (tvDaKaQingJiaTimeRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException rather than the exception below.
      return new ItemQingjiaContentBinding((LinearLayout) rootView, llDaKaQingJiaAddressRv,
          tvDaKaQingJiaAddressRv, tvDaKaQingJiaHintTimeRv, tvDaKaQingJiaStateRv,
          tvDaKaQingJiaTimeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
