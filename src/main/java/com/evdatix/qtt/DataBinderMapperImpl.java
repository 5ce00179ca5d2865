/*
 * Maps layout resource ids and view tags to the binding classes for thirteen layouts, and
 * data-binding variable ids to their names. getDataBinder first turns a resource id into a local
 * id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the
 * matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. The static tables are filled once at class load and only read afterwards.
 * collectDependencies adds the base adapters mapper so it is consulted alongside this one.
 */
package com.evdatix.qtt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.databinding.AcAddFriendBindingImpl;
import com.evdatix.qtt.databinding.AcApplyMeetBindingImpl;
import com.evdatix.qtt.databinding.AcCircleGroupListBindingImpl;
import com.evdatix.qtt.databinding.AcPrivateBindingImpl;
import com.evdatix.qtt.databinding.AcSelectPeopleBindingImpl;
import com.evdatix.qtt.databinding.FmSelectPeopleDepartmentBindingImpl;
import com.evdatix.qtt.databinding.FmSelectPeopleGroupBindingImpl;
import com.evdatix.qtt.databinding.ItemAssetsAttributeManageBindingImpl;
import com.evdatix.qtt.databinding.ItemCircleGroupListBindingImpl;
import com.evdatix.qtt.databinding.ItemForMyFriendsBindingImpl;
import com.evdatix.qtt.databinding.ItemForNewFriendsListBindingImpl;
import com.evdatix.qtt.databinding.ItemForSearchAddFriendsListBindingImpl;
import com.evdatix.qtt.databinding.V2FmFaceDetectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 13 and 0 is kept free, because SparseIntArray.get returns 0 for
   * a missing key, which getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ACADDFRIEND = 1;

  private static final int LAYOUT_ACAPPLYMEET = 2;

  private static final int LAYOUT_ACCIRCLEGROUPLIST = 3;

  private static final int LAYOUT_ACPRIVATE = 4;

  private static final int LAYOUT_ACSELECTPEOPLE = 5;

  private static final int LAYOUT_FMSELECTPEOPLEDEPARTMENT = 6;

  private static final int LAYOUT_FMSELECTPEOPLEGROUP = 7;

  private static final int LAYOUT_ITEMASSETSATTRIBUTEMANAGE = 8;

  private static final int LAYOUT_ITEMCIRCLEGROUPLIST = 9;

  private static final int LAYOUT_ITEMFORMYFRIENDS = 10;

  private static final int LAYOUT_ITEMFORNEWFRIENDSLIST = 11;

  private static final int LAYOUT_ITEMFORSEARCHADDFRIENDSLIST = 12;

  private static final int LAYOUT_V2FMFACEDETECT = 13;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; sized for the thirteen
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout is registered once here; a layout missing from this table makes getDataBinder
    // return null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_add_friend, LAYOUT_ACADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_apply_meet, LAYOUT_ACAPPLYMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_circle_group_list, LAYOUT_ACCIRCLEGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_private, LAYOUT_ACPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_select_people, LAYOUT_ACSELECTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_select_people_department, LAYOUT_FMSELECTPEOPLEDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_select_people_group, LAYOUT_FMSELECTPEOPLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assets_attribute_manage, LAYOUT_ITEMASSETSATTRIBUTEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_group_list, LAYOUT_ITEMCIRCLEGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_my_friends, LAYOUT_ITEMFORMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_new_friends_list, LAYOUT_ITEMFORNEWFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_search_add_friends_list, LAYOUT_ITEMFORSEARCHADDFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fm_face_detect, LAYOUT_V2FMFACEDETECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.ac_private looks up to 4, LAYOUT_ACPRIVATE; a resource id not in the table
    // gives 0, skips the block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from; without a tag there is no way
      // to check that the view matches layoutId, so a missing tag is an error rather than a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag must equal the layout's "_0" tag string,
        // otherwise an IllegalArgumentException reports the tag received, so a mismatched view
        // never gets a binding of the wrong class.
        case  LAYOUT_ACADDFRIEND: {
          if ("layout/ac_add_friend_0".equals(tag)) {
            return new AcAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAPPLYMEET: {
          if ("layout/ac_apply_meet_0".equals(tag)) {
            return new AcApplyMeetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_apply_meet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCIRCLEGROUPLIST: {
          if ("layout/ac_circle_group_list_0".equals(tag)) {
            return new AcCircleGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_circle_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPRIVATE: {
          if ("layout/ac_private_0".equals(tag)) {
            return new AcPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSELECTPEOPLE: {
          if ("layout/ac_select_people_0".equals(tag)) {
            return new AcSelectPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FMSELECTPEOPLEDEPARTMENT: {
          if ("layout/fm_select_people_department_0".equals(tag)) {
            return new FmSelectPeopleDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_select_people_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FMSELECTPEOPLEGROUP: {
          if ("layout/fm_select_people_group_0".equals(tag)) {
            return new FmSelectPeopleGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_select_people_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETSATTRIBUTEMANAGE: {
          if ("layout/item_assets_attribute_manage_0".equals(tag)) {
            return new ItemAssetsAttributeManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assets_attribute_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEGROUPLIST: {
          if ("layout/item_circle_group_list_0".equals(tag)) {
            return new ItemCircleGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMYFRIENDS: {
          if ("layout/item_for_my_friends_0".equals(tag)) {
            return new ItemForMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_my_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORNEWFRIENDSLIST: {
          if ("layout/item_for_new_friends_list_0".equals(tag)) {
            return new ItemForNewFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_new_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORSEARCHADDFRIENDSLIST: {
          if ("layout/item_for_search_add_friends_list_0".equals(tag)) {
            return new ItemForSearchAddFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_search_add_friends_list is invalid. Received: " + tag);
        }
        // Last case. A new layout needs a case here, a local id constant, a put in the static
        // block and a tag entry in InnerLayoutIdLookup, or its lookup fails.
        case  LAYOUT_V2FMFACEDETECT: {
          if ("layout/v2_fm_face_detect_0".equals(tag)) {
            return new V2FmFaceDetectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_fm_face_detect is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known local
    // id either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the first view's tag is present this method returns null
      // for every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing; 0 is also the answer for any tag not in the
    // table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/ac_private_0" maps back to R.layout.ac_private; the unboxing on the next
    // line happens only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the same names as the BR constants; SparseArray.get returns null for any
    // other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned alongside this one so that the layouts and ids it knows
    // are consulted as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first touches it; its keys
   * mirror the values in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "friend");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to the resource id whose case
   * accepts it, so the two must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/ac_add_friend_0", R.layout.ac_add_friend);
      sKeys.put("layout/ac_apply_meet_0", R.layout.ac_apply_meet);
      sKeys.put("layout/ac_circle_group_list_0", R.layout.ac_circle_group_list);
      sKeys.put("layout/ac_private_0", R.layout.ac_private);
      sKeys.put("layout/ac_select_people_0", R.layout.ac_select_people);
      sKeys.put("layout/fm_select_people_department_0", R.layout.fm_select_people_department);
      sKeys.put("layout/fm_select_people_group_0", R.layout.fm_select_people_group);
      sKeys.put("layout/item_assets_attribute_manage_0", R.layout.item_assets_attribute_manage);
      sKeys.put("layout/item_circle_group_list_0", R.layout.item_circle_group_list);
      sKeys.put("layout/item_for_my_friends_0", R.layout.item_for_my_friends);
      sKeys.put("layout/item_for_new_friends_list_0", R.layout.item_for_new_friends_list);
      sKeys.put("layout/item_for_search_add_friends_list_0", R.layout.item_for_search_add_friends_list);
      sKeys.put("layout/v2_fm_face_detect_0", R.layout.v2_fm_face_detect);
    }
  }
}
