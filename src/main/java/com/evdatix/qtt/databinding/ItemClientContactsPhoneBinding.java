/*
 * Inflates the single-line phone row and binds its LinearLayout root and the one TextView inside
 * it. Both inflate overloads pass through bind, which throws a NullPointerException naming the id
 * when that TextView is absent.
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

public final class ItemClientContactsPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemClientContactsPhone;

  /**
   * Private, so instances come only from bind.
   */
  private ItemClientContactsPhoneBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView tvItemClientContactsPhone) {
    this.rootView = rootView;
    this.tvItemClientContactsPhone = tvItemClientContactsPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientContactsPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientContactsPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_client_contacts_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientContactsPhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      // With one lookup, this is the only id the error message can name.
      id = R.id.tv_item_client_contacts_phone;
      TextView tvItemClientContactsPhone = rootView.findViewById(id);
      if (tvItemClientContactsPhone == null) {
        break missingId;
      }

      // Casting assumes the row's root element is a LinearLayout.
      return new ItemClientContactsPhoneBinding((LinearLayout) rootView, tvItemClientContactsPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
