/*
 * A bottom sheet popup offering three map choices and a cancel button. Each choice passes its
 * numeric code to the callback's onSkipMap and then dismisses. The popup spans the full width at
 * content height, animates in with bottom_to_top, dims the host Activity window while shown, and
 * restores it on any dismissal.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.qtt.R;

/**
 * 选择地图Popup
 */
public class SelectMapPopup extends PopupWindow {

    private Activity mActivity;

    public TextView tvGaoDe;
    public TextView tvBaiDu;
    public TextView tvTengXun;
    public TextView tvCancel;

    public OnCallback onCallback;

    public static abstract class OnCallback {
        public void onSkipMap(int mapType) { }  // 1: 高德地图 2:百度地图 3: 腾讯地图
    }

    public SelectMapPopup(Activity mActivity) {
        this.mActivity = mActivity;

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.l_select_map_dialog, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT height together with Gravity.BOTTOM in show() keeps the popup a strip at
        // the bottom of the screen rather than a full-screen overlay.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.bottom_to_top);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        tvGaoDe = contentView.findViewById(R.id.tv_select_map_dialog_gaode);
        tvBaiDu = contentView.findViewById(R.id.tv_select_map_dialog_baidu);
        tvTengXun = contentView.findViewById(R.id.tv_select_map_dialog_tengxun);
        tvCancel = contentView.findViewById(R.id.tv_select_map_dialog_cancel);
        tvGaoDe.setOnClickListener(v -> {
            // onCallback is called without a null check on each of the three map rows, so
            // setOnCallback must be called before the popup is shown. Only cancel works without a
            // callback.
            onCallback.onSkipMap(1);
            dismiss();
        });
        tvBaiDu.setOnClickListener(v -> {
            onCallback.onSkipMap(2);
            dismiss();
        });
        tvTengXun.setOnClickListener(v -> {
            onCallback.onSkipMap(3);
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Sets the host Activity window's alpha: 0.5 from show() and 1.0 from the dismiss listener.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        // Anchored to the decor view at the bottom with no offset, so the bottom_to_top animation
        // starts from the lower screen edge.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
