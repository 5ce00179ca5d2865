/*
 * Abstract data-binding class for fm_select_people_group holding one RecyclerView, rv. Every
 * factory method ends in a ViewDataBinding static helper given this layout's id: inflate overloads
 * reach inflateInternal, and bind reaches the inherited bind, whose ViewDataBinding result is cast
 * back. Callers that omit the component get DataBindingUtil.getDefaultComponent().
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.qtt.R;

/**
 * Data binding base for R.layout.fm_select_people_group. DataBindingUtil returns the FmSelectPeopleGroupBindingImpl subclass.
 */
public abstract class FmSelectPeopleGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv comes from the subclass after it has mapped the layout; the local field count is forwarded
   * unchanged.
   */
  protected FmSelectPeopleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FmSelectPeopleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmSelectPeopleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmSelectPeopleGroupBinding>inflateInternal(inflater, R.layout.fm_select_people_group, root, attachToRoot, component);
  }

  @NonNull
  public static FmSelectPeopleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmSelectPeopleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FmSelectPeopleGroupBinding>inflateInternal(inflater, R.layout.fm_select_people_group, null, false, component);
  }

  public static FmSelectPeopleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSelectPeopleGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is typed as ViewDataBinding, hence the narrowing cast.
    return (FmSelectPeopleGroupBinding)bind(component, view, R.layout.fm_select_people_group);
  }
}
