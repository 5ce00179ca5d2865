/*
 * Binds the item_call_on_details layout, whose LinearLayout root holds an image view, an inner
 * LinearLayout and key and value text views. inflate builds the tree and bind resolves the four
 * children in order, returning them with the root or throwing with the name of the first absent
 * one.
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

public final class ItemCallOnDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ItemCallOnDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavigate,
      @NonNull LinearLayout llMain, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivNavigate = ivNavigate;
    this.llMain = llMain;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root; the addView call performs
    // attachment when requested.
    View root = inflater.inflate(R.layout.item_call_on_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOnDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camel-case resource names, unlike the snake-case ids in the other bindings
      // here, so the layout must declare ivNavigate, llMain, tvKey and tvValue exactly in that
      // form.
      id = R.id.ivNavigate;
      ImageView ivNavigate = rootView.findViewById(id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout, before any binding is
      // created.
      return new ItemCallOnDetailsBinding((LinearLayout) rootView, ivNavigate, llMain, tvKey,
          tvValue);
    }
    // Reached only by a break; for example an absent tvKey leaves id as R.id.tvKey, so the message
    // ends in id/tvKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
