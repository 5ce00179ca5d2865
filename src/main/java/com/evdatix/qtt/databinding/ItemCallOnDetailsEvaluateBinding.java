/*
 * Binds the item_call_on_details_evaluate layout: a ConstraintLayout root holding a
 * YLCircleImageView and three text views. Both inflate overloads funnel the new root into bind,
 * which finds the four children once and stores them with the root. Because findViewById is
 * generic, a layout whose photo view is of another class fails at the assignment in bind with a
 * ClassCastException rather than at the null check.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

public final class ItemCallOnDetailsEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YLCircleImageView ivItemCallOnDetailsEvaluatePhoto;

  @NonNull
  public final TextView tvItemCallOnDetailsEvaluateContent;

  @NonNull
  public final TextView tvItemCallOnDetailsEvaluateDate;

  @NonNull
  public final TextView tvItemCallOnDetailsEvaluateName;

  /**
   * Private; bind is the only way to obtain an instance, and it passes only views it has found.
   */
  private ItemCallOnDetailsEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull YLCircleImageView ivItemCallOnDetailsEvaluatePhoto,
      @NonNull TextView tvItemCallOnDetailsEvaluateContent,
      @NonNull TextView tvItemCallOnDetailsEvaluateDate,
      @NonNull TextView tvItemCallOnDetailsEvaluateName) {
    this.rootView = rootView;
    this.ivItemCallOnDetailsEvaluatePhoto = ivItemCallOnDetailsEvaluatePhoto;
    this.tvItemCallOnDetailsEvaluateContent = tvItemCallOnDetailsEvaluateContent;
    this.tvItemCallOnDetailsEvaluateDate = tvItemCallOnDetailsEvaluateDate;
    this.tvItemCallOnDetailsEvaluateName = tvItemCallOnDetailsEvaluateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOnDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so layout params on the root element are
    // dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOnDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; the addView below attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_call_on_details_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOnDetailsEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run photo, content, date, name, and id keeps the id of whichever search
    // returned null when the break fires.
    missingId: {
      id = R.id.iv_item_call_on_details_evaluate_photo;
      YLCircleImageView ivItemCallOnDetailsEvaluatePhoto = rootView.findViewById(id);
      if (ivItemCallOnDetailsEvaluatePhoto == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_details_evaluate_content;
      TextView tvItemCallOnDetailsEvaluateContent = rootView.findViewById(id);
      if (tvItemCallOnDetailsEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_details_evaluate_date;
      TextView tvItemCallOnDetailsEvaluateDate = rootView.findViewById(id);
      if (tvItemCallOnDetailsEvaluateDate == null) {
        break missingId;
      }

      id = R.id.tv_item_call_on_details_evaluate_name;
      TextView tvItemCallOnDetailsEvaluateName = rootView.findViewById(id);
      if (tvItemCallOnDetailsEvaluateName == null) {
        break missingId;
      }

      return new ItemCallOnDetailsEvaluateBinding((ConstraintLayout) rootView,
          ivItemCallOnDetailsEvaluatePhoto, tvItemCallOnDetailsEvaluateContent,
          tvItemCallOnDetailsEvaluateDate, tvItemCallOnDetailsEvaluateName);
    }
    // Example: if tv_item_call_on_details_evaluate_date is absent, the photo and content lookups
    // succeed, id holds that date id, and the thrown message ends in
    // id/tv_item_call_on_details_evaluate_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
