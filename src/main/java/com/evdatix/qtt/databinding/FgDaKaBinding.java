/*
 * Binds the fg_da_ka layout's twenty views, from sign-in and sign-out rows to a scroll container
 * and a Guideline, to typed public fields. Both inflate overloads build the tree from
 * R.layout.fg_da_ka and pass its root to bind. bind looks up each required ID in turn and then
 * either hands them all to the private constructor or throws a NullPointerException naming the
 * first one not found. Instances only hold these references, which never change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class FgDaKaBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; no public field refers to the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDaKaFestivalHint;

  /**
   * A Guideline is a ConstraintLayout helper that is still a View, so it is found by ID and
   * required like the others.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivDaKaSubmit;

  @NonNull
  public final LinearLayout llDaKaSignIn;

  @NonNull
  public final LinearLayout llDaKaSignInAddress;

  @NonNull
  public final LinearLayout llDaKaSignOut;

  @NonNull
  public final LinearLayout llDaKaSignOutAddress;

  @NonNull
  public final NestedScrollView svDaKaMain;

  @NonNull
  public final TextView tvDaKaBiaoYuHint;

  @NonNull
  public final TextView tvDaKaDate;

  @NonNull
  public final TextView tvDaKaSignInAddress;

  @NonNull
  public final TextView tvDaKaSignInHintTime;

  @NonNull
  public final TextView tvDaKaSignInState;

  @NonNull
  public final TextView tvDaKaSignInTime;

  @NonNull
  public final TextView tvDaKaSignOutAddress;

  @NonNull
  public final TextView tvDaKaSignOutHintTime;

  @NonNull
  public final TextView tvDaKaSignOutState;

  @NonNull
  public final TextView tvDaKaSignOutTime;

  @NonNull
  public final TextView tvDaKaTime;

  /**
   * Reachable only from bind; assigns the twenty views in the order of its parameters, with no
   * checks of its own.
   */
  private FgDaKaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDaKaFestivalHint, @NonNull Guideline guideline3,
      @NonNull ImageView imageView2, @NonNull ImageView ivDaKaSubmit,
      @NonNull LinearLayout llDaKaSignIn, @NonNull LinearLayout llDaKaSignInAddress,
      @NonNull LinearLayout llDaKaSignOut, @NonNull LinearLayout llDaKaSignOutAddress,
      @NonNull NestedScrollView svDaKaMain, @NonNull TextView tvDaKaBiaoYuHint,
      @NonNull TextView tvDaKaDate, @NonNull TextView tvDaKaSignInAddress,
      @NonNull TextView tvDaKaSignInHintTime, @NonNull TextView tvDaKaSignInState,
      @NonNull TextView tvDaKaSignInTime, @NonNull TextView tvDaKaSignOutAddress,
      @NonNull TextView tvDaKaSignOutHintTime, @NonNull TextView tvDaKaSignOutState,
      @NonNull TextView tvDaKaSignOutTime, @NonNull TextView tvDaKaTime) {
    this.rootView = rootView;
    this.clDaKaFestivalHint = clDaKaFestivalHint;
    this.guideline3 = guideline3;
    this.imageView2 = imageView2;
    this.ivDaKaSubmit = ivDaKaSubmit;
    this.llDaKaSignIn = llDaKaSignIn;
    this.llDaKaSignInAddress = llDaKaSignInAddress;
    this.llDaKaSignOut = llDaKaSignOut;
    this.llDaKaSignOutAddress = llDaKaSignOutAddress;
    this.svDaKaMain = svDaKaMain;
    this.tvDaKaBiaoYuHint = tvDaKaBiaoYuHint;
    this.tvDaKaDate = tvDaKaDate;
    this.tvDaKaSignInAddress = tvDaKaSignInAddress;
    this.tvDaKaSignInHintTime = tvDaKaSignInHintTime;
    this.tvDaKaSignInState = tvDaKaSignInState;
    this.tvDaKaSignInTime = tvDaKaSignInTime;
    this.tvDaKaSignOutAddress = tvDaKaSignOutAddress;
    this.tvDaKaSignOutHintTime = tvDaKaSignOutHintTime;
    this.tvDaKaSignOutState = tvDaKaSignOutState;
    this.tvDaKaSignOutTime = tvDaKaSignOutTime;
    this.tvDaKaTime = tvDaKaTime;
  }

  /**
   * Returns the root as LinearLayout, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgDaKaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent is given, so no parent-derived layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgDaKaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false; attaching is done by addView below only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_da_ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed bind can leave the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FgDaKaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a full set of twenty
    // views reaches the return inside it.
    missingId: {
      // Checks run in field order, so the first absent ID in that order is the one reported: with
      // tv_da_ka_date and tv_da_ka_time both missing, id still holds tv_da_ka_date at the break,
      // since the later assignment is never reached.
      id = R.id.cl_da_ka_festival_hint;
      ConstraintLayout clDaKaFestivalHint = rootView.findViewById(id);
      if (clDaKaFestivalHint == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_da_ka_submit;
      ImageView ivDaKaSubmit = rootView.findViewById(id);
      if (ivDaKaSubmit == null) {
        break missingId;
      }

      id = R.id.ll_da_ka_sign_in;
      LinearLayout llDaKaSignIn = rootView.findViewById(id);
      if (llDaKaSignIn == null) {
        break missingId;
      }

      id = R.id.ll_da_ka_sign_in_address;
      LinearLayout llDaKaSignInAddress = rootView.findViewById(id);
      if (llDaKaSignInAddress == null) {
        break missingId;
      }

      id = R.id.ll_da_ka_sign_out;
      LinearLayout llDaKaSignOut = rootView.findViewById(id);
      if (llDaKaSignOut == null) {
        break missingId;
      }

      id = R.id.ll_da_ka_sign_out_address;
      LinearLayout llDaKaSignOutAddress = rootView.findViewById(id);
      if (llDaKaSignOutAddress == null) {
        break missingId;
      }

      id = R.id.sv_da_ka_main;
      NestedScrollView svDaKaMain = rootView.findViewById(id);
      if (svDaKaMain == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_biao_yu_hint;
      TextView tvDaKaBiaoYuHint = rootView.findViewById(id);
      if (tvDaKaBiaoYuHint == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_date;
      TextView tvDaKaDate = rootView.findViewById(id);
      if (tvDaKaDate == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_in_address;
      TextView tvDaKaSignInAddress = rootView.findViewById(id);
      if (tvDaKaSignInAddress == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_in_hint_time;
      TextView tvDaKaSignInHintTime = rootView.findViewById(id);
      if (tvDaKaSignInHintTime == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_in_state;
      TextView tvDaKaSignInState = rootView.findViewById(id);
      if (tvDaKaSignInState == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_in_time;
      TextView tvDaKaSignInTime = rootView.findViewById(id);
      if (tvDaKaSignInTime == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_out_address;
      TextView tvDaKaSignOutAddress = rootView.findViewById(id);
      if (tvDaKaSignOutAddress == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_out_hint_time;
      TextView tvDaKaSignOutHintTime = rootView.findViewById(id);
      if (tvDaKaSignOutHintTime == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_out_state;
      TextView tvDaKaSignOutState = rootView.findViewById(id);
      if (tvDaKaSignOutState == null) {
        break missingId;
      }

      id = R.id.tv_da_ka_sign_out_time;
      TextView tvDaKaSignOutTime = rootView.findViewById(id);
      if (tvDaKaSignOutTime == null) {
        break missingId;
      }

      // The last check; getting past it means every required view was found.
      id = R.id.tv_da_ka_time;
      TextView tvDaKaTime = rootView.findViewById(id);
      if (tvDaKaTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other top element throws
      // ClassCastException here, after all lookups have passed.
      return new FgDaKaBinding((LinearLayout) rootView, clDaKaFestivalHint, guideline3, imageView2,
          ivDaKaSubmit, llDaKaSignIn, llDaKaSignInAddress, llDaKaSignOut, llDaKaSignOutAddress,
          svDaKaMain, tvDaKaBiaoYuHint, tvDaKaDate, tvDaKaSignInAddress, tvDaKaSignInHintTime,
          tvDaKaSignInState, tvDaKaSignInTime, tvDaKaSignOutAddress, tvDaKaSignOutHintTime,
          tvDaKaSignOutState, tvDaKaSignOutTime, tvDaKaTime);
    }
    // Resolves the integer ID to its resource name, such as package:id/tv_da_ka_date, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
