/*
 * Binds the item_qixuncircle_owner layout, giving typed, non-null handles to its ten child views
 * and the LinearLayout root. Inflation goes through inflate, which always hands the new tree to
 * bind; bind may also be called directly on a tree inflated elsewhere. bind walks the IDs one by
 * one, stops at the first that findViewById cannot find, and turns that ID into an exception. Only
 * if all ten are found does it call the private constructor. tvDay and tvMonth are held as
 * AppCompatTextView, so the views under those IDs must be that class or a subclass, or the
 * assignment in bind fails with ClassCastException.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * A view binding class for the layout file <code>res/layout/item_qixuncircle_owner.xml</code>.
 */
public final class ItemQixuncircleOwnerBinding implements ViewBinding {
  /**
   * Top element of the layout, taken by cast in bind; a root that is not a LinearLayout fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvYear;

  private ItemQixuncircleOwnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llDate, @NonNull LinearLayout llYear,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvMonth,
      @NonNull TextView tvPicCount, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.llDate = llDate;
    this.llYear = llYear;
    this.rlImg = rlImg;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvPicCount = tvPicCount;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attach, so the caller places getRoot() into a container
   * itself.
   */
  @NonNull
  public static ItemQixuncircleOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQixuncircleOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than parent, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.item_qixuncircle_owner, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so a bind on a larger tree that contains
   * these IDs also succeeds as long as the top view is a LinearLayout.
   */
  @NonNull
  public static ItemQixuncircleOwnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = rootView.findViewById(id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so the constructor never receives null.
      return new ItemQixuncircleOwnerBinding((LinearLayout) rootView, ivImg, ivPlay, llDate, llYear,
          rlImg, tvContent, tvDay, tvMonth, tvPicCount, tvYear);
    }
    // Builds a readable message such as com.evdatix.qtt:id/ll_year instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
