/*
 * Gives typed references to the views of the driving licence edit screen: a button, nine
 * EditTexts, the picture frame and image, a loading row and the included title bar's binding, plus
 * the root LinearLayout. Callers obtain an instance from either inflate overload or from bind.
 * Both inflate overloads end in bind, which resolves every view by id before calling the private
 * constructor, so a constructed instance never has a missing view. The layout root must be a
 * LinearLayout, because bind casts it.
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
 * Views of R.layout.ac_card_driving_edit: driving licence photo, recognised fields and save.
 */
public final class AcCardDrivingEditBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCarType;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etFirstLingZheng;

  @NonNull
  public final EditText etGuoJi;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etSex;

  @NonNull
  public final EditText etYouXiaoQi;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCardRecogLoading;

  /**
   * Holds the included title bar's own binding, not its root View, so the title bar's child views
   * are reached as fields of that binding.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded; it stores each argument as
   * given.
   */
  private AcCardDrivingEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull EditText etAddress,
      @NonNull EditText etCarType,
      @NonNull EditText etDateOfBirth,
      @NonNull EditText etFirstLingZheng,
      @NonNull EditText etGuoJi,
      @NonNull EditText etName,
      @NonNull EditText etNum,
      @NonNull EditText etSex,
      @NonNull EditText etYouXiaoQi,
      @NonNull FrameLayout flPic,
      @NonNull ImageView ivPic,
      @NonNull LinearLayout llCardRecogLoading,
      @NonNull LCommonTitleBarBinding llTitleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etCarType = etCarType;
    this.etDateOfBirth = etDateOfBirth;
    this.etFirstLingZheng = etFirstLingZheng;
    this.etGuoJi = etGuoJi;
    this.etName = etName;
    this.etNum = etNum;
    this.etSex = etSex;
    this.etYouXiaoQi = etYouXiaoQi;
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
  public static AcCardDrivingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCardDrivingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while attaching is left to the next step. Parent may be null only when attachToParent
    // is false; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ac_card_driving_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCardDrivingEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so control reaches the
    // throw below only when a view is missing, and the success path returns from inside the block.
    // Lookups run in field order, so if several views are missing, the first one in this order is
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCarType;
      EditText etCarType = rootView.findViewById(id);
      if (etCarType == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etFirstLingZheng;
      EditText etFirstLingZheng = rootView.findViewById(id);
      if (etFirstLingZheng == null) {
        break missingId;
      }

      id = R.id.etGuoJi;
      EditText etGuoJi = rootView.findViewById(id);
      if (etGuoJi == null) {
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

      id = R.id.etSex;
      EditText etSex = rootView.findViewById(id);
      if (etSex == null) {
        break missingId;
      }

      id = R.id.etYouXiaoQi;
      EditText etYouXiaoQi = rootView.findViewById(id);
      if (etYouXiaoQi == null) {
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
      // Looked up as a plain View because the included layout is then wrapped by its own binding
      // class, not stored directly.
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AcCardDrivingEditBinding((LinearLayout) rootView,
          btnSubmit,
          etAddress,
          etCarType,
          etDateOfBirth,
          etFirstLingZheng,
          etGuoJi,
          etName,
          etNum,
          etSex,
          etYouXiaoQi,
          flPic,
          ivPic,
          llCardRecogLoading,
          binding_llTitleBar);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a full
    // package:type/entry name for the message. For example, if only etSex were absent, the name
    // would end in id/etSex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
