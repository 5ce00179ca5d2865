/*
 * Abstract data-binding class for item_for_my_friends exposing a CircleImageView, a name TextView
 * and one bindable variable, friend, of type ContactsModel. The subclass implements setFriend and
 * writes mFriend, which getFriend reads back. The static inflate and bind overloads pass this
 * layout's id to ViewDataBinding helpers, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.mvp.model.entity.ContactsModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data-binding base for R.layout.item_for_my_friends; variable friend shows its name.
 */
public abstract class ItemForMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivItemContactsPersonnelPhoto;

  @NonNull
  public final TextView tvItemContactsPersonnelName;

  /**
   * Null until setFriend runs; subclasses assign it there and read it when binding.
   */
  @Bindable
  protected ContactsModel mFriend;

  protected ItemForMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivItemContactsPersonnelPhoto,
      TextView tvItemContactsPersonnelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemContactsPersonnelPhoto = ivItemContactsPersonnelPhoto;
    this.tvItemContactsPersonnelName = tvItemContactsPersonnelName;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setFriend(@Nullable ContactsModel friend);

  @Nullable
  public ContactsModel getFriend() {
    return mFriend;
  }

  @NonNull
  public static ItemForMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's id and returns the binding created for it.
    return ViewDataBinding.<ItemForMyFriendsBinding>inflateInternal(inflater, R.layout.item_for_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the root.
    return ViewDataBinding.<ItemForMyFriendsBinding>inflateInternal(inflater, R.layout.item_for_my_friends, null, false, component);
  }

  @NonNull
  public static ItemForMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of the inherited bind is narrowed to this class.
    return (ItemForMyFriendsBinding)bind(component, view, R.layout.item_for_my_friends);
  }
}
