/*
 * Holds typed references to the views of the on-duty dialog layout: a FrameLayout root with two
 * ImageViews and six TextViews. Either inflate overload produces the view tree and hands its root
 * to bind. bind looks up each child by id in a fixed order, then either builds the holder or
 * throws, naming the first id it could not find. Fields never change after construction, and
 * getRoot returns the same FrameLayout that bind was given.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class IOnDutyDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivConfirmDialogTopPic;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvWorkDialogConfirm;

  private IOnDutyDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivConfirmDialogTopPic, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvViewMore,
      @NonNull TextView tvWorkDialogConfirm) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivConfirmDialogTopPic = ivConfirmDialogTopPic;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvViewMore = tvViewMore;
    this.tvWorkDialogConfirm = tvWorkDialogConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IOnDutyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IOnDutyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With false, the inflater returns the layout's
    // own root; with true it would return the parent, which is not what bind needs.
    View root = inflater.inflate(R.layout.i_on_duty_dialog, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IOnDutyDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_confirm_dialog_top_pic;
      ImageView ivConfirmDialogTopPic = rootView.findViewById(id);
      if (ivConfirmDialogTopPic == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tv_work_dialog_confirm;
      TextView tvWorkDialogConfirm = rootView.findViewById(id);
      if (tvWorkDialogConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new IOnDutyDialogBinding((FrameLayout) rootView, iv, ivConfirmDialogTopPic, tv, tv2,
          tvState, tvTime, tvViewMore, tvWorkDialogConfirm);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // tv_state is absent, the error message ends in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
