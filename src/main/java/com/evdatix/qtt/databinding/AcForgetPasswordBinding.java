/*
 * Binds the ac_forget_password layout to typed fields: a CountdownButton, a Button and four
 * EditTexts inside a LinearLayout root. A caller inflates through either inflate overload or binds
 * an existing tree. Both routes converge on bind, which performs six id lookups and throws if any
 * of them returns null. Every field is final, so an instance keeps the same view objects for its
 * lifetime.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.CountdownButton;

public final class AcForgetPasswordBinding implements ViewBinding {
  /**
   * The layout root; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownButton btnForgetPasswordGetVerifyCode;

  @NonNull
  public final Button btnForgetPasswordSubmit;

  @NonNull
  public final EditText etForgetPasswordNewPassword;

  @NonNull
  public final EditText etForgetPasswordPhone;

  @NonNull
  public final EditText etForgetPasswordVerifyCode;

  @NonNull
  public final EditText etForgetPasswordVerifyNewPassword;

  /**
   * Reachable only from bind, so each argument has already been checked against null.
   */
  private AcForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownButton btnForgetPasswordGetVerifyCode,
      @NonNull Button btnForgetPasswordSubmit, @NonNull EditText etForgetPasswordNewPassword,
      @NonNull EditText etForgetPasswordPhone, @NonNull EditText etForgetPasswordVerifyCode,
      @NonNull EditText etForgetPasswordVerifyNewPassword) {
    this.rootView = rootView;
    this.btnForgetPasswordGetVerifyCode = btnForgetPasswordGetVerifyCode;
    this.btnForgetPasswordSubmit = btnForgetPasswordSubmit;
    this.etForgetPasswordNewPassword = etForgetPasswordNewPassword;
    this.etForgetPasswordPhone = etForgetPasswordPhone;
    this.etForgetPasswordVerifyCode = etForgetPasswordVerifyCode;
    this.etForgetPasswordVerifyNewPassword = etForgetPasswordVerifyNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root without a container.
   */
  @NonNull
  public static AcForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a parent, if present, supplies layout params. The root is
   * added to it afterward only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static AcForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcForgetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_forget_password_get_verifycode;
      // findViewById returns its result cast to the declared type, so a view under this id that is
      // not a CountdownButton throws ClassCastException here.
      CountdownButton btnForgetPasswordGetVerifyCode = rootView.findViewById(id);
      if (btnForgetPasswordGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_forget_password_submit;
      Button btnForgetPasswordSubmit = rootView.findViewById(id);
      if (btnForgetPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.et_forget_password_new_password;
      EditText etForgetPasswordNewPassword = rootView.findViewById(id);
      if (etForgetPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.et_forget_password_phone;
      EditText etForgetPasswordPhone = rootView.findViewById(id);
      if (etForgetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.et_forget_password_verify_code;
      EditText etForgetPasswordVerifyCode = rootView.findViewById(id);
      if (etForgetPasswordVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_forget_password_verify_new_password;
      EditText etForgetPasswordVerifyNewPassword = rootView.findViewById(id);
      if (etForgetPasswordVerifyNewPassword == null) {
        break missingId;
      }

      return new AcForgetPasswordBinding((LinearLayout) rootView, btnForgetPasswordGetVerifyCode,
          btnForgetPasswordSubmit, etForgetPasswordNewPassword, etForgetPasswordPhone,
          etForgetPasswordVerifyCode, etForgetPasswordVerifyNewPassword);
    }
    // Suppose the phone field is absent while the two buttons and the new-password field are
    // present. Then id is still et_forget_password_phone here, and the message ends with
    // id/et_forget_password_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
