/*
 * Connects the item_homepage_menu_group layout to a holder for its LinearLayout root, one
 * RecyclerView and two TextViews. inflate builds the tree and passes the root to bind. bind
 * resolves each child by id in a fixed order and throws on the first one that is absent, so no
 * partial holder is ever returned.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemHomepageMenuGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gvItemHomepageMenuList;

  @NonNull
  public final TextView tvItemHomepageMenuGroupName;

  @NonNull
  public final TextView tvItemHomepageMenuGroupSort;

  private ItemHomepageMenuGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gvItemHomepageMenuList,
      @NonNull TextView tvItemHomepageMenuGroupName, @NonNull TextView tvItemHomepageMenuGroupSort) {
    this.rootView = rootView;
    this.gvItemHomepageMenuList = gvItemHomepageMenuList;
    this.tvItemHomepageMenuGroupName = tvItemHomepageMenuGroupName;
    this.tvItemHomepageMenuGroupSort = tvItemHomepageMenuGroupSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view is created detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the explicit addView below performs the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMenuGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // id is reassigned before every lookup, so when a break jumps past the return, it still holds
    // the id that failed.
    missingId: {
      id = R.id.gv_item_homepage_menu_list;
      RecyclerView gvItemHomepageMenuList = rootView.findViewById(id);
      if (gvItemHomepageMenuList == null) {
        break missingId;
      }

      id = R.id.tv_item_homepage_menu_group_name;
      TextView tvItemHomepageMenuGroupName = rootView.findViewById(id);
      if (tvItemHomepageMenuGroupName == null) {
        break missingId;
      }

      id = R.id.tv_item_homepage_menu_group_sort;
      TextView tvItemHomepageMenuGroupSort = rootView.findViewById(id);
      if (tvItemHomepageMenuGroupSort == null) {
        break missingId;
      }

      return new ItemHomepageMenuGroupBinding((LinearLayout) rootView, gvItemHomepageMenuList,
          tvItemHomepageMenuGroupName, tvItemHomepageMenuGroupSort);
    }
    // The error message carries the resource name of the failing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
