/*
 * Binds the ac_call_on_record_entry layout to eight typed child views under a LinearLayout root:
 * one button, two edit texts, one linear layout and four text views. Callers use one of the two
 * inflate methods, which both end in bind, or bind a view they inflated themselves. bind looks the
 * views up in a fixed order and builds the object only when every one is present, so a caller
 * holding an instance can use any field without a null check. The object does not change after
 * construction.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcCallOnRecordEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecordEntrySubmit;

  @NonNull
  public final EditText etRecordEntryFeedback;

  @NonNull
  public final EditText etRecordEntryPlan;

  @NonNull
  public final LinearLayout llRecordEntryGetLocation;

  @NonNull
  public final TextView tvRecordEntryClientName;

  @NonNull
  public final TextView tvRecordEntryFeedbackNumber;

  @NonNull
  public final TextView tvRecordEntryGetLocation;

  @NonNull
  public final TextView tvRecordEntryPlanNumber;

  /**
   * Stores the references as given; all checking happens in bind, its only caller.
   */
  private AcCallOnRecordEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecordEntrySubmit, @NonNull EditText etRecordEntryFeedback,
      @NonNull EditText etRecordEntryPlan, @NonNull LinearLayout llRecordEntryGetLocation,
      @NonNull TextView tvRecordEntryClientName, @NonNull TextView tvRecordEntryFeedbackNumber,
      @NonNull TextView tvRecordEntryGetLocation, @NonNull TextView tvRecordEntryPlanNumber) {
    this.rootView = rootView;
    this.btnRecordEntrySubmit = btnRecordEntrySubmit;
    this.etRecordEntryFeedback = etRecordEntryFeedback;
    this.etRecordEntryPlan = etRecordEntryPlan;
    this.llRecordEntryGetLocation = llRecordEntryGetLocation;
    this.tvRecordEntryClientName = tvRecordEntryClientName;
    this.tvRecordEntryFeedbackNumber = tvRecordEntryFeedbackNumber;
    this.tvRecordEntryGetLocation = tvRecordEntryGetLocation;
    this.tvRecordEntryPlanNumber = tvRecordEntryPlanNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCallOnRecordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params derived from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCallOnRecordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_call_on_record_entry, parent, false);
    // Requires a non-null parent when true. The view is added to parent before binding, so a later
    // failure in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds these ids; the final cast to LinearLayout throws
   * ClassCastException if the root itself is some other type.
   */
  @NonNull
  public static AcCallOnRecordEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in alphabetical field order, so when several views are absent the message names
      // the earliest, e.g. tvRecordEntryClientName before tvRecordEntryPlanNumber.
      id = R.id.btnRecordEntrySubmit;
      Button btnRecordEntrySubmit = rootView.findViewById(id);
      if (btnRecordEntrySubmit == null) {
        break missingId;
      }

      id = R.id.etRecordEntryFeedback;
      EditText etRecordEntryFeedback = rootView.findViewById(id);
      if (etRecordEntryFeedback == null) {
        break missingId;
      }

      id = R.id.etRecordEntryPlan;
      EditText etRecordEntryPlan = rootView.findViewById(id);
      if (etRecordEntryPlan == null) {
        break missingId;
      }

      id = R.id.llRecordEntryGetLocation;
      LinearLayout llRecordEntryGetLocation = rootView.findViewById(id);
      if (llRecordEntryGetLocation == null) {
        break missingId;
      }

      id = R.id.tvRecordEntryClientName;
      TextView tvRecordEntryClientName = rootView.findViewById(id);
      if (tvRecordEntryClientName == null) {
        break missingId;
      }

      id = R.id.tvRecordEntryFeedbackNumber;
      TextView tvRecordEntryFeedbackNumber = rootView.findViewById(id);
      if (tvRecordEntryFeedbackNumber == null) {
        break missingId;
      }

      id = R.id.tvRecordEntryGetLocation;
      TextView tvRecordEntryGetLocation = rootView.findViewById(id);
      if (tvRecordEntryGetLocation == null) {
        break missingId;
      }

      id = R.id.tvRecordEntryPlanNumber;
      TextView tvRecordEntryPlanNumber = rootView.findViewById(id);
      if (tvRecordEntryPlanNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new AcCallOnRecordEntryBinding((LinearLayout) rootView, btnRecordEntrySubmit,
          etRecordEntryFeedback, etRecordEntryPlan, llRecordEntryGetLocation, tvRecordEntryClientName,
          tvRecordEntryFeedbackNumber, tvRecordEntryGetLocation, tvRecordEntryPlanNumber);
    }
    // Converts the id left over from the failed lookup back into its package:id/name form, so the
    // exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
