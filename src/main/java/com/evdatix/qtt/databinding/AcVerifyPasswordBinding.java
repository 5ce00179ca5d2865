/*
 * Binds the ac_verify_password layout, whose root must be a ConstraintLayout, to typed fields for
 * its password button, password field and a Guideline. The inflate methods build the tree and pass
 * its root to bind. bind looks up the three ids in turn and either returns an instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcVerifyPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerifyPassword;

  @NonNull
  public final EditText etVerifyPassword;

  /**
   * The Guideline is bound like any other view, so removing it from the layout makes bind throw
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline10;

  private AcVerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerifyPassword, @NonNull EditText etVerifyPassword,
      @NonNull Guideline guideline10) {
    this.rootView = rootView;
    this.btnVerifyPassword = btnVerifyPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.guideline10 = guideline10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.ac_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVerifyPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_verify_password;
      Button btnVerifyPassword = rootView.findViewById(id);
      if (btnVerifyPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      EditText etVerifyPassword = rootView.findViewById(id);
      if (etVerifyPassword == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new AcVerifyPasswordBinding((ConstraintLayout) rootView, btnVerifyPassword,
          etVerifyPassword, guideline10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
