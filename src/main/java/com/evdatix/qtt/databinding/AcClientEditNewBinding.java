/*
 * Binds the client edit screen under a LinearLayout root. The form has five EditTexts, seven
 * TextViews, six LinearLayout rows, a RadioGroup with two RadioButtons, a contacts RecyclerView,
 * an ImageView, a submit button and the included title bar's binding. Both inflate overloads
 * inflate R.layout.ac_client_edit_new and delegate to bind. bind resolves twenty-five views by id
 * in declaration order and builds the binding only when all are present; the first absent id ends
 * bind with a NullPointerException that names it.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds the views of ac_client_edit_new, rooted at a LinearLayout.
 */
public final class AcClientEditNewBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBedNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPartnersName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivSelectAddress;

  @NonNull
  public final LinearLayout llBusinessSource;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llPartnersName;

  @NonNull
  public final LinearLayout llProperty;

  /**
   * The included title bar's binding rather than its root View.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final LinearLayout llTrade;

  @NonNull
  public final LinearLayout llType;

  /**
   * The two RadioButtons and their RadioGroup are separate fields, each found by its own id; bind
   * does not check that the buttons sit inside rgYiXiang.
   */
  @NonNull
  public final RadioButton rbYiXiangNo;

  @NonNull
  public final RadioButton rbYiXiangYes;

  @NonNull
  public final RadioGroup rgYiXiang;

  /**
   * Bound as a bare view; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvAddContacts;

  @NonNull
  public final TextView tvBusinessSource;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvNameSearchBox;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, once all twenty-five views are found. The parameters include seven
   * TextViews, six LinearLayouts and five EditTexts in a row, so the argument order must match the
   * call in bind; a swap of same-typed views would still compile.
   */
  private AcClientEditNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etBedNum, @NonNull EditText etName,
      @NonNull EditText etPartnersName, @NonNull EditText etRemark,
      @NonNull ImageView ivSelectAddress, @NonNull LinearLayout llBusinessSource,
      @NonNull LinearLayout llLeave, @NonNull LinearLayout llPartnersName,
      @NonNull LinearLayout llProperty, @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull LinearLayout llTrade, @NonNull LinearLayout llType, @NonNull RadioButton rbYiXiangNo,
      @NonNull RadioButton rbYiXiangYes, @NonNull RadioGroup rgYiXiang,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvAddContacts,
      @NonNull TextView tvBusinessSource, @NonNull TextView tvLeave,
      @NonNull TextView tvNameSearchBox, @NonNull TextView tvProperty, @NonNull TextView tvTrade,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etBedNum = etBedNum;
    this.etName = etName;
    this.etPartnersName = etPartnersName;
    this.etRemark = etRemark;
    this.ivSelectAddress = ivSelectAddress;
    this.llBusinessSource = llBusinessSource;
    this.llLeave = llLeave;
    this.llPartnersName = llPartnersName;
    this.llProperty = llProperty;
    this.llTitleBar = llTitleBar;
    this.llTrade = llTrade;
    this.llType = llType;
    this.rbYiXiangNo = rbYiXiangNo;
    this.rbYiXiangYes = rbYiXiangYes;
    this.rgYiXiang = rgYiXiang;
    this.rvContacts = rvContacts;
    this.tvAddContacts = tvAddContacts;
    this.tvBusinessSource = tvBusinessSource;
    this.tvLeave = tvLeave;
    this.tvNameSearchBox = tvNameSearchBox;
    this.tvProperty = tvProperty;
    this.tvTrade = tvTrade;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcClientEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcClientEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here, since attach is false; attaching is done below on
    // request.
    View root = inflater.inflate(R.layout.ac_client_edit_new, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcClientEditNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the missing view.
    int id;
    // The label and the String variable after the block share the name missingId; Java keeps
    // labels and variables in separate namespaces. A break here always leads to the throw, and the
    // return inside is reached only when every lookup succeeds.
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

      id = R.id.etBedNum;
      EditText etBedNum = rootView.findViewById(id);
      if (etBedNum == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPartnersName;
      EditText etPartnersName = rootView.findViewById(id);
      if (etPartnersName == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivSelectAddress;
      ImageView ivSelectAddress = rootView.findViewById(id);
      if (ivSelectAddress == null) {
        break missingId;
      }

      id = R.id.llBusinessSource;
      LinearLayout llBusinessSource = rootView.findViewById(id);
      if (llBusinessSource == null) {
        break missingId;
      }

      id = R.id.llLeave;
      LinearLayout llLeave = rootView.findViewById(id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.llPartnersName;
      LinearLayout llPartnersName = rootView.findViewById(id);
      if (llPartnersName == null) {
        break missingId;
      }

      id = R.id.llProperty;
      LinearLayout llProperty = rootView.findViewById(id);
      if (llProperty == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // A plain View because the included layout is wrapped by its own binding on the next line.
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Built mid-sequence, so if a later lookup fails, this binding is simply discarded.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.llTrade;
      LinearLayout llTrade = rootView.findViewById(id);
      if (llTrade == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rbYiXiangNo;
      // findViewById takes its type from the assignment, so a view of another class with this id
      // throws ClassCastException rather than breaking out of the block.
      RadioButton rbYiXiangNo = rootView.findViewById(id);
      if (rbYiXiangNo == null) {
        break missingId;
      }

      id = R.id.rbYiXiangYes;
      RadioButton rbYiXiangYes = rootView.findViewById(id);
      if (rbYiXiangYes == null) {
        break missingId;
      }

      id = R.id.rgYiXiang;
      RadioGroup rgYiXiang = rootView.findViewById(id);
      if (rgYiXiang == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tvAddContacts;
      TextView tvAddContacts = rootView.findViewById(id);
      if (tvAddContacts == null) {
        break missingId;
      }

      id = R.id.tvBusinessSource;
      TextView tvBusinessSource = rootView.findViewById(id);
      if (tvBusinessSource == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvNameSearchBox;
      TextView tvNameSearchBox = rootView.findViewById(id);
      if (tvNameSearchBox == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      TextView tvProperty = rootView.findViewById(id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = rootView.findViewById(id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // LinearLayout.
      return new AcClientEditNewBinding((LinearLayout) rootView, btnSubmit, etAddress, etBedNum,
          etName, etPartnersName, etRemark, ivSelectAddress, llBusinessSource, llLeave,
          llPartnersName, llProperty, binding_llTitleBar, llTrade, llType, rbYiXiangNo,
          rbYiXiangYes, rgYiXiang, rvContacts, tvAddContacts, tvBusinessSource, tvLeave,
          tvNameSearchBox, tvProperty, tvTrade, tvType);
    }
    // For example, if only tvNameSearchBox were missing, every lookup before it succeeds, id keeps
    // its id, and getResourceName returns a name ending in id/tvNameSearchBox.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; the exception is unchecked,
    // so callers declare nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
