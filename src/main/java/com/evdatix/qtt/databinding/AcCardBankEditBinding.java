/*
 * Binds the views of layout ac_card_bank_edit to typed fields, including the included title bar,
 * which gets its own LCommonTitleBarBinding. The inflate methods create the layout and pass its
 * root to bind; bind can also take a root inflated elsewhere. bind checks the required ids one
 * after another, and the first id that is not found stops it with a NullPointerException naming
 * that id, so a returned binding has no null fields.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Views of R.layout.ac_card_bank_edit: bank card photo, recognised fields and save.
 */
public final class AcCardBankEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etType;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCardRecogLoading;

  /**
   * Binding of the included title bar layout, built from the view under R.id.llTitleBar.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  private AcCardBankEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull EditText etBankName,
      @NonNull EditText etName,
      @NonNull EditText etNum,
      @NonNull EditText etType,
      @NonNull FrameLayout flPic,
      @NonNull ImageView ivPic,
      @NonNull LinearLayout llCardRecogLoading,
      @NonNull LCommonTitleBarBinding llTitleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBankName = etBankName;
    this.etName = etName;
    this.etNum = etNum;
    this.etType = etType;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.llCardRecogLoading = llCardRecogLoading;
    this.llTitleBar = llTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCardBankEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it; the
   * single-argument inflate passes null and false.
   */
  @NonNull
  public static AcCardBankEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, goes to bind, while a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.ac_card_bank_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCardBankEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Every failed lookup breaks to the code after this block, and everything after the failing id
    // is skipped. If etNum and ivPic are both absent, only etNum is reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.etType;
      EditText etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.flPic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llCardRecogLoading;
      LinearLayout llCardRecogLoading = rootView.findViewById(id);
      if (llCardRecogLoading == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Built only after its root is found and after every other lookup here has succeeded; any
      // exception from LCommonTitleBarBinding.bind propagates to the caller.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      return new AcCardBankEditBinding((LinearLayout) rootView,
          btnSubmit,
          etBankName,
          etName,
          etNum,
          etType,
          flPic,
          ivPic,
          llCardRecogLoading,
          binding_llTitleBar);
    }
    // Turns the failing numeric id into its full resource name for the message; the cast to
    // LinearLayout before the constructor is never reached on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
