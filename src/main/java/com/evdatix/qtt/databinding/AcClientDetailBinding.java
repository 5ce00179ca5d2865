/*
 * Binds the client detail screen under a LinearLayout root: thirteen TextViews, a contacts
 * RecyclerView, a NestedScrollView, three LinearLayout rows, an ImageView, a button and the
 * included title bar's binding. The inflate overloads inflate R.layout.ac_client_detail and call
 * bind. bind finds each view by id in the order the fields are declared, stops and throws at the
 * first one missing, and otherwise passes all twenty-one views to the private constructor. A
 * returned instance therefore has every field set.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_client_detail, rooted at a LinearLayout.
 */
public final class AcClientDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddContacts;

  @NonNull
  public final ImageView ivIsChangYong;

  @NonNull
  public final LinearLayout llIsChangYong;

  @NonNull
  public final LinearLayout llPartnersName;

  @NonNull
  public final LinearLayout llShowAddress;

  /**
   * The included title bar's binding, so its inner views are reached through this field's own
   * fields.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContactsList;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBedNum;

  @NonNull
  public final TextView tvBusinessSource;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvIntention;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartnersName;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind. The argument order must match the call there, because thirteen
   * parameters share the TextView type and swapping two of them would still compile while wiring
   * the wrong views.
   */
  private AcClientDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddContacts,
      @NonNull ImageView ivIsChangYong, @NonNull LinearLayout llIsChangYong,
      @NonNull LinearLayout llPartnersName, @NonNull LinearLayout llShowAddress,
      @NonNull LCommonTitleBarBinding llTitleBar, @NonNull RecyclerView rvContactsList,
      @NonNull NestedScrollView svMain, @NonNull TextView tvAddress, @NonNull TextView tvBedNum,
      @NonNull TextView tvBusinessSource, @NonNull TextView tvCreateDate,
      @NonNull TextView tvCreateUser, @NonNull TextView tvIntention, @NonNull TextView tvLeave,
      @NonNull TextView tvName, @NonNull TextView tvPartnersName, @NonNull TextView tvProperty,
      @NonNull TextView tvRemark, @NonNull TextView tvTrade, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAddContacts = btnAddContacts;
    this.ivIsChangYong = ivIsChangYong;
    this.llIsChangYong = llIsChangYong;
    this.llPartnersName = llPartnersName;
    this.llShowAddress = llShowAddress;
    this.llTitleBar = llTitleBar;
    this.rvContactsList = rvContactsList;
    this.svMain = svMain;
    this.tvAddress = tvAddress;
    this.tvBedNum = tvBedNum;
    this.tvBusinessSource = tvBusinessSource;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateUser = tvCreateUser;
    this.tvIntention = tvIntention;
    this.tvLeave = tvLeave;
    this.tvName = tvName;
    this.tvPartnersName = tvPartnersName;
    this.tvProperty = tvProperty;
    this.tvRemark = tvRemark;
    this.tvTrade = tvTrade;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent is used only for layout params; attaching happens just below when
    // requested.
    View root = inflater.inflate(R.layout.ac_client_detail, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcClientDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every lookup breaks out of this labelled block at its first null. The return inside the
    // block is reached only when all views exist, and falling out of the block always leads to the
    // throw.
    missingId: {
      id = R.id.btnAddContacts;
      Button btnAddContacts = rootView.findViewById(id);
      if (btnAddContacts == null) {
        break missingId;
      }

      id = R.id.ivIsChangYong;
      ImageView ivIsChangYong = rootView.findViewById(id);
      if (ivIsChangYong == null) {
        break missingId;
      }

      id = R.id.llIsChangYong;
      LinearLayout llIsChangYong = rootView.findViewById(id);
      if (llIsChangYong == null) {
        break missingId;
      }

      id = R.id.llPartnersName;
      LinearLayout llPartnersName = rootView.findViewById(id);
      if (llPartnersName == null) {
        break missingId;
      }

      id = R.id.llShowAddress;
      LinearLayout llShowAddress = rootView.findViewById(id);
      if (llShowAddress == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Taken as a plain View because it is the root of an included layout, wrapped by its own
      // binding on the next step.
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // The title bar binding is built here, in the middle of the lookups, so a later missing view
      // discards it with the rest.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.rvContactsList;
      // findViewById infers its type from the assignment, so a view of another type with this id
      // fails with ClassCastException instead of null.
      RecyclerView rvContactsList = rootView.findViewById(id);
      if (rvContactsList == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBedNum;
      TextView tvBedNum = rootView.findViewById(id);
      if (tvBedNum == null) {
        break missingId;
      }

      id = R.id.tvBusinessSource;
      TextView tvBusinessSource = rootView.findViewById(id);
      if (tvBusinessSource == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = rootView.findViewById(id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvIntention;
      TextView tvIntention = rootView.findViewById(id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPartnersName;
      TextView tvPartnersName = rootView.findViewById(id);
      if (tvPartnersName == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      TextView tvProperty = rootView.findViewById(id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = rootView.findViewById(id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AcClientDetailBinding((LinearLayout) rootView, btnAddContacts, ivIsChangYong,
          llIsChangYong, llPartnersName, llShowAddress, binding_llTitleBar, rvContactsList, svMain,
          tvAddress, tvBedNum, tvBusinessSource, tvCreateDate, tvCreateUser, tvIntention, tvLeave,
          tvName, tvPartnersName, tvProperty, tvRemark, tvTrade, tvType);
    }
    // For example, if only tvRemark were missing, the lookups before it succeed, id stays set to
    // its id, and the message ends with a resource name ending in id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
