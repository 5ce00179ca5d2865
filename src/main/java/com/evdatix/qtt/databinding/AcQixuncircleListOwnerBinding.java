/*
 * Gives typed access to the views of R.layout.ac_qixuncircle_list_owner, whose root must be a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * fifteen ids in a fixed order, casts each found view to its field type and returns the binding,
 * or throws a NullPointerException naming the first absent id. The view with id llTitleBar is
 * wrapped by LCommonTitleBarBinding.bind and kept as a nested binding. The ids
 * iv_common_titleBar_finish, ll_common_titleBar_finish, iv_title_bar_right and tv_title_bar_title
 * are looked up from the root as well and held as plain fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AcQixuncircleListOwnerBinding implements ViewBinding {

    /**
     * Private; getRoot() returns it as the FrameLayout that bind cast it to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCommonTitleBarFinish;

    @NonNull
    public final CircleImageView ivPersonalInfoIcon;

    @NonNull
    public final ImageView ivTitleBarRight;

    @NonNull
    public final LinearLayout llCommonTitleBarFinish;

    @NonNull
    public final LinearLayout llDataEmpty;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Holds what LCommonTitleBarBinding.bind returned for the view with id llTitleBar, not the
     * view itself.
     */
    @NonNull
    public final com.evdatix.qtt.databinding.LCommonTitleBarBinding llTitleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvCircle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEmptyTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitleBarTitle;

    /**
     * Takes one argument per field, in the order bind passes them.
     */
    private AcQixuncircleListOwnerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
                                          @NonNull ImageView ivCommonTitleBarFinish, @NonNull CircleImageView ivPersonalInfoIcon,
                                          @NonNull ImageView ivTitleBarRight, @NonNull LinearLayout llCommonTitleBarFinish,
                                          @NonNull LinearLayout llDataEmpty, @NonNull LinearLayout llTitle,
                                          @NonNull com.evdatix.qtt.databinding.LCommonTitleBarBinding llTitleBar, @NonNull SmartRefreshLayout refreshLayout,
                                          @NonNull RecyclerView rvCircle, @NonNull NestedScrollView scrollView, @NonNull TextView tvDesc,
                                          @NonNull TextView tvEmptyTip, @NonNull TextView tvName, @NonNull TextView tvTitleBarTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCommonTitleBarFinish = ivCommonTitleBarFinish;
        this.ivPersonalInfoIcon = ivPersonalInfoIcon;
        this.ivTitleBarRight = ivTitleBarRight;
        this.llCommonTitleBarFinish = llCommonTitleBarFinish;
        this.llDataEmpty = llDataEmpty;
        this.llTitle = llTitle;
        this.llTitleBar = llTitleBar;
        this.refreshLayout = refreshLayout;
        this.rvCircle = rvCircle;
        this.scrollView = scrollView;
        this.tvDesc = tvDesc;
        this.tvEmptyTip = tvEmptyTip;
        this.tvName = tvName;
        this.tvTitleBarTitle = tvTitleBarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcQixuncircleListOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given LayoutParams by a container, so the
        // caller adds getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcQixuncircleListOwnerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's LayoutParams. Attaching
        // happens in the addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.ac_qixuncircle_list_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcQixuncircleListOwnerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in field order and stop at the first gap. For example, the message names
        // a missing tv_name only if the thirteen lookups before it all succeeded, and
        // tv_title_bar_title is then never looked up.
        missingId:
        {
            id = R.id.iv_bg;
            View ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            ImageView ivBg_;
            // Each found view is cast to its field type right after its null check; a view of
            // another type throws ClassCastException rather than the missing-view exception.
            ivBg_ = (ImageView) ivBg;

            id = R.id.iv_common_titleBar_finish;
            View ivCommonTitleBarFinish = rootView.findViewById(id);
            if (ivCommonTitleBarFinish == null) {
                break missingId;
            }
            ImageView ivCommonTitleBarFinish_;
            ivCommonTitleBarFinish_ = (ImageView) ivCommonTitleBarFinish;

            id = R.id.iv_personal_info_icon;
            View ivPersonalInfoIcon = rootView.findViewById(id);
            if (ivPersonalInfoIcon == null) {
                break missingId;
            }
            CircleImageView ivPersonalInfoIcon_;
            // The cast needs a CircleImageView, so a plain ImageView with id iv_personal_info_icon
            // fails here.
            ivPersonalInfoIcon_ = (CircleImageView) ivPersonalInfoIcon;

            id = R.id.iv_title_bar_right;
            View ivTitleBarRight = rootView.findViewById(id);
            if (ivTitleBarRight == null) {
                break missingId;
            }
            ImageView ivTitleBarRight_;
            ivTitleBarRight_ = (ImageView) ivTitleBarRight;

            id = R.id.ll_common_titleBar_finish;
            View llCommonTitleBarFinish = rootView.findViewById(id);
            if (llCommonTitleBarFinish == null) {
                break missingId;
            }
            LinearLayout llCommonTitleBarFinish_;
            llCommonTitleBarFinish_ = (LinearLayout) llCommonTitleBarFinish;

            id = R.id.ll_data_empty;
            View llDataEmpty = rootView.findViewById(id);
            if (llDataEmpty == null) {
                break missingId;
            }
            LinearLayout llDataEmpty_;
            llDataEmpty_ = (LinearLayout) llDataEmpty;

            id = R.id.llTitle;
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            LinearLayout llTitle_;
            llTitle_ = (LinearLayout) llTitle;

            id = R.id.llTitleBar;
            View llTitleBar = rootView.findViewById(id);
            if (llTitleBar == null) {
                break missingId;
            }
            com.evdatix.qtt.databinding.LCommonTitleBarBinding llTitleBar_;
            // Hands the found view to LCommonTitleBarBinding.bind, whose result becomes the
            // llTitleBar field.
            llTitleBar_ = com.evdatix.qtt.databinding.LCommonTitleBarBinding.bind(llTitleBar);

            id = R.id.refreshLayout;
            View refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            SmartRefreshLayout refreshLayout_;
            refreshLayout_ = (SmartRefreshLayout) refreshLayout;

            id = R.id.rv_circle;
            View rvCircle = rootView.findViewById(id);
            if (rvCircle == null) {
                break missingId;
            }
            RecyclerView rvCircle_;
            rvCircle_ = (RecyclerView) rvCircle;

            id = R.id.scrollView;
            View scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            NestedScrollView scrollView_;
            // Found as a plain View and cast here, so a wrong type is caught after the null check,
            // like every other lookup in this method.
            scrollView_ = (NestedScrollView) scrollView;

            id = R.id.tv_desc;
            View tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            TextView tvDesc_;
            tvDesc_ = (TextView) tvDesc;

            id = R.id.tv_empty_tip;
            View tvEmptyTip = rootView.findViewById(id);
            if (tvEmptyTip == null) {
                break missingId;
            }
            TextView tvEmptyTip_;
            tvEmptyTip_ = (TextView) tvEmptyTip;

            id = R.id.tv_name;
            View tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            TextView tvName_;
            tvName_ = (TextView) tvName;

            id = R.id.tv_title_bar_title;
            View tvTitleBarTitle = rootView.findViewById(id);
            if (tvTitleBarTitle == null) {
                break missingId;
            }
            TextView tvTitleBarTitle_;
            // tv_title_bar_title is the last lookup, so its absence is reported only when every
            // other id was present.
            tvTitleBarTitle_ = (TextView) tvTitleBarTitle;

            // Reached only when all fifteen ids resolved. The root cast is the last check, so a
            // root that is not a FrameLayout throws ClassCastException only after every child was
            // found.
            return new AcQixuncircleListOwnerBinding((FrameLayout) rootView, ivBg_,
                    ivCommonTitleBarFinish_, ivPersonalInfoIcon_, ivTitleBarRight_,
                    llCommonTitleBarFinish_, llDataEmpty_, llTitle_, llTitleBar_, refreshLayout_,
                    rvCircle_, scrollView_, tvDesc_, tvEmptyTip_, tvName_, tvTitleBarTitle_);
        }
        // getResourceName maps the int id to its package:type/entry name, so a missing
        // tv_empty_tip yields a message ending in id/tv_empty_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
