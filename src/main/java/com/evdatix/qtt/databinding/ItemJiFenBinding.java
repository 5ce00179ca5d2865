/*
 * Connects the item_ji_fen layout to a holder with a LinearLayout root, three TextViews and one
 * child of plain View type. inflate creates the tree and calls bind. bind resolves the four
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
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

public final class ItemJiFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemJifenDate;

  @NonNull
  public final TextView tvItemJifenNum;

  @NonNull
  public final TextView tvItemJifenType;

  /**
   * Typed as View, so the view with id view can be any widget class in the layout.
   */
  @NonNull
  public final View view;

  private ItemJiFenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemJifenDate,
      @NonNull TextView tvItemJifenNum, @NonNull TextView tvItemJifenType, @NonNull View view) {
    this.rootView = rootView;
    this.tvItemJifenDate = tvItemJifenDate;
    this.tvItemJifenNum = tvItemJifenNum;
    this.tvItemJifenType = tvItemJifenType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiFenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_ji_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiFenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Before each findViewById, id is set to the id being looked up, so a break reports exactly
    // the lookup that failed; findViewById also matches the root itself if the root carries that
    // id.
    missingId: {
      id = R.id.tv_item_jifen_date;
      TextView tvItemJifenDate = rootView.findViewById(id);
      if (tvItemJifenDate == null) {
        break missingId;
      }

      id = R.id.tv_item_jifen_num;
      TextView tvItemJifenNum = rootView.findViewById(id);
      if (tvItemJifenNum == null) {
        break missingId;
      }

      id = R.id.tv_item_jifen_type;
      TextView tvItemJifenType = rootView.findViewById(id);
      if (tvItemJifenType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new ItemJiFenBinding((LinearLayout) rootView, tvItemJifenDate, tvItemJifenNum,
          tvItemJifenType, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
