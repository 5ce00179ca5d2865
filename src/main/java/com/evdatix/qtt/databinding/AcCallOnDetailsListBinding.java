/*
 * Binds the views of layout ac_call_on_details_list to typed fields, so callers do not look them
 * up by id themselves. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind finds the plain views and also two included layouts, which it wraps in
 * their own bindings, LCommonTitleBarBinding and AcCommonRefreshListBinding. The first required id
 * that is not found ends the lookups with a NullPointerException naming that id.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_call_on_details_list, rooted at a LinearLayout.
 */
public final class AcCallOnDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomDate;

  /**
   * Binding of the included title bar, built from the view with id llTitleBar rather than holding
   * that view directly.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  /**
   * Binding of an included list layout; its views are reached through this object's fields, not
   * through this class.
   */
  @NonNull
  public final AcCommonRefreshListBinding refreshListMain;

  @NonNull
  public final TextView tvCustomDateBg;

  @NonNull
  public final TextView tvCustomDateEnd;

  @NonNull
  public final TextView tvCustomDateStart;

  @NonNull
  public final TextView tvCustomDateTextHint;

  @NonNull
  public final TextView tvCustomDateZhi;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateWeek;

  private AcCallOnDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomDate, @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull AcCommonRefreshListBinding refreshListMain, @NonNull TextView tvCustomDateBg,
      @NonNull TextView tvCustomDateEnd, @NonNull TextView tvCustomDateStart,
      @NonNull TextView tvCustomDateTextHint, @NonNull TextView tvCustomDateZhi,
      @NonNull TextView tvDateMonth, @NonNull TextView tvDateWeek) {
    this.rootView = rootView;
    this.llCustomDate = llCustomDate;
    this.llTitleBar = llTitleBar;
    this.refreshListMain = refreshListMain;
    this.tvCustomDateBg = tvCustomDateBg;
    this.tvCustomDateEnd = tvCustomDateEnd;
    this.tvCustomDateStart = tvCustomDateStart;
    this.tvCustomDateTextHint = tvCustomDateTextHint;
    this.tvCustomDateZhi = tvCustomDateZhi;
    this.tvDateMonth = tvDateMonth;
    this.tvDateWeek = tvDateWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is attached nowhere and gets no container LayoutParams; the
   * caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static AcCallOnDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCallOnDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root itself is passed to bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ac_call_on_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCallOnDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks to the code after this block, where id still holds the failing id. With
    // tvDateMonth and tvDateWeek both missing, only tvDateMonth is reported, since it is tried
    // first.
    missingId: {
      id = R.id.llCustomDate;
      LinearLayout llCustomDate = rootView.findViewById(id);
      if (llCustomDate == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Both nested bindings are built in lookup order, so an exception from either bind call
      // propagates before the later text views are checked.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.refreshListMain;
      View refreshListMain = rootView.findViewById(id);
      if (refreshListMain == null) {
        break missingId;
      }
      AcCommonRefreshListBinding binding_refreshListMain = AcCommonRefreshListBinding.bind(refreshListMain);

      id = R.id.tvCustomDateBg;
      TextView tvCustomDateBg = rootView.findViewById(id);
      if (tvCustomDateBg == null) {
        break missingId;
      }

      id = R.id.tvCustomDateEnd;
      TextView tvCustomDateEnd = rootView.findViewById(id);
      if (tvCustomDateEnd == null) {
        break missingId;
      }

      id = R.id.tvCustomDateStart;
      TextView tvCustomDateStart = rootView.findViewById(id);
      if (tvCustomDateStart == null) {
        break missingId;
      }

      id = R.id.tvCustomDateTextHint;
      TextView tvCustomDateTextHint = rootView.findViewById(id);
      if (tvCustomDateTextHint == null) {
        break missingId;
      }

      id = R.id.tvCustomDateZhi;
      TextView tvCustomDateZhi = rootView.findViewById(id);
      if (tvCustomDateZhi == null) {
        break missingId;
      }

      id = R.id.tvDateMonth;
      TextView tvDateMonth = rootView.findViewById(id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tvDateWeek;
      TextView tvDateWeek = rootView.findViewById(id);
      if (tvDateWeek == null) {
        break missingId;
      }

      // The constructor runs only once every lookup has passed; the cast throws ClassCastException
      // if the given root is not a LinearLayout.
      return new AcCallOnDetailsListBinding((LinearLayout) rootView, llCustomDate,
          binding_llTitleBar, binding_refreshListMain, tvCustomDateBg, tvCustomDateEnd,
          tvCustomDateStart, tvCustomDateTextHint, tvCustomDateZhi, tvDateMonth, tvDateWeek);
    }
    // The numeric id is resolved to its full resource name so that the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
