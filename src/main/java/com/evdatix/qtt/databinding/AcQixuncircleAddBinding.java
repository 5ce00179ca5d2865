/*
 * Binds the ac_qixuncircle_add layout into one object holding 23 typed views, among them an
 * EditText, a RecyclerView, a FrameLayout player container and a VideoView. The inflate methods
 * inflate the layout and hand its root to bind; bind looks each id up under that root in a fixed
 * order. The first id not found ends the search and is reported by resource name. If all are
 * found, the private constructor stores them and getRoot returns the root FrameLayout. The title
 * bar parts are looked up one by one here rather than through a nested binding.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.evdatix.qtt.R;

public final class AcQixuncircleAddBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout only after all 23 child lookups succeed, so a root of
   * another class fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClearVideo;

  @NonNull
  public final ImageView ivCommonTitleBarFinish;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivRemindArrow;

  @NonNull
  public final LinearLayout llCommonTitleBarFinish;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed ConstraintLayout despite its ll prefix; the view with this id must be a
   * ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout llRemind;

  @NonNull
  public final LinearLayout llRole;

  /**
   * A FrameLayout inside the root, separate from rootView, and found like any other child.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView rcvMedia;

  @NonNull
  public final RelativeLayout rlCommonTitleBar;

  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindLabel;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTitleBarRight;

  /**
   * The VideoView class from the com.dueeeke.videoplayer library; the view with this id must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final VideoView videoplayer;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTitleBarLine;

  /**
   * Private so only bind can build an instance, and only after every view was found, which keeps
   * all public fields non-null.
   */
  private AcQixuncircleAddBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClearVideo, @NonNull ImageView ivCommonTitleBarFinish,
      @NonNull ImageView ivInput, @NonNull ImageView ivRemind, @NonNull ImageView ivRemindArrow,
      @NonNull LinearLayout llCommonTitleBarFinish, @NonNull LinearLayout llFace,
      @NonNull LinearLayout llLocation, @NonNull ConstraintLayout llRemind,
      @NonNull LinearLayout llRole, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView rcvMedia, @NonNull RelativeLayout rlCommonTitleBar,
      @NonNull RelativeLayout rlFace, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvLocation, @NonNull TextView tvRemind, @NonNull TextView tvRemindLabel,
      @NonNull TextView tvRole, @NonNull TextView tvTitleBarRight, @NonNull VideoView videoplayer,
      @NonNull View viewTitleBarLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClearVideo = ivClearVideo;
    this.ivCommonTitleBarFinish = ivCommonTitleBarFinish;
    this.ivInput = ivInput;
    this.ivRemind = ivRemind;
    this.ivRemindArrow = ivRemindArrow;
    this.llCommonTitleBarFinish = llCommonTitleBarFinish;
    this.llFace = llFace;
    this.llLocation = llLocation;
    this.llRemind = llRemind;
    this.llRole = llRole;
    this.playerContainer = playerContainer;
    this.rcvMedia = rcvMedia;
    this.rlCommonTitleBar = rlCommonTitleBar;
    this.rlFace = rlFace;
    this.scrollView = scrollView;
    this.tvLocation = tvLocation;
    this.tvRemind = tvRemind;
    this.tvRemindLabel = tvRemindLabel;
    this.tvRole = tvRole;
    this.tvTitleBarRight = tvTitleBarRight;
    this.videoplayer = videoplayer;
    this.viewTitleBarLine = viewTitleBarLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcQixuncircleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML layout parameters of the root are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcQixuncircleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than the parent; the
    // parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.ac_qixuncircle_add, parent, false);
    // Attaching is done manually, so parent has to be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcQixuncircleAddBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once a lookup fails and the block is left, it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the single throw below; only when all 23
    // views are found does control reach the return inside it.
    missingId: {
      id = R.id.et_content;
      // findViewById searches rootView and its descendants; assigning to a typed local casts the
      // result, so a view of the wrong class throws ClassCastException instead of the missing-view
      // error.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_video;
      ImageView ivClearVideo = rootView.findViewById(id);
      if (ivClearVideo == null) {
        break missingId;
      }

      // These title bar views are found one by one, so each of their ids must exist in this layout
      // itself or in a layout it includes.
      id = R.id.iv_common_titleBar_finish;
      ImageView ivCommonTitleBarFinish = rootView.findViewById(id);
      if (ivCommonTitleBarFinish == null) {
        break missingId;
      }

      id = R.id.iv_input;
      ImageView ivInput = rootView.findViewById(id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = rootView.findViewById(id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.iv_remind_arrow;
      ImageView ivRemindArrow = rootView.findViewById(id);
      if (ivRemindArrow == null) {
        break missingId;
      }

      id = R.id.ll_common_titleBar_finish;
      LinearLayout llCommonTitleBarFinish = rootView.findViewById(id);
      if (llCommonTitleBarFinish == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      ConstraintLayout llRemind = rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rcv_media;
      RecyclerView rcvMedia = rootView.findViewById(id);
      if (rcvMedia == null) {
        break missingId;
      }

      id = R.id.rl_common_titleBar;
      RelativeLayout rlCommonTitleBar = rootView.findViewById(id);
      if (rlCommonTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_face;
      RelativeLayout rlFace = rootView.findViewById(id);
      if (rlFace == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_label;
      TextView tvRemindLabel = rootView.findViewById(id);
      if (tvRemindLabel == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_right;
      TextView tvTitleBarRight = rootView.findViewById(id);
      if (tvTitleBarRight == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // Needs the view under this id to be the library's VideoView; an ordinary VideoView from the
      // platform would fail the cast.
      VideoView videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.view_title_bar_line;
      View viewTitleBarLine = rootView.findViewById(id);
      if (viewTitleBarLine == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since several of them
      // share a type and a swap would still compile.
      return new AcQixuncircleAddBinding((FrameLayout) rootView, etContent, ivClearVideo,
          ivCommonTitleBarFinish, ivInput, ivRemind, ivRemindArrow, llCommonTitleBarFinish, llFace,
          llLocation, llRemind, llRole, playerContainer, rcvMedia, rlCommonTitleBar, rlFace,
          scrollView, tvLocation, tvRemind, tvRemindLabel, tvRole, tvTitleBarRight, videoplayer,
          viewTitleBarLine);
    }
    // Turns the numeric id into its package:type/entry resource name; for example, if only tv_role
    // were absent, the first 19 lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a missing required view fail here, at bind time, rather than leaving a null in a field
    // marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
