/*
 * Connects the item_homepage_menu layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up four child views by resource
 * id and stores them, with the root, in one holder whose fields cannot be reassigned. The root
 * must be a FrameLayout. The first view that cannot be found stops the lookups with a
 * NullPointerException naming its id, so a caller gets either a complete holder or an exception.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemHomepageMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemHomepageMenuIcon;

  @NonNull
  public final LinearLayout llItemHomepageMenuMain;

  @NonNull
  public final TextView tvItemHomepageMenuCount;

  @NonNull
  public final TextView tvItemHomepageMenuName;

  private ItemHomepageMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemHomepageMenuIcon, @NonNull LinearLayout llItemHomepageMenuMain,
      @NonNull TextView tvItemHomepageMenuCount, @NonNull TextView tvItemHomepageMenuName) {
    this.rootView = rootView;
    this.ivItemHomepageMenuIcon = ivItemHomepageMenuIcon;
    this.llItemHomepageMenuMain = llItemHomepageMenuMain;
    this.tvItemHomepageMenuCount = tvItemHomepageMenuCount;
    this.tvItemHomepageMenuName = tvItemHomepageMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size layout params for
    // the parent type without attaching the view; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Each step stores its resource id in id before the lookup. A break therefore leaves id naming
    // the first view not found, and success returns from inside the block without reaching the
    // throw.
    missingId: {
      id = R.id.iv_item_homepage_menu_icon;
      ImageView ivItemHomepageMenuIcon = rootView.findViewById(id);
      if (ivItemHomepageMenuIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_homepage_menu_main;
      LinearLayout llItemHomepageMenuMain = rootView.findViewById(id);
      if (llItemHomepageMenuMain == null) {
        break missingId;
      }

      id = R.id.tv_item_homepage_menu_count;
      TextView tvItemHomepageMenuCount = rootView.findViewById(id);
      if (tvItemHomepageMenuCount == null) {
        break missingId;
      }

      id = R.id.tv_item_homepage_menu_name;
      TextView tvItemHomepageMenuName = rootView.findViewById(id);
      if (tvItemHomepageMenuName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemHomepageMenuBinding((FrameLayout) rootView, ivItemHomepageMenuIcon,
          llItemHomepageMenuMain, tvItemHomepageMenuCount, tvItemHomepageMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
