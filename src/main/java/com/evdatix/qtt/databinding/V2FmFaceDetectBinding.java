/*
 * Abstract data-binding class for the face-detect screen. It exposes the border view, the submit
 * button and the round camera preview as final fields, and it provides static factories that
 * either inflate the layout or bind a view that was already inflated. Each overload without a
 * component argument passes DataBindingUtil's default component to the matching deprecated
 * overload. Those overloads hand R.layout.v2_fm_face_detect to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.face.widget.CircleTextureBorderView;
import com.evdatix.qtt.ui.activity.face.widget.RoundTextureView;

/**
 * Data-binding base for R.layout.v2_fm_face_detect (no variables): camera preview, its border and
 * submit.
 */
public abstract class V2FmFaceDetectBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextureBorderView borderView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundTextureView roundTextureView;

  /**
   * Only the generated subclass calls this. It passes the views it found in the layout, and the
   * fields stay fixed for the binding's lifetime.
   */
  protected V2FmFaceDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextureBorderView borderView,
      Button btnSubmit,
      RoundTextureView roundTextureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.btnSubmit = btnSubmit;
    this.roundTextureView = roundTextureView;
  }

  @NonNull
  public static V2FmFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FmFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2FmFaceDetectBinding>inflateInternal(inflater, R.layout.v2_fm_face_detect, root, attachToRoot, component);
  }

  @NonNull
  public static V2FmFaceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FmFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is neither attached nor given parent layout params.
    return ViewDataBinding.<V2FmFaceDetectBinding>inflateInternal(inflater, R.layout.v2_fm_face_detect, null, false, component);
  }

  @NonNull
  public static V2FmFaceDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2FmFaceDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (V2FmFaceDetectBinding)bind(component, view, R.layout.v2_fm_face_detect);
  }
}
