/*
 * Binds the fg_client_list layout, a LinearLayout root whose only bound child is an included list
 * exposed as an AcCommonRefreshListBinding. bind finds the included view by R.id.refreshListMain
 * and throws a NullPointerException naming that id if it is absent. Otherwise it hands the view to
 * AcCommonRefreshListBinding.bind and wraps the result.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class FgClientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcCommonRefreshListBinding refreshListMain;

  private FgClientListBinding(@NonNull LinearLayout rootView,
      @NonNull AcCommonRefreshListBinding refreshListMain) {
    this.rootView = rootView;
    this.refreshListMain = refreshListMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgClientListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.refreshListMain;
      View refreshListMain = rootView.findViewById(id);
      if (refreshListMain == null) {
        break missingId;
      }
      // Called only after the null check; exceptions from the nested bind are not caught here and
      // leave this method unchanged.
      AcCommonRefreshListBinding binding_refreshListMain = AcCommonRefreshListBinding.bind(refreshListMain);

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FgClientListBinding((LinearLayout) rootView, binding_refreshListMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
