/*
 * Binds a card list screen: a LinearLayout root holding a title bar wrapped in its own binding, a
 * RecyclerView of cards, and an empty-state LinearLayout with an add TextView. inflate builds the
 * tree and passes it to bind. bind resolves the four children in declared order and builds the
 * binding only when all are present, throwing with the first missing resource name otherwise.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Views of R.layout.ac_my_card_bag: title bar, card list and the empty state.
 */
public final class AcMyCardBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Empty-state container; it and tvDataEmptyAdd are required views, so bind fails if the layout
   * drops them even when a list is always shown.
   */
  @NonNull
  public final LinearLayout llDataEmpty;

  /**
   * Nested binding built from the view with id llTitleBar, giving access to that included layout's
   * own views.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final RecyclerView rvCardBagList;

  @NonNull
  public final TextView tvDataEmptyAdd;

  private AcMyCardBagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataEmpty,
      @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull RecyclerView rvCardBagList,
      @NonNull TextView tvDataEmptyAdd) {
    this.rootView = rootView;
    this.llDataEmpty = llDataEmpty;
    this.llTitleBar = llTitleBar;
    this.rvCardBagList = rvCardBagList;
    this.tvDataEmptyAdd = tvDataEmptyAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyCardBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the inflated root as the return value so bind gets it and not
    // parent.
    View root = inflater.inflate(R.layout.ac_my_card_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyCardBagBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // The empty-state container is checked before the title bar, so when both are missing the
    // error names llDataEmpty.
    missingId: {
      id = R.id.llDataEmpty;
      LinearLayout llDataEmpty = rootView.findViewById(id);
      if (llDataEmpty == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Runs only after the llTitleBar view was found, so the nested bind never receives null.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.rvCardBagList;
      RecyclerView rvCardBagList = rootView.findViewById(id);
      if (rvCardBagList == null) {
        break missingId;
      }

      id = R.id.tvDataEmptyAdd;
      TextView tvDataEmptyAdd = rootView.findViewById(id);
      if (tvDataEmptyAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new AcMyCardBagBinding((LinearLayout) rootView,
          llDataEmpty,
          binding_llTitleBar,
          rvCardBagList,
          tvDataEmptyAdd);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
