/*
 * Gives typed access to the eleven named views of the ac_call_on_details layout, under a
 * LinearLayout root. A caller gets an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view it already inflated. bind
 * resolves every field before it builds the object, so a returned binding never holds a null view;
 * any absent id ends in an exception instead of a partial binding. Apart from the final view
 * references set once in the private constructor, the object keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * getRoot is narrowed to LinearLayout, matching the cast in bind, so callers get the concrete root
 * type without casting.
 */
public final class AcCallOnDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, so the public
   * fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallOnDetailsEvaluateSubmit;

  @NonNull
  public final Button btnCallOnRecordEntry;

  @NonNull
  public final EditText etCallOnDetailsEvaluate;

  @NonNull
  public final LinearLayout llCallOnDetailsBase;

  @NonNull
  public final LinearLayout llCallOnDetailsBuLu;

  @NonNull
  public final LinearLayout llCallOnDetailsEvaluateEdit;

  @NonNull
  public final LinearLayout llCallOnDetailsEvaluateList;

  @NonNull
  public final RecyclerView rvCallOnDetailsBase;

  @NonNull
  public final RecyclerView rvCallOnDetailsBuLu;

  @NonNull
  public final RecyclerView rvCallOnDetailsEvaluate;

  @NonNull
  public final TextView tvCallOnDetailsEvaluateHint;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument before
   * calling it; the references are stored as given.
   */
  private AcCallOnDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallOnDetailsEvaluateSubmit, @NonNull Button btnCallOnRecordEntry,
      @NonNull EditText etCallOnDetailsEvaluate, @NonNull LinearLayout llCallOnDetailsBase,
      @NonNull LinearLayout llCallOnDetailsBuLu, @NonNull LinearLayout llCallOnDetailsEvaluateEdit,
      @NonNull LinearLayout llCallOnDetailsEvaluateList,
      @NonNull RecyclerView rvCallOnDetailsBase, @NonNull RecyclerView rvCallOnDetailsBuLu,
      @NonNull RecyclerView rvCallOnDetailsEvaluate, @NonNull TextView tvCallOnDetailsEvaluateHint) {
    this.rootView = rootView;
    this.btnCallOnDetailsEvaluateSubmit = btnCallOnDetailsEvaluateSubmit;
    this.btnCallOnRecordEntry = btnCallOnRecordEntry;
    this.etCallOnDetailsEvaluate = etCallOnDetailsEvaluate;
    this.llCallOnDetailsBase = llCallOnDetailsBase;
    this.llCallOnDetailsBuLu = llCallOnDetailsBuLu;
    this.llCallOnDetailsEvaluateEdit = llCallOnDetailsEvaluateEdit;
    this.llCallOnDetailsEvaluateList = llCallOnDetailsEvaluateList;
    this.rvCallOnDetailsBase = rvCallOnDetailsBase;
    this.rvCallOnDetailsBuLu = rvCallOnDetailsBuLu;
    this.rvCallOnDetailsEvaluate = rvCallOnDetailsEvaluate;
    this.tvCallOnDetailsEvaluateHint = tvCallOnDetailsEvaluateHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root's layout params are not resolved against any
   * container, and the caller must place getRoot itself.
   */
  @NonNull
  public static AcCallOnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * runs on null and throws NullPointerException.
   */
  @NonNull
  public static AcCallOnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater uses parent only for layout
    // params and returns the layout's own root rather than parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.ac_call_on_details, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the views need not be direct
   * children. The root must be a LinearLayout or the final cast throws ClassCastException, and
   * that cast runs only after all eleven lookups succeed.
   */
  @NonNull
  public static AcCallOnDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; the
    // block's one exit lets every failure share the error path below.
    missingId: {
      id = R.id.btnCallOnDetailsEvaluateSubmit;
      Button btnCallOnDetailsEvaluateSubmit = rootView.findViewById(id);
      if (btnCallOnDetailsEvaluateSubmit == null) {
        break missingId;
      }

      id = R.id.btnCallOnRecordEntry;
      Button btnCallOnRecordEntry = rootView.findViewById(id);
      if (btnCallOnRecordEntry == null) {
        break missingId;
      }

      id = R.id.etCallOnDetailsEvaluate;
      EditText etCallOnDetailsEvaluate = rootView.findViewById(id);
      if (etCallOnDetailsEvaluate == null) {
        break missingId;
      }

      id = R.id.llCallOnDetailsBase;
      LinearLayout llCallOnDetailsBase = rootView.findViewById(id);
      if (llCallOnDetailsBase == null) {
        break missingId;
      }

      id = R.id.llCallOnDetailsBuLu;
      LinearLayout llCallOnDetailsBuLu = rootView.findViewById(id);
      if (llCallOnDetailsBuLu == null) {
        break missingId;
      }

      id = R.id.llCallOnDetailsEvaluateEdit;
      LinearLayout llCallOnDetailsEvaluateEdit = rootView.findViewById(id);
      if (llCallOnDetailsEvaluateEdit == null) {
        break missingId;
      }

      id = R.id.llCallOnDetailsEvaluateList;
      LinearLayout llCallOnDetailsEvaluateList = rootView.findViewById(id);
      if (llCallOnDetailsEvaluateList == null) {
        break missingId;
      }

      id = R.id.rvCallOnDetailsBase;
      RecyclerView rvCallOnDetailsBase = rootView.findViewById(id);
      if (rvCallOnDetailsBase == null) {
        break missingId;
      }

      id = R.id.rvCallOnDetailsBuLu;
      RecyclerView rvCallOnDetailsBuLu = rootView.findViewById(id);
      if (rvCallOnDetailsBuLu == null) {
        break missingId;
      }

      id = R.id.rvCallOnDetailsEvaluate;
      RecyclerView rvCallOnDetailsEvaluate = rootView.findViewById(id);
      if (rvCallOnDetailsEvaluate == null) {
        break missingId;
      }

      id = R.id.tvCallOnDetailsEvaluateHint;
      TextView tvCallOnDetailsEvaluateHint = rootView.findViewById(id);
      if (tvCallOnDetailsEvaluateHint == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets its @NonNull
      // annotation.
      return new AcCallOnDetailsBinding((LinearLayout) rootView, btnCallOnDetailsEvaluateSubmit,
          btnCallOnRecordEntry, etCallOnDetailsEvaluate, llCallOnDetailsBase, llCallOnDetailsBuLu,
          llCallOnDetailsEvaluateEdit, llCallOnDetailsEvaluateList, rvCallOnDetailsBase,
          rvCallOnDetailsBuLu, rvCallOnDetailsEvaluate, tvCallOnDetailsEvaluateHint);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/rvCallOnDetailsBuLu when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported: if btnCallOnRecordEntry and
    // tvCallOnDetailsEvaluateHint are both missing, the message names btnCallOnRecordEntry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
