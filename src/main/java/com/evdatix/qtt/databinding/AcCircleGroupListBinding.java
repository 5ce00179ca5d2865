/*
 * Declares the data-binding class for the circle group list screen: three view fields that the
 * constructor sets, plus static factories that delegate to ViewDataBinding. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads.
 * Those overloads inflate R.layout.ac_circle_group_list or bind an existing view through the
 * library, and the result is cast to this abstract type.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.R;

/**
 * Data-binding base for R.layout.ac_circle_group_list (no variables): title bar and the group
 * list.
 */
public abstract class AcCircleGroupListBinding extends ViewDataBinding {
  /**
   * Binding of an included layout. AcCircleGroupListBindingImpl passes null here when the included
   * view is absent.
   */
  @NonNull
  public final AcCommonRefreshListBinding llContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LCommonTitleBarBinding titleBar;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks;
   * AcCircleGroupListBindingImpl passes 0.
   */
  protected AcCircleGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AcCommonRefreshListBinding llContent,
      NestedScrollView scrollView,
      LCommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AcCircleGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library does the attaching here: attachToRoot is forwarded as given instead of being
    // handled with a separate addView.
    return ViewDataBinding.<AcCircleGroupListBinding>inflateInternal(inflater, R.layout.ac_circle_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static AcCircleGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<AcCircleGroupListBinding>inflateInternal(inflater, R.layout.ac_circle_group_list, null, false, component);
  }

  @NonNull
  public static AcCircleGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (AcCircleGroupListBinding)bind(component, view, R.layout.ac_circle_group_list);
  }
}
