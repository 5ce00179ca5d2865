/*
 * Connects the item_invoice layout to a holder with a FrameLayout root, two LinearLayouts and
 * seven TextViews. inflate creates the tree and delegates to bind. bind fetches each child by id
 * in the order they are declared. A NullPointerException naming the first missing id ends the
 * process before any holder exists. Callers read the public fields directly; the binding keeps no
 * other state.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItemInvoiceCopy;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final TextView tvItemInvoiceAddress;

  @NonNull
  public final TextView tvItemInvoiceBank;

  @NonNull
  public final TextView tvItemInvoiceCompany;

  @NonNull
  public final TextView tvItemInvoiceShuiHao;

  @NonNull
  public final TextView tvItemInvoiceTel;

  @NonNull
  public final TextView tvItemInvoiceZhangHao;

  @NonNull
  public final TextView tvNote;

  private ItemInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItemInvoiceCopy, @NonNull LinearLayout llNote,
      @NonNull TextView tvItemInvoiceAddress, @NonNull TextView tvItemInvoiceBank,
      @NonNull TextView tvItemInvoiceCompany, @NonNull TextView tvItemInvoiceShuiHao,
      @NonNull TextView tvItemInvoiceTel, @NonNull TextView tvItemInvoiceZhangHao,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.llItemInvoiceCopy = llItemInvoiceCopy;
    this.llNote = llNote;
    this.tvItemInvoiceAddress = tvItemInvoiceAddress;
    this.tvItemInvoiceBank = tvItemInvoiceBank;
    this.tvItemInvoiceCompany = tvItemInvoiceCompany;
    this.tvItemInvoiceShuiHao = tvItemInvoiceShuiHao;
    this.tvItemInvoiceTel = tvItemInvoiceTel;
    this.tvItemInvoiceZhangHao = tvItemInvoiceZhangHao;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root itself; when
    // attachToParent is true the root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // The nine lookups share one id variable. For example, if tv_item_invoice_tel is absent, the
    // six lookups before it succeed, id is set to that id, the lookup returns null, and the break
    // reports that name. Any view later in the order is never checked.
    missingId: {
      id = R.id.ll_item_invoice_copy;
      LinearLayout llItemInvoiceCopy = rootView.findViewById(id);
      if (llItemInvoiceCopy == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_address;
      TextView tvItemInvoiceAddress = rootView.findViewById(id);
      if (tvItemInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_bank;
      TextView tvItemInvoiceBank = rootView.findViewById(id);
      if (tvItemInvoiceBank == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_company;
      TextView tvItemInvoiceCompany = rootView.findViewById(id);
      if (tvItemInvoiceCompany == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_shui_hao;
      TextView tvItemInvoiceShuiHao = rootView.findViewById(id);
      if (tvItemInvoiceShuiHao == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_tel;
      TextView tvItemInvoiceTel = rootView.findViewById(id);
      if (tvItemInvoiceTel == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_zhang_hao;
      TextView tvItemInvoiceZhangHao = rootView.findViewById(id);
      if (tvItemInvoiceZhangHao == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, otherwise this cast throws before the holder is
      // built.
      return new ItemInvoiceBinding((FrameLayout) rootView, llItemInvoiceCopy, llNote,
          tvItemInvoiceAddress, tvItemInvoiceBank, tvItemInvoiceCompany, tvItemInvoiceShuiHao,
          tvItemInvoiceTel, tvItemInvoiceZhangHao, tvNote);
    }
    // This line is reached only through a break, so id is always assigned by the time it is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
