/*
 * Gives typed access to the views of R.layout.ac_qixuncircle_list, whose root must be a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * fifteen ids in a fixed order and returns a binding with sixteen public view fields, or throws a
 * NullPointerException naming the first id that is absent. The flContent field is not looked up:
 * bind takes the root itself for it, so flContent and getRoot() return the same FrameLayout. The
 * view with id llTitleBar is exposed as a nested LCommonTitleBarBinding rather than as a plain
 * view.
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
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AcQixuncircleListBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot(), which returns it as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind sets it from the cast root, not by an id lookup.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final InputLayout inputLayout;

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
    public final LinearLayout llNewmsg;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Holds the result of LCommonTitleBarBinding.bind on the view whose id is llTitleBar, not that
     * view itself.
     */
    @NonNull
    public final com.evdatix.qtt.databinding.LCommonTitleBarBinding llTitleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvCircle;

    @NonNull
    public final RecyclerView rvMsg;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvMsgCount;

    /**
     * Takes one argument per field; bind passes the root twice, once as rootView and once as
     * flContent.
     */
    private AcQixuncircleListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
                                     @NonNull InputLayout inputLayout, @NonNull ImageView ivBg, @NonNull ImageView ivCommonTitleBarFinish,
                                     @NonNull CircleImageView ivPersonalInfoIcon, @NonNull ImageView ivTitleBarRight,
                                     @NonNull LinearLayout llCommonTitleBarFinish, @NonNull LinearLayout llDataEmpty, @NonNull LinearLayout llNewmsg,
                                     @NonNull LinearLayout llTitle, @NonNull com.evdatix.qtt.databinding.LCommonTitleBarBinding llTitleBar, @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull RecyclerView rvCircle, @NonNull RecyclerView rvMsg, @NonNull NestedScrollView scrollView,
                                     @NonNull TextView tvMsgCount) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.inputLayout = inputLayout;
        this.ivBg = ivBg;
        this.ivCommonTitleBarFinish = ivCommonTitleBarFinish;
        this.ivPersonalInfoIcon = ivPersonalInfoIcon;
        this.ivTitleBarRight = ivTitleBarRight;
        this.llCommonTitleBarFinish = llCommonTitleBarFinish;
        this.llDataEmpty = llDataEmpty;
        this.llNewmsg = llNewmsg;
        this.llTitle = llTitle;
        this.llTitleBar = llTitleBar;
        this.refreshLayout = refreshLayout;
        this.rvCircle = rvCircle;
        this.rvMsg = rvMsg;
        this.scrollView = scrollView;
        this.tvMsgCount = tvMsgCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcQixuncircleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root gets no LayoutParams from
        // a container; the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcQixuncircleListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from the parent, while attachment is left to the addView below. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.ac_qixuncircle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcQixuncircleListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in field order, and each check sets id before its lookup. For example,
        // if iv_bg and tv_msg_count are both absent, the break comes at iv_bg and the message
        // names only iv_bg, because the later ids are never looked up.
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException even when every id is present, and never with the missing-view
            // message.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.inputLayout;
            View inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }
            InputLayout inputLayout_;
            // A view with id inputLayout that is not an InputLayout throws ClassCastException
            // here; each later cast behaves the same way for its own type.
            inputLayout_ = (InputLayout) inputLayout;

            id = R.id.iv_bg;
            View ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            ImageView ivBg_;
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
            // The cast needs a CircleImageView, so a plain ImageView with this id fails here.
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

            id = R.id.ll_newmsg;
            View llNewmsg = rootView.findViewById(id);
            if (llNewmsg == null) {
                break missingId;
            }
            LinearLayout llNewmsg_;
            llNewmsg_ = (LinearLayout) llNewmsg;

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
            // The found view is passed on to LCommonTitleBarBinding.bind, and what that returns
            // becomes the llTitleBar field.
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

            id = R.id.rv_msg;
            View rvMsg = rootView.findViewById(id);
            if (rvMsg == null) {
                break missingId;
            }
            RecyclerView rvMsg_;
            rvMsg_ = (RecyclerView) rvMsg;

            id = R.id.scrollView;
            // The generic findViewById infers NestedScrollView from the assignment, so the type
            // check happens on this line instead of in a separate cast.
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_msg_count;
            TextView tvMsgCount = rootView.findViewById(id);
            if (tvMsgCount == null) {
                break missingId;
            }

            // This is reached only when all fifteen lookups found a view. The root is passed both
            // as rootView and, through flContent, as the first content field.
            return new AcQixuncircleListBinding((FrameLayout) rootView, flContent, inputLayout_,
                    ivBg_, ivCommonTitleBarFinish_, ivPersonalInfoIcon_, ivTitleBarRight_,
                    llCommonTitleBarFinish_, llDataEmpty_, llNewmsg_, llTitle_, llTitleBar_,
                    refreshLayout_, rvCircle_, rvMsg_, scrollView, tvMsgCount);
        }
        // getResourceName gives the id's package:type/entry form, so when rv_msg is the first
        // missing view the message ends in id/rv_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
