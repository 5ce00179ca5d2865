/*
 * Holds typed references to the views of the item_call_on_list layout: an ImageView, an inner
 * LinearLayout and four TextViews under a root LinearLayout. Callers get an instance from inflate,
 * which inflates and then delegates to bind, or call bind directly on an existing view. All
 * lookups happen once in bind, which either returns an instance with every field filled or throws
 * naming the absent view.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemCallOnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemClientListArrow;

  @NonNull
  public final LinearLayout llItemCallOnListMain;

  @NonNull
  public final TextView tvItemCallOnListClientName;

  @NonNull
  public final TextView tvItemCallOnListContent;

  @NonNull
  public final TextView tvItemCallOnListDate;

  @NonNull
  public final TextView tvItemCallOnListUserName;

  private ItemCallOnListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemClientListArrow, @NonNull LinearLayout llItemCallOnListMain,
      @NonNull TextView tvItemCallOnListClientName, @NonNull TextView tvItemCallOnListContent,
      @NonNull TextView tvItemCallOnListDate, @NonNull TextView tvItemCallOnListUserName) {
    this.rootView = rootView;
    this.ivItemClientListArrow = ivItemClientListArrow;
    this.llItemCallOnListMain = llItemCallOnListMain;
    this.tvItemCallOnListClientName = tvItemCallOnListClientName;
    this.tvItemCallOnListContent = tvItemCallOnListContent;
    this.tvItemCallOnListDate = tvItemCallOnListDate;
    this.tvItemCallOnListUserName = tvItemCallOnListUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true. The parent only shapes the
    // layout params, and the explicit addView then does the attaching. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_call_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOnListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // For example, if only the date TextView is absent, the checks for the arrow, the main layout,
    // the client name and the content pass. The block then breaks with id equal to
    // R.id.tv_item_call_on_list_date.
    missingId: {
      id = R.id.iv_item_client_list_arrow;
      ImageView ivItemClientListArrow = rootView.findViewById(id);
      if (ivItemClientListArrow == null) {
        break missingId;
      }

      id = R.id.ll_item_call_on_list_main;
      LinearLayout llItemCallOnListMain = rootView.findViewById(id);
      if (llItemCallOnListMain == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_list_clientName;
      TextView tvItemCallOnListClientName = rootView.findViewById(id);
      if (tvItemCallOnListClientName == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_list_content;
      TextView tvItemCallOnListContent = rootView.findViewById(id);
      if (tvItemCallOnListContent == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_list_date;
      TextView tvItemCallOnListDate = rootView.findViewById(id);
      if (tvItemCallOnListDate == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_list_userName;
      TextView tvItemCallOnListUserName = rootView.findViewById(id);
      if (tvItemCallOnListUserName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a LinearLayout
      // or a ClassCastException is thrown.
      return new ItemCallOnListBinding((LinearLayout) rootView, ivItemClientListArrow,
          llItemCallOnListMain, tvItemCallOnListClientName, tvItemCallOnListContent,
          tvItemCallOnListDate, tvItemCallOnListUserName);
    }
    // The ID is resolved to its resource name only on the failure path, so successful binds pay
    // nothing for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
