/*
 * Binds the ac_emojicus_manage tree: a LinearLayout root with the RecyclerView rvEmoji and a title
 * bar wrapped in its own binding. inflate builds the tree from the layout and hands it to bind.
 * bind looks up rvEmoji first and titleBar second, and builds the binding only when both exist.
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

/**
 * Views of R.layout.ac_emojicus_manage: title bar and the custom emoji grid.
 */
public final class AcEmojicusManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmoji;

  /**
   * Built by LCommonTitleBarBinding.bind from the view with id titleBar, not llTitleBar as in some
   * sibling layouts.
   */
  @NonNull
  public final LCommonTitleBarBinding titleBar;

  private AcEmojicusManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmoji,
      @NonNull LCommonTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rvEmoji = rvEmoji;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEmojicusManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEmojicusManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; attachToParent only decides
    // whether addView runs afterwards.
    View root = inflater.inflate(R.layout.ac_emojicus_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEmojicusManageBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Order matters for the error text: with both views absent, rvEmoji is reported because its
    // lookup runs first.
    missingId: {
      id = R.id.rvEmoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only reached once the titleBar view exists, so the nested bind always receives a non-null
      // view.
      LCommonTitleBarBinding binding_titleBar = LCommonTitleBarBinding.bind(titleBar);

      // The cast requires a LinearLayout root; the field order here differs from the lookup order
      // but matches the constructor.
      return new AcEmojicusManageBinding((LinearLayout) rootView,
          rvEmoji,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
