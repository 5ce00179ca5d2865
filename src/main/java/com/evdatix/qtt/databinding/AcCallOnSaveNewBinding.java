/*
 * Binds the views of layout ac_call_on_save_new, a form of row containers, text fields, a content
 * editor and a submit button, to typed fields. The two inflate methods create the layout and hand
 * its root to bind; bind can also take a root that was inflated elsewhere. bind resolves every
 * required id in a fixed order, wraps the included title bar in LCommonTitleBarBinding, and builds
 * the instance only when everything is found. The first missing id ends the process with a
 * NullPointerException that names it, so no field of a returned binding is null.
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

/**
 * Holds the views of ac_call_on_save_new, rooted at a LinearLayout.
 */
public final class AcCallOnSaveNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llClientContacts;

  @NonNull
  public final LinearLayout llClientContactsAdd;

  @NonNull
  public final LinearLayout llClientContactsAddEmpty;

  @NonNull
  public final LinearLayout llClientName;

  @NonNull
  public final LinearLayout llClientProject;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llRemindTime;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * Holds the binding of the included title bar, not the included view itself; the views inside it
   * are reached through that binding's fields.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvClientContacts;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientProject;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been
   * null-checked there, and the order here follows the order of the lookups.
   */
  private AcCallOnSaveNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llClientContacts, @NonNull LinearLayout llClientContactsAdd,
      @NonNull LinearLayout llClientContactsAddEmpty, @NonNull LinearLayout llClientName,
      @NonNull LinearLayout llClientProject, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llRemindTime, @NonNull LinearLayout llStartTime,
      @NonNull LCommonTitleBarBinding llTitleBar, @NonNull LinearLayout llType,
      @NonNull TextView tvClientContacts, @NonNull TextView tvClientName,
      @NonNull TextView tvClientProject, @NonNull TextView tvEndTime,
      @NonNull TextView tvRemindTime, @NonNull TextView tvStartTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivVoice = ivVoice;
    this.llClientContacts = llClientContacts;
    this.llClientContactsAdd = llClientContactsAdd;
    this.llClientContactsAddEmpty = llClientContactsAddEmpty;
    this.llClientName = llClientName;
    this.llClientProject = llClientProject;
    this.llEndTime = llEndTime;
    this.llRemindTime = llRemindTime;
    this.llStartTime = llStartTime;
    this.llTitleBar = llTitleBar;
    this.llType = llType;
    this.tvClientContacts = tvClientContacts;
    this.tvClientName = tvClientName;
    this.tvClientProject = tvClientProject;
    this.tvEndTime = tvEndTime;
    this.tvRemindTime = tvRemindTime;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and has no container LayoutParams
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static AcCallOnSaveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCallOnSaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root, which bind needs;
    // a non-null parent still supplies that root's LayoutParams. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ac_call_on_save_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed must be the root of this layout. Its descendants are searched for each id, and
   * the view itself is cast to LinearLayout once all lookups succeed.
   */
  @NonNull
  public static AcCallOnSaveNewBinding bind(@NonNull View rootView) {
    int id;
    // Each null check leaves this block early, so the code after it runs only on failure, with id
    // left at the failing lookup. For example, if llEndTime and tvType are both absent, llEndTime
    // is reported because it is tried earlier, and later ids are never checked.
    missingId: {
      id = R.id.btnSubmit;
      // The type comes from the variable through the generic findViewById, so a view of a
      // different class under this id throws ClassCastException rather than being treated as
      // missing.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llClientContacts;
      LinearLayout llClientContacts = rootView.findViewById(id);
      if (llClientContacts == null) {
        break missingId;
      }

      id = R.id.llClientContactsAdd;
      LinearLayout llClientContactsAdd = rootView.findViewById(id);
      if (llClientContactsAdd == null) {
        break missingId;
      }

      id = R.id.llClientContactsAddEmpty;
      LinearLayout llClientContactsAddEmpty = rootView.findViewById(id);
      if (llClientContactsAddEmpty == null) {
        break missingId;
      }

      id = R.id.llClientName;
      LinearLayout llClientName = rootView.findViewById(id);
      if (llClientName == null) {
        break missingId;
      }

      id = R.id.llClientProject;
      LinearLayout llClientProject = rootView.findViewById(id);
      if (llClientProject == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llRemindTime;
      LinearLayout llRemindTime = rootView.findViewById(id);
      if (llRemindTime == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // The nested binding is built straight after its root is found, so an exception from
      // LCommonTitleBarBinding.bind escapes before llType and the text views are looked up.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvClientContacts;
      TextView tvClientContacts = rootView.findViewById(id);
      if (tvClientContacts == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvClientProject;
      TextView tvClientProject = rootView.findViewById(id);
      if (tvClientProject == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemindTime;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have passed; a root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new AcCallOnSaveNewBinding((LinearLayout) rootView, btnSubmit, etContent, ivVoice,
          llClientContacts, llClientContactsAdd, llClientContactsAddEmpty, llClientName,
          llClientProject, llEndTime, llRemindTime, llStartTime, binding_llTitleBar, llType,
          tvClientContacts, tvClientName, tvClientProject, tvEndTime, tvRemindTime, tvStartTime,
          tvType);
    }
    // Converts the numeric id into its package:type/name resource name so that the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
