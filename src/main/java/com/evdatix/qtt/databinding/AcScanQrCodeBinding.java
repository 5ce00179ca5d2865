/*
 * Gives typed access to four views of R.layout.ac_scan_qr_code under a FrameLayout root: a
 * ZXingView, a RelativeLayout, and the ImageView and LinearLayout with the common title bar finish
 * ids. These are found one by one from the root rather than through a nested binding. The inflate
 * overloads build the tree and call bind, which returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evdatix.qtt.R;

public final class AcScanQrCodeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCommonTitleBarFinish;

    @NonNull
    public final LinearLayout llCommonTitleBarFinish;

    @NonNull
    public final ZXingView mZXingView;

    @NonNull
    public final RelativeLayout rlCommonTitleBar;

    private AcScanQrCodeBinding(@NonNull FrameLayout rootView,
                                @NonNull ImageView ivCommonTitleBarFinish,
                                @NonNull LinearLayout llCommonTitleBarFinish,
                                @NonNull ZXingView mZXingView,
                                @NonNull RelativeLayout rlCommonTitleBar) {
        this.rootView = rootView;
        this.ivCommonTitleBarFinish = ivCommonTitleBarFinish;
        this.llCommonTitleBarFinish = llCommonTitleBarFinish;
        this.mZXingView = mZXingView;
        this.rlCommonTitleBar = rlCommonTitleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows ViewBinding's View return type to FrameLayout.
        return rootView;
    }

    @NonNull
    public static AcScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given LayoutParams by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes LayoutParams. addView below attaches
        // the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ac_scan_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcScanQrCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run iv_common_titleBar_finish, ll_common_titleBar_finish, mZXingView,
        // rl_common_titleBar. If only rl_common_titleBar is missing, the first three pass and the
        // message names it.
        missingId:
        {
            id = R.id.iv_common_titleBar_finish;
            // Each generic findViewById is typed by its assignment, so a view of the wrong class
            // with the expected id throws ClassCastException on that line.
            ImageView ivCommonTitleBarFinish = rootView.findViewById(id);
            if (ivCommonTitleBarFinish == null) {
                break missingId;
            }

            id = R.id.ll_common_titleBar_finish;
            LinearLayout llCommonTitleBarFinish = rootView.findViewById(id);
            if (llCommonTitleBarFinish == null) {
                break missingId;
            }

            id = R.id.mZXingView;
            ZXingView mZXingView = rootView.findViewById(id);
            if (mZXingView == null) {
                break missingId;
            }

            id = R.id.rl_common_titleBar;
            RelativeLayout rlCommonTitleBar = rootView.findViewById(id);
            if (rlCommonTitleBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast fails after all four lookups passed.
            return new AcScanQrCodeBinding((FrameLayout) rootView, ivCommonTitleBarFinish,
                    llCommonTitleBarFinish, mZXingView, rlCommonTitleBar);
        }
        // getResourceName gives the id's package:type/entry name, for example a message ending in
        // id/mZXingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
