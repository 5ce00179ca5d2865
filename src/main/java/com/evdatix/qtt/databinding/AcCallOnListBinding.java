/*
 * Binds the ac_call_on_list layout, giving typed access to one TabLayout and one ViewPager under a
 * LinearLayout root. Both inflate overloads lead into bind, which checks the two ids in order. It
 * returns a fully populated binding, or throws naming the first id it could not find. The object
 * holds nothing beyond its three final view references.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evdatix.qtt.R;

public final class AcCallOnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutCallOnList;

  @NonNull
  public final ViewPager vpCallOnList;

  private AcCallOnListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutCallOnList, @NonNull ViewPager vpCallOnList) {
    this.rootView = rootView;
    this.tabLayoutCallOnList = tabLayoutCallOnList;
    this.vpCallOnList = vpCallOnList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCallOnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCallOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, since parent only supplies layout params; the
    // flag below does the attaching and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.ac_call_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCallOnListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tabLayoutCallOnList;
      TabLayout tabLayoutCallOnList = rootView.findViewById(id);
      if (tabLayoutCallOnList == null) {
        break missingId;
      }

      id = R.id.vpCallOnList;
      ViewPager vpCallOnList = rootView.findViewById(id);
      if (vpCallOnList == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      return new AcCallOnListBinding((LinearLayout) rootView, tabLayoutCallOnList, vpCallOnList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
