/*
 * Shows a full-screen, centered download progress panel over the host activity and dims the
 * activity window while it is open. The caller calls show() and then feeds progress through
 * setProgress. Any dismissal restores full opacity through the dismiss listener.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdatix.qtt.R;

/**
 * Describe: 版本更新弹框
 */
public class VersionUpdateDialog extends PopupWindow {

    private Activity mActivity;
    /**
     * Public, so callers can reach the bar and the label directly; setProgress updates both
     * together.
     */
    public ProgressBar progressBar;
    public TextView tvProgress;

    public VersionUpdateDialog(Activity mActivity) {
        this.mActivity = mActivity;
        // 设置View
        View view = LayoutInflater.from(mActivity).inflate(R.layout.l_version_update, null);
        this.setContentView(view);

        // 设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 可以点击外面关闭弹框
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        // 弹框消失时恢复背景透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // 初始化控件
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar_version_update);
        tvProgress = (TextView) view.findViewById(R.id.tv_version_update_progress);

    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * progress goes to the bar as is, so it must fit the bar's max from the layout, while text is
     * shown exactly as given, for example 42 with "42%".
     */
    public void setProgress(int progress, String text) {
        progressBar.setProgress(progress);
        tvProgress.setText(text);
    }
}
