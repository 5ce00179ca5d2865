/*
 * Collects the views of the ac_group_info layout, whose root is a NestedScrollView, along with a
 * LinearLayout, a RecyclerView and three TextViews found beneath it. inflate builds the tree and
 * hands it to bind, and callers may also call bind directly. bind resolves the five children by id
 * and throws with the name of the first missing id, so every field of a returned instance is
 * non-null.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcGroupInfoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, and getRoot returns that type instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llGroupInfoMain;

  @NonNull
  public final RecyclerView rvGroupInfo;

  @NonNull
  public final TextView tvGroupInfoIntroduce;

  @NonNull
  public final TextView tvGroupInfoNotice;

  @NonNull
  public final TextView tvGroupInfoShowAll;

  /**
   * Called only from bind, once all five lookups have produced views.
   */
  private AcGroupInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llGroupInfoMain, @NonNull RecyclerView rvGroupInfo,
      @NonNull TextView tvGroupInfoIntroduce, @NonNull TextView tvGroupInfoNotice,
      @NonNull TextView tvGroupInfoShowAll) {
    this.rootView = rootView;
    this.llGroupInfoMain = llGroupInfoMain;
    this.rvGroupInfo = rvGroupInfo;
    this.tvGroupInfoIntroduce = tvGroupInfoIntroduce;
    this.tvGroupInfoNotice = tvGroupInfoNotice;
    this.tvGroupInfoShowAll = tvGroupInfoShowAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static AcGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand rather than through the inflater, so the inflater always returns the layout
   * root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AcGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the constructor parameters. Each assigns id first, so a break
   * leaves the id of the absent view.
   */
  @NonNull
  public static AcGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_group_info_main;
      LinearLayout llGroupInfoMain = rootView.findViewById(id);
      if (llGroupInfoMain == null) {
        break missingId;
      }

      id = R.id.rv_group_info;
      RecyclerView rvGroupInfo = rootView.findViewById(id);
      if (rvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_info_introduce;
      TextView tvGroupInfoIntroduce = rootView.findViewById(id);
      if (tvGroupInfoIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_group_info_notice;
      TextView tvGroupInfoNotice = rootView.findViewById(id);
      if (tvGroupInfoNotice == null) {
        break missingId;
      }

      id = R.id.tv_group_info_show_all;
      TextView tvGroupInfoShowAll = rootView.findViewById(id);
      if (tvGroupInfoShowAll == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a tree whose root is not a
      // NestedScrollView.
      return new AcGroupInfoBinding((NestedScrollView) rootView, llGroupInfoMain, rvGroupInfo,
          tvGroupInfoIntroduce, tvGroupInfoNotice, tvGroupInfoShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
