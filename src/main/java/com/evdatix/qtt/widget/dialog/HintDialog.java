/*
 * Inflates the hint layout into a dialog with no title and a transparent window, and gives the
 * caller its views through getters to fill in, show or hide before calling show.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatix.qtt.R;

/**
 * A message with a picture on top, an optional title (hidden until shown) and cancel/confirm.
 * Either button closes the dialog, then tells the listener.
 */
public class HintDialog extends Dialog {
    private final ImageView ivTopPic;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    /**
     * Optional; while it is null, both buttons only dismiss.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }

    public HintDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.l_hint_dialog);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ivTopPic = findViewById(R.id.iv_hint_dialog_top_pic);
        tvTitle = findViewById(R.id.tv_hint_dialog_title);
        tvContent = findViewById(R.id.tv_hint_dialog_content);
        tvCancel = findViewById(R.id.tv_hint_dialog_cancel);
        tvConfirm = findViewById(R.id.tv_hint_dialog_confirm);
        tvCancel.setOnClickListener(v -> {
            // Dismissing before the callback means a listener that opens another dialog does so
            // after this one has closed.
            dismiss();
            if (onClickListener != null) onClickListener.onCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) onClickListener.onConfirm();
        });
    }

    public ImageView getIvTopPic() {
        return ivTopPic;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    /** A note under the content, hidden until shown. */
    public TextView getTvHint() {
        // Looked up on each call instead of kept in a field; findViewById returns null if the
        // layout has no view with that id.
        return findViewById(R.id.tv_hint_dialog_hint);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
