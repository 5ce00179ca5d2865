/*
 * Gives typed access to the item_qixuncircle_img layout, whose RelativeLayout root contains three
 * ImageViews, a FrameLayout and a VideoView from the dueeeke video player library. inflate creates
 * the tree, and bind resolves all five children before any binding is built, so a returned binding
 * never holds a null field. An absent child stops the lookups and produces a NullPointerException
 * naming that child's resource.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.evdatix.qtt.R;

public final class ItemQixuncircleImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Declared as the library's VideoView, so the cast in bind fails if the layout places a
   * different view class under the videoplayer id.
   */
  @NonNull
  public final VideoView videoplayer;

  private ItemQixuncircleImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewVideo, @NonNull ImageView ivPlay,
      @NonNull FrameLayout playerContainer, @NonNull VideoView videoplayer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewVideo = imageViewVideo;
    this.ivPlay = ivPlay;
    this.playerContainer = playerContainer;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters. addView runs only when attachToParent is
   * true, and then parent must not be null.
   */
  @NonNull
  public static ItemQixuncircleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleImgBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is updated before every lookup, so after a break it identifies exactly the view that
    // failed. For example, if player_container is absent, the three image views were found and
    // videoplayer is never searched.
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

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      VideoView videoplayer = (VideoView) rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      return new ItemQixuncircleImgBinding((RelativeLayout) rootView, imageView, imageViewVideo,
          ivPlay, playerContainer, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
