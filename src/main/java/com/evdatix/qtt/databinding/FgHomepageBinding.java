/*
 * Binds the fg_homepage layout to typed fields: a FrameLayout root holding a Banner, a
 * SmartRefreshLayout, a NestedScrollView, two RecyclerViews and several rows and texts. The
 * inflate overloads create the tree and defer to bind. bind resolves the ten required IDs in field
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * view.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FgHomepageBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and getRoot returns it with that narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llJiFenAnimation;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvJiFenAnimationHint;

  @NonNull
  public final TextView tvNewsMore;

  private FgHomepageBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llJiFenAnimation, @NonNull LinearLayout llNews,
      @NonNull LinearLayout llTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvNews,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvJiFenAnimationHint,
      @NonNull TextView tvNewsMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.llJiFenAnimation = llJiFenAnimation;
    this.llNews = llNews;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvMenu = rvMenu;
    this.rvNews = rvNews;
    this.scrollView = scrollView;
    this.tvJiFenAnimationHint = tvJiFenAnimationHint;
    this.tvNewsMore = tvNewsMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply that parent's layout
    // parameters; attaching then happens only if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block with id left at the failing ID;
    // a layout without tvNewsMore, for example, passes nine checks and reports tvNewsMore.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llJiFenAnimation;
      LinearLayout llJiFenAnimation = rootView.findViewById(id);
      if (llJiFenAnimation == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvJiFenAnimationHint;
      TextView tvJiFenAnimationHint = rootView.findViewById(id);
      if (tvJiFenAnimationHint == null) {
        break missingId;
      }

      id = R.id.tvNewsMore;
      TextView tvNewsMore = rootView.findViewById(id);
      if (tvNewsMore == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new FgHomepageBinding((FrameLayout) rootView, banner, llJiFenAnimation, llNews, llTitle,
          refreshLayout, rvMenu, rvNews, scrollView, tvJiFenAnimationHint, tvNewsMore);
    }
    // getResourceName converts the failing integer ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
