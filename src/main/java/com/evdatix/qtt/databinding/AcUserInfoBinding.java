/*
 * Wraps the view tree of the ac_user_info layout so callers reach its twenty-two named child views
 * through typed final fields instead of repeated lookups. Either inflate method builds the tree
 * from R.layout.ac_user_info and hands its root to bind. bind looks up every child by id and
 * throws a NullPointerException naming the first id it cannot find; otherwise it returns a fully
 * populated instance. The root must be a FrameLayout because bind casts it to one, and getRoot
 * returns that same object.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;
import com.evdatix.qtt.widget.GridViewFullHeight;

/**
 * Holds one reference per looked-up child plus the root, all assigned once in the constructor and
 * never changed, so an instance stays tied to the single view tree it was bound to.
 */
public final class AcUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as FrameLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The email and phone lists use GridViewFullHeight, so the layout must declare those ids with
   * that class or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GridViewFullHeight gvPersonalInfoEmailList;

  @NonNull
  public final GridViewFullHeight gvPersonalInfoPhoneList;

  @NonNull
  public final YLCircleImageView ivPersonalInfoIcon;

  @NonNull
  public final ImageView ivPersonalInfoSignEdit;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llPersonalInfoEmailAdd;

  @NonNull
  public final LinearLayout llPersonalInfoEmailMain;

  @NonNull
  public final LinearLayout llPersonalInfoPhoneAdd;

  @NonNull
  public final LinearLayout llPersonalInfoPhoneMain;

  @NonNull
  public final LinearLayout llPersonalInfoQrCode;

  @NonNull
  public final LinearLayout llUserInfoDefaultPhone;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalInfoCompany;

  @NonNull
  public final TextView tvPersonalInfoDept;

  @NonNull
  public final TextView tvPersonalInfoJob;

  @NonNull
  public final TextView tvPersonalInfoMessage;

  @NonNull
  public final TextView tvPersonalInfoSign;

  @NonNull
  public final TextView tvUserInfoDefaultPhone;

  @NonNull
  public final TextView tvUserInfoDefaultPhoneHint;

  @NonNull
  public final TextView tvUserInfoLoginOut;

  @NonNull
  public final View viewCircle;

  private AcUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull GridViewFullHeight gvPersonalInfoEmailList,
      @NonNull GridViewFullHeight gvPersonalInfoPhoneList,
      @NonNull YLCircleImageView ivPersonalInfoIcon, @NonNull ImageView ivPersonalInfoSignEdit,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llPersonalInfoEmailAdd,
      @NonNull LinearLayout llPersonalInfoEmailMain, @NonNull LinearLayout llPersonalInfoPhoneAdd,
      @NonNull LinearLayout llPersonalInfoPhoneMain, @NonNull LinearLayout llPersonalInfoQrCode,
      @NonNull LinearLayout llUserInfoDefaultPhone, @NonNull RecyclerView rcvImg,
      @NonNull TextView tvName, @NonNull TextView tvPersonalInfoCompany,
      @NonNull TextView tvPersonalInfoDept, @NonNull TextView tvPersonalInfoJob,
      @NonNull TextView tvPersonalInfoMessage, @NonNull TextView tvPersonalInfoSign,
      @NonNull TextView tvUserInfoDefaultPhone, @NonNull TextView tvUserInfoDefaultPhoneHint,
      @NonNull TextView tvUserInfoLoginOut, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.gvPersonalInfoEmailList = gvPersonalInfoEmailList;
    this.gvPersonalInfoPhoneList = gvPersonalInfoPhoneList;
    this.ivPersonalInfoIcon = ivPersonalInfoIcon;
    this.ivPersonalInfoSignEdit = ivPersonalInfoSignEdit;
    this.llCircle = llCircle;
    this.llPersonalInfoEmailAdd = llPersonalInfoEmailAdd;
    this.llPersonalInfoEmailMain = llPersonalInfoEmailMain;
    this.llPersonalInfoPhoneAdd = llPersonalInfoPhoneAdd;
    this.llPersonalInfoPhoneMain = llPersonalInfoPhoneMain;
    this.llPersonalInfoQrCode = llPersonalInfoQrCode;
    this.llUserInfoDefaultPhone = llUserInfoDefaultPhone;
    this.rcvImg = rcvImg;
    this.tvName = tvName;
    this.tvPersonalInfoCompany = tvPersonalInfoCompany;
    this.tvPersonalInfoDept = tvPersonalInfoDept;
    this.tvPersonalInfoJob = tvPersonalInfoJob;
    this.tvPersonalInfoMessage = tvPersonalInfoMessage;
    this.tvPersonalInfoSign = tvPersonalInfoSign;
    this.tvUserInfoDefaultPhone = tvUserInfoDefaultPhone;
    this.tvUserInfoDefaultPhoneHint = tvUserInfoDefaultPhoneHint;
    this.tvUserInfoLoginOut = tvUserInfoLoginOut;
    this.viewCircle = viewCircle;
  }

  /**
   * Returns the exact view handed to bind, so adding it to or removing it from a hierarchy moves
   * the same tree the fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the layout's root gets no layout params from a container and
   * nothing is attached.
   */
  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ac_user_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with null it throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id still throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-two ids; findViewById also checks the root
   * itself, so the ids may sit at any depth.
   */
  @NonNull
  public static AcUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the exception code after it; only a run where all lookups succeed reaches the
    // constructor call.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; lookups stop at the first miss, so later missing ids go unreported.
      id = R.id.gv_personal_info_email_list;
      GridViewFullHeight gvPersonalInfoEmailList = rootView.findViewById(id);
      if (gvPersonalInfoEmailList == null) {
        break missingId;
      }

      id = R.id.gv_personal_info_phone_list;
      GridViewFullHeight gvPersonalInfoPhoneList = rootView.findViewById(id);
      if (gvPersonalInfoPhoneList == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_icon;
      YLCircleImageView ivPersonalInfoIcon = rootView.findViewById(id);
      if (ivPersonalInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_sign_edit;
      ImageView ivPersonalInfoSignEdit = rootView.findViewById(id);
      if (ivPersonalInfoSignEdit == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_email_add;
      LinearLayout llPersonalInfoEmailAdd = rootView.findViewById(id);
      if (llPersonalInfoEmailAdd == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_email_main;
      LinearLayout llPersonalInfoEmailMain = rootView.findViewById(id);
      if (llPersonalInfoEmailMain == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_phone_add;
      LinearLayout llPersonalInfoPhoneAdd = rootView.findViewById(id);
      if (llPersonalInfoPhoneAdd == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_phone_main;
      LinearLayout llPersonalInfoPhoneMain = rootView.findViewById(id);
      if (llPersonalInfoPhoneMain == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_qr_code;
      LinearLayout llPersonalInfoQrCode = rootView.findViewById(id);
      if (llPersonalInfoQrCode == null) {
        break missingId;
      }

      id = R.id.ll_user_info_default_phone;
      LinearLayout llUserInfoDefaultPhone = rootView.findViewById(id);
      if (llUserInfoDefaultPhone == null) {
        break missingId;
      }

      id = R.id.rcv_img;
      RecyclerView rcvImg = rootView.findViewById(id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_company;
      TextView tvPersonalInfoCompany = rootView.findViewById(id);
      if (tvPersonalInfoCompany == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_dept;
      TextView tvPersonalInfoDept = rootView.findViewById(id);
      if (tvPersonalInfoDept == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_job;
      TextView tvPersonalInfoJob = rootView.findViewById(id);
      if (tvPersonalInfoJob == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_message;
      TextView tvPersonalInfoMessage = rootView.findViewById(id);
      if (tvPersonalInfoMessage == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_sign;
      TextView tvPersonalInfoSign = rootView.findViewById(id);
      if (tvPersonalInfoSign == null) {
        break missingId;
      }

      id = R.id.tv_user_info_default_phone;
      TextView tvUserInfoDefaultPhone = rootView.findViewById(id);
      if (tvUserInfoDefaultPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_info_default_phone_hint;
      TextView tvUserInfoDefaultPhoneHint = rootView.findViewById(id);
      if (tvUserInfoDefaultPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_user_info_login_out;
      TextView tvUserInfoLoginOut = rootView.findViewById(id);
      if (tvUserInfoLoginOut == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id is accepted.
      id = R.id.view_circle;
      View viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // id was found.
      return new AcUserInfoBinding((FrameLayout) rootView, gvPersonalInfoEmailList,
          gvPersonalInfoPhoneList, ivPersonalInfoIcon, ivPersonalInfoSignEdit, llCircle,
          llPersonalInfoEmailAdd, llPersonalInfoEmailMain, llPersonalInfoPhoneAdd,
          llPersonalInfoPhoneMain, llPersonalInfoQrCode, llUserInfoDefaultPhone, rcvImg, tvName,
          tvPersonalInfoCompany, tvPersonalInfoDept, tvPersonalInfoJob, tvPersonalInfoMessage,
          tvPersonalInfoSign, tvUserInfoDefaultPhone, tvUserInfoDefaultPhoneHint,
          tvUserInfoLoginOut, viewCircle);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing tv_name
    // gives a name ending in id/tv_name, so the method either returns a binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
