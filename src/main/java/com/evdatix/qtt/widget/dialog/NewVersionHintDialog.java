/*
 * Inflates the version layout into a dialog with no title and a transparent window, and exposes
 * its title, notes and two buttons. No click listener is set here, so neither button does
 * anything, dismiss included, until the caller sets one.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evdatix.qtt.R;

/**
 * "New version" notice: version title, release notes, update/later buttons (the caller sets
 * their clicks). It can't be dismissed by tapping outside.
 */
public class NewVersionHintDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final Button btnConfirm;
    private final Button btnCancel;

    public NewVersionHintDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.l_new_version_hint_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This also blocks the back key, so only the caller's button handlers can close the
        // dialog.
        setCancelable(false);
        tvTitle = findViewById(R.id.tv_new_version_title);
        tvContent = findViewById(R.id.tv_new_version_content);
        btnConfirm = findViewById(R.id.btn_new_version_confirm);
        btnCancel = findViewById(R.id.btn_new_version_cancel);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public Button getBtnCancel() {
        return btnCancel;
    }
}
