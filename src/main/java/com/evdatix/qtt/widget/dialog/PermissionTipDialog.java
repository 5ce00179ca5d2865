/*
 * A top-aligned, full-width Dialog with a transparent window background that shows a title and a
 * content line. The layout is inflated in the constructors, so callers can fill the title and
 * content through the getters before show().
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatix.qtt.R;

public class PermissionTipDialog extends Dialog {

    public TextView tvContent;
    public TextView tvTitle;

    public PermissionTipDialog(Context context) {
        super(context);
        // Both constructors run the same setup, so the views exist whichever theme constructor is
        // used.
        initWidget();
    }

    public PermissionTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWidget();
    }

    private void initWidget(){
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_tip, null);
        setContentView(inflate);
        // A transparent window background plus TOP gravity and a MATCH_PARENT by WRAP_CONTENT
        // layout places the layout as a strip across the top of the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvContent = inflate.findViewById(R.id.tv_content);
        tvTitle = inflate.findViewById(R.id.tv_title);


    }


    public TextView getTvContent() {
        return tvContent;
    }


    public TextView getTvTitle() {
        return tvTitle;
    }
}
