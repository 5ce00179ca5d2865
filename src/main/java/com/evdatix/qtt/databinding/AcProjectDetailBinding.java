/*
 * Binds the ac_project_detail layout: a LinearLayout root with buttons, text fields, containers,
 * lists, flow-tag views and a nested title-bar binding. Both inflate overloads end in bind. bind
 * searches the root's subtree for each id in a fixed order, breaks out of a labeled block at the
 * first one it cannot find and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor. The constructor stores the references by position
 * and is the only place fields are set.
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
import com.evdatix.qtt.widget.FlowTagLayout;

/**
 * Holds the views of ac_project_detail, rooted at a LinearLayout.
 */
public final class AcProjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null in any built instance, because bind throws before
   * construction if any id is missing.
   */
  @NonNull
  public final Button btnEvaluateSubmit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnSubmitKaoHe;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final EditText etKaoHeContent;

  @NonNull
  public final EditText etShiJiContent;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llAddBuMenKaoHe;

  @NonNull
  public final LinearLayout llAddBuluInfo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBackTime;

  @NonNull
  public final LinearLayout llBmkhgzzl;

  @NonNull
  public final LinearLayout llBmkhwcqk;

  @NonNull
  public final LinearLayout llBuLuEdit;

  @NonNull
  public final LinearLayout llBuMenKaoHe;

  @NonNull
  public final LinearLayout llBuMenKaoHeEdit;

  @NonNull
  public final LinearLayout llCheckType;

  @NonNull
  public final LinearLayout llClientEvaluate;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llEvaluateEdit;

  @NonNull
  public final LinearLayout llFinishTime;

  @NonNull
  public final LinearLayout llLeaveTime;

  @NonNull
  public final LinearLayout llShowClient;

  /**
   * Unlike the other fields, the title bar is held as a nested LCommonTitleBarBinding rather than
   * as a view, so its own child views are reached through it.
   */
  @NonNull
  public final LCommonTitleBarBinding llTitleBar;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvBuLuInfo;

  @NonNull
  public final RecyclerView rvBuMenKaoHe;

  @NonNull
  public final RecyclerView rvClientEvaluate;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final NestedScrollView svMain;

  /**
   * FlowTagLayout comes from the com.evdatix.qtt.widget package. All three tagFlow ids must point
   * to that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowTagLayout tagFlow;

  @NonNull
  public final FlowTagLayout tagFlowBmkhgzzl;

  @NonNull
  public final FlowTagLayout tagFlowBmkhwcqk;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBackTime;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvEvaluateCount;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvLeaveTime;

  @NonNull
  public final TextView tvShowClient;

  /**
   * Parameters are positional, and many share a type, such as the Buttons, EditTexts,
   * LinearLayouts and TextViews. Swapping two of the same type in the call from bind compiles but
   * binds the wrong views. When adding a view, keep its field, parameter, assignment and call
   * argument in matching places.
   */
  private AcProjectDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnEvaluateSubmit,
      @NonNull Button btnSubmit, @NonNull Button btnSubmitKaoHe, @NonNull EditText etEvaluate,
      @NonNull EditText etKaoHeContent, @NonNull EditText etShiJiContent,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llAddBuMenKaoHe,
      @NonNull LinearLayout llAddBuluInfo, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBackTime, @NonNull LinearLayout llBmkhgzzl,
      @NonNull LinearLayout llBmkhwcqk, @NonNull LinearLayout llBuLuEdit,
      @NonNull LinearLayout llBuMenKaoHe, @NonNull LinearLayout llBuMenKaoHeEdit,
      @NonNull LinearLayout llCheckType, @NonNull LinearLayout llClientEvaluate,
      @NonNull LinearLayout llEvaluate, @NonNull LinearLayout llEvaluateEdit,
      @NonNull LinearLayout llFinishTime, @NonNull LinearLayout llLeaveTime,
      @NonNull LinearLayout llShowClient, @NonNull LCommonTitleBarBinding llTitleBar,
      @NonNull RecyclerView rvBaseInfo, @NonNull RecyclerView rvBuLuInfo,
      @NonNull RecyclerView rvBuMenKaoHe, @NonNull RecyclerView rvClientEvaluate,
      @NonNull RecyclerView rvEvaluate, @NonNull NestedScrollView svMain,
      @NonNull FlowTagLayout tagFlow, @NonNull FlowTagLayout tagFlowBmkhgzzl,
      @NonNull FlowTagLayout tagFlowBmkhwcqk, @NonNull TextView tvAddress,
      @NonNull TextView tvBackTime, @NonNull TextView tvClientName,
      @NonNull TextView tvEvaluateCount, @NonNull TextView tvFinishTime,
      @NonNull TextView tvLeaveTime, @NonNull TextView tvShowClient) {
    // Only stores references; no view is checked or changed here.
    this.rootView = rootView;
    this.btnEvaluateSubmit = btnEvaluateSubmit;
    this.btnSubmit = btnSubmit;
    this.btnSubmitKaoHe = btnSubmitKaoHe;
    this.etEvaluate = etEvaluate;
    this.etKaoHeContent = etKaoHeContent;
    this.etShiJiContent = etShiJiContent;
    this.ivVoice = ivVoice;
    this.llAddBuMenKaoHe = llAddBuMenKaoHe;
    this.llAddBuluInfo = llAddBuluInfo;
    this.llAddress = llAddress;
    this.llBackTime = llBackTime;
    this.llBmkhgzzl = llBmkhgzzl;
    this.llBmkhwcqk = llBmkhwcqk;
    this.llBuLuEdit = llBuLuEdit;
    this.llBuMenKaoHe = llBuMenKaoHe;
    this.llBuMenKaoHeEdit = llBuMenKaoHeEdit;
    this.llCheckType = llCheckType;
    this.llClientEvaluate = llClientEvaluate;
    this.llEvaluate = llEvaluate;
    this.llEvaluateEdit = llEvaluateEdit;
    this.llFinishTime = llFinishTime;
    this.llLeaveTime = llLeaveTime;
    this.llShowClient = llShowClient;
    this.llTitleBar = llTitleBar;
    this.rvBaseInfo = rvBaseInfo;
    this.rvBuLuInfo = rvBuLuInfo;
    this.rvBuMenKaoHe = rvBuMenKaoHe;
    this.rvClientEvaluate = rvClientEvaluate;
    this.rvEvaluate = rvEvaluate;
    this.svMain = svMain;
    this.tagFlow = tagFlow;
    this.tagFlowBmkhgzzl = tagFlowBmkhgzzl;
    this.tagFlowBmkhwcqk = tagFlowBmkhwcqk;
    this.tvAddress = tvAddress;
    this.tvBackTime = tvBackTime;
    this.tvClientName = tvClientName;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvFinishTime = tvFinishTime;
    this.tvLeaveTime = tvLeaveTime;
    this.tvShowClient = tvShowClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater still lets a non-null parent supply layout params; the manual
    // addView below attaches the view exactly once. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.ac_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcProjectDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it keeps its value across the break and tells
    // the code after the block which lookup failed.
    int id;
    // Each step sets id, searches with findViewById and breaks out on null. The generic result is
    // cast at the assignment, so a view of the wrong type under a correct id throws
    // ClassCastException instead of breaking out.
    missingId: {
      // Lookups run in alphabetical order of id, and that order decides which id is reported when
      // several are missing. With both btnSubmit and tvAddress absent, the break comes at
      // btnSubmit and tvAddress is never searched.
      id = R.id.btnEvaluateSubmit;
      Button btnEvaluateSubmit = rootView.findViewById(id);
      if (btnEvaluateSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitKaoHe;
      Button btnSubmitKaoHe = rootView.findViewById(id);
      if (btnSubmitKaoHe == null) {
        break missingId;
      }

      id = R.id.etEvaluate;
      EditText etEvaluate = rootView.findViewById(id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.etKaoHeContent;
      EditText etKaoHeContent = rootView.findViewById(id);
      if (etKaoHeContent == null) {
        break missingId;
      }

      id = R.id.etShiJiContent;
      EditText etShiJiContent = rootView.findViewById(id);
      if (etShiJiContent == null) {
        break missingId;
      }

      // ivVoice is required like every other view here, so a layout without this id makes bind
      // throw even though the rest is present.
      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // The sixteen LinearLayout lookups from here on need not find direct children of the root.
      // findViewById searches the whole subtree, so nesting in the layout can change without
      // touching bind.
      id = R.id.llAddBuMenKaoHe;
      LinearLayout llAddBuMenKaoHe = rootView.findViewById(id);
      if (llAddBuMenKaoHe == null) {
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

      id = R.id.llBackTime;
      LinearLayout llBackTime = rootView.findViewById(id);
      if (llBackTime == null) {
        break missingId;
      }

      id = R.id.llBmkhgzzl;
      LinearLayout llBmkhgzzl = rootView.findViewById(id);
      if (llBmkhgzzl == null) {
        break missingId;
      }

      id = R.id.llBmkhwcqk;
      LinearLayout llBmkhwcqk = rootView.findViewById(id);
      if (llBmkhwcqk == null) {
        break missingId;
      }

      id = R.id.llBuLuEdit;
      LinearLayout llBuLuEdit = rootView.findViewById(id);
      if (llBuLuEdit == null) {
        break missingId;
      }

      id = R.id.llBuMenKaoHe;
      LinearLayout llBuMenKaoHe = rootView.findViewById(id);
      if (llBuMenKaoHe == null) {
        break missingId;
      }

      id = R.id.llBuMenKaoHeEdit;
      LinearLayout llBuMenKaoHeEdit = rootView.findViewById(id);
      if (llBuMenKaoHeEdit == null) {
        break missingId;
      }

      id = R.id.llCheckType;
      LinearLayout llCheckType = rootView.findViewById(id);
      if (llCheckType == null) {
        break missingId;
      }

      id = R.id.llClientEvaluate;
      LinearLayout llClientEvaluate = rootView.findViewById(id);
      if (llClientEvaluate == null) {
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

      id = R.id.llFinishTime;
      LinearLayout llFinishTime = rootView.findViewById(id);
      if (llFinishTime == null) {
        break missingId;
      }

      id = R.id.llLeaveTime;
      LinearLayout llLeaveTime = rootView.findViewById(id);
      if (llLeaveTime == null) {
        break missingId;
      }

      id = R.id.llShowClient;
      LinearLayout llShowClient = rootView.findViewById(id);
      if (llShowClient == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View and handed to LCommonTitleBarBinding.bind to
      // build the nested binding. Any exception from that call propagates out of this bind.
      id = R.id.llTitleBar;
      View llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }
      LCommonTitleBarBinding binding_llTitleBar = LCommonTitleBarBinding.bind(llTitleBar);

      // The five RecyclerViews are only located here; this class sets no adapter or layout manager
      // on them.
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

      id = R.id.rvBuMenKaoHe;
      RecyclerView rvBuMenKaoHe = rootView.findViewById(id);
      if (rvBuMenKaoHe == null) {
        break missingId;
      }

      id = R.id.rvClientEvaluate;
      RecyclerView rvClientEvaluate = rootView.findViewById(id);
      if (rvClientEvaluate == null) {
        break missingId;
      }

      id = R.id.rvEvaluate;
      RecyclerView rvEvaluate = rootView.findViewById(id);
      if (rvEvaluate == null) {
        break missingId;
      }

      // svMain is searched like the others even if it contains views found earlier, since lookup
      // order does not depend on nesting.
      id = R.id.svMain;
      NestedScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      FlowTagLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tagFlowBmkhgzzl;
      FlowTagLayout tagFlowBmkhgzzl = rootView.findViewById(id);
      if (tagFlowBmkhgzzl == null) {
        break missingId;
      }

      id = R.id.tagFlowBmkhwcqk;
      FlowTagLayout tagFlowBmkhwcqk = rootView.findViewById(id);
      if (tagFlowBmkhwcqk == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBackTime;
      TextView tvBackTime = rootView.findViewById(id);
      if (tvBackTime == null) {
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

      id = R.id.tvFinishTime;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tvLeaveTime;
      TextView tvLeaveTime = rootView.findViewById(id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvShowClient;
      TextView tvShowClient = rootView.findViewById(id);
      if (tvShowClient == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root itself to be a
      // LinearLayout; any other root type throws ClassCastException even after all children were
      // found.
      return new AcProjectDetailBinding((LinearLayout) rootView, btnEvaluateSubmit, btnSubmit,
          btnSubmitKaoHe, etEvaluate, etKaoHeContent, etShiJiContent, ivVoice, llAddBuMenKaoHe,
          llAddBuluInfo, llAddress, llBackTime, llBmkhgzzl, llBmkhwcqk, llBuLuEdit, llBuMenKaoHe,
          llBuMenKaoHeEdit, llCheckType, llClientEvaluate, llEvaluate, llEvaluateEdit, llFinishTime,
          llLeaveTime, llShowClient, binding_llTitleBar, rvBaseInfo, rvBuLuInfo, rvBuMenKaoHe,
          rvClientEvaluate, rvEvaluate, svMain, tagFlow, tagFlowBmkhgzzl, tagFlowBmkhwcqk,
          tvAddress, tvBackTime, tvClientName, tvEvaluateCount, tvFinishTime, tvLeaveTime,
          tvShowClient);
    }
    // After a break, id still holds the failed id. With only etEvaluate missing, the message ends
    // in getResourceName's package:type/entry name for R.id.etEvaluate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
