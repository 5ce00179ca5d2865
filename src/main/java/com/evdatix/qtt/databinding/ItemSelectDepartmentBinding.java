/*
 * Binds item_select_department, a LinearLayout root with two TextViews that bind finds by ID.
 * llItemSelectDepartmentMain is not looked up; bind sets it to the root itself, so it and
 * getRoot() are the same view. A missing TextView stops bind with a NullPointerException that
 * names its ID.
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
 * A view binding class for the layout file <code>res/layout/item_select_department.xml</code>.
 */
public final class ItemSelectDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llItemSelectDepartmentMain;

  @NonNull
  public final TextView tvItemSelectDepartmentName;

  @NonNull
  public final TextView tvItemSelectDepartmentSelected;

  private ItemSelectDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemSelectDepartmentMain,
      @NonNull TextView tvItemSelectDepartmentName,
      @NonNull TextView tvItemSelectDepartmentSelected) {
    this.rootView = rootView;
    this.llItemSelectDepartmentMain = llItemSelectDepartmentMain;
    this.tvItemSelectDepartmentName = tvItemSelectDepartmentName;
    this.tvItemSelectDepartmentSelected = tvItemSelectDepartmentSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Taken from the cast root before any lookup, so this step never jumps to the missing-ID
      // exit; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llItemSelectDepartmentMain = (LinearLayout) rootView;

      id = R.id.tv_item_select_department_name;
      TextView tvItemSelectDepartmentName = rootView.findViewById(id);
      if (tvItemSelectDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_item_select_department_selected;
      TextView tvItemSelectDepartmentSelected = rootView.findViewById(id);
      if (tvItemSelectDepartmentSelected == null) {
        break missingId;
      }

      // Passes the same LinearLayout twice, as rootView and as llItemSelectDepartmentMain.
      return new ItemSelectDepartmentBinding((LinearLayout) rootView, llItemSelectDepartmentMain,
          tvItemSelectDepartmentName, tvItemSelectDepartmentSelected);
    }
    // id is the name ID if both TextViews are missing, since the name lookup runs first; otherwise
    // it is the selected ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
