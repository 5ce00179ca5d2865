/*
 * Connects the item_invoice_email layout to a holder for its LinearLayout root and two TextViews.
 * bind looks up the label and value views by id and throws, naming the id, if either one is
 * missing. llGroup is the root view itself rather than a separate child, so getRoot() and llGroup
 * refer to the same object.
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

public final class ItemInvoiceEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvEmailValue;

  private ItemInvoiceEmailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvEmailValue) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because attachment happens here and
    // not in the inflater.
    View root = inflater.inflate(R.layout.item_invoice_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceEmailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    missingId: {
      // The root is cast, not looked up, so no id is set here; a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llGroup = (LinearLayout) rootView;

      id = R.id.tv_email_label;
      TextView tvEmailLabel = rootView.findViewById(id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_email_value;
      TextView tvEmailValue = rootView.findViewById(id);
      if (tvEmailValue == null) {
        break missingId;
      }

      return new ItemInvoiceEmailBinding((LinearLayout) rootView, llGroup, tvEmailLabel,
          tvEmailValue);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
