/*
 * Binds the ac_news layout: a LinearLayout root that holds a title bar and a refresh list, each
 * wrapped in its own nested binding. Both inflate overloads end in bind, which looks up the two
 * ids below the root and either returns a binding with all three references or throws, naming the
 * first id it could not find.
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
 * Holds the views of ac_news, rooted at a LinearLayout.
 */
public final class AcNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final AcCommonRefreshListBinding refreshListMain;

  /**
   * Private, so bind is the only place an instance is built, and only after every lookup has
   * succeeded.
   */
  private AcNewsBinding(@NonNull LinearLayout rootView, @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull AcCommonRefreshListBinding refreshListMain) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
    this.refreshListMain = refreshListMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so a non-null parent only supplies layout
    // params and the view is added by hand once below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ac_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.refreshListMain;
      View refreshListMain = rootView.findViewById(id);
      if (refreshListMain == null) {
        break missingId;
      }
      AcCommonRefreshListBinding binding_refreshListMain = AcCommonRefreshListBinding.bind(refreshListMain);

      return new AcNewsBinding((LinearLayout) rootView, binding_llTitleBar, binding_refreshListMain);
    }
    // id still holds the id of the failed lookup. If llTitleBar was found but refreshListMain was
    // not, the message names refreshListMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
