/*
 * Base class for the new-friend row. It keeps the row's five views as final fields and holds the
 * entry that a subclass displays. Every static inflate and bind overload ends in a ViewDataBinding
 * library call for R.layout.item_for_new_friends_list. The overloads without a component argument
 * fill it in with DataBindingUtil.getDefaultComponent(). Callers hand over the entry through
 * setFriend, which the subclass implements, and read it back with getFriend.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Data-binding base for R.layout.item_for_new_friends_list; variable friend shows name and request
 * message.
 */
public abstract class ItemForNewFriendsListBinding extends ViewDataBinding {
  @NonNull
  public final Button btAgree;

  @NonNull
  public final CircleImageView ivItemContactsPersonnelPhoto;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvItemContactsPersonnelName;

  @NonNull
  public final TextView tvItemContactsPersonnelSign;

  /**
   * Written by the subclass's setFriend and read when its bindings run. It stays null until an
   * entry is set, and null may also be set on purpose.
   */
  @Bindable
  protected ContactsModel mFriend;

  /**
   * The views are stored exactly as given. The local field count is only passed up to
   * ViewDataBinding.
   */
  protected ItemForNewFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAgree,
      CircleImageView ivItemContactsPersonnelPhoto,
      TextView tvDelete,
      TextView tvItemContactsPersonnelName,
      TextView tvItemContactsPersonnelSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAgree = btAgree;
    this.ivItemContactsPersonnelPhoto = ivItemContactsPersonnelPhoto;
    this.tvDelete = tvDelete;
    this.tvItemContactsPersonnelName = tvItemContactsPersonnelName;
    this.tvItemContactsPersonnelSign = tvItemContactsPersonnelSign;
  }

  /**
   * Implementations store the entry, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setFriend(@Nullable ContactsModel friend);

  @Nullable
  public ContactsModel getFriend() {
    return mFriend;
  }

  /**
   * When root is given, the inflater uses it for layout params, and attachToRoot decides whether
   * the row is also added to it.
   */
  @NonNull
  public static ItemForNewFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForNewFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForNewFriendsListBinding>inflateInternal(inflater, R.layout.item_for_new_friends_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the row is never attached here and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ItemForNewFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForNewFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForNewFriendsListBinding>inflateInternal(inflater, R.layout.item_for_new_friends_list, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and uses the default component.
   */
  @NonNull
  public static ItemForNewFriendsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForNewFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a general ViewDataBinding.
    return (ItemForNewFriendsListBinding)bind(component, view, R.layout.item_for_new_friends_list);
  }
}
