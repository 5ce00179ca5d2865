/*
 * Wraps the views of the ac_project_save layout in one object so callers reach each widget through
 * a typed final field instead of repeated lookups. Callers either use an inflate method, which
 * inflates the layout and hands its root to bind, or call bind on a root they already hold. bind
 * looks up all 17 child ids in a fixed order and throws at the first one that is absent, naming
 * it. When every view is found, bind passes them to the private constructor. The object keeps no
 * other state, and getRoot returns the FrameLayout to show or attach.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcProjectSaveBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts whatever root it is given to FrameLayout,
   * so a layout with another root class fails there with ClassCastException, after all child
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnProjectSaveSubmit;

  @NonNull
  public final ConstraintLayout clProjectSaveSelectClient;

  @NonNull
  public final EditText etProjectSaveContent;

  /**
   * A Guideline draws nothing, yet it is bound like any widget, so deleting it from the layout
   * makes bind throw even though nothing on screen changes.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivProjectSaveSelectClientClose;

  @NonNull
  public final LinearLayout llProjectSaveContacts;

  @NonNull
  public final LinearLayout llProjectSaveProject;

  @NonNull
  public final ScrollView svProjectSaveMain;

  @NonNull
  public final TextView tvProjectSaveContentLengthNum;

  @NonNull
  public final TextView tvProjectSelectClient;

  @NonNull
  public final TextView tvProjectSelectContacts;

  @NonNull
  public final TextView tvProjectSelectEndTime;

  @NonNull
  public final TextView tvProjectSelectProject;

  @NonNull
  public final TextView tvProjectSelectQiTaRenYuan;

  @NonNull
  public final TextView tvProjectSelectStartTime;

  @NonNull
  public final TextView tvProjectSelectType;

  @NonNull
  public final TextView tvProjectSelectWeiHuRen;

  private AcProjectSaveBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnProjectSaveSubmit, @NonNull ConstraintLayout clProjectSaveSelectClient,
      @NonNull EditText etProjectSaveContent, @NonNull Guideline guideline4,
      @NonNull ImageView ivProjectSaveSelectClientClose,
      @NonNull LinearLayout llProjectSaveContacts, @NonNull LinearLayout llProjectSaveProject,
      @NonNull ScrollView svProjectSaveMain, @NonNull TextView tvProjectSaveContentLengthNum,
      @NonNull TextView tvProjectSelectClient, @NonNull TextView tvProjectSelectContacts,
      @NonNull TextView tvProjectSelectEndTime, @NonNull TextView tvProjectSelectProject,
      @NonNull TextView tvProjectSelectQiTaRenYuan, @NonNull TextView tvProjectSelectStartTime,
      @NonNull TextView tvProjectSelectType, @NonNull TextView tvProjectSelectWeiHuRen) {
    this.rootView = rootView;
    this.btnProjectSaveSubmit = btnProjectSaveSubmit;
    this.clProjectSaveSelectClient = clProjectSaveSelectClient;
    this.etProjectSaveContent = etProjectSaveContent;
    this.guideline4 = guideline4;
    this.ivProjectSaveSelectClientClose = ivProjectSaveSelectClientClose;
    this.llProjectSaveContacts = llProjectSaveContacts;
    this.llProjectSaveProject = llProjectSaveProject;
    this.svProjectSaveMain = svProjectSaveMain;
    this.tvProjectSaveContentLengthNum = tvProjectSaveContentLengthNum;
    this.tvProjectSelectClient = tvProjectSelectClient;
    this.tvProjectSelectContacts = tvProjectSelectContacts;
    this.tvProjectSelectEndTime = tvProjectSelectEndTime;
    this.tvProjectSelectProject = tvProjectSelectProject;
    this.tvProjectSelectQiTaRenYuan = tvProjectSelectQiTaRenYuan;
    this.tvProjectSelectStartTime = tvProjectSelectStartTime;
    this.tvProjectSelectType = tvProjectSelectType;
    this.tvProjectSelectWeiHuRen = tvProjectSelectWeiHuRen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup to build the root's XML layout parameters
   * from, so they are not applied.
   */
  @NonNull
  public static AcProjectSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcProjectSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while still letting parent shape the root's layout parameters; passing the flag through
    // would hand the parent to bind instead.
    View root = inflater.inflate(R.layout.ac_project_save, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcProjectSaveBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, once control leaves the block, it still holds the id
    // of the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the one throw below; only the path
    // where all 17 views are found reaches the return inside it.
    missingId: {
      id = R.id.btnProjectSaveSubmit;
      // findViewById searches rootView and its descendants, and the typed assignment casts the
      // result, so a view of the wrong class gives ClassCastException rather than the missing-view
      // message.
      Button btnProjectSaveSubmit = rootView.findViewById(id);
      if (btnProjectSaveSubmit == null) {
        break missingId;
      }

      id = R.id.clProjectSaveSelectClient;
      ConstraintLayout clProjectSaveSelectClient = rootView.findViewById(id);
      if (clProjectSaveSelectClient == null) {
        break missingId;
      }

      id = R.id.etProjectSaveContent;
      EditText etProjectSaveContent = rootView.findViewById(id);
      if (etProjectSaveContent == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivProjectSaveSelectClientClose;
      ImageView ivProjectSaveSelectClientClose = rootView.findViewById(id);
      if (ivProjectSaveSelectClientClose == null) {
        break missingId;
      }

      id = R.id.llProjectSaveContacts;
      LinearLayout llProjectSaveContacts = rootView.findViewById(id);
      if (llProjectSaveContacts == null) {
        break missingId;
      }

      id = R.id.llProjectSaveProject;
      LinearLayout llProjectSaveProject = rootView.findViewById(id);
      if (llProjectSaveProject == null) {
        break missingId;
      }

      id = R.id.svProjectSaveMain;
      ScrollView svProjectSaveMain = rootView.findViewById(id);
      if (svProjectSaveMain == null) {
        break missingId;
      }

      id = R.id.tvProjectSaveContentLengthNum;
      TextView tvProjectSaveContentLengthNum = rootView.findViewById(id);
      if (tvProjectSaveContentLengthNum == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectClient;
      TextView tvProjectSelectClient = rootView.findViewById(id);
      if (tvProjectSelectClient == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectContacts;
      TextView tvProjectSelectContacts = rootView.findViewById(id);
      if (tvProjectSelectContacts == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectEndTime;
      TextView tvProjectSelectEndTime = rootView.findViewById(id);
      if (tvProjectSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectProject;
      TextView tvProjectSelectProject = rootView.findViewById(id);
      if (tvProjectSelectProject == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectQiTaRenYuan;
      TextView tvProjectSelectQiTaRenYuan = rootView.findViewById(id);
      if (tvProjectSelectQiTaRenYuan == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectStartTime;
      TextView tvProjectSelectStartTime = rootView.findViewById(id);
      if (tvProjectSelectStartTime == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectType;
      TextView tvProjectSelectType = rootView.findViewById(id);
      if (tvProjectSelectType == null) {
        break missingId;
      }

      id = R.id.tvProjectSelectWeiHuRen;
      TextView tvProjectSelectWeiHuRen = rootView.findViewById(id);
      if (tvProjectSelectWeiHuRen == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, which follows the field
      // order.
      return new AcProjectSaveBinding((FrameLayout) rootView, btnProjectSaveSubmit,
          clProjectSaveSelectClient, etProjectSaveContent, guideline4, ivProjectSaveSelectClientClose,
          llProjectSaveContacts, llProjectSaveProject, svProjectSaveMain, tvProjectSaveContentLengthNum,
          tvProjectSelectClient, tvProjectSelectContacts, tvProjectSelectEndTime,
          tvProjectSelectProject, tvProjectSelectQiTaRenYuan, tvProjectSelectStartTime,
          tvProjectSelectType, tvProjectSelectWeiHuRen);
    }
    // Turns the numeric id into its package:type/entry resource name; if only tvProjectSelectType
    // were absent, the first 15 lookups pass and the message names that id. The local reuses the
    // label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time instead of leaving
    // a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
