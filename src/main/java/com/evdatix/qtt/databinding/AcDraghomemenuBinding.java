/*
 * Binds the ac_draghomemenu view tree: a LinearLayout root that holds a title bar, wrapped in its
 * own binding, and the RecyclerView rvMenu. The inflate overloads build the tree and delegate to
 * bind. bind checks the title bar first and the list second, and throws with the resource name of
 * whichever is missing first.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_draghomemenu, rooted at a LinearLayout.
 */
public final class AcDraghomemenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the view found under llTitleBar rather than the raw view.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final RecyclerView rvMenu;

  private AcDraghomemenuBinding(@NonNull LinearLayout rootView,
      @NonNull LCommonTitleBarBinding llTitleBar, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDraghomemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDraghomemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.ac_draghomemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDraghomemenuBinding bind(@NonNull View rootView) {
    int id;
    // The title bar is bound before rvMenu is looked up, so when both are missing the message
    // names llTitleBar.
    missingId: {
      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; another root type fails with ClassCastException.
      return new AcDraghomemenuBinding((LinearLayout) rootView, binding_llTitleBar, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
