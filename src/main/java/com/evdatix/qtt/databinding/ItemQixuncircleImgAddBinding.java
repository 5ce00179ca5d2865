/*
 * Binds the item_qixuncircle_img_add layout, a FrameLayout root with two ImageViews. Both inflate
 * overloads lead into bind. bind requires each view to be present and otherwise throws a
 * NullPointerException carrying the resource name of the absent one.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemQixuncircleImgAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClear;

  private ItemQixuncircleImgAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent only guides layout parameters. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ItemQixuncircleImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_img_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleImgAddBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // imageView is checked before iv_clear, so if both are absent the error names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties this binding to layouts whose root is a FrameLayout;
      // any other root type fails here with ClassCastException.
      return new ItemQixuncircleImgAddBinding((FrameLayout) rootView, imageView, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
