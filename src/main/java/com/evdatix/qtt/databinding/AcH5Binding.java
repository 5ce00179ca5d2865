/*
 * Wraps the ac_h5 layout, whose only bound view is its LinearLayout root, so bind performs no id
 * lookups.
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

public final class AcH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llH5Main;

  private AcH5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llH5Main) {
    this.rootView = rootView;
    this.llH5Main = llH5Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcH5Binding bind(@NonNull View rootView) {
    // No findViewById call happens here to fail on a null root, so the null check is made
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same view: llH5Main is the root itself. The cast throws
    // ClassCastException if the root is not a LinearLayout.
    return new AcH5Binding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
