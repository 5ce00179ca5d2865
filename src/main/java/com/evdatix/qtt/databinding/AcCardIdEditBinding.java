/*
 * Resolves the views of the ID card edit screen into fourteen typed fields and exposes the root
 * LinearLayout through getRoot. Both inflate overloads inflate R.layout.ac_card_id_edit and hand
 * the root to bind. bind looks up each id in turn, wraps the included title bar in its own
 * binding, and only then calls the private constructor, so every field of a returned instance is
 * set. Any absent view ends the lookups with a NullPointerException naming that id.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Views of R.layout.ac_card_id_edit: both ID card photos, recognised fields and save.
 */
public final class AcCardIdEditBinding implements ViewBinding {
  /**
   * Private so that the only route to the root is getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etQianFaJiGuan;

  @NonNull
  public final EditText etYouXiaoQi;

  /**
   * Fan and Zheng each have a frame and an image view; each of the four is bound through its own
   * id and lookup.
   */
  @NonNull
  public final FrameLayout flFanPic;

  @NonNull
  public final FrameLayout flZhengPic;

  @NonNull
  public final ImageView ivFanPic;

  @NonNull
  public final ImageView ivZhengPic;

  @NonNull
  public final LinearLayout llCardRecogLoading;

  /**
   * The included title bar's binding, built in bind from the included view rather than kept as a
   * View.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  /**
   * Resolved by id like the other views and declared last, so its lookup is the final one bind
   * performs.
   */
  @NonNull
  public final NestedScrollView svMain;

  /**
   * Called only from bind once all fourteen views are found; the argument order must match the
   * field order used at that call.
   */
  private AcCardIdEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull EditText etAddress,
      @NonNull EditText etDateOfBirth,
      @NonNull EditText etName,
      @NonNull EditText etNum,
      @NonNull EditText etQianFaJiGuan,
      @NonNull EditText etYouXiaoQi,
      @NonNull FrameLayout flFanPic,
      @NonNull FrameLayout flZhengPic,
      @NonNull ImageView ivFanPic,
      @NonNull ImageView ivZhengPic,
      @NonNull LinearLayout llCardRecogLoading,
      @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull NestedScrollView svMain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etDateOfBirth = etDateOfBirth;
    this.etName = etName;
    this.etNum = etNum;
    this.etQianFaJiGuan = etQianFaJiGuan;
    this.etYouXiaoQi = etYouXiaoQi;
    this.flFanPic = flFanPic;
    this.flZhengPic = flZhengPic;
    this.ivFanPic = ivFanPic;
    this.ivZhengPic = ivZhengPic;
    this.llCardRecogLoading = llCardRecogLoading;
    this.llTitleBar = llTitleBar;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCardIdEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCardIdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater only uses parent for layout params; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_card_id_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCardIdEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // The first null lookup breaks out of this block to the throw below; reaching the return
    // inside it means every view was found.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.etQianFaJiGuan;
      EditText etQianFaJiGuan = rootView.findViewById(id);
      if (etQianFaJiGuan == null) {
        break missingId;
      }

      id = R.id.etYouXiaoQi;
      EditText etYouXiaoQi = rootView.findViewById(id);
      if (etYouXiaoQi == null) {
        break missingId;
      }

      id = R.id.flFanPic;
      FrameLayout flFanPic = rootView.findViewById(id);
      if (flFanPic == null) {
        break missingId;
      }

      id = R.id.flZhengPic;
      FrameLayout flZhengPic = rootView.findViewById(id);
      if (flZhengPic == null) {
        break missingId;
      }

      id = R.id.ivFanPic;
      ImageView ivFanPic = rootView.findViewById(id);
      if (ivFanPic == null) {
        break missingId;
      }

      id = R.id.ivZhengPic;
      ImageView ivZhengPic = rootView.findViewById(id);
      if (ivZhengPic == null) {
        break missingId;
      }

      id = R.id.llCardRecogLoading;
      LinearLayout llCardRecogLoading = rootView.findViewById(id);
      if (llCardRecogLoading == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Fetched as a plain View because it is the root of an included layout, which gets its own
      // binding next.
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Built before svMain is looked up; if svMain is then missing, this title bar binding is
      // dropped along with everything else found so far.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.svMain;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new AcCardIdEditBinding((LinearLayout) rootView,
          btnSubmit,
          etAddress,
          etDateOfBirth,
          etName,
          etNum,
          etQianFaJiGuan,
          etYouXiaoQi,
          flFanPic,
          flZhengPic,
          ivFanPic,
          ivZhengPic,
          llCardRecogLoading,
          binding_llTitleBar,
          svMain);
    }
    // id is the last value assigned before the break, so the resource name in the message is that
    // of the missing view, such as one ending in id/svMain when only the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
