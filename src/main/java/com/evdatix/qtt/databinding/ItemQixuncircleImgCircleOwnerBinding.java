/*
 * Binds the item_qixuncircle_img_circle_owner layout, a RelativeLayout root with three ImageViews.
 * These use the same ids as in ItemQixuncircleImgBinding, but this layout has no player views.
 * inflate produces the tree and passes it to bind. bind finds the three images in a fixed order
 * and either builds the binding or throws for the first absent id.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemQixuncircleImgCircleOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final ImageView ivPlay;

  private ItemQixuncircleImgCircleOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewVideo, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewVideo = imageViewVideo;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleImgCircleOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced and must be non-null. Otherwise the
   * returned root stays detached for the caller to add.
   */
  @NonNull
  public static ItemQixuncircleImgCircleOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_img_circle_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleImgCircleOwnerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Checks run imageView, then imageView_video, then iv_play. A failed lookup jumps past the
    // return, so id still names that view for the error message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_video;
      ImageView imageViewVideo = (ImageView) rootView.findViewById(id);
      if (imageViewVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemQixuncircleImgCircleOwnerBinding((RelativeLayout) rootView, imageView,
          imageViewVideo, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
