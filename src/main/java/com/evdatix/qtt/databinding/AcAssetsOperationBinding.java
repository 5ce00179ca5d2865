/*
 * Binds the views of the ac_assets_operation layout to typed final fields, so callers can reach
 * them without doing their own lookups. A binding comes either from inflate, which creates the
 * layout and passes its root to bind, or from calling bind on a view tree that already exists.
 * bind looks up 25 required ids in a fixed order and wraps the included title bar in its own
 * binding. It then hands every result to the private constructor. If any lookup returns null, bind
 * stops at that id and throws, so a returned binding has every field set.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AcAssetsOperationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etDayJy;

  @NonNull
  public final EditText etSxAddress;

  @NonNull
  public final EditText etSxGhDesc;

  @NonNull
  public final EditText etSxGhFees;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llDb;

  @NonNull
  public final LinearLayout llJy;

  @NonNull
  public final LinearLayout llLy;

  @NonNull
  public final LinearLayout llSx;

  @NonNull
  public final LinearLayout llSxGh;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserSelect;

  /**
   * Not a view but the binding of the included title bar, built by LCommonTitleBarBinding.bind
   * from the view found under R.id.topbar.
   */
  @NonNull
  public final LCommonTitleBarBinding topbar;

  @NonNull
  public final TextView tvDateDb;

  @NonNull
  public final TextView tvDateGh;

  @NonNull
  public final TextView tvDateJy;

  @NonNull
  public final TextView tvDateLy;

  @NonNull
  public final TextView tvDateSx;

  /**
   * Typed as EditText even though its name starts with tv, so it takes the same text-editing calls
   * as the et fields.
   */
  @NonNull
  public final EditText tvDaySx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that bind is the only way in; by the time it runs, each argument has already passed
   * a null check.
   */
  private AcAssetsOperationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCompany, @NonNull EditText etDayJy, @NonNull EditText etSxAddress,
      @NonNull EditText etSxGhDesc, @NonNull EditText etSxGhFees, @NonNull ImageView ivDefault,
      @NonNull CircleImageView ivUserAvatar, @NonNull LinearLayout llDb, @NonNull LinearLayout llJy,
      @NonNull LinearLayout llLy, @NonNull LinearLayout llSx, @NonNull LinearLayout llSxGh,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserSelect,
      @NonNull LCommonTitleBarBinding topbar, @NonNull TextView tvDateDb, @NonNull TextView tvDateGh,
      @NonNull TextView tvDateJy, @NonNull TextView tvDateLy, @NonNull TextView tvDateSx,
      @NonNull EditText tvDaySx, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCompany = etCompany;
    this.etDayJy = etDayJy;
    this.etSxAddress = etSxAddress;
    this.etSxGhDesc = etSxGhDesc;
    this.etSxGhFees = etSxGhFees;
    this.ivDefault = ivDefault;
    this.ivUserAvatar = ivUserAvatar;
    this.llDb = llDb;
    this.llJy = llJy;
    this.llLy = llLy;
    this.llSx = llSx;
    this.llSxGh = llSxGh;
    this.llUser = llUser;
    this.llUserSelect = llUserSelect;
    this.topbar = topbar;
    this.tvDateDb = tvDateDb;
    this.tvDateGh = tvDateGh;
    this.tvDateJy = tvDateJy;
    this.tvDateLy = tvDateLy;
    this.tvDateSx = tvDateSx;
    this.tvDaySx = tvDaySx;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAssetsOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAssetsOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; passing parent still lets the inflater create layout params that
    // suit it.
    View root = inflater.inflate(R.layout.ac_assets_operation, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAssetsOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which skips the return and reaches the error path below.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of reaching the null check.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_day_jy;
      EditText etDayJy = rootView.findViewById(id);
      if (etDayJy == null) {
        break missingId;
      }

      id = R.id.et_sx_address;
      EditText etSxAddress = rootView.findViewById(id);
      if (etSxAddress == null) {
        break missingId;
      }

      id = R.id.et_sx_gh_desc;
      EditText etSxGhDesc = rootView.findViewById(id);
      if (etSxGhDesc == null) {
        break missingId;
      }

      id = R.id.et_sx_gh_fees;
      EditText etSxGhFees = rootView.findViewById(id);
      if (etSxGhFees == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_db;
      LinearLayout llDb = rootView.findViewById(id);
      if (llDb == null) {
        break missingId;
      }

      id = R.id.ll_jy;
      LinearLayout llJy = rootView.findViewById(id);
      if (llJy == null) {
        break missingId;
      }

      id = R.id.ll_ly;
      LinearLayout llLy = rootView.findViewById(id);
      if (llLy == null) {
        break missingId;
      }

      id = R.id.ll_sx;
      LinearLayout llSx = rootView.findViewById(id);
      if (llSx == null) {
        break missingId;
      }

      id = R.id.ll_sx_gh;
      LinearLayout llSxGh = rootView.findViewById(id);
      if (llSxGh == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_select;
      LinearLayout llUserSelect = rootView.findViewById(id);
      if (llUserSelect == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View and null-checked here, so a missing include is reported under
      // this layout's topbar id before the nested binding is built.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so this work is already done
      // even if a later id below turns out to be missing and the method throws.
      LCommonTitleBarBinding binding_topbar = LCommonTitleBarBinding.bind(topbar);

      id = R.id.tv_date_db;
      TextView tvDateDb = rootView.findViewById(id);
      if (tvDateDb == null) {
        break missingId;
      }

      id = R.id.tv_date_gh;
      TextView tvDateGh = rootView.findViewById(id);
      if (tvDateGh == null) {
        break missingId;
      }

      id = R.id.tv_date_jy;
      TextView tvDateJy = rootView.findViewById(id);
      if (tvDateJy == null) {
        break missingId;
      }

      id = R.id.tv_date_ly;
      TextView tvDateLy = rootView.findViewById(id);
      if (tvDateLy == null) {
        break missingId;
      }

      id = R.id.tv_date_sx;
      TextView tvDateSx = rootView.findViewById(id);
      if (tvDateSx == null) {
        break missingId;
      }

      id = R.id.tv_day_sx;
      EditText tvDaySx = rootView.findViewById(id);
      if (tvDaySx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast then requires the root passed in to be
      // a LinearLayout.
      return new AcAssetsOperationBinding((LinearLayout) rootView, btnSave, etCompany, etDayJy,
          etSxAddress, etSxGhDesc, etSxGhFees, ivDefault, ivUserAvatar, llDb, llJy, llLy, llSx,
          llSxGh, llUser, llUserSelect, binding_topbar, tvDateDb, tvDateGh, tvDateJy, tvDateLy,
          tvDateSx, tvDaySx, tvName, tvNo, tvUserName);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if btn_save is
    // found but et_company is not, id still holds R.id.et_company and the message ends in
    // <package>:id/et_company.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
