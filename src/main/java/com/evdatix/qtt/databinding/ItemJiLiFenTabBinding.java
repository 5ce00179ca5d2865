/*
 * Connects the item_ji_li_fen_tab layout to a holder with a LinearLayout root and one TextView.
 * bind looks up that TextView by id and throws a NullPointerException naming it if it is absent.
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

public final class ItemJiLiFenTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemJiLiFenTabContent;

  private ItemJiLiFenTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemJiLiFenTabContent) {
    this.rootView = rootView;
    this.tvItemJiLiFenTabContent = tvItemJiLiFenTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiLiFenTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiLiFenTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ji_li_fen_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiLiFenTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // With only one lookup, a break here always reports tv_item_ji_li_fen_tab_content.
    missingId: {
      id = R.id.tv_item_ji_li_fen_tab_content;
      TextView tvItemJiLiFenTabContent = rootView.findViewById(id);
      if (tvItemJiLiFenTabContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemJiLiFenTabBinding((LinearLayout) rootView, tvItemJiLiFenTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
