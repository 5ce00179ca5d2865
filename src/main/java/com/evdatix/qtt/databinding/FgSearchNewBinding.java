/*
 * Resolves the six child views of the fg_search_new layout (an EditText, two ImageViews and three
 * TextViews) into final fields so callers avoid repeated findViewById calls. inflate creates the
 * tree without attaching, attaches it on request and delegates to bind. bind checks each id in
 * declaration order and fails fast with a NullPointerException naming the first absent view.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of fg_search_new, rooted at a LinearLayout.
 */
public final class FgSearchNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvClientFiltrate;

  @NonNull
  public final TextView tvNameSearchBox;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, so each argument has already been checked non-null.
   */
  private FgSearchNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull TextView tvClientFiltrate,
      @NonNull TextView tvNameSearchBox, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.tvClientFiltrate = tvClientFiltrate;
    this.tvNameSearchBox = tvNameSearchBox;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching to
    // addView below.
    View root = inflater.inflate(R.layout.fg_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSearchNewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks ivSearch, etContent and ivClose are found, id is then
    // R.id.ivSearch, the lookup returns null, and the break skips straight to the throw with that
    // id; views already found are discarded.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvClientFiltrate;
      TextView tvClientFiltrate = rootView.findViewById(id);
      if (tvClientFiltrate == null) {
        break missingId;
      }

      id = R.id.tvNameSearchBox;
      TextView tvNameSearchBox = rootView.findViewById(id);
      if (tvNameSearchBox == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FgSearchNewBinding((LinearLayout) rootView, etContent, ivClose, ivSearch,
          tvClientFiltrate, tvNameSearchBox, tvType);
    }
    // Turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
