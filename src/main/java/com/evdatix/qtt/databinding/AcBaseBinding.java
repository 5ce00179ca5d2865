/*
 * Binds the ac_base layout: its LinearLayout root is exposed both as the root and as llBaseMain,
 * and llBaseContent is the only child looked up by id.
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

public final class AcBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseContent;

  @NonNull
  public final LinearLayout llBaseMain;

  private AcBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaseContent,
      @NonNull LinearLayout llBaseMain) {
    this.rootView = rootView;
    this.llBaseContent = llBaseContent;
    this.llBaseMain = llBaseMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root itself, not the parent.
    View root = inflater.inflate(R.layout.ac_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_base_content;
      LinearLayout llBaseContent = rootView.findViewById(id);
      if (llBaseContent == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself, so llBaseMain and
      // getRoot return the same object.
      LinearLayout llBaseMain = (LinearLayout) rootView;

      return new AcBaseBinding((LinearLayout) rootView, llBaseContent, llBaseMain);
    }
    // Reachable only when ll_base_content is absent, the one id this method checks, so the message
    // always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
