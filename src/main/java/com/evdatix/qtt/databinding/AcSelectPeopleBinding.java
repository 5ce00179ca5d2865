/*
 * Declares the ac_select_people views plus two bindable variables, an activity and a view model,
 * and leaves their setters to a subclass. The getters read the protected fields that those setters
 * write, so each returns null until its setter has run. The inflate and bind overloads pass
 * R.layout.ac_select_people on to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatix.qtt.R;
import com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM;
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding base for R.layout.ac_select_people. DataBindingUtil returns the AcSelectPeopleBindingImpl subclass.
 */
public abstract class AcSelectPeopleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final TabLayout tb;

  @NonNull
  public final TextView tvNameSearchBox;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected SelectPeopleActivity mActivity;

  @Bindable
  protected SelectPeopleVM mViewModel;

  /**
   * Views are stored exactly as passed; the title bar arrives already wrapped as an
   * LCommonTitleBarBinding.
   */
  protected AcSelectPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText etContent,
      ImageView ivClose,
      ImageView ivSearch,
      LCommonTitleBarBinding llTitleBar,
      TabLayout tb,
      TextView tvNameSearchBox,
      TextView tvPeople,
      TextView tvType,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llTitleBar = llTitleBar;
    this.tb = tb;
    this.tvNameSearchBox = tvNameSearchBox;
    this.tvPeople = tvPeople;
    this.tvType = tvType;
    this.vp = vp;
  }

  /**
   * Abstract because the subclass setter also marks its dirty bit and requests a rebind, not just
   * stores the value.
   */
  public abstract void setActivity(@Nullable SelectPeopleActivity activity);

  @Nullable
  public SelectPeopleActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable SelectPeopleVM viewModel);

  @Nullable
  public SelectPeopleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload, which decides whether the root is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSelectPeopleBinding>inflateInternal(inflater, R.layout.ac_select_people, root, attachToRoot, component);
  }

  @NonNull
  public static AcSelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<AcSelectPeopleBinding>inflateInternal(inflater, R.layout.ac_select_people, null, false, component);
  }

  public static AcSelectPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSelectPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the component maps this layout to a subclass of
    // AcSelectPeopleBinding.
    return (AcSelectPeopleBinding)bind(component, view, R.layout.ac_select_people);
  }
}
