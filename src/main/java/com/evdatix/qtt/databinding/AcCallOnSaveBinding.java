/*
 * Binds the ac_call_on_save layout, whose root is a FrameLayout, to sixteen typed views: a button,
 * a ConstraintLayout, an edit text, a Guideline, an image view, two linear layouts, a ScrollView
 * and eight text views. Both inflate overloads inflate the layout and hand its root to bind, and
 * bind can also be called on a view inflated elsewhere. Every field is looked up before the
 * private constructor runs, so an instance exists only when all sixteen were found; a missing one
 * raises an exception that names it. After that the object holds only final references.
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

/**
 * getRoot is narrowed to FrameLayout, so callers get the concrete root type without casting.
 */
public final class AcCallOnSaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCallOnSaveSubmit;

  @NonNull
  public final ConstraintLayout clCallOnSaveSelectClient;

  @NonNull
  public final EditText etCallOnSaveContent;

  /**
   * A Guideline is a View, so it is found and held like the others and must be present too, even
   * though it only positions siblings in a ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivCallOnSaveSelectClientClose;

  @NonNull
  public final LinearLayout llCallOnSaveContacts;

  @NonNull
  public final LinearLayout llCallOnSaveProject;

  /**
   * findViewById from the root reaches views at any depth, so it makes no difference to the lookup
   * whether a field sits inside this ScrollView.
   */
  @NonNull
  public final ScrollView svCallOnSaveMain;

  @NonNull
  public final TextView tvCallOnSaveContentLengthNum;

  @NonNull
  public final TextView tvCallOnSelectClient;

  @NonNull
  public final TextView tvCallOnSelectContacts;

  @NonNull
  public final TextView tvCallOnSelectEndTime;

  @NonNull
  public final TextView tvCallOnSelectProject;

  @NonNull
  public final TextView tvCallOnSelectRemindTime;

  @NonNull
  public final TextView tvCallOnSelectStartTime;

  @NonNull
  public final TextView tvCallOnSelectType;

  /**
   * Takes the root plus the sixteen views in field order; only bind calls it, after every lookup
   * has succeeded.
   */
  private AcCallOnSaveBinding(@NonNull FrameLayout rootView, @NonNull Button btnCallOnSaveSubmit,
      @NonNull ConstraintLayout clCallOnSaveSelectClient, @NonNull EditText etCallOnSaveContent,
      @NonNull Guideline guideline4, @NonNull ImageView ivCallOnSaveSelectClientClose,
      @NonNull LinearLayout llCallOnSaveContacts, @NonNull LinearLayout llCallOnSaveProject,
      @NonNull ScrollView svCallOnSaveMain, @NonNull TextView tvCallOnSaveContentLengthNum,
      @NonNull TextView tvCallOnSelectClient, @NonNull TextView tvCallOnSelectContacts,
      @NonNull TextView tvCallOnSelectEndTime, @NonNull TextView tvCallOnSelectProject,
      @NonNull TextView tvCallOnSelectRemindTime, @NonNull TextView tvCallOnSelectStartTime,
      @NonNull TextView tvCallOnSelectType) {
    this.rootView = rootView;
    this.btnCallOnSaveSubmit = btnCallOnSaveSubmit;
    this.clCallOnSaveSelectClient = clCallOnSaveSelectClient;
    this.etCallOnSaveContent = etCallOnSaveContent;
    this.guideline4 = guideline4;
    this.ivCallOnSaveSelectClientClose = ivCallOnSaveSelectClientClose;
    this.llCallOnSaveContacts = llCallOnSaveContacts;
    this.llCallOnSaveProject = llCallOnSaveProject;
    this.svCallOnSaveMain = svCallOnSaveMain;
    this.tvCallOnSaveContentLengthNum = tvCallOnSaveContentLengthNum;
    this.tvCallOnSelectClient = tvCallOnSelectClient;
    this.tvCallOnSelectContacts = tvCallOnSelectContacts;
    this.tvCallOnSelectEndTime = tvCallOnSelectEndTime;
    this.tvCallOnSelectProject = tvCallOnSelectProject;
    this.tvCallOnSelectRemindTime = tvCallOnSelectRemindTime;
    this.tvCallOnSelectStartTime = tvCallOnSelectStartTime;
    this.tvCallOnSelectType = tvCallOnSelectType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving placement of getRoot to the caller.
   */
  @NonNull
  public static AcCallOnSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCallOnSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns this layout's FrameLayout root instead of
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.ac_call_on_save, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException. The add also happens before bind, so a bind failure leaves the view
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id must resolve under rootView, and rootView itself must be a FrameLayout. The cast is
   * done last, so a missing view is reported before a wrong root type would be.
   */
  @NonNull
  public static AcCallOnSaveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCallOnSaveSubmit;
      Button btnCallOnSaveSubmit = rootView.findViewById(id);
      if (btnCallOnSaveSubmit == null) {
        break missingId;
      }

      id = R.id.clCallOnSaveSelectClient;
      ConstraintLayout clCallOnSaveSelectClient = rootView.findViewById(id);
      if (clCallOnSaveSelectClient == null) {
        break missingId;
      }

      id = R.id.etCallOnSaveContent;
      EditText etCallOnSaveContent = rootView.findViewById(id);
      if (etCallOnSaveContent == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order: with both guideline4 and tvCallOnSelectType
      // absent, the search stops at guideline4 and only that one is named.
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivCallOnSaveSelectClientClose;
      ImageView ivCallOnSaveSelectClientClose = rootView.findViewById(id);
      if (ivCallOnSaveSelectClientClose == null) {
        break missingId;
      }

      id = R.id.llCallOnSaveContacts;
      LinearLayout llCallOnSaveContacts = rootView.findViewById(id);
      if (llCallOnSaveContacts == null) {
        break missingId;
      }

      id = R.id.llCallOnSaveProject;
      LinearLayout llCallOnSaveProject = rootView.findViewById(id);
      if (llCallOnSaveProject == null) {
        break missingId;
      }

      id = R.id.svCallOnSaveMain;
      ScrollView svCallOnSaveMain = rootView.findViewById(id);
      if (svCallOnSaveMain == null) {
        break missingId;
      }

      id = R.id.tvCallOnSaveContentLengthNum;
      TextView tvCallOnSaveContentLengthNum = rootView.findViewById(id);
      if (tvCallOnSaveContentLengthNum == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectClient;
      TextView tvCallOnSelectClient = rootView.findViewById(id);
      if (tvCallOnSelectClient == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectContacts;
      TextView tvCallOnSelectContacts = rootView.findViewById(id);
      if (tvCallOnSelectContacts == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectEndTime;
      TextView tvCallOnSelectEndTime = rootView.findViewById(id);
      if (tvCallOnSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectProject;
      TextView tvCallOnSelectProject = rootView.findViewById(id);
      if (tvCallOnSelectProject == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectRemindTime;
      TextView tvCallOnSelectRemindTime = rootView.findViewById(id);
      if (tvCallOnSelectRemindTime == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectStartTime;
      TextView tvCallOnSelectStartTime = rootView.findViewById(id);
      if (tvCallOnSelectStartTime == null) {
        break missingId;
      }

      id = R.id.tvCallOnSelectType;
      TextView tvCallOnSelectType = rootView.findViewById(id);
      if (tvCallOnSelectType == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so every argument matches its @NonNull
      // annotation.
      return new AcCallOnSaveBinding((FrameLayout) rootView, btnCallOnSaveSubmit,
          clCallOnSaveSelectClient, etCallOnSaveContent, guideline4, ivCallOnSaveSelectClientClose,
          llCallOnSaveContacts, llCallOnSaveProject, svCallOnSaveMain, tvCallOnSaveContentLengthNum,
          tvCallOnSelectClient, tvCallOnSelectContacts, tvCallOnSelectEndTime,
          tvCallOnSelectProject, tvCallOnSelectRemindTime, tvCallOnSelectStartTime,
          tvCallOnSelectType);
    }
    // The last id assigned is the one that failed; it becomes a name ending in, for example,
    // id/tvCallOnSelectEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the int id, so the absent view can be read
    // straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
