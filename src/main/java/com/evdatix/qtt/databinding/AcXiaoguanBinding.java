/*
 * Binds the ac_xiaoguan layout: six LinearLayout children found by id under a LinearLayout root,
 * plus an included title bar exposed not as a view but as an LCommonTitleBarBinding. bind looks
 * the ids up in order and stops at the first missing one with a NullPointerException naming it.
 * For the title bar it hands the found view to LCommonTitleBarBinding.bind before building the
 * instance. Callers work with the title bar through that nested binding object.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcXiaoguanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCallOnAdd;

  @NonNull
  public final LinearLayout llCallOnList;

  @NonNull
  public final LinearLayout llClientAdd;

  @NonNull
  public final LinearLayout llClientList;

  @NonNull
  public final LinearLayout llProjectAdd;

  @NonNull
  public final LinearLayout llProjectList;

  /**
   * Holds a binding object, not a view; it is built by passing the view found at R.id.llTitleBar
   * to LCommonTitleBarBinding.bind.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  private AcXiaoguanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCallOnAdd,
      @NonNull LinearLayout llCallOnList, @NonNull LinearLayout llClientAdd,
      @NonNull LinearLayout llClientList, @NonNull LinearLayout llProjectAdd,
      @NonNull LinearLayout llProjectList, @NonNull LCommonTitleBarBinding llTitleBar) {
    this.rootView = rootView;
    this.llCallOnAdd = llCallOnAdd;
    this.llCallOnList = llCallOnList;
    this.llClientAdd = llClientAdd;
    this.llClientList = llClientList;
    this.llProjectAdd = llProjectAdd;
    this.llProjectList = llProjectList;
    this.llTitleBar = llTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcXiaoguanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcXiaoguanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.ac_xiaoguan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcXiaoguanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llCallOnAdd;
      LinearLayout llCallOnAdd = rootView.findViewById(id);
      if (llCallOnAdd == null) {
        break missingId;
      }

      id = R.id.llCallOnList;
      LinearLayout llCallOnList = rootView.findViewById(id);
      if (llCallOnList == null) {
        break missingId;
      }

      id = R.id.llClientAdd;
      LinearLayout llClientAdd = rootView.findViewById(id);
      if (llClientAdd == null) {
        break missingId;
      }

      id = R.id.llClientList;
      LinearLayout llClientList = rootView.findViewById(id);
      if (llClientList == null) {
        break missingId;
      }

      id = R.id.llProjectAdd;
      LinearLayout llProjectAdd = rootView.findViewById(id);
      if (llProjectAdd == null) {
        break missingId;
      }

      id = R.id.llProjectList;
      LinearLayout llProjectList = rootView.findViewById(id);
      if (llProjectList == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Looked up as a plain View because only its presence is checked here; its inner structure
      // is left to the nested binding.
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws propagates out of this bind, since nothing here catches it.
      LCommonTitleBarBinding llTitleBarBinding = LCommonTitleBarBinding.bind(llTitleBar);

      return new AcXiaoguanBinding((LinearLayout) rootView, llCallOnAdd, llCallOnList, llClientAdd,
          llClientList, llProjectAdd, llProjectList, llTitleBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
