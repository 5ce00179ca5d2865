/*
 * Looks up the 21 views of the ac_assets_change layout by id and keeps them in final fields.
 * inflate builds the layout without attaching it and passes the root to bind. bind checks the ids
 * one by one, in the alphabetical order of their field names. It returns a binding only if every
 * id is present; otherwise it throws with the first missing id. The included title bar comes back
 * as its own LCommonTitleBarBinding, while each radio group and each of its buttons get separate
 * fields.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_assets_change, rooted at a LinearLayout.
 */
public final class AcAssetsChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etGroup;

  @NonNull
  public final EditText etMoneyTotal;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final RadioButton rbCheckNo;

  @NonNull
  public final RadioButton rbCheckYes;

  @NonNull
  public final RadioButton rbMoneyTypeIn;

  @NonNull
  public final RadioButton rbMoneyTypeOut;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final RecyclerView rcvQrcode;

  @NonNull
  public final RadioGroup rgCheck;

  @NonNull
  public final RadioGroup rgMoneyType;

  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvAttrs;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  /**
   * Private, so bind, which checks every view first, is the only way to create a binding.
   */
  private AcAssetsChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etDesc, @NonNull EditText etGroup, @NonNull EditText etMoneyTotal,
      @NonNull EditText etPrice, @NonNull EditText etUnit, @NonNull RadioButton rbCheckNo,
      @NonNull RadioButton rbCheckYes, @NonNull RadioButton rbMoneyTypeIn,
      @NonNull RadioButton rbMoneyTypeOut, @NonNull RecyclerView rcvImg,
      @NonNull RecyclerView rcvQrcode, @NonNull RadioGroup rgCheck, @NonNull RadioGroup rgMoneyType,
      @NonNull LCommonTitleBarBinding topbar, @NonNull TextView tvAttrs,
      @NonNull TextView tvDepartment, @NonNull TextView tvDescCount, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.etGroup = etGroup;
    this.etMoneyTotal = etMoneyTotal;
    this.etPrice = etPrice;
    this.etUnit = etUnit;
    this.rbCheckNo = rbCheckNo;
    this.rbCheckYes = rbCheckYes;
    this.rbMoneyTypeIn = rbMoneyTypeIn;
    this.rbMoneyTypeOut = rbMoneyTypeOut;
    this.rcvImg = rcvImg;
    this.rcvQrcode = rcvQrcode;
    this.rgCheck = rgCheck;
    this.rgMoneyType = rgMoneyType;
    this.topbar = topbar;
    this.tvAttrs = tvAttrs;
    this.tvDepartment = tvDepartment;
    this.tvDescCount = tvDescCount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind sees this layout's root and not the parent; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.ac_assets_change, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsChangeBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this variable names the missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and all its descendants; a null result ends the checks at
      // once, so only the first missing id reaches the message.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_group;
      EditText etGroup = rootView.findViewById(id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.et_money_total;
      EditText etMoneyTotal = rootView.findViewById(id);
      if (etMoneyTotal == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      // Both buttons of each radio pair are required views, in addition to their group, which is
      // looked up further down.
      id = R.id.rb_check_no;
      RadioButton rbCheckNo = rootView.findViewById(id);
      if (rbCheckNo == null) {
        break missingId;
      }

      id = R.id.rb_check_yes;
      RadioButton rbCheckYes = rootView.findViewById(id);
      if (rbCheckYes == null) {
        break missingId;
      }

      id = R.id.rb_money_type_in;
      RadioButton rbMoneyTypeIn = rootView.findViewById(id);
      if (rbMoneyTypeIn == null) {
        break missingId;
      }

      id = R.id.rb_money_type_out;
      RadioButton rbMoneyTypeOut = rootView.findViewById(id);
      if (rbMoneyTypeOut == null) {
        break missingId;
      }

      id = R.id.rcv_img;
      RecyclerView rcvImg = rootView.findViewById(id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.rcv_qrcode;
      RecyclerView rcvQrcode = rootView.findViewById(id);
      if (rcvQrcode == null) {
        break missingId;
      }

      // The groups are looked up separately from their buttons, so a missing group makes bind fail
      // even when its buttons exist.
      id = R.id.rg_check;
      RadioGroup rgCheck = rootView.findViewById(id);
      if (rgCheck == null) {
        break missingId;
      }

      id = R.id.rg_money_type;
      RadioGroup rgMoneyType = rootView.findViewById(id);
      if (rgMoneyType == null) {
        break missingId;
      }

      // topbar is fetched as a plain View because it is the root of an included layout; it is
      // wrapped at the next step.
      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // The title bar is bound here, before the remaining text views are looked up.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_attrs;
      TextView tvAttrs = rootView.findViewById(id);
      if (tvAttrs == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = rootView.findViewById(id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_no is the last check; reaching the return means every view was found.
      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the order of the
      // fields.
      return new AcAssetsChangeBinding((LinearLayout) rootView, btnSave, etDesc, etGroup,
          etMoneyTotal, etPrice, etUnit, rbCheckNo, rbCheckYes, rbMoneyTypeIn, rbMoneyTypeOut,
          rcvImg, rcvQrcode, rgCheck, rgMoneyType, binding_topbar, tvAttrs, tvDepartment,
          tvDescCount, tvLevel, tvName, tvNo);
    }
    // For example, a layout without et_unit breaks out at that lookup while id still holds
    // R.id.et_unit, so the message ends with a name such as <package>:id/et_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
