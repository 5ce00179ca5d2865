/*
 * Binds the ac_kqtj_bu_men_detail layout, which needs one view besides its LinearLayout root: a
 * RecyclerView with id rvKqtjBuMenDetail. inflate creates the tree and calls bind. bind returns
 * the binding or throws a NullPointerException naming that id when the view is absent.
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

public final class AcKqtjBuMenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKqtjBuMenDetail;

  private AcKqtjBuMenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvKqtjBuMenDetail) {
    this.rootView = rootView;
    this.rvKqtjBuMenDetail = rvKqtjBuMenDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcKqtjBuMenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcKqtjBuMenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView attaches the root instead, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ac_kqtj_bu_men_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcKqtjBuMenDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required id, so the failure path can only ever report this one.
      id = R.id.rvKqtjBuMenDetail;
      RecyclerView rvKqtjBuMenDetail = rootView.findViewById(id);
      if (rvKqtjBuMenDetail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the lookup has
      // already succeeded.
      return new AcKqtjBuMenDetailBinding((LinearLayout) rootView, rvKqtjBuMenDetail);
    }
    // Resolved name of the failed id, for example com.evdatix.qtt:id/rvKqtjBuMenDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
