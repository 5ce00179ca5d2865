/*
 * Inflates the tree-child row layout and holds its root LinearLayout together with an icon, a
 * delete label and a name label. Both inflate overloads end in bind, which looks each child up by
 * id and throws a NullPointerException naming the first one it cannot find. A returned binding
 * therefore always has all three views.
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

public final class ItemCircleGroupTreeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that bind is the only way in, after every view has been checked.
   */
  private ItemCircleGroupTreeChildBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView icon, @NonNull TextView tvDel,
                                          @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDel = tvDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleGroupTreeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleGroupTreeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added here, and parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_circle_group_tree_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleGroupTreeChildBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemCircleGroupTreeChildBinding((LinearLayout) rootView, icon, tvDel, tvName);
    }
    // getResourceName turns the int id into a readable name such as com.evdatix.qtt:id/tv_del for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
