/*
 * Holds the four child views of an asset information row under a LinearLayout root: a
 * RecyclerView, two TextViews and a divider View. inflate creates the row from
 * item_assets_info_list, attaches it only if asked, and passes the root to bind. bind checks each
 * id in turn and throws, naming the first one that is absent.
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

public final class ItemAssetsInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewLine;

  private ItemAssetsInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvImg, @NonNull TextView tvLabel, @NonNull TextView tvValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rcvImg = rcvImg;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row root that bind expects.
    View root = inflater.inflate(R.layout.item_assets_info_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsInfoListBinding bind(@NonNull View rootView) {
    int id;
    // rcv_img is checked first, so it is reported even if later ids are also missing.
    missingId: {
      id = R.id.rcv_img;
      RecyclerView rcvImg = rootView.findViewById(id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemAssetsInfoListBinding((LinearLayout) rootView, rcvImg, tvLabel, tvValue,
          viewLine);
    }
    // id holds whichever lookup broke out of the block; it is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
