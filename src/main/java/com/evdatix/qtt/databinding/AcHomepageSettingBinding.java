/*
 * Binds the ac_homepage_setting layout, exposing its Switch and its TextView from a LinearLayout
 * root. Both inflate overloads finish in bind, which looks up the two views and throws with the
 * missing view's resource name if either is absent.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcHomepageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchUseApplicationShow;

  @NonNull
  public final TextView tvHomepageSettingHint;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private AcHomepageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchUseApplicationShow, @NonNull TextView tvHomepageSettingHint) {
    this.rootView = rootView;
    this.switchUseApplicationShow = switchUseApplicationShow;
    this.tvHomepageSettingHint = tvHomepageSettingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomepageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation. Attaching happens afterward and needs
   * a non-null parent.
   */
  @NonNull
  public static AcHomepageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_homepage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomepageSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. The failure message names switch_use_application_show if the
    // Switch is absent, and tv_homepage_setting_hint if only the TextView is.
    int id;
    missingId: {
      id = R.id.switch_use_application_show;
      Switch switchUseApplicationShow = rootView.findViewById(id);
      if (switchUseApplicationShow == null) {
        break missingId;
      }

      id = R.id.tv_homepage_setting_hint;
      TextView tvHomepageSettingHint = rootView.findViewById(id);
      if (tvHomepageSettingHint == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AcHomepageSettingBinding((LinearLayout) rootView, switchUseApplicationShow,
          tvHomepageSettingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
