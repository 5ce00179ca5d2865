/*
 * Declares the data-binding holder for the asset attribute list item: an EditText, a LinearLayout,
 * a SwipeMenuLayout and two TextViews, all fixed at construction. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_assets_attribute_manage layout. Both bind
 * overloads end in the library's static bind for that same layout id. Overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so the instance returned is a subclass that finds the views and passes them to this constructor.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.evdatix.qtt.R;

public abstract class ItemAssetsAttributeManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwipeMenuLayout swipeDel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive here already found.
   */
  protected ItemAssetsAttributeManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etValue, LinearLayout llContent, SwipeMenuLayout swipeDel,
      TextView tvDelete, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.llContent = llContent;
    this.swipeDel = swipeDel;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAssetsAttributeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAssetsAttributeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssetsAttributeManageBinding>inflateInternal(inflater, R.layout.item_assets_attribute_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssetsAttributeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for the parentless form, which inflates with no root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemAssetsAttributeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAssetsAttributeManageBinding>inflateInternal(inflater, R.layout.item_assets_attribute_manage, null, false, component);
  }

  public static ItemAssetsAttributeManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssetsAttributeManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for
    // item_assets_attribute_manage.
    return (ItemAssetsAttributeManageBinding)bind(component, view, R.layout.item_assets_attribute_manage);
  }
}
