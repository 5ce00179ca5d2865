/*
 * Binds item_search_client, whose LinearLayout root holds one TextView that bind finds by ID,
 * throwing a NullPointerException with the ID's name if it is absent.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * A view binding class for the layout file <code>res/layout/item_search_client.xml</code>.
 */
public final class ItemSearchClientBinding implements ViewBinding {
  /**
   * The layout root, obtained by casting the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSearchClientContent;

  private ItemSearchClientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSearchClientContent) {
    this.rootView = rootView;
    this.tvItemSearchClientContent = tvItemSearchClientContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; attaching happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_search_client_content;
      TextView tvItemSearchClientContent = rootView.findViewById(id);
      if (tvItemSearchClientContent == null) {
        break missingId;
      }

      // With a single lookup, this is reached exactly when tv_item_search_client_content exists
      // under rootView.
      return new ItemSearchClientBinding((LinearLayout) rootView, tvItemSearchClientContent);
    }
    // Here id can only be R.id.tv_item_search_client_content, the one ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
