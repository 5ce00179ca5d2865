/*
 * Gives typed access to the views of the ac_apply_meet form and holds its two layout variables,
 * the ApplyMeetActivity and the ApplyMeetVM. Code creates it through the static inflate or bind
 * methods, which let ViewDataBinding build the subclass for this layout id. That subclass fills
 * the view fields through the constructor and implements the abstract setters. Each setter stores
 * its variable and schedules a rebind that attaches click listeners calling into it. The getters
 * only read the stored fields, so they return null until the matching setter has run.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.qtt.R;
import com.evdatix.qtt.mvvm.viewmodel.ApplyMeetVM;
import com.evdatix.qtt.ui.activity.home.meeting.ApplyMeetActivity;

/**
 * Data binding base for R.layout.ac_apply_meet. DataBindingUtil returns the AcApplyMeetBindingImpl subclass.
 */
public abstract class AcApplyMeetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final CheckBox cbApp;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EditText etTitle;

  /**
   * The title bar is an included layout, so this field holds the title bar's own binding rather
   * than a view. The subclass builds it from the view in its slot.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final RadioButton rbQrcode;

  @NonNull
  public final RadioButton rbSd;

  @NonNull
  public final RecyclerView rvCopy;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final RecyclerView rvMinutes;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final TextView tvContentLimit;

  @NonNull
  public final TextView tvCopyPeople;

  @NonNull
  public final TextView tvDiscipline;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHostPeople;

  @NonNull
  public final TextView tvMinutesPeople;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSelectPeople;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitleLimit;

  /**
   * Written by setActivity; executeBindings reads it once per pass and gives the activity's click
   * handlers that value.
   */
  @Bindable
  protected ApplyMeetActivity mActivity;

  /**
   * Written by setViewModel; the click listener on the discipline view calls into it.
   */
  @Bindable
  protected ApplyMeetVM mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields. Each view
   * argument is stored in the field of the same name.
   */
  protected AcApplyMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply,
      CheckBox cbApp,
      CheckBox cbSms,
      EditText etIntroduction,
      EditText etTitle,
      LCommonTitleBarBinding llTitleBar,
      RadioButton rbQrcode,
      RadioButton rbSd,
      RecyclerView rvCopy,
      RecyclerView rvHost,
      RecyclerView rvMinutes,
      RecyclerView rvPeople,
      TextView tvContentLimit,
      TextView tvCopyPeople,
      TextView tvDiscipline,
      TextView tvEndTime,
      TextView tvHostPeople,
      TextView tvMinutesPeople,
      TextView tvPeopleNumber,
      TextView tvRoom,
      TextView tvSelectPeople,
      TextView tvStartTime,
      TextView tvTitleLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.cbApp = cbApp;
    this.cbSms = cbSms;
    this.etIntroduction = etIntroduction;
    this.etTitle = etTitle;
    this.llTitleBar = llTitleBar;
    this.rbQrcode = rbQrcode;
    this.rbSd = rbSd;
    this.rvCopy = rvCopy;
    this.rvHost = rvHost;
    this.rvMinutes = rvMinutes;
    this.rvPeople = rvPeople;
    this.tvContentLimit = tvContentLimit;
    this.tvCopyPeople = tvCopyPeople;
    this.tvDiscipline = tvDiscipline;
    this.tvEndTime = tvEndTime;
    this.tvHostPeople = tvHostPeople;
    this.tvMinutesPeople = tvMinutesPeople;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvRoom = tvRoom;
    this.tvSelectPeople = tvSelectPeople;
    this.tvStartTime = tvStartTime;
    this.tvTitleLimit = tvTitleLimit;
  }

  /**
   * The subclass stores the activity, marks the activity listeners dirty and requests a rebind.
   * Passing null removes those listeners on the next pass.
   */
  public abstract void setActivity(@Nullable ApplyMeetActivity activity);

  @Nullable
  public ApplyMeetActivity getActivity() {
    return mActivity;
  }

  /**
   * Passing null removes the discipline click listener on the next rebind.
   */
  public abstract void setViewModel(@Nullable ApplyMeetVM viewModel);

  @Nullable
  public ApplyMeetVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcApplyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcApplyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; inflateInternal returns the
    // binding made for ac_apply_meet.
    return ViewDataBinding.<AcApplyMeetBinding>inflateInternal(inflater, R.layout.ac_apply_meet, root, attachToRoot, component);
  }

  @NonNull
  public static AcApplyMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcApplyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AcApplyMeetBinding>inflateInternal(inflater, R.layout.ac_apply_meet, null, false, component);
  }

  public static AcApplyMeetBinding bind(@NonNull View view) {
    // The view must be the root of an ac_apply_meet layout, because the binding is made for that
    // layout id and cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcApplyMeetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcApplyMeetBinding)bind(component, view, R.layout.ac_apply_meet);
  }
}
