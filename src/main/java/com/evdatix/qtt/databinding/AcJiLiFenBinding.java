/*
 * Gives typed access to the views of the ac_ji_li_fen layout: two LinearLayouts, a
 * SmartRefreshLayout, a RecyclerView and three TextViews, all under a LinearLayout root. Callers
 * get an instance from either inflate overload, which ends in bind, or from bind on an existing
 * tree. bind checks the seven ids in order and throws naming the first absent one, so every public
 * field is non-null afterward.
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

import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcJiLiFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJiLiFenMain;

  @NonNull
  public final LinearLayout llJiLiFenType;

  /**
   * Typed as SmartRefreshLayout, so the lookup in bind throws ClassCastException if the view under
   * refresh_layout is of another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvJiLiFen;

  @NonNull
  public final TextView tvJiLiFenEndTime;

  @NonNull
  public final TextView tvJiLiFenStartTime;

  @NonNull
  public final TextView tvJiLiFenType;

  /**
   * Only reached from bind, after all seven lookups have succeeded.
   */
  private AcJiLiFenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJiLiFenMain,
      @NonNull LinearLayout llJiLiFenType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvJiLiFen, @NonNull TextView tvJiLiFenEndTime,
      @NonNull TextView tvJiLiFenStartTime, @NonNull TextView tvJiLiFenType) {
    this.rootView = rootView;
    this.llJiLiFenMain = llJiLiFenMain;
    this.llJiLiFenType = llJiLiFenType;
    this.refreshLayout = refreshLayout;
    this.rvJiLiFen = rvJiLiFen;
    this.tvJiLiFenEndTime = tvJiLiFenEndTime;
    this.tvJiLiFenStartTime = tvJiLiFenStartTime;
    this.tvJiLiFenType = tvJiLiFenType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static AcJiLiFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only after inflation and only when attachToParent is true. A null parent in that case
   * makes addView throw NullPointerException.
   */
  @NonNull
  public static AcJiLiFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_ji_li_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcJiLiFenBinding bind(@NonNull View rootView) {
    // Each lookup writes id before it runs, so after a break id identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.llJiLiFenMain;
      LinearLayout llJiLiFenMain = rootView.findViewById(id);
      if (llJiLiFenMain == null) {
        break missingId;
      }

      id = R.id.ll_ji_li_fen_type;
      LinearLayout llJiLiFenType = rootView.findViewById(id);
      if (llJiLiFenType == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_ji_li_fen;
      RecyclerView rvJiLiFen = rootView.findViewById(id);
      if (rvJiLiFen == null) {
        break missingId;
      }

      id = R.id.tv_ji_li_fen_end_time;
      TextView tvJiLiFenEndTime = rootView.findViewById(id);
      if (tvJiLiFenEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ji_li_fen_start_time;
      TextView tvJiLiFenStartTime = rootView.findViewById(id);
      if (tvJiLiFenStartTime == null) {
        break missingId;
      }

      id = R.id.tv_ji_li_fen_type;
      TextView tvJiLiFenType = rootView.findViewById(id);
      if (tvJiLiFenType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new AcJiLiFenBinding((LinearLayout) rootView, llJiLiFenMain, llJiLiFenType,
          refreshLayout, rvJiLiFen, tvJiLiFenEndTime, tvJiLiFenStartTime, tvJiLiFenType);
    }
    // If tv_ji_li_fen_end_time is absent while the four views looked up before it are present, id
    // still holds it here. The message then ends with id/tv_ji_li_fen_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
