/*
 * Connects the item_ji_li_fen layout to a holder with a LinearLayout root, two image views, a
 * RecyclerView and two TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * missing id. llItemJiLiFenMain is not looked up; it is the root cast to LinearLayout, so it and
 * getRoot() are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;

public final class ItemJiLiFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is the library class YLCircleImageView; findViewById returns null if no view has the
   * id, and a view of a different class would fail the implicit cast.
   */
  @NonNull
  public final YLCircleImageView ivItemJiLiFenPhoto;

  @NonNull
  public final ImageView ivItemKaoQinStateListDetailSwitch;

  @NonNull
  public final LinearLayout llItemJiLiFenMain;

  @NonNull
  public final RecyclerView rvItemJiLiFenDetailsList;

  @NonNull
  public final TextView tvItemJiLiFenUserName;

  @NonNull
  public final TextView tvItemJiLiFenZongFen;

  private ItemJiLiFenBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView ivItemJiLiFenPhoto,
      @NonNull ImageView ivItemKaoQinStateListDetailSwitch, @NonNull LinearLayout llItemJiLiFenMain,
      @NonNull RecyclerView rvItemJiLiFenDetailsList, @NonNull TextView tvItemJiLiFenUserName,
      @NonNull TextView tvItemJiLiFenZongFen) {
    this.rootView = rootView;
    this.ivItemJiLiFenPhoto = ivItemJiLiFenPhoto;
    this.ivItemKaoQinStateListDetailSwitch = ivItemKaoQinStateListDetailSwitch;
    this.llItemJiLiFenMain = llItemJiLiFenMain;
    this.rvItemJiLiFenDetailsList = rvItemJiLiFenDetailsList;
    this.tvItemJiLiFenUserName = tvItemJiLiFenUserName;
    this.tvItemJiLiFenZongFen = tvItemJiLiFenZongFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiLiFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiLiFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ji_li_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiLiFenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id to report.
    int id;
    // id is reassigned before each lookup, so the id reported after a break always names the first
    // view that was not found.
    missingId: {
      id = R.id.iv_item_ji_li_fen_photo;
      YLCircleImageView ivItemJiLiFenPhoto = rootView.findViewById(id);
      if (ivItemJiLiFenPhoto == null) {
        break missingId;
      }

      id = R.id.iv_item_kao_qin_state_list_detail_switch;
      ImageView ivItemKaoQinStateListDetailSwitch = rootView.findViewById(id);
      if (ivItemKaoQinStateListDetailSwitch == null) {
        break missingId;
      }

      // This cast sits between two lookups and does not change id. If it fails, a
      // ClassCastException is thrown instead of the missing-view error, and the lookups after it
      // never run.
      LinearLayout llItemJiLiFenMain = (LinearLayout) rootView;

      id = R.id.rv_item_ji_li_fen_details_list;
      RecyclerView rvItemJiLiFenDetailsList = rootView.findViewById(id);
      if (rvItemJiLiFenDetailsList == null) {
        break missingId;
      }

      id = R.id.tv_item_ji_li_fen_userName;
      TextView tvItemJiLiFenUserName = rootView.findViewById(id);
      if (tvItemJiLiFenUserName == null) {
        break missingId;
      }

      id = R.id.tv_item_ji_li_fen_ZongFen;
      TextView tvItemJiLiFenZongFen = rootView.findViewById(id);
      if (tvItemJiLiFenZongFen == null) {
        break missingId;
      }

      return new ItemJiLiFenBinding((LinearLayout) rootView, ivItemJiLiFenPhoto,
          ivItemKaoQinStateListDetailSwitch, llItemJiLiFenMain, rvItemJiLiFenDetailsList,
          tvItemJiLiFenUserName, tvItemJiLiFenZongFen);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
