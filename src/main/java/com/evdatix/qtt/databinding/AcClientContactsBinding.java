/*
 * Binds the ac_client_contacts layout, whose root is a ScrollView, to seven typed children: two
 * edit texts, a YLCircleImageView, an ImageView, a LinearLayout and two ListViewFullHeight lists.
 * Either inflate overload inflates the layout and passes it to bind. bind finds each child by id
 * and builds the object only when all seven exist; otherwise it throws with the name of the first
 * missing id. Fields are final and set once in the private constructor.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.ListViewFullHeight;

public final class AcClientContactsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etClientContactsName;

  @NonNull
  public final EditText etClientContactsPosition;

  /**
   * Declared as YLCircleImageView, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YLCircleImageView ivClientContactsPhoto;

  /**
   * Held as a plain ImageView, unlike ivClientContactsPhoto, so any ImageView subclass under
   * iv_head satisfies the lookup.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llClientContactsSelect;

  /**
   * The view with this id must be a ListViewFullHeight or a subclass; a plain ListView there would
   * fail its assignment in bind with ClassCastException. The same holds for lvClientContactsPhone.
   */
  @NonNull
  public final ListViewFullHeight lvClientContactsEmail;

  @NonNull
  public final ListViewFullHeight lvClientContactsPhone;

  private AcClientContactsBinding(@NonNull ScrollView rootView,
      @NonNull EditText etClientContactsName, @NonNull EditText etClientContactsPosition,
      @NonNull YLCircleImageView ivClientContactsPhoto, @NonNull ImageView ivHead,
      @NonNull LinearLayout llClientContactsSelect,
      @NonNull ListViewFullHeight lvClientContactsEmail,
      @NonNull ListViewFullHeight lvClientContactsPhone) {
    this.rootView = rootView;
    this.etClientContactsName = etClientContactsName;
    this.etClientContactsPosition = etClientContactsPosition;
    this.ivClientContactsPhoto = ivClientContactsPhoto;
    this.ivHead = ivHead;
    this.llClientContactsSelect = llClientContactsSelect;
    this.lvClientContactsEmail = lvClientContactsEmail;
    this.lvClientContactsPhone = lvClientContactsPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached, and the root's layout params are
   * not resolved against a container.
   */
  @NonNull
  public static AcClientContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcClientContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return is this layout's ScrollView root; the flag below does the
    // attaching and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.ac_client_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView for the final cast, and that cast runs only after all seven
   * lookups have succeeded.
   */
  @NonNull
  public static AcClientContactsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.etClientContactsName;
      EditText etClientContactsName = rootView.findViewById(id);
      if (etClientContactsName == null) {
        break missingId;
      }

      id = R.id.etClientContactsPosition;
      EditText etClientContactsPosition = rootView.findViewById(id);
      if (etClientContactsPosition == null) {
        break missingId;
      }

      id = R.id.ivClientContactsPhoto;
      YLCircleImageView ivClientContactsPhoto = rootView.findViewById(id);
      if (ivClientContactsPhoto == null) {
        break missingId;
      }

      // The id here is R.id.iv_head, not a name matching the field, so renaming the field or the
      // id alone does not keep them linked.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llClientContactsSelect;
      LinearLayout llClientContactsSelect = rootView.findViewById(id);
      if (llClientContactsSelect == null) {
        break missingId;
      }

      id = R.id.lvClientContactsEmail;
      ListViewFullHeight lvClientContactsEmail = rootView.findViewById(id);
      if (lvClientContactsEmail == null) {
        break missingId;
      }

      id = R.id.lvClientContactsPhone;
      ListViewFullHeight lvClientContactsPhone = rootView.findViewById(id);
      if (lvClientContactsPhone == null) {
        break missingId;
      }

      return new AcClientContactsBinding((ScrollView) rootView, etClientContactsName,
          etClientContactsPosition, ivClientContactsPhoto, ivHead, llClientContactsSelect,
          lvClientContactsEmail, lvClientContactsPhone);
    }
    // Names the first id in lookup order that found no view: if lvClientContactsEmail and
    // lvClientContactsPhone are both absent, only the email list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
