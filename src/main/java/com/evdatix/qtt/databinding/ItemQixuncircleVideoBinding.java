/*
 * Binds the item_qixuncircle_video layout, whose root is a RelativeLayout rather than a
 * LinearLayout, and exposes two ImageViews, a FrameLayout, a nested RelativeLayout and a VideoView
 * as public final fields. Both inflate methods end in bind, which resolves the five IDs in order
 * and either builds the binding or throws a NullPointerException naming the first missing ID.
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

/**
 * A view binding class for the layout file <code>res/layout/item_qixuncircle_video.xml</code>.
 */
public final class ItemQixuncircleVideoBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, so getRoot returns that type and bind casts the passed view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RelativeLayout rlIv;

  /**
   * Looked up like any other child; bind creates no player, it only finds the VideoView already
   * present in the tree.
   */
  @NonNull
  public final VideoView videoplayer;

  private ItemQixuncircleVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewVideo, @NonNull ImageView ivPlay,
      @NonNull FrameLayout playerContainer, @NonNull RelativeLayout rlIv,
      @NonNull VideoView videoplayer) {
    this.rootView = rootView;
    this.imageViewVideo = imageViewVideo;
    this.ivPlay = ivPlay;
    this.playerContainer = playerContainer;
    this.rlIv = rlIv;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQixuncircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQixuncircleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qixuncircle_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQixuncircleVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_video;
      ImageView imageViewVideo = rootView.findViewById(id);
      if (imageViewVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rl_iv;
      RelativeLayout rlIv = rootView.findViewById(id);
      if (rlIv == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      VideoView videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, so every field of the new
      // binding is set.
      return new ItemQixuncircleVideoBinding((RelativeLayout) rootView, imageViewVideo, ivPlay,
          playerContainer, rlIv, videoplayer);
    }
    // Converts the int ID left by the failed step, e.g. R.id.rl_iv when only rl_iv is absent, into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
