/*
 * Inflates the detail phone row and binds its LinearLayout root, exposed again as llMain, plus one
 * content TextView. bind throws a NullPointerException naming the content id when it is missing,
 * and inflate always routes through bind.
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

public final class ItemClientDetailPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvContent;

  private ItemClientDetailPhoneBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout llMain, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientDetailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut that never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientDetailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is needed only when attachToParent is true, for the manual addView.
    View root = inflater.inflate(R.layout.item_client_detail_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientDetailPhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      // llMain is the root itself, so it needs no lookup and cannot be reported missing.
      LinearLayout llMain = (LinearLayout) rootView;

      // This is the only lookup that can fail, so the error message always names tvContent's id.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Both the root and llMain casts require a LinearLayout root.
      return new ItemClientDetailPhoneBinding((LinearLayout) rootView, llMain, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
