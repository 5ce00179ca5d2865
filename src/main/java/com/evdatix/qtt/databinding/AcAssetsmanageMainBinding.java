/*
 * Maps the ac_assetsmanage_main layout, rooted in a FrameLayout, onto twenty-three typed fields.
 * These are five ShadowContainers, six ImageViews, two LinearLayouts and ten TextViews named in
 * title and description pairs. The two inflate overloads build the view tree and pass it to bind.
 * bind checks ids one at a time and constructs the binding only when every one resolves. Unlike
 * the other bindings shown, the title bar finish views are looked up directly by id, not through a
 * nested binding.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.ShadowContainer;

public final class AcAssetsmanageMainBinding implements ViewBinding {
  /**
   * Held as FrameLayout, the type bind casts the root to; getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each ShadowContainer comes from its own id; apart from shared naming, the binding keeps no
   * link between it and the matching iv and tv fields.
   */
  @NonNull
  public final ShadowContainer itemGrzc;

  @NonNull
  public final ShadowContainer itemLzjl;

  @NonNull
  public final ShadowContainer itemSys;

  @NonNull
  public final ShadowContainer itemZcmx;

  @NonNull
  public final ShadowContainer itemZczl;

  /**
   * Found directly under this root by id, rather than through a nested LCommonTitleBarBinding as
   * topbar is in the other bindings.
   */
  @NonNull
  public final ImageView ivCommonTitleBarFinish;

  @NonNull
  public final ImageView ivGrzc;

  @NonNull
  public final ImageView ivLzjl;

  @NonNull
  public final ImageView ivSys;

  @NonNull
  public final ImageView ivZcmx;

  @NonNull
  public final ImageView ivZczl;

  @NonNull
  public final LinearLayout llCommonTitleBarFinish;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvGrzcDesc;

  @NonNull
  public final TextView tvGrzcTitle;

  @NonNull
  public final TextView tvLzjlDesc;

  @NonNull
  public final TextView tvLzjlTitle;

  @NonNull
  public final TextView tvSysDesc;

  @NonNull
  public final TextView tvSysTitle;

  @NonNull
  public final TextView tvZcmxDesc;

  @NonNull
  public final TextView tvZcmxTitle;

  @NonNull
  public final TextView tvZczlDesc;

  @NonNull
  public final TextView tvZczlTitle;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before calling it.
   */
  private AcAssetsmanageMainBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowContainer itemGrzc, @NonNull ShadowContainer itemLzjl,
      @NonNull ShadowContainer itemSys, @NonNull ShadowContainer itemZcmx,
      @NonNull ShadowContainer itemZczl, @NonNull ImageView ivCommonTitleBarFinish,
      @NonNull ImageView ivGrzc, @NonNull ImageView ivLzjl, @NonNull ImageView ivSys,
      @NonNull ImageView ivZcmx, @NonNull ImageView ivZczl,
      @NonNull LinearLayout llCommonTitleBarFinish, @NonNull LinearLayout llTitle,
      @NonNull TextView tvGrzcDesc, @NonNull TextView tvGrzcTitle, @NonNull TextView tvLzjlDesc,
      @NonNull TextView tvLzjlTitle, @NonNull TextView tvSysDesc, @NonNull TextView tvSysTitle,
      @NonNull TextView tvZcmxDesc, @NonNull TextView tvZcmxTitle, @NonNull TextView tvZczlDesc,
      @NonNull TextView tvZczlTitle) {
    this.rootView = rootView;
    this.itemGrzc = itemGrzc;
    this.itemLzjl = itemLzjl;
    this.itemSys = itemSys;
    this.itemZcmx = itemZcmx;
    this.itemZczl = itemZczl;
    this.ivCommonTitleBarFinish = ivCommonTitleBarFinish;
    this.ivGrzc = ivGrzc;
    this.ivLzjl = ivLzjl;
    this.ivSys = ivSys;
    this.ivZcmx = ivZcmx;
    this.ivZczl = ivZczl;
    this.llCommonTitleBarFinish = llCommonTitleBarFinish;
    this.llTitle = llTitle;
    this.tvGrzcDesc = tvGrzcDesc;
    this.tvGrzcTitle = tvGrzcTitle;
    this.tvLzjlDesc = tvLzjlDesc;
    this.tvLzjlTitle = tvLzjlTitle;
    this.tvSysDesc = tvSysDesc;
    this.tvSysTitle = tvSysTitle;
    this.tvZcmxDesc = tvZcmxDesc;
    this.tvZcmxTitle = tvZcmxTitle;
    this.tvZczlDesc = tvZczlDesc;
    this.tvZczlTitle = tvZczlTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsmanageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsmanageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root rather than the
    // parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.ac_assetsmanage_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsmanageMainBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block used as a jump target: each null check breaks to the one shared error path
    // after the block, instead of having twenty-three separate throws.
    missingId: {
      // Lookups run in this fixed order and only the first missing id is reported; for example, if
      // both item_sys and tv_zczl_title were absent, the message names item_sys.
      id = R.id.item_grzc;
      ShadowContainer itemGrzc = rootView.findViewById(id);
      if (itemGrzc == null) {
        break missingId;
      }

      id = R.id.item_lzjl;
      ShadowContainer itemLzjl = rootView.findViewById(id);
      if (itemLzjl == null) {
        break missingId;
      }

      id = R.id.item_sys;
      ShadowContainer itemSys = rootView.findViewById(id);
      if (itemSys == null) {
        break missingId;
      }

      id = R.id.item_zcmx;
      ShadowContainer itemZcmx = rootView.findViewById(id);
      if (itemZcmx == null) {
        break missingId;
      }

      id = R.id.item_zczl;
      ShadowContainer itemZczl = rootView.findViewById(id);
      if (itemZczl == null) {
        break missingId;
      }

      id = R.id.iv_common_titleBar_finish;
      // The generic findViewById casts to ImageView on assignment, so a view of another class
      // under this id fails with ClassCastException, not through the null check.
      ImageView ivCommonTitleBarFinish = rootView.findViewById(id);
      if (ivCommonTitleBarFinish == null) {
        break missingId;
      }

      id = R.id.iv_grzc;
      ImageView ivGrzc = rootView.findViewById(id);
      if (ivGrzc == null) {
        break missingId;
      }

      id = R.id.iv_lzjl;
      ImageView ivLzjl = rootView.findViewById(id);
      if (ivLzjl == null) {
        break missingId;
      }

      id = R.id.iv_sys;
      ImageView ivSys = rootView.findViewById(id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.iv_zcmx;
      ImageView ivZcmx = rootView.findViewById(id);
      if (ivZcmx == null) {
        break missingId;
      }

      id = R.id.iv_zczl;
      ImageView ivZczl = rootView.findViewById(id);
      if (ivZczl == null) {
        break missingId;
      }

      id = R.id.ll_common_titleBar_finish;
      LinearLayout llCommonTitleBarFinish = rootView.findViewById(id);
      if (llCommonTitleBarFinish == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_grzc_desc;
      TextView tvGrzcDesc = rootView.findViewById(id);
      if (tvGrzcDesc == null) {
        break missingId;
      }

      id = R.id.tv_grzc_title;
      TextView tvGrzcTitle = rootView.findViewById(id);
      if (tvGrzcTitle == null) {
        break missingId;
      }

      id = R.id.tv_lzjl_desc;
      TextView tvLzjlDesc = rootView.findViewById(id);
      if (tvLzjlDesc == null) {
        break missingId;
      }

      id = R.id.tv_lzjl_title;
      TextView tvLzjlTitle = rootView.findViewById(id);
      if (tvLzjlTitle == null) {
        break missingId;
      }

      id = R.id.tv_sys_desc;
      TextView tvSysDesc = rootView.findViewById(id);
      if (tvSysDesc == null) {
        break missingId;
      }

      id = R.id.tv_sys_title;
      TextView tvSysTitle = rootView.findViewById(id);
      if (tvSysTitle == null) {
        break missingId;
      }

      id = R.id.tv_zcmx_desc;
      TextView tvZcmxDesc = rootView.findViewById(id);
      if (tvZcmxDesc == null) {
        break missingId;
      }

      id = R.id.tv_zcmx_title;
      TextView tvZcmxTitle = rootView.findViewById(id);
      if (tvZcmxTitle == null) {
        break missingId;
      }

      id = R.id.tv_zczl_desc;
      TextView tvZczlDesc = rootView.findViewById(id);
      if (tvZczlDesc == null) {
        break missingId;
      }

      id = R.id.tv_zczl_title;
      TextView tvZczlTitle = rootView.findViewById(id);
      if (tvZczlTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the FrameLayout cast fails if the
      // layout root is some other type.
      return new AcAssetsmanageMainBinding((FrameLayout) rootView, itemGrzc, itemLzjl, itemSys,
          itemZcmx, itemZczl, ivCommonTitleBarFinish, ivGrzc, ivLzjl, ivSys, ivZcmx, ivZczl,
          llCommonTitleBarFinish, llTitle, tvGrzcDesc, tvGrzcTitle, tvLzjlDesc, tvLzjlTitle,
          tvSysDesc, tvSysTitle, tvZcmxDesc, tvZcmxTitle, tvZczlDesc, tvZczlTitle);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into a full name
    // ending in, say, id/item_zcmx for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
