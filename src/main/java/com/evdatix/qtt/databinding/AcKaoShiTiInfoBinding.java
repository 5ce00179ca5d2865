/*
 * Wraps the view tree of the ac_kao_shi_ti_info layout in an object whose public final fields
 * point straight at its views, so callers reach them without their own lookups. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up each required id in a fixed
 * order and either returns a complete binding or throws on the first id it cannot find. bind can
 * also be called directly on a tree the caller already holds, as long as its root is a
 * LinearLayout.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcKaoShiTiInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is the same object that was passed to bind
   * or that inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKaoShiTiInfoTypeJianDa;

  @NonNull
  public final FrameLayout flKaoShiTiInfoJieXi;

  @NonNull
  public final LinearLayout llKaoShiTiInfoAnswer;

  @NonNull
  public final LinearLayout llKaoShiTiInfoDuiCuo;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llKaoShiTiInfoMain;

  @NonNull
  public final RecyclerView rvKaoShiTiInfoTypeSelect;

  @NonNull
  public final TextView tvKaoShiCountDown;

  @NonNull
  public final TextView tvKaoShiCurrentNum;

  @NonNull
  public final TextView tvKaoShiDaTiKa;

  @NonNull
  public final TextView tvKaoShiTIWeiDaCount;

  @NonNull
  public final TextView tvKaoShiTiErrorCount;

  @NonNull
  public final TextView tvKaoShiTiInfoJiaoJuan;

  @NonNull
  public final TextView tvKaoShiTiInfoJieXi;

  @NonNull
  public final TextView tvKaoShiTiInfoLast;

  @NonNull
  public final TextView tvKaoShiTiInfoNext;

  @NonNull
  public final TextView tvKaoShiTiInfoResult;

  @NonNull
  public final TextView tvKaoShiTiInfoRight;

  @NonNull
  public final TextView tvKaoShiTiInfoTitle;

  @NonNull
  public final TextView tvKaoShiTiInfoType;

  @NonNull
  public final TextView tvKaoShiTiInfoWeiDaHint;

  @NonNull
  public final TextView tvKaoShiTiRightCount;

  @NonNull
  public final TextView tvKaoShiTiShowAnswer;

  @NonNull
  public final TextView tvKaoShiTotalNum;

  /**
   * Private, so a binding exists only after bind has found every view; arguments are stored as
   * given, in field order.
   */
  private AcKaoShiTiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKaoShiTiInfoTypeJianDa, @NonNull FrameLayout flKaoShiTiInfoJieXi,
      @NonNull LinearLayout llKaoShiTiInfoAnswer, @NonNull LinearLayout llKaoShiTiInfoDuiCuo,
      @NonNull LinearLayout llKaoShiTiInfoMain, @NonNull RecyclerView rvKaoShiTiInfoTypeSelect,
      @NonNull TextView tvKaoShiCountDown, @NonNull TextView tvKaoShiCurrentNum,
      @NonNull TextView tvKaoShiDaTiKa, @NonNull TextView tvKaoShiTIWeiDaCount,
      @NonNull TextView tvKaoShiTiErrorCount, @NonNull TextView tvKaoShiTiInfoJiaoJuan,
      @NonNull TextView tvKaoShiTiInfoJieXi, @NonNull TextView tvKaoShiTiInfoLast,
      @NonNull TextView tvKaoShiTiInfoNext, @NonNull TextView tvKaoShiTiInfoResult,
      @NonNull TextView tvKaoShiTiInfoRight, @NonNull TextView tvKaoShiTiInfoTitle,
      @NonNull TextView tvKaoShiTiInfoType, @NonNull TextView tvKaoShiTiInfoWeiDaHint,
      @NonNull TextView tvKaoShiTiRightCount, @NonNull TextView tvKaoShiTiShowAnswer,
      @NonNull TextView tvKaoShiTotalNum) {
    this.rootView = rootView;
    this.etKaoShiTiInfoTypeJianDa = etKaoShiTiInfoTypeJianDa;
    this.flKaoShiTiInfoJieXi = flKaoShiTiInfoJieXi;
    this.llKaoShiTiInfoAnswer = llKaoShiTiInfoAnswer;
    this.llKaoShiTiInfoDuiCuo = llKaoShiTiInfoDuiCuo;
    this.llKaoShiTiInfoMain = llKaoShiTiInfoMain;
    this.rvKaoShiTiInfoTypeSelect = rvKaoShiTiInfoTypeSelect;
    this.tvKaoShiCountDown = tvKaoShiCountDown;
    this.tvKaoShiCurrentNum = tvKaoShiCurrentNum;
    this.tvKaoShiDaTiKa = tvKaoShiDaTiKa;
    this.tvKaoShiTIWeiDaCount = tvKaoShiTIWeiDaCount;
    this.tvKaoShiTiErrorCount = tvKaoShiTiErrorCount;
    this.tvKaoShiTiInfoJiaoJuan = tvKaoShiTiInfoJiaoJuan;
    this.tvKaoShiTiInfoJieXi = tvKaoShiTiInfoJieXi;
    this.tvKaoShiTiInfoLast = tvKaoShiTiInfoLast;
    this.tvKaoShiTiInfoNext = tvKaoShiTiInfoNext;
    this.tvKaoShiTiInfoResult = tvKaoShiTiInfoResult;
    this.tvKaoShiTiInfoRight = tvKaoShiTiInfoRight;
    this.tvKaoShiTiInfoTitle = tvKaoShiTiInfoTitle;
    this.tvKaoShiTiInfoType = tvKaoShiTiInfoType;
    this.tvKaoShiTiInfoWeiDaHint = tvKaoShiTiInfoWeiDaHint;
    this.tvKaoShiTiRightCount = tvKaoShiTiRightCount;
    this.tvKaoShiTiShowAnswer = tvKaoShiTiShowAnswer;
    this.tvKaoShiTotalNum = tvKaoShiTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcKaoShiTiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcKaoShiTiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.ac_kao_shi_ti_info, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static AcKaoShiTiInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The block ends in a return, so the code after it is reached only through a break. Example:
    // if tvKaoShiCountDown is absent, the five lookups before it succeed and id is left at
    // R.id.tvKaoShiCountDown. The later views are never searched, and the exception names that id.
    missingId: {
      id = R.id.etKaoShiTiInfoTypeJianDa;
      // findViewById searches the root and all its descendants. Assigning the result to an
      // EditText casts it, so a view of another class under this id fails with ClassCastException,
      // not the missing-view exception.
      EditText etKaoShiTiInfoTypeJianDa = rootView.findViewById(id);
      if (etKaoShiTiInfoTypeJianDa == null) {
        break missingId;
      }

      id = R.id.flKaoShiTiInfoJieXi;
      FrameLayout flKaoShiTiInfoJieXi = rootView.findViewById(id);
      if (flKaoShiTiInfoJieXi == null) {
        break missingId;
      }

      id = R.id.llKaoShiTiInfoAnswer;
      LinearLayout llKaoShiTiInfoAnswer = rootView.findViewById(id);
      if (llKaoShiTiInfoAnswer == null) {
        break missingId;
      }

      id = R.id.llKaoShiTiInfoDuiCuo;
      LinearLayout llKaoShiTiInfoDuiCuo = rootView.findViewById(id);
      if (llKaoShiTiInfoDuiCuo == null) {
        break missingId;
      }

      // The root itself serves as this view: no id check is made, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llKaoShiTiInfoMain = (LinearLayout) rootView;

      id = R.id.rvKaoShiTiInfoTypeSelect;
      RecyclerView rvKaoShiTiInfoTypeSelect = rootView.findViewById(id);
      if (rvKaoShiTiInfoTypeSelect == null) {
        break missingId;
      }

      id = R.id.tvKaoShiCountDown;
      TextView tvKaoShiCountDown = rootView.findViewById(id);
      if (tvKaoShiCountDown == null) {
        break missingId;
      }

      id = R.id.tvKaoShiCurrentNum;
      TextView tvKaoShiCurrentNum = rootView.findViewById(id);
      if (tvKaoShiCurrentNum == null) {
        break missingId;
      }

      id = R.id.tvKaoShiDaTiKa;
      TextView tvKaoShiDaTiKa = rootView.findViewById(id);
      if (tvKaoShiDaTiKa == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTIWeiDaCount;
      TextView tvKaoShiTIWeiDaCount = rootView.findViewById(id);
      if (tvKaoShiTIWeiDaCount == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiErrorCount;
      TextView tvKaoShiTiErrorCount = rootView.findViewById(id);
      if (tvKaoShiTiErrorCount == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoJiaoJuan;
      TextView tvKaoShiTiInfoJiaoJuan = rootView.findViewById(id);
      if (tvKaoShiTiInfoJiaoJuan == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoJieXi;
      TextView tvKaoShiTiInfoJieXi = rootView.findViewById(id);
      if (tvKaoShiTiInfoJieXi == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoLast;
      TextView tvKaoShiTiInfoLast = rootView.findViewById(id);
      if (tvKaoShiTiInfoLast == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoNext;
      TextView tvKaoShiTiInfoNext = rootView.findViewById(id);
      if (tvKaoShiTiInfoNext == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoResult;
      TextView tvKaoShiTiInfoResult = rootView.findViewById(id);
      if (tvKaoShiTiInfoResult == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoRight;
      TextView tvKaoShiTiInfoRight = rootView.findViewById(id);
      if (tvKaoShiTiInfoRight == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoTitle;
      TextView tvKaoShiTiInfoTitle = rootView.findViewById(id);
      if (tvKaoShiTiInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoType;
      TextView tvKaoShiTiInfoType = rootView.findViewById(id);
      if (tvKaoShiTiInfoType == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiInfoWeiDaHint;
      TextView tvKaoShiTiInfoWeiDaHint = rootView.findViewById(id);
      if (tvKaoShiTiInfoWeiDaHint == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiRightCount;
      TextView tvKaoShiTiRightCount = rootView.findViewById(id);
      if (tvKaoShiTiRightCount == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTiShowAnswer;
      TextView tvKaoShiTiShowAnswer = rootView.findViewById(id);
      if (tvKaoShiTiShowAnswer == null) {
        break missingId;
      }

      id = R.id.tvKaoShiTotalNum;
      TextView tvKaoShiTotalNum = rootView.findViewById(id);
      if (tvKaoShiTotalNum == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // field, so rootView and llKaoShiTiInfoMain are the same object.
      return new AcKaoShiTiInfoBinding((LinearLayout) rootView, etKaoShiTiInfoTypeJianDa,
          flKaoShiTiInfoJieXi, llKaoShiTiInfoAnswer, llKaoShiTiInfoDuiCuo, llKaoShiTiInfoMain,
          rvKaoShiTiInfoTypeSelect, tvKaoShiCountDown, tvKaoShiCurrentNum, tvKaoShiDaTiKa,
          tvKaoShiTIWeiDaCount, tvKaoShiTiErrorCount, tvKaoShiTiInfoJiaoJuan, tvKaoShiTiInfoJieXi,
          tvKaoShiTiInfoLast, tvKaoShiTiInfoNext, tvKaoShiTiInfoResult, tvKaoShiTiInfoRight,
          tvKaoShiTiInfoTitle, tvKaoShiTiInfoType, tvKaoShiTiInfoWeiDaHint, tvKaoShiTiRightCount,
          tvKaoShiTiShowAnswer, tvKaoShiTotalNum);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.evdatix.qtt:id/tvKaoShiTotalNum, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    // getResourceName itself throws Resources.NotFoundException for an id with no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
