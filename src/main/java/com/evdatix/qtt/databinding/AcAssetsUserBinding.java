/*
 * Binds the ac_assets_user layout to typed fields. The root is a LinearLayout holding an
 * AppBarLayout, an EditText, a CircleImageView, a TabLayout, a SmartRefreshLayout, a RecyclerView,
 * a title bar and a set of TextViews. Both inflate overloads route through bind. bind looks up the
 * twenty-two child ids one after another, turns the topbar view into an LCommonTitleBarBinding,
 * and only then calls the private constructor. If any lookup yields null, the remaining lookups
 * are skipped and a NullPointerException carries the name of that first missing id.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AcAssetsUserBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abLay;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding built from the view under R.id.topbar rather than the view itself; the title
   * bar's inner views are reached through it.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvBfCount;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDbCount;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvJyCount;

  @NonNull
  public final TextView tvLyCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSxCount;

  @NonNull
  public final TextView tvUserGroup;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Kept as a plain View, so any view class under viewLine is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewLine;

  private AcAssetsUserBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abLay,
      @NonNull EditText etSearch, @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llUser,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull LCommonTitleBarBinding topbar,
      @NonNull TextView tvBfCount, @NonNull TextView tvChange, @NonNull TextView tvDbCount,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvFilter, @NonNull TextView tvJyCount,
      @NonNull TextView tvLyCount, @NonNull TextView tvNum, @NonNull TextView tvSearch,
      @NonNull TextView tvSxCount, @NonNull TextView tvUserGroup, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.abLay = abLay;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
    this.llUser = llUser;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.tvBfCount = tvBfCount;
    this.tvChange = tvChange;
    this.tvDbCount = tvDbCount;
    this.tvEmptyHint = tvEmptyHint;
    this.tvFilter = tvFilter;
    this.tvJyCount = tvJyCount;
    this.tvLyCount = tvLyCount;
    this.tvNum = tvNum;
    this.tvSearch = tvSearch;
    this.tvSxCount = tvSxCount;
    this.tvUserGroup = tvUserGroup;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent there are no parent-specific layout params and
   * nothing is attached.
   */
  @NonNull
  public static AcAssetsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // that parent without adding the view, so attachment happens only once, below.
    View root = inflater.inflate(R.layout.ac_assets_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup inside this block either succeeds or breaks out to the throw after it, so the
    // code following the block runs only on failure.
    missingId: {
      id = R.id.abLay;
      AppBarLayout abLay = rootView.findViewById(id);
      if (abLay == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Fetched as a View and wrapped right away, so a missing topbar is reported by this method
      // before the nested bind ever runs.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_bf_count;
      TextView tvBfCount = rootView.findViewById(id);
      if (tvBfCount == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_db_count;
      TextView tvDbCount = rootView.findViewById(id);
      if (tvDbCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_jy_count;
      TextView tvJyCount = rootView.findViewById(id);
      if (tvJyCount == null) {
        break missingId;
      }

      id = R.id.tv_ly_count;
      TextView tvLyCount = rootView.findViewById(id);
      if (tvLyCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sx_count;
      TextView tvSxCount = rootView.findViewById(id);
      if (tvSxCount == null) {
        break missingId;
      }

      id = R.id.tv_user_group;
      TextView tvUserGroup = rootView.findViewById(id);
      if (tvUserGroup == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = rootView.findViewById(id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All twenty-two lookups passed; the cast requires the inflated root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new AcAssetsUserBinding((LinearLayout) rootView, abLay, etSearch, ivAvatar, llUser,
          rcv, refreshLayout, tabLayout, binding_topbar, tvBfCount, tvChange, tvDbCount,
          tvEmptyHint, tvFilter, tvJyCount, tvLyCount, tvNum, tvSearch, tvSxCount, tvUserGroup,
          tvUserName, tvUserNum, viewLine);
    }
    // getResourceName turns the int id into a readable name, for example one ending in
    // id/tv_filter, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
