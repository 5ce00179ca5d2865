/*
 * Declares typed references to the ac_private views on top of ViewDataBinding and leaves the
 * binding work to a subclass. Every static inflate and bind overload passes R.layout.ac_private on
 * to ViewDataBinding.inflateInternal or bind. The object returned is whatever subclass the
 * data-binding component maps to that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.R;

/**
 * Data-binding base for R.layout.ac_private (no variables): privacy text and the two buttons.
 */
public abstract class AcPrivateBinding extends ViewDataBinding {
  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btNoAgree;

  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final TextView tvPrivate;

  /**
   * The views are stored unchecked. btAgree and btNoAgree are both Button, so swapping them in a
   * subclass's super call compiles but binds each button to the other's field.
   */
  protected AcPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAgree,
      Button btNoAgree,
      LCommonTitleBarBinding llTitleBar,
      TextView tvPrivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAgree = btAgree;
    this.btNoAgree = btNoAgree;
    this.llTitleBar = llTitleBar;
    this.tvPrivate = tvPrivate;
  }

  @NonNull
  public static AcPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload, which decides whether the root is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcPrivateBinding>inflateInternal(inflater, R.layout.ac_private, root, attachToRoot, component);
  }

  @NonNull
  public static AcPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent, so the root is neither attached nor given
    // parent layout params.
    return ViewDataBinding.<AcPrivateBinding>inflateInternal(inflater, R.layout.ac_private, null, false, component);
  }

  @NonNull
  public static AcPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast back to this type, which holds only when the component maps
    // ac_private to a subclass of it.
    return (AcPrivateBinding)bind(component, view, R.layout.ac_private);
  }
}
