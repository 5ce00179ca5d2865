/*
 * Binds the ac_kqtj_my_detail layout, whose only required view besides the LinearLayout root is a
 * RecyclerView with id rvKqtjMyDetail. inflate builds the tree and passes it to bind. bind returns
 * a binding holding both views or throws a NullPointerException when that id is absent.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class AcKqtjMyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKqtjMyDetail;

  private AcKqtjMyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvKqtjMyDetail) {
    this.rootView = rootView;
    this.rvKqtjMyDetail = rvKqtjMyDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcKqtjMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcKqtjMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. addView does it when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_kqtj_my_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcKqtjMyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup, so a missing-view failure from this binding always names
      // rvKqtjMyDetail.
      id = R.id.rvKqtjMyDetail;
      RecyclerView rvKqtjMyDetail = rootView.findViewById(id);
      if (rvKqtjMyDetail == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even though the
      // lookup succeeded.
      return new AcKqtjMyDetailBinding((LinearLayout) rootView, rvKqtjMyDetail);
    }
    // Resolved name of the failed id, for example com.evdatix.qtt:id/rvKqtjMyDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
