/*
 * Binds the views of the fg_contacts layout to typed fields, so callers reach them without their
 * own findViewById calls. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up every required child and fails with a NullPointerException naming the first
 * one that is absent. Otherwise it passes them all to the private constructor, and the resulting
 * instance only holds these fixed references.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.ListViewFullHeight;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FgContactsBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object that bind casts to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContactSearch;

  @NonNull
  public final ImageView ivContactGroupExpandState;

  @NonNull
  public final ImageView ivSearchAddFriend;

  @NonNull
  public final LinearLayout llContactGroupExpandSwitch;

  @NonNull
  public final LinearLayout llContactGroupMain;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContactMain;

  @NonNull
  public final LinearLayout llContactSearch;

  @NonNull
  public final LinearLayout llContactSearchList;

  @NonNull
  public final ListViewFullHeight lvContactGroupList;

  @NonNull
  public final ListView lvContactSearchList;

  @NonNull
  public final ListViewFullHeight lvContactTreeList;

  @NonNull
  public final RecyclerView lvFriendsList;

  @NonNull
  public final RelativeLayout rlCircleGroup;

  @NonNull
  public final RelativeLayout rlNewFriends;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svContactListMain;

  @NonNull
  public final TextView tvContactGroupCount;

  @NonNull
  public final TextView tvContactHint;

  @NonNull
  public final TextView tvMyFriend;

  @NonNull
  public final TextView tvNewFriendCount;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged and
   * performs no checks, relying on bind to have rejected nulls.
   */
  private FgContactsBinding(@NonNull LinearLayout rootView, @NonNull EditText etContactSearch,
      @NonNull ImageView ivContactGroupExpandState, @NonNull ImageView ivSearchAddFriend,
      @NonNull LinearLayout llContactGroupExpandSwitch, @NonNull LinearLayout llContactGroupMain,
      @NonNull LinearLayout llContactMain, @NonNull LinearLayout llContactSearch,
      @NonNull LinearLayout llContactSearchList, @NonNull ListViewFullHeight lvContactGroupList,
      @NonNull ListView lvContactSearchList, @NonNull ListViewFullHeight lvContactTreeList,
      @NonNull RecyclerView lvFriendsList, @NonNull RelativeLayout rlCircleGroup,
      @NonNull RelativeLayout rlNewFriends, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollView svContactListMain, @NonNull TextView tvContactGroupCount,
      @NonNull TextView tvContactHint, @NonNull TextView tvMyFriend,
      @NonNull TextView tvNewFriendCount) {
    this.rootView = rootView;
    this.etContactSearch = etContactSearch;
    this.ivContactGroupExpandState = ivContactGroupExpandState;
    this.ivSearchAddFriend = ivSearchAddFriend;
    this.llContactGroupExpandSwitch = llContactGroupExpandSwitch;
    this.llContactGroupMain = llContactGroupMain;
    this.llContactMain = llContactMain;
    this.llContactSearch = llContactSearch;
    this.llContactSearchList = llContactSearchList;
    this.lvContactGroupList = lvContactGroupList;
    this.lvContactSearchList = lvContactSearchList;
    this.lvContactTreeList = lvContactTreeList;
    this.lvFriendsList = lvFriendsList;
    this.rlCircleGroup = rlCircleGroup;
    this.rlNewFriends = rlNewFriends;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContactListMain = svContactListMain;
    this.tvContactGroupCount = tvContactGroupCount;
    this.tvContactHint = tvContactHint;
    this.tvMyFriend = tvMyFriend;
    this.tvNewFriendCount = tvNewFriendCount;
  }

  /**
   * Satisfies ViewBinding with a narrowed LinearLayout return type, so callers need no cast when
   * adding the root to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand afterwards; passing parent
    // still lets the inflater build layout parameters that suit it. If attachToParent is true,
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fg_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required view may already have been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FgContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block is left early by break when a lookup returns null, and only the full
    // success path returns from inside it, so reaching the lines after the block always means the
    // view with the current id is absent.
    missingId: {
      // Lookups run in the order of the fields, so when several views are absent the exception
      // names the first in that order; with both et_contact_search and tv_contact_hint gone, only
      // et_contact_search is reported.
      id = R.id.et_contact_search;
      // findViewById is generic, so a view with this ID but of another type ends in
      // ClassCastException at the assignment rather than at the null check.
      EditText etContactSearch = rootView.findViewById(id);
      if (etContactSearch == null) {
        break missingId;
      }

      id = R.id.iv_contact_group_expand_state;
      ImageView ivContactGroupExpandState = rootView.findViewById(id);
      if (ivContactGroupExpandState == null) {
        break missingId;
      }

      id = R.id.iv_search_add_friend;
      ImageView ivSearchAddFriend = rootView.findViewById(id);
      if (ivSearchAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_contact_group_expand_switch;
      LinearLayout llContactGroupExpandSwitch = rootView.findViewById(id);
      if (llContactGroupExpandSwitch == null) {
        break missingId;
      }

      id = R.id.ll_contact_group_main;
      LinearLayout llContactGroupMain = rootView.findViewById(id);
      if (llContactGroupMain == null) {
        break missingId;
      }

      // The root is cast rather than searched; if the layout's top element were not a LinearLayout
      // this cast would throw ClassCastException before the remaining lookups run.
      LinearLayout llContactMain = (LinearLayout) rootView;

      id = R.id.ll_contact_search;
      LinearLayout llContactSearch = rootView.findViewById(id);
      if (llContactSearch == null) {
        break missingId;
      }

      id = R.id.ll_contact_search_list;
      LinearLayout llContactSearchList = rootView.findViewById(id);
      if (llContactSearchList == null) {
        break missingId;
      }

      id = R.id.lv_contact_group_list;
      ListViewFullHeight lvContactGroupList = rootView.findViewById(id);
      if (lvContactGroupList == null) {
        break missingId;
      }

      id = R.id.lv_contact_search_list;
      ListView lvContactSearchList = rootView.findViewById(id);
      if (lvContactSearchList == null) {
        break missingId;
      }

      id = R.id.lv_contact_tree_list;
      ListViewFullHeight lvContactTreeList = rootView.findViewById(id);
      if (lvContactTreeList == null) {
        break missingId;
      }

      id = R.id.lvFriendsList;
      RecyclerView lvFriendsList = rootView.findViewById(id);
      if (lvFriendsList == null) {
        break missingId;
      }

      id = R.id.rl_circle_group;
      RelativeLayout rlCircleGroup = rootView.findViewById(id);
      if (rlCircleGroup == null) {
        break missingId;
      }

      id = R.id.rl_new_friends;
      RelativeLayout rlNewFriends = rootView.findViewById(id);
      if (rlNewFriends == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_contact_list_main;
      NestedScrollView svContactListMain = rootView.findViewById(id);
      if (svContactListMain == null) {
        break missingId;
      }

      id = R.id.tv_contact_group_count;
      TextView tvContactGroupCount = rootView.findViewById(id);
      if (tvContactGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_contact_hint;
      TextView tvContactHint = rootView.findViewById(id);
      if (tvContactHint == null) {
        break missingId;
      }

      id = R.id.tv_myFriend;
      TextView tvMyFriend = rootView.findViewById(id);
      if (tvMyFriend == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_count;
      TextView tvNewFriendCount = rootView.findViewById(id);
      if (tvNewFriendCount == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; it is the same view already held as
      // llContactMain.
      return new FgContactsBinding((LinearLayout) rootView, etContactSearch, ivContactGroupExpandState,
          ivSearchAddFriend, llContactGroupExpandSwitch, llContactGroupMain, llContactMain,
          llContactSearch, llContactSearchList, lvContactGroupList, lvContactSearchList,
          lvContactTreeList, lvFriendsList, rlCircleGroup, rlNewFriends, smartRefreshLayout,
          svContactListMain, tvContactGroupCount, tvContactHint, tvMyFriend, tvNewFriendCount);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
