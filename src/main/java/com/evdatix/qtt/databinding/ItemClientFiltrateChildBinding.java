/*
 * Inflates the filter child row and binds its LinearLayout root and a single CustomTextView from
 * the app's widget package. inflate always ends in bind, which throws a NullPointerException
 * naming the id when that text view is missing.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.custom.CustomTextView;

public final class ItemClientFiltrateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvItemClientFiltrateChildContent;

  /**
   * Private; bind is the only caller.
   */
  private ItemClientFiltrateChildBinding(@NonNull LinearLayout rootView,
                                         @NonNull CustomTextView tvItemClientFiltrateChildContent) {
    this.rootView = rootView;
    this.tvItemClientFiltrateChildContent = tvItemClientFiltrateChildContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientFiltrateChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientFiltrateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the addView below uses it.
    View root = inflater.inflate(R.layout.item_client_filtrate_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientFiltrateChildBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      id = R.id.tv_item_client_filtrate_child_content;
      // Typed to CustomTextView, so a plain view under this id throws ClassCastException instead
      // of reaching the break.
      CustomTextView tvItemClientFiltrateChildContent = rootView.findViewById(id);
      if (tvItemClientFiltrateChildContent == null) {
        break missingId;
      }

      return new ItemClientFiltrateChildBinding((LinearLayout) rootView,
          tvItemClientFiltrateChildContent);
    }
    // Only one lookup exists, so this always names the content view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
