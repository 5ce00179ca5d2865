/*
 * Inflates the client-detail contact card and binds a round head picture, an email container,
 * email and phone RecyclerViews and name and post labels under a LinearLayout root. inflate always
 * ends in bind, which finds the six children by their camel-case ids in a fixed order. It throws a
 * NullPointerException naming the first one absent, so callers can use every field without null
 * checks.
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

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

public final class ItemClientDetailContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivHeadPic;

  @NonNull
  public final LinearLayout llEmailList;

  @NonNull
  public final RecyclerView rvEmailList;

  @NonNull
  public final RecyclerView rvPhoneList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  /**
   * Only bind constructs this, once all six views have been found.
   */
  private ItemClientDetailContactsBinding(@NonNull LinearLayout rootView,
                                          @NonNull YLCircleImageView ivHeadPic,
                                          @NonNull LinearLayout llEmailList,
                                          @NonNull RecyclerView rvEmailList,
                                          @NonNull RecyclerView rvPhoneList,
                                          @NonNull TextView tvName, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.ivHeadPic = ivHeadPic;
    this.llEmailList = llEmailList;
    this.rvEmailList = rvEmailList;
    this.rvPhoneList = rvPhoneList;
    this.tvName = tvName;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientDetailContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientDetailContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attachToParent triggers a manual addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_client_detail_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientDetailContactsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" and breaks out when the view is missing.
    int id;
    missingId: {
      // The lookup's generic result is typed to YLCircleImageView, so a different view class under
      // this id throws ClassCastException instead of reaching the break.
      id = R.id.ivHeadPic;
      YLCircleImageView ivHeadPic = rootView.findViewById(id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.llEmailList;
      LinearLayout llEmailList = rootView.findViewById(id);
      if (llEmailList == null) {
        break missingId;
      }

      // The two lists are checked separately, so a layout with the email list but no phone list
      // fails at rvPhoneList.
      id = R.id.rvEmailList;
      RecyclerView rvEmailList = rootView.findViewById(id);
      if (rvEmailList == null) {
        break missingId;
      }

      id = R.id.rvPhoneList;
      RecyclerView rvPhoneList = rootView.findViewById(id);
      if (rvPhoneList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemClientDetailContactsBinding((LinearLayout) rootView, ivHeadPic, llEmailList,
          rvEmailList, rvPhoneList, tvName, tvPost);
    }
    // Reached only through a break, with id holding the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
