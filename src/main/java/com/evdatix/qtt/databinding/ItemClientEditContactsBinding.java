/*
 * Inflates the editable contact card and binds two text fields, a delete icon, a round head
 * picture, a select-contacts icon, email and phone RecyclerViews and a number label under a
 * FrameLayout root. Both inflate overloads end in bind, which finds the eight children in a fixed
 * order. It stops at the first missing one with a NullPointerException naming its id, so a
 * returned binding holds every view non-null.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

public final class ItemClientEditContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPost;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final YLCircleImageView ivHeadPic;

  @NonNull
  public final ImageView ivSelectContacts;

  @NonNull
  public final RecyclerView rvEmail;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private; only bind builds it, after all eight lookups succeed.
   */
  private ItemClientEditContactsBinding(@NonNull FrameLayout rootView, @NonNull EditText etName,
                                        @NonNull EditText etPost, @NonNull ImageView ivDelete,
                                        @NonNull YLCircleImageView ivHeadPic,
                                        @NonNull ImageView ivSelectContacts,
                                        @NonNull RecyclerView rvEmail, @NonNull RecyclerView rvPhone,
                                        @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPost = etPost;
    this.ivDelete = ivDelete;
    this.ivHeadPic = ivHeadPic;
    this.ivSelectContacts = ivSelectContacts;
    this.rvEmail = rvEmail;
    this.rvPhone = rvPhone;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientEditContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientEditContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent adds the view afterwards and then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_client_edit_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientEditContactsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if etName and tvNumber are both absent the message names
      // only etName.
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPost;
      EditText etPost = rootView.findViewById(id);
      if (etPost == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHeadPic;
      // Typed to YLCircleImageView, so a different view class under this id throws
      // ClassCastException rather than breaking out.
      YLCircleImageView ivHeadPic = rootView.findViewById(id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.ivSelectContacts;
      ImageView ivSelectContacts = rootView.findViewById(id);
      if (ivSelectContacts == null) {
        break missingId;
      }

      id = R.id.rvEmail;
      RecyclerView rvEmail = rootView.findViewById(id);
      if (rvEmail == null) {
        break missingId;
      }

      id = R.id.rvPhone;
      RecyclerView rvPhone = rootView.findViewById(id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast.
      return new ItemClientEditContactsBinding((FrameLayout) rootView, etName, etPost, ivDelete,
          ivHeadPic, ivSelectContacts, rvEmail, rvPhone, tvNumber);
    }
    // id holds the missing view's id when control arrives here from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
