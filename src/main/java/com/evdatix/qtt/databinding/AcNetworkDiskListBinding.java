/*
 * Binds the ac_network_disk_list tree: a FrameLayout root holding a title bar, three tabs numbered
 * 0 to 2 and a ViewPager for content. Each tab is a FrameLayout, a TextView and a plain View held
 * in parallel fields with the same index suffix. Both inflate overloads build the tree and call
 * bind, which checks the children in a fixed order and throws with the first missing resource
 * name. The root is exposed twice, through getRoot and through llMain.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_network_disk_list, rooted at a FrameLayout.
 */
public final class AcNetworkDiskListBinding implements ViewBinding {
  /**
   * Always the same object as llMain; both come from the rootView passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTab0;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab2;

  /**
   * Declared as a FrameLayout and set to the root itself in bind, not found by id.
   */
  @NonNull
  public final FrameLayout llMain;

  /**
   * Nested binding created from the view with id llTitleBar.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * A plain View per tab; bind accepts any widget class under viewTab0, viewTab1 and viewTab2.
   */
  @NonNull
  public final View viewTab0;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  /**
   * Content pager; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Private so instances come only from bind, after each lookup returned non-null.
   */
  private AcNetworkDiskListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTab0,
      @NonNull FrameLayout flTab1, @NonNull FrameLayout flTab2, @NonNull FrameLayout llMain,
      @NonNull LCommonTitleBarBinding llTitleBar, @NonNull TextView tvTab0,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull View viewTab0,
      @NonNull View viewTab1, @NonNull View viewTab2, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.flTab0 = flTab0;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.llMain = llMain;
    this.llTitleBar = llTitleBar;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewTab0 = viewTab0;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNetworkDiskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNetworkDiskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the result; passing true would make the
    // inflater return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.ac_network_disk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNetworkDiskListBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: three tab containers, the root, title bar, labels, per-tab views, then the
    // pager; a layout missing flTab2 and tvTab0 reports flTab2.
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

      id = R.id.flTab2;
      FrameLayout flTab2 = rootView.findViewById(id);
      if (flTab2 == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it is never the reported missing view; a
      // non-FrameLayout root fails here with ClassCastException after the three tab containers
      // were found.
      FrameLayout llMain = (FrameLayout) rootView;

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Only reached once the llTitleBar view exists, so the nested bind always gets a non-null
      // view.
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

      id = R.id.tvTab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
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

      id = R.id.viewTab2;
      View viewTab2 = rootView.findViewById(id);
      if (viewTab2 == null) {
        break missingId;
      }

      // Checked last, so vpContent is named in the error only when every earlier view was found.
      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llMain, so the two fields always refer to one
      // view.
      return new AcNetworkDiskListBinding((FrameLayout) rootView, flTab0, flTab1, flTab2, llMain,
          binding_llTitleBar, tvTab0, tvTab1, tvTab2, viewTab0, viewTab1, viewTab2, vpContent);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
