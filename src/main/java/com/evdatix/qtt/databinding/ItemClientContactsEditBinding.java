/*
 * Inflates the contacts edit row and binds an add button, a text entry field, an add container and
 * a name label under a LinearLayout root. Both inflate overloads feed bind, which checks the four
 * views in declaration order. It throws a NullPointerException naming the first missing id, so no
 * binding is built with a null field.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemClientContactsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btAdd;

  @NonNull
  public final EditText etItemClientContactsEditContent;

  @NonNull
  public final LinearLayout llItemClientContactsEditAdd;

  @NonNull
  public final TextView tvItemClientContactsEditName;

  /**
   * Reachable only from bind, which has already proved every argument non-null.
   */
  private ItemClientContactsEditBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView btAdd,
                                        @NonNull EditText etItemClientContactsEditContent,
                                        @NonNull LinearLayout llItemClientContactsEditAdd,
                                        @NonNull TextView tvItemClientContactsEditName) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.etItemClientContactsEditContent = etItemClientContactsEditContent;
    this.llItemClientContactsEditAdd = llItemClientContactsEditAdd;
    this.tvItemClientContactsEditName = tvItemClientContactsEditName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientContactsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root keeps no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the add below runs only on request and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_client_contacts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientContactsEditBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      // bt_add is checked first, so a layout missing both it and the text field reports bt_add.
      id = R.id.bt_add;
      ImageView btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.et_item_client_contacts_edit_content;
      EditText etItemClientContactsEditContent = rootView.findViewById(id);
      if (etItemClientContactsEditContent == null) {
        break missingId;
      }

      // The add container is looked up like any child rather than being the root, so it must exist
      // inside the row.
      id = R.id.ll_item_client_contacts_edit_add;
      LinearLayout llItemClientContactsEditAdd = rootView.findViewById(id);
      if (llItemClientContactsEditAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_client_contacts_edit_name;
      TextView tvItemClientContactsEditName = rootView.findViewById(id);
      if (tvItemClientContactsEditName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemClientContactsEditBinding((LinearLayout) rootView, btAdd,
          etItemClientContactsEditContent, llItemClientContactsEditAdd,
          tvItemClientContactsEditName);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
