/*
 * inflate creates the tree from R.layout.item_project_list_new and passes the root to bind. bind
 * finds one image view and five text views by id in a fixed order. The first view not found stops
 * the search and raises an exception that names it. The root is stored both as rootView and as
 * llMain, so it must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of item_project_list_new, rooted at a LinearLayout.
 */
public final class ItemProjectListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, cast from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeiHuRen;

  private ItemProjectListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMain, @NonNull TextView tvClientName, @NonNull TextView tvContent,
      @NonNull TextView tvCreateDate, @NonNull TextView tvType, @NonNull TextView tvWeiHuRen) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvClientName = tvClientName;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
    this.tvType = tvType;
    this.tvWeiHuRen = tvWeiHuRen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only sets layout params. A requested attach uses
    // addView below, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_project_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. id tracks the current one, so the message after the block names
    // the first view that was not found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast without a null check. A root of any other type throws ClassCastException before the
      // text lookups run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWeiHuRen;
      TextView tvWeiHuRen = rootView.findViewById(id);
      if (tvWeiHuRen == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so no field is null.
      return new ItemProjectListNewBinding((LinearLayout) rootView, ivIcon, llMain, tvClientName,
          tvContent, tvCreateDate, tvType, tvWeiHuRen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
