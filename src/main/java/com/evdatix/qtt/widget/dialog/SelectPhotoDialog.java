/*
 * Shows a bottom sheet with camera, album and cancel choices over the host activity. show()
 * anchors it to the bottom of the activity's decor view and dims the activity window to half
 * opacity. Any dismissal, whether cancel, a choice or a tap outside, restores full opacity through
 * the dismiss listener. A tap on camera or album reports the choice to the registered OnCallback
 * and then closes the sheet.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatix.qtt.R;

/**
 * Describe: 选择照片弹框
 */
public class SelectPhotoDialog extends PopupWindow {

    private Activity mActivity;
    public TextView tvCamera, tvAlbum, tvCancel;
    public OnCallback onCallback;

    /** For callers holding the activity as a Context. */
    public SelectPhotoDialog(Context context) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        this((Activity) context);
    }

    public SelectPhotoDialog(Activity mActivity) {
        this.mActivity = mActivity;
        // 设置View
        View view = LayoutInflater.from(mActivity).inflate(R.layout.l_select_photo_dialog, null);
        this.setContentView(view);

        // 设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置动画
        this.setAnimationStyle(R.style.bottom_to_top);

        // 点击外面关闭弹框
        this.setFocusable(true);
        // A non-null background is what lets the focusable popup close on outside touches and the
        // back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 弹框消失时恢复背景透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // 初始化控件
        tvCamera = view.findViewById(R.id.tv_select_icon_dialog_camera);
        tvAlbum = view.findViewById(R.id.tv_select_icon_dialog_album);
        tvCancel = view.findViewById(R.id.tv_select_icon_dialog_cancel);

        // setOnCallback must be called before the user taps camera or album, because these
        // handlers use onCallback with no null check. Both hooks fire in order, the layout one
        // receiving a fresh empty RelativeLayout, and dismiss then triggers the alpha reset.
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallback.onSkipCamera();
                onCallback.onOpenCamera(new RelativeLayout(mActivity));
                dismiss();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallback.onSkipAlbum();
                onCallback.onOpenPxalbum(new RelativeLayout(mActivity));
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not the popup: 0.5 dims it and 1
        // restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 显示Dialog
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    // 点击监听回调
    public static abstract class OnCallback {

        /**
         * Every hook is empty by default, so a subclass overrides only the choices it handles.
         */
        public void onSkipCamera() {
        }

        public void onSkipAlbum() {
        }

        /** Same moment as onSkipCamera, for callers that take a layout. */
        public void onOpenCamera(RelativeLayout rl) {
        }

        /** Same moment as onSkipAlbum, for callers that take a layout. */
        public void onOpenPxalbum(RelativeLayout rl) {
        }
    }

}
