/*
 * Binds the views of layout ac_call_on_detail to typed public fields, so callers reach them
 * without doing their own id lookups. A caller either uses one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required id in a fixed order and wraps the included title bar in its own binding before it
 * builds the instance. The first id it cannot find stops the lookups and raises a
 * NullPointerException that names that id. Once built, the instance only holds the references it
 * was given and does no further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

/**
 * Holds the views of ac_call_on_detail, rooted at a LinearLayout.
 */
public final class AcCallOnDetailBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEvaluateSubmit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final EditText etFeedBackContent;

  @NonNull
  public final EditText etNextPlan;

  @NonNull
  public final ImageView ivVoiceFeedBack;

  @NonNull
  public final ImageView ivVoiceNextPlan;

  @NonNull
  public final LinearLayout llAddBuluInfo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBuLuEdit;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llEvaluateEdit;

  @NonNull
  public final LinearLayout llShowClient;

  /**
   * This is not a view but the binding of an included layout, built from the view found under
   * R.id.llTitleBar; the views inside that include are reached through its own fields.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvBuLuInfo;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvEvaluateCount;

  @NonNull
  public final TextView tvShowClient;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private AcCallOnDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnEvaluateSubmit,
      @NonNull Button btnSubmit, @NonNull EditText etEvaluate, @NonNull EditText etFeedBackContent,
      @NonNull EditText etNextPlan, @NonNull ImageView ivVoiceFeedBack,
      @NonNull ImageView ivVoiceNextPlan, @NonNull LinearLayout llAddBuluInfo,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBuLuEdit,
      @NonNull LinearLayout llEvaluate, @NonNull LinearLayout llEvaluateEdit,
      @NonNull LinearLayout llShowClient, @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull RecyclerView rvBaseInfo, @NonNull RecyclerView rvBuLuInfo,
      @NonNull RecyclerView rvEvaluate, @NonNull NestedScrollView svMain,
      @NonNull TextView tvAddress, @NonNull TextView tvClientName,
      @NonNull TextView tvEvaluateCount, @NonNull TextView tvShowClient) {
    this.rootView = rootView;
    this.btnEvaluateSubmit = btnEvaluateSubmit;
    this.btnSubmit = btnSubmit;
    this.etEvaluate = etEvaluate;
    this.etFeedBackContent = etFeedBackContent;
    this.etNextPlan = etNextPlan;
    this.ivVoiceFeedBack = ivVoiceFeedBack;
    this.ivVoiceNextPlan = ivVoiceNextPlan;
    this.llAddBuluInfo = llAddBuluInfo;
    this.llAddress = llAddress;
    this.llBuLuEdit = llBuLuEdit;
    this.llEvaluate = llEvaluate;
    this.llEvaluateEdit = llEvaluateEdit;
    this.llShowClient = llShowClient;
    this.llTitleBar = llTitleBar;
    this.rvBaseInfo = rvBaseInfo;
    this.rvBuLuInfo = rvBuLuInfo;
    this.rvEvaluate = rvEvaluate;
    this.svMain = svMain;
    this.tvAddress = tvAddress;
    this.tvClientName = tvClientName;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvShowClient = tvShowClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AcCallOnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AcCallOnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent, while a non-null parent still supplies the root's LayoutParams. Attaching by hand
    // afterwards means bind searches only this layout and casts the right view.
    View root = inflater.inflate(R.layout.ac_call_on_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated copy of this layout, not only one made by inflate; the view passed must
   * be the layout's root LinearLayout, because it is cast at the end.
   */
  @NonNull
  public static AcCallOnDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is exactly the id that was not
    // found.
    int id;
    // A labeled block: each failed check breaks out to the code after the block and skips the
    // constructor. Ids are tried in the order written, so if tvAddress and tvShowClient are both
    // absent, the error names tvAddress and nothing later is checked.
    missingId: {
      id = R.id.btnEvaluateSubmit;
      // findViewById searches rootView and its descendants. The result type is inferred from the
      // variable, so a view of another class under this id throws ClassCastException instead of
      // counting as missing.
      Button btnEvaluateSubmit = rootView.findViewById(id);
      if (btnEvaluateSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEvaluate;
      EditText etEvaluate = rootView.findViewById(id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.etFeedBackContent;
      EditText etFeedBackContent = rootView.findViewById(id);
      if (etFeedBackContent == null) {
        break missingId;
      }

      id = R.id.etNextPlan;
      EditText etNextPlan = rootView.findViewById(id);
      if (etNextPlan == null) {
        break missingId;
      }

      id = R.id.ivVoiceFeedBack;
      ImageView ivVoiceFeedBack = rootView.findViewById(id);
      if (ivVoiceFeedBack == null) {
        break missingId;
      }

      id = R.id.ivVoiceNextPlan;
      ImageView ivVoiceNextPlan = rootView.findViewById(id);
      if (ivVoiceNextPlan == null) {
        break missingId;
      }

      id = R.id.llAddBuluInfo;
      LinearLayout llAddBuluInfo = rootView.findViewById(id);
      if (llAddBuluInfo == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBuLuEdit;
      LinearLayout llBuLuEdit = rootView.findViewById(id);
      if (llBuLuEdit == null) {
        break missingId;
      }

      id = R.id.llEvaluate;
      LinearLayout llEvaluate = rootView.findViewById(id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.llEvaluateEdit;
      LinearLayout llEvaluateEdit = rootView.findViewById(id);
      if (llEvaluateEdit == null) {
        break missingId;
      }

      id = R.id.llShowClient;
      LinearLayout llShowClient = rootView.findViewById(id);
      if (llShowClient == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception from
      // LCommonTitleBarBinding.bind propagates before the later ids are looked up.
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      id = R.id.rvBaseInfo;
      RecyclerView rvBaseInfo = rootView.findViewById(id);
      if (rvBaseInfo == null) {
        break missingId;
      }

      id = R.id.rvBuLuInfo;
      RecyclerView rvBuLuInfo = rootView.findViewById(id);
      if (rvBuLuInfo == null) {
        break missingId;
      }

      id = R.id.rvEvaluate;
      RecyclerView rvEvaluate = rootView.findViewById(id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvEvaluateCount;
      TextView tvEvaluateCount = rootView.findViewById(id);
      if (tvEvaluateCount == null) {
        break missingId;
      }

      id = R.id.tvShowClient;
      TextView tvShowClient = rootView.findViewById(id);
      if (tvShowClient == null) {
        break missingId;
      }

      // This line is reached only after every lookup has succeeded; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new AcCallOnDetailBinding((LinearLayout) rootView, btnEvaluateSubmit, btnSubmit,
          etEvaluate, etFeedBackContent, etNextPlan, ivVoiceFeedBack, ivVoiceNextPlan,
          llAddBuluInfo, llAddress, llBuLuEdit, llEvaluate, llEvaluateEdit, llShowClient,
          binding_llTitleBar, rvBaseInfo, rvBuLuInfo, rvEvaluate, svMain, tvAddress, tvClientName,
          tvEvaluateCount, tvShowClient);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as
    // com.evdatix.qtt:id/btnSubmit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than stored as null, so code holding a binding can read
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
