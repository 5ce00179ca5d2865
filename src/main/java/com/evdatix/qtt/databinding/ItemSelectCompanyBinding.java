/*
 * Binds item_select_company, casting the given view to the LinearLayout root and finding its
 * single TextView by ID, or throwing a NullPointerException that names the ID when that TextView
 * is absent.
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
 * A view binding class for the layout file <code>res/layout/item_select_company.xml</code>.
 */
public final class ItemSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind returns an instance only after this lookup succeeds.
   */
  @NonNull
  public final TextView tvItemSelectCompanyName;

  private ItemSelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSelectCompanyName) {
    this.rootView = rootView;
    this.tvItemSelectCompanyName = tvItemSelectCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_company, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_select_company_name;
      TextView tvItemSelectCompanyName = rootView.findViewById(id);
      if (tvItemSelectCompanyName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSelectCompanyBinding((LinearLayout) rootView, tvItemSelectCompanyName);
    }
    // The only ID that can reach here is R.id.tv_item_select_company_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
