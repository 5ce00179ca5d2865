/*
 * Wraps the ac_h5_data layout, giving typed access to its single WebView under a LinearLayout
 * root. The inflate overloads create the tree and pass it to bind, which throws if the WebView is
 * missing.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcH5DataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvH5Data;

  private AcH5DataBinding(@NonNull LinearLayout rootView, @NonNull WebView wvH5Data) {
    this.rootView = rootView;
    this.wvH5Data = wvH5Data;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static AcH5DataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with addView
   * after inflation.
   */
  @NonNull
  public static AcH5DataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_h5_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcH5DataBinding bind(@NonNull View rootView) {
    // With one lookup, id can only be wv_h5_data when the failure path runs, so the message always
    // names the WebView.
    int id;
    missingId: {
      id = R.id.wv_h5_data;
      WebView wvH5Data = rootView.findViewById(id);
      if (wvH5Data == null) {
        break missingId;
      }

      return new AcH5DataBinding((LinearLayout) rootView, wvH5Data);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
