/*
 * Binds the ac_kaoqin_address_list layout. inflate builds the view tree, and bind collects its
 * views by id into public final fields, throwing on the first one that is missing. The view under
 * topbar is not kept as a bare view: it is passed to LCommonTitleBarBinding.bind, and that nested
 * binding is what the field holds.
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

import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcKaoqinAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a nested binding built from the view found under the topbar id, not a view.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvSearch;

  private AcKaoqinAddressListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LCommonTitleBarBinding topbar, @NonNull TextView tvEmptyHint,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
    this.tvEmptyHint = tvEmptyHint;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcKaoqinAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcKaoqinAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below; a null parent is
    // therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.ac_kaoqin_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcKaoqinAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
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

      id = R.id.topbar;
      // Looked up as a plain View because it is only handed on to LCommonTitleBarBinding.bind. The
      // null check comes first, so that call never receives null.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // This call sits outside the break checks, so any exception it throws passes straight out of
      // this method instead of through the missingId path.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new AcKaoqinAddressListBinding((LinearLayout) rootView, etSearch, rcv, refreshLayout,
          binding_topbar, tvEmptyHint, tvSearch);
    }
    // Produces a message such as Missing required view with ID: com.evdatix.qtt:id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
