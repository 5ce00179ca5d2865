/*
 * Finds the views of the ac_assets_attribute_manage layout by id and keeps them in final fields;
 * there are no data-binding variables. inflate creates the layout and passes its root to bind.
 * bind looks up each required view in turn and either returns a complete binding or throws, naming
 * the first id it could not find. The title bar is an included layout, so it is held as its own
 * LCommonTitleBarBinding.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_assets_attribute_manage, rooted at a LinearLayout.
 */
public final class AcAssetsAttributeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvEmptyHint;

  private AcAssetsAttributeManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView rcv, @NonNull LCommonTitleBarBinding topbar,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rcv = rcv;
    this.topbar = topbar;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsAttributeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsAttributeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout's own root; the parent still
    // supplies layout parameters, and the root is attached to it by hand below.
    View root = inflater.inflate(R.layout.ac_assets_attribute_manage, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsAttributeManageBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // The included title bar's root is wrapped in its own binding before the next lookup runs.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AcAssetsAttributeManageBinding((LinearLayout) rootView, btnSave, rcv,
          binding_topbar, tvEmptyHint);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing RecyclerView gives <package>:id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
