/*
 * Binds the ac_kaoqin_address_update layout to an object exposing fifteen of its views plus the
 * root. Views are found in a fixed order, from btn_del to tv_type, and the first absent id aborts
 * bind with a NullPointerException that names it; no binding is returned then. As in
 * AcKaoqinAddressListBinding, the view under topbar is wrapped in an LCommonTitleBarBinding. The
 * view under btn_role must be a CustomSwitchButton, or the cast in bind fails.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.CustomSwitchButton;

public final class AcKaoqinAddressUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * Typed as CustomSwitchButton, so a view of any other class under btn_role fails the implicit
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final CustomSwitchButton btnRole;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etRange;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvAddressDtl;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order must match the list passed at the return in bind. Several neighbouring
   * parameters share a type, so swapping two of them would still compile and point fields at the
   * wrong views.
   */
  private AcKaoqinAddressUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDel,
      @NonNull CustomSwitchButton btnRole, @NonNull Button btnSave, @NonNull EditText etAddress,
      @NonNull EditText etDesc, @NonNull EditText etRange, @NonNull ImageView ivLocation,
      @NonNull LCommonTitleBarBinding topbar, @NonNull TextView tvAddressDtl,
      @NonNull TextView tvDescCount, @NonNull TextView tvLat, @NonNull TextView tvLong,
      @NonNull TextView tvRole, @NonNull TextView tvTimes, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnRole = btnRole;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etDesc = etDesc;
    this.etRange = etRange;
    this.ivLocation = ivLocation;
    this.topbar = topbar;
    this.tvAddressDtl = tvAddressDtl;
    this.tvDescCount = tvDescCount;
    this.tvLat = tvLat;
    this.tvLong = tvLong;
    this.tvRole = tvRole;
    this.tvTimes = tvTimes;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcKaoqinAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcKaoqinAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent only lends layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.ac_kaoqin_address_update, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcKaoqinAddressUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing. With both et_desc
    // and tv_lat absent, the break happens at et_desc and tv_lat is never searched.
    missingId: {
      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_role;
      CustomSwitchButton btnRole = rootView.findViewById(id);
      if (btnRole == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_range;
      EditText etRange = rootView.findViewById(id);
      if (etRange == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found as a plain View only to be passed to LCommonTitleBarBinding.bind; the null check
      // keeps that call from receiving null.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly and does not reach the missingId
      // path.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_address_dtl;
      TextView tvAddressDtl = rootView.findViewById(id);
      if (tvAddressDtl == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = rootView.findViewById(id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = rootView.findViewById(id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = rootView.findViewById(id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded; casting the root throws
      // ClassCastException if it is not a LinearLayout.
      return new AcKaoqinAddressUpdateBinding((LinearLayout) rootView, btnDel, btnRole, btnSave,
          etAddress, etDesc, etRange, ivLocation, binding_topbar, tvAddressDtl, tvDescCount, tvLat,
          tvLong, tvRole, tvTimes, tvType);
    }
    // Runs only after a break. id then holds the failed lookup, for example R.id.tv_times if that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
