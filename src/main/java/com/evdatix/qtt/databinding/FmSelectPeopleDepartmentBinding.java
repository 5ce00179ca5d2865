/*
 * Abstract data-binding class for the fm_select_people_department layout that exposes its
 * RecyclerView and funnels every factory call into ViewDataBinding. The inflate overloads call
 * inflateInternal with this layout's id. bind passes the id to the inherited static bind, which
 * returns a general ViewDataBinding that is then cast. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding base for R.layout.fm_select_people_department. DataBindingUtil returns the FmSelectPeopleDepartmentBindingImpl subclass.
 */
public abstract class FmSelectPeopleDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Subclasses pass the view found for rv along with the count of observable local fields, which
   * goes to the base class.
   */
  protected FmSelectPeopleDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FmSelectPeopleDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmSelectPeopleDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmSelectPeopleDepartmentBinding>inflateInternal(inflater, R.layout.fm_select_people_department, root, attachToRoot, component);
  }

  @NonNull
  public static FmSelectPeopleDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmSelectPeopleDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmSelectPeopleDepartmentBinding>inflateInternal(inflater, R.layout.fm_select_people_department, null, false, component);
  }

  public static FmSelectPeopleDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSelectPeopleDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding result to this layout's type.
    return (FmSelectPeopleDepartmentBinding)bind(component, view, R.layout.fm_select_people_department);
  }
}
