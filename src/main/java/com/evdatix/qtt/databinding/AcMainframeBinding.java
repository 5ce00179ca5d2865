/*
 * Binds the main frame tree: a LinearLayout root holding a ViewPager for page content and five
 * bottom entries numbered 0 to 4. Each entry has a LinearLayout container, an ImageView and a
 * TextView; entry 2 also has a FrameLayout and a second LinearLayout, and there are two count
 * labels and two remind views. Both inflate overloads build the tree and call bind, which looks up
 * all 22 child views in a fixed order. bind constructs the binding only when every lookup
 * succeeds, and the binding then holds only final references to those views.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatix.qtt.R;

/**
 * Views of R.layout.ac_mainframe: the page pager and the five bottom tabs.
 */
public final class AcMainframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Entry 2 carries two views beyond the usual container, icon and label: this FrameLayout and
   * llItem2Selected.
   */
  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final ImageView ivItem0;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final LinearLayout llItem0;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  /**
   * Looked up separately from llItem2; bind treats both as required, so a layout lacking either
   * one cannot be bound.
   */
  @NonNull
  public final LinearLayout llItem2Selected;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final TextView tvItem0;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  /**
   * Count labels are required like the tab views; bind fails if either tvMessageCount or
   * tvWorkBenchCount is absent.
   */
  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvWorkBenchCount;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View viewHomeRemind;

  @NonNull
  public final View viewMyRemind;

  /**
   * The content pager; no adapter is set in this class, so callers must attach one before pages
   * appear.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Private so instances come only from bind, which passes each argument only after checking it is
   * non-null.
   */
  private AcMainframeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItem2,
      @NonNull ImageView ivItem0,
      @NonNull ImageView ivItem1,
      @NonNull ImageView ivItem2,
      @NonNull ImageView ivItem3,
      @NonNull ImageView ivItem4,
      @NonNull LinearLayout llItem0,
      @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem2Selected,
      @NonNull LinearLayout llItem3,
      @NonNull LinearLayout llItem4,
      @NonNull TextView tvItem0,
      @NonNull TextView tvItem1,
      @NonNull TextView tvItem2,
      @NonNull TextView tvItem3,
      @NonNull TextView tvItem4,
      @NonNull TextView tvMessageCount,
      @NonNull TextView tvWorkBenchCount,
      @NonNull View viewHomeRemind,
      @NonNull View viewMyRemind,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.flItem2 = flItem2;
    this.ivItem0 = ivItem0;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.llItem0 = llItem0;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem2Selected = llItem2Selected;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.tvItem0 = tvItem0;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvMessageCount = tvMessageCount;
    this.tvWorkBenchCount = tvWorkBenchCount;
    this.viewHomeRemind = viewHomeRemind;
    this.viewMyRemind = viewMyRemind;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the new root and not parent;
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.ac_mainframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainframeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Lookups run in field order and the first id that resolves to null ends the search; a layout
    // lacking both tvItem3 and vpContent reports tvItem3.
    missingId: {
      // findViewById infers its type from the assignment, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      id = R.id.flItem2;
      FrameLayout flItem2 = rootView.findViewById(id);
      if (flItem2 == null) {
        break missingId;
      }

      id = R.id.ivItem0;
      ImageView ivItem0 = rootView.findViewById(id);
      if (ivItem0 == null) {
        break missingId;
      }

      id = R.id.ivItem1;
      ImageView ivItem1 = rootView.findViewById(id);
      if (ivItem1 == null) {
        break missingId;
      }

      // The three views of entry 2 in this group (ivItem2, llItem2, tvItem2) are checked here,
      // while flItem2 was already checked first and llItem2Selected is checked after llItem2.
      id = R.id.ivItem2;
      ImageView ivItem2 = rootView.findViewById(id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.ivItem3;
      ImageView ivItem3 = rootView.findViewById(id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.ivItem4;
      ImageView ivItem4 = rootView.findViewById(id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.llItem0;
      LinearLayout llItem0 = rootView.findViewById(id);
      if (llItem0 == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = rootView.findViewById(id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llItem2Selected;
      LinearLayout llItem2Selected = rootView.findViewById(id);
      if (llItem2Selected == null) {
        break missingId;
      }

      id = R.id.llItem3;
      LinearLayout llItem3 = rootView.findViewById(id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.llItem4;
      LinearLayout llItem4 = rootView.findViewById(id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.tvItem0;
      TextView tvItem0 = rootView.findViewById(id);
      if (tvItem0 == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItem4;
      TextView tvItem4 = rootView.findViewById(id);
      if (tvItem4 == null) {
        break missingId;
      }

      // The two count labels follow the five tab labels; a missing tvMessageCount is reported
      // before a missing tvWorkBenchCount.
      id = R.id.tvMessageCount;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvWorkBenchCount;
      TextView tvWorkBenchCount = rootView.findViewById(id);
      if (tvWorkBenchCount == null) {
        break missingId;
      }

      // The remind views are fetched as plain View, so any widget class under these ids is
      // accepted.
      id = R.id.viewHomeRemind;
      View viewHomeRemind = rootView.findViewById(id);
      if (viewHomeRemind == null) {
        break missingId;
      }

      id = R.id.viewMyRemind;
      View viewMyRemind = rootView.findViewById(id);
      if (viewMyRemind == null) {
        break missingId;
      }

      // Checked last, so vpContent is reported missing only when all 21 earlier views were found.
      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast requires rootView to be a LinearLayout; the 22 found views follow in the
      // constructor's parameter order.
      return new AcMainframeBinding((LinearLayout) rootView,
          flItem2,
          ivItem0,
          ivItem1,
          ivItem2,
          ivItem3,
          ivItem4,
          llItem0,
          llItem1,
          llItem2,
          llItem2Selected,
          llItem3,
          llItem4,
          tvItem0,
          tvItem1,
          tvItem2,
          tvItem3,
          tvItem4,
          tvMessageCount,
          tvWorkBenchCount,
          viewHomeRemind,
          viewMyRemind,
          vpContent);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
