/*
 * Binds the ac_project_save_new layout into one object of typed fields, found by 21 lookups under
 * the root view. Either inflate method inflates the layout and passes its root to bind; bind can
 * also be called on an existing root. The title bar is not bound as a plain view: bind finds its
 * root and passes it to LCommonTitleBarBinding.bind, then stores that nested binding. A missing id
 * stops bind at the first failure with the id's resource name; otherwise the private constructor
 * stores each view and getRoot returns the FrameLayout.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcProjectSaveNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  /**
   * Typed LinearLayout, not ImageView, so the view with this id must be a LinearLayout or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout ivVoice;

  @NonNull
  public final LinearLayout llClientContacts;

  @NonNull
  public final LinearLayout llClientName;

  @NonNull
  public final LinearLayout llClientProject;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llOtherRen;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * Holds a nested binding rather than a view; the title bar's widgets are reached through this
   * object's own fields.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llWeiHuRen;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvClientContacts;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientProject;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOtherRen;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeiHuRen;

  /**
   * Reached only from bind, so every field is set to a view that was actually found.
   */
  private AcProjectSaveNewBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull LinearLayout ivVoice,
      @NonNull LinearLayout llClientContacts, @NonNull LinearLayout llClientName,
      @NonNull LinearLayout llClientProject, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llOtherRen, @NonNull LinearLayout llStartTime,
      @NonNull LCommonTitleBarBinding llTitleBar, @NonNull LinearLayout llType,
      @NonNull LinearLayout llWeiHuRen, @NonNull NestedScrollView svMain,
      @NonNull TextView tvClientContacts, @NonNull TextView tvClientName,
      @NonNull TextView tvClientProject, @NonNull TextView tvEndTime, @NonNull TextView tvOtherRen,
      @NonNull TextView tvStartTime, @NonNull TextView tvType, @NonNull TextView tvWeiHuRen) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivVoice = ivVoice;
    this.llClientContacts = llClientContacts;
    this.llClientName = llClientName;
    this.llClientProject = llClientProject;
    this.llEndTime = llEndTime;
    this.llOtherRen = llOtherRen;
    this.llStartTime = llStartTime;
    this.llTitleBar = llTitleBar;
    this.llType = llType;
    this.llWeiHuRen = llWeiHuRen;
    this.svMain = svMain;
    this.tvClientContacts = tvClientContacts;
    this.tvClientName = tvClientName;
    this.tvClientProject = tvClientProject;
    this.tvEndTime = tvEndTime;
    this.tvOtherRen = tvOtherRen;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
    this.tvWeiHuRen = tvWeiHuRen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcProjectSaveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML have nothing to be built against and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcProjectSaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind then searches and
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.ac_project_save_new, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcProjectSaveNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // The XML ids here mix underscore and camel forms, such as btn_submit for btnSubmit, so
      // renaming an id in the layout means changing the R.id constant used here.
      id = R.id.btn_submit;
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
      LinearLayout ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llClientContacts;
      LinearLayout llClientContacts = rootView.findViewById(id);
      if (llClientContacts == null) {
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

      id = R.id.llOtherRen;
      LinearLayout llOtherRen = rootView.findViewById(id);
      if (llOtherRen == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by the nested binding on the next step.
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Runs as soon as the title bar is found, before the remaining lookups, so it runs even if a
      // later lookup fails; the constructor receives this result, not the raw view.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.llWeiHuRen;
      LinearLayout llWeiHuRen = rootView.findViewById(id);
      if (llWeiHuRen == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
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

      id = R.id.tvOtherRen;
      TextView tvOtherRen = rootView.findViewById(id);
      if (tvOtherRen == null) {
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

      id = R.id.tvWeiHuRen;
      TextView tvWeiHuRen = rootView.findViewById(id);
      if (tvWeiHuRen == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all 21 lookups passed, so a root of
      // another class throws ClassCastException at this point.
      return new AcProjectSaveNewBinding((FrameLayout) rootView, btnSubmit, etContent, ivVoice,
          llClientContacts, llClientName, llClientProject, llEndTime, llOtherRen, llStartTime,
          binding_llTitleBar, llType, llWeiHuRen, svMain, tvClientContacts, tvClientName,
          tvClientProject, tvEndTime, tvOtherRen, tvStartTime, tvType, tvWeiHuRen);
    }
    // Shares its name with the block label, which Java allows; for example, if only tvOtherRen
    // were absent, the first 18 lookups pass and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view at bind time rather than on some later use of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
