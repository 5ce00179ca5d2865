/*
 * Gives typed access to the views of R.layout.ac_qixuncircle_dtl: a LinearLayout root, an
 * InputLayout, a NestedScrollView, a TextView and two nested bindings for the views with ids
 * llContent and titleBar. The inflate overloads build the view tree and hand its root to bind, and
 * bind can also take a tree inflated elsewhere. bind resolves the ids one after another and
 * returns a filled instance, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

public final class AcQixuncircleDtlBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InputLayout inputLayout;

    @NonNull
    public final ItemQixuncircleListBinding llContent;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LCommonTitleBarBinding titleBar;

    @NonNull
    public final TextView tvContentStatus;

    private AcQixuncircleDtlBinding(@NonNull LinearLayout rootView, @NonNull InputLayout inputLayout, @NonNull ItemQixuncircleListBinding llContent, @NonNull NestedScrollView scrollView, @NonNull LCommonTitleBarBinding titleBar, @NonNull TextView tvContentStatus) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.llContent = llContent;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvContentStatus = tvContentStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcQixuncircleDtlBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nowhere, so the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcQixuncircleDtlBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching
        // is left to addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ac_qixuncircle_dtl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcQixuncircleDtlBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each check sets id before its lookup, so a break from any of the five checks reaches the
        // throw with the id that failed, and the views after it are not looked up.
        missingId: {
            View inputLayout;
            id = R.id.inputLayout;
            inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }
            InputLayout inputLayout_;
            // A view with this id that is not an InputLayout fails here with ClassCastException
            // rather than with the missing-view exception.
            inputLayout_ = (InputLayout) inputLayout;

            id = R.id.llContent;
            View llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }
            ItemQixuncircleListBinding llContent_;
            // The found view is handed to ItemQixuncircleListBinding.bind, and its result becomes
            // the llContent field.
            llContent_ = ItemQixuncircleListBinding.bind(llContent);

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            LCommonTitleBarBinding titleBar_;
            titleBar_ = LCommonTitleBarBinding.bind(titleBar);

            id = R.id.tv_content_status;
            TextView tvContentStatus = rootView.findViewById(id);
            if (tvContentStatus == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException even
            // after every child lookup passed.
            return new AcQixuncircleDtlBinding((LinearLayout) rootView, inputLayout_, llContent_,
                    scrollView, titleBar_, tvContentStatus);
        }
        // getResourceName turns the int id into a package:type/entry name, so a missing
        // tv_content_status gives a message ending in id/tv_content_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
