/*
 * Connects the item_ji_li_fen_detail layout to a holder with a LinearLayout root, one ImageView
 * and three TextViews. inflate builds the tree and hands it to bind. bind resolves the four
 * children by id, in the order the fields are declared, and throws a NullPointerException naming
 * the first id it cannot find. The caller then fills the public fields directly; the holder does
 * no further work.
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

public final class ItemJiLiFenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemJiLiFenPic;

  @NonNull
  public final TextView tvItemJiJiFenDetailContent;

  @NonNull
  public final TextView tvItemJiJiFenDetailDate;

  @NonNull
  public final TextView tvItemJiJiFenDetailScore;

  private ItemJiLiFenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemJiLiFenPic, @NonNull TextView tvItemJiJiFenDetailContent,
      @NonNull TextView tvItemJiJiFenDetailDate, @NonNull TextView tvItemJiJiFenDetailScore) {
    this.rootView = rootView;
    this.ivItemJiLiFenPic = ivItemJiLiFenPic;
    this.tvItemJiJiFenDetailContent = tvItemJiJiFenDetailContent;
    this.tvItemJiJiFenDetailDate = tvItemJiJiFenDetailDate;
    this.tvItemJiJiFenDetailScore = tvItemJiJiFenDetailScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiLiFenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is left detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiLiFenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_ji_li_fen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiLiFenDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // Each id assignment comes before its lookup, so if, say, the date view is missing, the
    // content and image lookups have already passed, id names the date view, and the score view is
    // never checked.
    missingId: {
      id = R.id.iv_item_ji_li_fen_pic;
      ImageView ivItemJiLiFenPic = rootView.findViewById(id);
      if (ivItemJiLiFenPic == null) {
        break missingId;
      }

      id = R.id.tv_item_ji_ji_fen_detail_content;
      TextView tvItemJiJiFenDetailContent = rootView.findViewById(id);
      if (tvItemJiJiFenDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_item_ji_ji_fen_detail_date;
      TextView tvItemJiJiFenDetailDate = rootView.findViewById(id);
      if (tvItemJiJiFenDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_item_ji_ji_fen_detail_score;
      TextView tvItemJiJiFenDetailScore = rootView.findViewById(id);
      if (tvItemJiJiFenDetailScore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemJiLiFenDetailBinding((LinearLayout) rootView, ivItemJiLiFenPic,
          tvItemJiJiFenDetailContent, tvItemJiJiFenDetailDate, tvItemJiJiFenDetailScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
