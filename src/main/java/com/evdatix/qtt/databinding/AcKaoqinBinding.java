/*
 * Binds the ac_kaoqin layout, whose LinearLayout root has a RadioGroup, two RadioButtons and a
 * ViewPager somewhere below it. inflate builds the tree and calls bind, which finds those four
 * views by id in order and throws on the first one missing. The root field is not looked up; it is
 * filled with the root itself.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatix.qtt.R;

public final class AcKaoqinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbKaoQinTabDaKa;

  @NonNull
  public final RadioButton rbKaoQinTabTongJi;

  @NonNull
  public final RadioGroup rgKaoQinTab;

  /**
   * The same object as rootView and as the result of getRoot(); bind takes it from the root cast,
   * not from an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewPager vpKaoQinList;

  private AcKaoqinBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbKaoQinTabDaKa,
      @NonNull RadioButton rbKaoQinTabTongJi, @NonNull RadioGroup rgKaoQinTab,
      @NonNull LinearLayout root, @NonNull ViewPager vpKaoQinList) {
    this.rootView = rootView;
    this.rbKaoQinTabDaKa = rbKaoQinTabDaKa;
    this.rbKaoQinTabTongJi = rbKaoQinTabTongJi;
    this.rgKaoQinTab = rgKaoQinTab;
    this.root = root;
    this.vpKaoQinList = vpKaoQinList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, addView attaches it instead, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_kaoqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcKaoqinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbKaoQinTabDaKa;
      RadioButton rbKaoQinTabDaKa = rootView.findViewById(id);
      if (rbKaoQinTabDaKa == null) {
        break missingId;
      }

      id = R.id.rbKaoQinTabTongJi;
      RadioButton rbKaoQinTabTongJi = rootView.findViewById(id);
      if (rbKaoQinTabTongJi == null) {
        break missingId;
      }

      id = R.id.rgKaoQinTab;
      RadioGroup rgKaoQinTab = rootView.findViewById(id);
      if (rgKaoQinTab == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null by contract; the cast throws
      // ClassCastException for a root of another class.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.vpKaoQinList;
      ViewPager vpKaoQinList = rootView.findViewById(id);
      if (vpKaoQinList == null) {
        break missingId;
      }

      return new AcKaoqinBinding((LinearLayout) rootView, rbKaoQinTabDaKa, rbKaoQinTabTongJi,
          rgKaoQinTab, root, vpKaoQinList);
    }
    // After a break, id names the lookup that failed; for example, a missing vpKaoQinList leaves
    // R.id.vpKaoQinList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
