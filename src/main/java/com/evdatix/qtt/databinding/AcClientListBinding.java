/*
 * Wraps a view tree whose root is a LinearLayout and exposes that root plus a nested title-bar
 * binding. Both inflate overloads end in bind, and callers may also call bind on a view they
 * already hold. bind finds the title bar by id and throws a NullPointerException naming the id if
 * it is absent.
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

/**
 * Holds the views of ac_client_list, rooted at a LinearLayout.
 */
public final class AcClientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a View but a nested binding built from the view with id llTitleBar, so that view's
   * children are reached through it.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  private AcClientListBinding(@NonNull LinearLayout rootView,
      @NonNull LCommonTitleBarBinding llTitleBar) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while attachToRoot false keeps
    // root as the returned view so bind gets the inflated tree and not the parent.
    View root = inflater.inflate(R.layout.ac_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcClientListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      // The cast requires the passed view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AcClientListBinding((LinearLayout) rootView, binding_llTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
