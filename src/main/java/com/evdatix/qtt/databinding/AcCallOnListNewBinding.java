/*
 * Binds the views of layout ac_call_on_list_new, a two-tab header over a ViewPager, to typed
 * fields. The inflate methods create the layout and pass its root to bind, which finds each
 * required id in turn and wraps the included title bar in LCommonTitleBarBinding. The first id it
 * cannot find aborts the lookups with a NullPointerException naming that id, so a finished binding
 * never holds null.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_call_on_list_new, rooted at a LinearLayout.
 */
public final class AcCallOnListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab0;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  /**
   * Typed as plain View, so the binding exposes only View methods for it; the same holds for
   * viewTab1.
   */
  @NonNull
  public final View viewTab0;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final ViewPager vpContent;

  private AcCallOnListNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTab0,
      @NonNull FrameLayout flTab1, @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull TextView tvTab0, @NonNull TextView tvTab1, @NonNull View viewTab0,
      @NonNull View viewTab1, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.flTab0 = flTab0;
    this.flTab1 = flTab1;
    this.llTitleBar = llTitleBar;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.viewTab0 = viewTab0;
    this.viewTab1 = viewTab1;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCallOnListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCallOnListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_call_on_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCallOnListNewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id that failed. Lookups run in the order written, so if flTab1
    // and vpContent are both missing, only flTab1 is reported.
    missingId: {
      id = R.id.flTab0;
      FrameLayout flTab0 = rootView.findViewById(id);
      if (flTab0 == null) {
        break missingId;
      }

      id = R.id.flTab1;
      FrameLayout flTab1 = rootView.findViewById(id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.tvTab0;
      TextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.viewTab0;
      View viewTab0 = rootView.findViewById(id);
      if (viewTab0 == null) {
        break missingId;
      }

      id = R.id.viewTab1;
      View viewTab1 = rootView.findViewById(id);
      if (viewTab1 == null) {
        break missingId;
      }

      id = R.id.vpContent;
      // The ViewPager is returned as found; bind sets no adapter, so the caller has to supply one.
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new AcCallOnListNewBinding((LinearLayout) rootView, flTab0, flTab1, binding_llTitleBar,
          tvTab0, tvTab1, viewTab0, viewTab1, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
