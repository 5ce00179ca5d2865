/*
 * Base class for a search-result row with an add button. It keeps four views as final fields and
 * the entry that a subclass shows. All static inflate and bind overloads go through
 * ViewDataBinding with R.layout.item_for_search_add_friends_list. Wherever no component is passed,
 * DataBindingUtil.getDefaultComponent() is used. A subclass implements setFriend, and getFriend
 * returns the last entry stored.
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
 * Data-binding base for R.layout.item_for_search_add_friends_list; variable friend shows name and
 * department.
 */
public abstract class ItemForSearchAddFriendsListBinding extends ViewDataBinding {
  @NonNull
  public final Button btAdd;

  @NonNull
  public final CircleImageView ivItemContactsPersonnelPhoto;

  @NonNull
  public final TextView tvItemContactsPersonnelDept;

  @NonNull
  public final TextView tvItemContactsPersonnelName;

  /**
   * Null until setFriend runs, and null can also be stored on purpose.
   */
  @Bindable
  protected ContactsModel mFriend;

  /**
   * The four views arrive in the order the subclass casts them from its slot array, and are kept
   * as given.
   */
  protected ItemForSearchAddFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdd,
      CircleImageView ivItemContactsPersonnelPhoto,
      TextView tvItemContactsPersonnelDept,
      TextView tvItemContactsPersonnelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.ivItemContactsPersonnelPhoto = ivItemContactsPersonnelPhoto;
    this.tvItemContactsPersonnelDept = tvItemContactsPersonnelDept;
    this.tvItemContactsPersonnelName = tvItemContactsPersonnelName;
  }

  /**
   * The implementation flags the change and schedules a rebind instead of setting text directly.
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
  public static ItemForSearchAddFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForSearchAddFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller pick a binding component other than the default.
    return ViewDataBinding.<ItemForSearchAddFriendsListBinding>inflateInternal(inflater, R.layout.item_for_search_add_friends_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the row.
   */
  @NonNull
  public static ItemForSearchAddFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForSearchAddFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForSearchAddFriendsListBinding>inflateInternal(inflater, R.layout.item_for_search_add_friends_list, null, false, component);
  }

  @NonNull
  public static ItemForSearchAddFriendsListBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForSearchAddFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a general ViewDataBinding.
    return (ItemForSearchAddFriendsListBinding)bind(component, view, R.layout.item_for_search_add_friends_list);
  }
}
