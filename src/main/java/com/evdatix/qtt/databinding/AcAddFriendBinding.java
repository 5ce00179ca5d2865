/*
 * Gives typed access to the six views of the ac_add_friend layout. The static inflate and bind
 * methods go through ViewDataBinding, which picks the binding class registered for this layout id
 * and builds it from the views it finds. Those views end up in the public final fields set by the
 * constructor. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.R;

/**
 * Data-binding base for R.layout.ac_add_friend (no variables).
 */
public abstract class AcAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button btApply;

  @NonNull
  public final EditText etBj;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContentLimit;

  @NonNull
  public final TextView tvItemContactsPersonnelName;

  /**
   * _localFieldCount is the number of observable fields the base class watches. The view arguments
   * arrive in the order the subclass reads them from its slot array.
   */
  protected AcAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btApply,
      EditText etBj,
      EditText etIntroduction,
      ImageView ivHead,
      TextView tvContentLimit,
      TextView tvItemContactsPersonnelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
    this.etBj = etBj;
    this.etIntroduction = etIntroduction;
    this.ivHead = ivHead;
    this.tvContentLimit = tvContentLimit;
    this.tvItemContactsPersonnelName = tvItemContactsPersonnelName;
  }

  @NonNull
  public static AcAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; inflateInternal returns the
    // binding built for ac_add_friend.
    return ViewDataBinding.<AcAddFriendBinding>inflateInternal(inflater, R.layout.ac_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static AcAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached to anything and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<AcAddFriendBinding>inflateInternal(inflater, R.layout.ac_add_friend, null, false, component);
  }

  @NonNull
  public static AcAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ac_add_friend layout, because the binding is made for that
    // layout id and then cast to this type.
    return (AcAddFriendBinding)bind(component, view, R.layout.ac_add_friend);
  }
}
