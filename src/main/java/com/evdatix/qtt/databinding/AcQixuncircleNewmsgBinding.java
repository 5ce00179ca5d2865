/*
 * Gives typed access to the four views of R.layout.ac_qixuncircle_newmsg under its LinearLayout
 * root: a RecyclerView, a SmartRefreshLayout, the TextView with id tv_empty_hint and a nested
 * title bar binding. The inflate overloads build the tree and hand its root to bind. bind resolves
 * the ids in order and returns the binding, or throws a NullPointerException naming the first id
 * it could not find.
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

public final class AcQixuncircleNewmsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the result of LCommonTitleBarBinding.bind on the view with id titleBar.
     */
    @NonNull
    public final LCommonTitleBarBinding titleBar;

    @NonNull
    public final TextView tvEmptyHint;

    private AcQixuncircleNewmsgBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull LCommonTitleBarBinding titleBar,
                                       @NonNull TextView tvEmptyHint) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvEmptyHint = tvEmptyHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcQixuncircleNewmsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcQixuncircleNewmsgBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. The addView below attaches the root and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ac_qixuncircle_newmsg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcQixuncircleNewmsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in the order recycler_view, refreshLayout, titleBar, tv_empty_hint, so if
        // refreshLayout and tv_empty_hint are both missing, the message names refreshLayout.
        missingId:
        {
            id = R.id.recycler_view;
            View recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            RecyclerView recyclerView_;
            // A view of another type with this id throws ClassCastException here, not the
            // missing-view exception, and the later casts work the same way.
            recyclerView_ = (RecyclerView) recyclerView;

            id = R.id.refreshLayout;
            View refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            SmartRefreshLayout refreshLayout_;
            refreshLayout_ = (SmartRefreshLayout) refreshLayout;

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            LCommonTitleBarBinding titleBar_;
            titleBar_ = LCommonTitleBarBinding.bind(titleBar);

            id = R.id.tv_empty_hint;
            View tvEmptyHint = rootView.findViewById(id);
            if (tvEmptyHint == null) {
                break missingId;
            }
            TextView tvEmptyHint_;
            tvEmptyHint_ = (TextView) tvEmptyHint;

            // The root must be a LinearLayout, or this cast fails after all four lookups passed.
            return new AcQixuncircleNewmsgBinding((LinearLayout) rootView, recyclerView_,
                    refreshLayout_, titleBar_, tvEmptyHint_);
        }
        // getResourceName turns the int id into its package:type/entry name for the message, for
        // example one ending in id/tv_empty_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
