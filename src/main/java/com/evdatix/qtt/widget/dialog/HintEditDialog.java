/*
 * A full-screen popup with a title, an edit field, and cancel and confirm buttons. show() dims the
 * host window. Every dismissal restores full alpha, hides the soft keyboard if it is up, and then
 * calls the callback's onDismiss. Cancel notifies the callback and closes the popup. Confirm only
 * notifies, so the caller reads etContent and decides when to dismiss.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.qtt.R;
import com.evdatix.qtt.utils.KeyboardUtils;

public class HintEditDialog extends PopupWindow{

    public TextView tvTitle;
    public EditText etContent;
    public TextView tvCancel;
    public TextView tvConfirm;

    private Activity mActivity;

    public OnCallback onCallback;

    public static abstract class OnCallback {
        public void onDismiss() { }
        public void onCancel() { }
        public void onConfirm() { }
    }

    public HintEditDialog(Activity mActivity) {
        this.mActivity = mActivity;

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.l_hint_edit_dialog, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window; combined with
        // NO_GRAVITY at 0,0 in show(), it fills the screen.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // This listener runs for any dismissal, including the cancel button and a dismiss() called
        // by the caller. On cancel the order is therefore onCancel first, then this listener's
        // onDismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                // The keyboard is closed only if KeyboardUtils reports it as showing, by passing
                // false to showKeyBoard.
                if (KeyboardUtils.isSoftShowing(mActivity)){
                    KeyboardUtils.showKeyBoard(mActivity, false);
                }
                if (onCallback != null){
                    onCallback.onDismiss();
                }
            }
        });

        tvTitle = contentView.findViewById(R.id.tv_hint_edit_dialog_title);
        etContent = contentView.findViewById(R.id.et_hint_edit_dialog_content);
        tvCancel = contentView.findViewById(R.id.tv_hint_edit_dialog_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_hint_edit_dialog_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallback != null){
                    onCallback.onCancel();
                }
                dismiss();
            }
        });

        // Confirm deliberately does not dismiss, so the popup stays open (for example, to keep it
        // up when the input is rejected). The caller must call dismiss() itself.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallback != null){
                    onCallback.onConfirm();
                }
            }
        });

    }

    /**
     * Sets the alpha of the host Activity window: 0.5 while showing and 1.0 after dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
