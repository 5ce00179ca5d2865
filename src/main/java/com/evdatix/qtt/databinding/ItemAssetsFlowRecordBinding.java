/*
 * Binds the views of an asset flow record entry: a LinearLayout root with a ConstraintLayout, two
 * ImageViews, six TextViews and a View named viewLineV. Both inflate overloads go through
 * item_assets_flow_record and finish in bind. bind resolves ten ids in order and builds the holder
 * only when all of them are present. A missing view ends the lookup at once with a
 * NullPointerException carrying that id's resource name.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemAssetsFlowRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivStatusTip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as a plain View, so a view of any class under view_line_v satisfies bind.
   */
  @NonNull
  public final View viewLineV;

  private ItemAssetsFlowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivPoint, @NonNull ImageView ivStatusTip,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvStatus,
      @NonNull View viewLineV) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivPoint = ivPoint;
    this.ivStatusTip = ivStatusTip;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvStatus = tvStatus;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the entry root even when a parent is given; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_assets_flow_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsFlowRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and falls through to the error, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.cl_bg;
      // The result is cast by assignment, so a cl_bg view that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_status_tip;
      ImageView ivStatusTip = rootView.findViewById(id);
      if (ivStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = rootView.findViewById(id);
      if (viewLineV == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ItemAssetsFlowRecordBinding((LinearLayout) rootView, clBg, ivPoint, ivStatusTip,
          tvDate, tvDesc, tvDesc2, tvName, tvRole, tvStatus, viewLineV);
    }
    // For example, with iv_point present but iv_status_tip absent, id is R.id.iv_status_tip and
    // its name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
