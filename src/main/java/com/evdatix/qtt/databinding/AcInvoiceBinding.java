/*
 * Holds the views of the ac_invoice layout, rooted at a NestedScrollView: a ShadowContainer, a
 * LinearLayout, two RecyclerViews and two TextViews. Inflation goes through inflate to bind, and
 * bind can also run on a tree inflated elsewhere. bind resolves the six views by their ids and
 * throws on the first that is absent, so the constructor only ever receives non-null views.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.ShadowContainer;

public final class AcInvoiceBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, so callers keep its scrolling type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShadowContainer emailParent;

  @NonNull
  public final LinearLayout llEmailAdd;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvInvoiceEmail;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleInvoice;

  /**
   * Private, so instances come only out of bind's successful path.
   */
  private AcInvoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull ShadowContainer emailParent, @NonNull LinearLayout llEmailAdd,
      @NonNull RecyclerView rvInvoice, @NonNull RecyclerView rvInvoiceEmail,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleInvoice) {
    this.rootView = rootView;
    this.emailParent = emailParent;
    this.llEmailAdd = llEmailAdd;
    this.rvInvoice = rvInvoice;
    this.rvInvoiceEmail = rvInvoiceEmail;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleInvoice = tvTitleInvoice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added to parent only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static AcInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailParent;
      // The found view is cast to ShadowContainer on assignment, so a view of another class under
      // this id throws ClassCastException.
      ShadowContainer emailParent = rootView.findViewById(id);
      if (emailParent == null) {
        break missingId;
      }

      id = R.id.ll_email_add;
      LinearLayout llEmailAdd = rootView.findViewById(id);
      if (llEmailAdd == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = rootView.findViewById(id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.rv_invoice_email;
      RecyclerView rvInvoiceEmail = rootView.findViewById(id);
      if (rvInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.tv_title_email;
      TextView tvTitleEmail = rootView.findViewById(id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tv_title_invoice;
      TextView tvTitleInvoice = rootView.findViewById(id);
      if (tvTitleInvoice == null) {
        break missingId;
      }

      // If rootView is not a NestedScrollView, this cast throws ClassCastException.
      return new AcInvoiceBinding((NestedScrollView) rootView, emailParent, llEmailAdd, rvInvoice,
          rvInvoiceEmail, tvTitleEmail, tvTitleInvoice);
    }
    // Reached only by a break. For example, a missing email list leaves id at rv_invoice_email,
    // and the message ends with id/rv_invoice_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
