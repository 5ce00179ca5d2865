/*
 * inflate creates the title bar from R.layout.l_common_title_bar and passes the root to bind. bind
 * looks up eight child views by id in a fixed order and throws, naming the first one missing, so
 * any holder it returns has every field set. The root is stored twice, as rootView for getRoot and
 * as the public rlCommonTitleBar, and both refer to the same object.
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
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Views of R.layout.l_common_title_bar, the title bar other layouts include. Its root, the
 * RelativeLayout, is rlCommonTitleBar.
 */
public final class LCommonTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as rlCommonTitleBar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonTitleBarFinish;

  @NonNull
  public final ImageView ivTitleBarRight;

  /**
   * A separate view from ivTitleBarRight, with its own id. bind requires both.
   */
  @NonNull
  public final ImageView ivTitleBarRight1;

  @NonNull
  public final LinearLayout llCommonTitleBarFinish;

  /**
   * Not found by id; bind casts the root view into this field.
   */
  @NonNull
  public final RelativeLayout rlCommonTitleBar;

  @NonNull
  public final TextView tvTitleBarRemind;

  @NonNull
  public final TextView tvTitleBarRight;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Typed as plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View viewTitleBarLine;

  /**
   * Private, so outside code cannot build a holder directly and every instance comes from bind.
   */
  private LCommonTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonTitleBarFinish,
      @NonNull ImageView ivTitleBarRight,
      @NonNull ImageView ivTitleBarRight1,
      @NonNull LinearLayout llCommonTitleBarFinish,
      @NonNull RelativeLayout rlCommonTitleBar,
      @NonNull TextView tvTitleBarRemind,
      @NonNull TextView tvTitleBarRight,
      @NonNull TextView tvTitleBarTitle,
      @NonNull View viewTitleBarLine) {
    this.rootView = rootView;
    this.ivCommonTitleBarFinish = ivCommonTitleBarFinish;
    this.ivTitleBarRight = ivTitleBarRight;
    this.ivTitleBarRight1 = ivTitleBarRight1;
    this.llCommonTitleBarFinish = llCommonTitleBarFinish;
    this.rlCommonTitleBar = rlCommonTitleBar;
    this.tvTitleBarRemind = tvTitleBarRemind;
    this.tvTitleBarRight = tvTitleBarRight;
    this.tvTitleBarTitle = tvTitleBarTitle;
    this.viewTitleBarLine = viewTitleBarLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. A requested attach happens through addView below, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.l_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LCommonTitleBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // A failed lookup jumps past the constructor call to the exception after this block.
    missingId: {
      id = R.id.iv_common_titleBar_finish;
      ImageView ivCommonTitleBarFinish = rootView.findViewById(id);
      if (ivCommonTitleBarFinish == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right;
      ImageView ivTitleBarRight = rootView.findViewById(id);
      if (ivTitleBarRight == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_right1;
      ImageView ivTitleBarRight1 = rootView.findViewById(id);
      if (ivTitleBarRight1 == null) {
        break missingId;
      }

      id = R.id.ll_common_titleBar_finish;
      LinearLayout llCommonTitleBarFinish = rootView.findViewById(id);
      if (llCommonTitleBarFinish == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups have already passed.
      RelativeLayout rlCommonTitleBar = (RelativeLayout) rootView;

      id = R.id.tv_title_bar_remind;
      TextView tvTitleBarRemind = rootView.findViewById(id);
      if (tvTitleBarRemind == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_right;
      TextView tvTitleBarRight = rootView.findViewById(id);
      if (tvTitleBarRight == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = rootView.findViewById(id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_title_bar_line;
      // A plain findViewById into View, so no type check applies, only presence.
      View viewTitleBarLine = rootView.findViewById(id);
      if (viewTitleBarLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView and rlCommonTitleBar get the same
      // object.
      return new LCommonTitleBarBinding((RelativeLayout) rootView,
          ivCommonTitleBarFinish,
          ivTitleBarRight,
          ivTitleBarRight1,
          llCommonTitleBarFinish,
          rlCommonTitleBar,
          tvTitleBarRemind,
          tvTitleBarRight,
          tvTitleBarTitle,
          viewTitleBarLine);
    }
    // The exception carries the resource name of the id in the failed lookup, not a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
