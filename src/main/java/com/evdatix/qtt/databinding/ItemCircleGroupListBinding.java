/*
 * Declares the binding type for the item_circle_group_list layout under the data-binding library
 * rather than plain view binding. It holds typed references to eleven views, including a
 * SwipeMenuLayout, an EditText and a RecyclerView. Each inflate and bind overload without a
 * component argument forwards to a deprecated overload, passing
 * DataBindingUtil.getDefaultComponent(). That overload then calls ViewDataBinding's internal
 * inflate or bind with this layout's ID. The class is abstract, so callers always get the instance
 * the library creates for this layout.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.evdatix.qtt.R;

public abstract class ItemCircleGroupListBinding extends ViewDataBinding {

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final SwipeMenuLayout llSwipeDel;

  @NonNull
  public final LinearLayout llTree;

  @NonNull
  public final RecyclerView rcvTree;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSave;

  /**
   * The binding component, root view and local field count go to ViewDataBinding unchanged. The
   * eleven views are stored in final fields, so they cannot be replaced after construction.
   */
  protected ItemCircleGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText etGroupName, @NonNull ImageView ivAdd, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llGroup, @NonNull SwipeMenuLayout llSwipeDel,
      @NonNull LinearLayout llTree, @NonNull RecyclerView rcvTree, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvGroupName, @NonNull TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.ivAdd = ivAdd;
    this.ivCheck = ivCheck;
    this.llGroup = llGroup;
    this.llSwipeDel = llSwipeDel;
    this.llTree = llTree;
    this.rcvTree = rcvTree;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvGroupName = tvGroupName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ItemCircleGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component, so most callers never deal with
    // components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_circle_group_list with the given root and attach
    // flag, and returns the library's binding for that layout.
    return ViewDataBinding.<ItemCircleGroupListBinding>inflateInternal(inflater, R.layout.item_circle_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this forwards to the component overload, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view is neither attached nor given
    // parent layout params.
    return ViewDataBinding.<ItemCircleGroupListBinding>inflateInternal(inflater, R.layout.item_circle_group_list, null, false, component);
  }

  @NonNull
  public static ItemCircleGroupListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_circle_group_list, so the binding the
    // library returns for that layout ID is of this type.
    return (ItemCircleGroupListBinding)bind(component, view, R.layout.item_circle_group_list);
  }
}
