/*
 * A bottom-aligned, full-width Dialog with camera, album and cancel rows, built on the
 * map-selection layout. The views are created in onCreate, so the TextView fields stay null until
 * the dialog is first shown. The camera and album taps forward to the stored callback, which is
 * typed as SelectPhotoDialog.OnCallback, and then dismiss.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdatix.qtt.R;

public class H5SelPhotoDialog extends Dialog {

    public TextView tvCamera;
    public TextView tvAlbum;
    public TextView tvCancel;

    public SelectPhotoDialog.OnCallback onCallback;

    /**
     * Neither the field nor the setter refers to this nested type; both use
     * SelectPhotoDialog.OnCallback instead.
     */
    public static abstract class OnCallback {
        public void onSkipCamera() {}
        public void onSkipAlbum() {}
    }

    public H5SelPhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWidget();
    }

    private void initWidget() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.l_select_map_dialog, null);
        setContentView(inflate);

        setCanceledOnTouchOutside(true);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);

        // The window width is set to the display's pixel width, so together with BOTTOM gravity
        // the dialog spans the screen edge to edge.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);

        // The reused layout's gaode and tengxun rows serve as the camera and album choices here.
        tvCamera = inflate.findViewById(R.id.tv_select_map_dialog_gaode);
        tvAlbum = inflate.findViewById(R.id.tv_select_map_dialog_tengxun);
        tvCancel = inflate.findViewById(R.id.tv_select_map_dialog_cancel);
        tvCamera.setOnClickListener(v -> {
            // onCallback is invoked without a null check, so setOnCallback must be called before
            // the user can tap camera or album.
            onCallback.onSkipCamera();
            dismiss();
        });
        tvAlbum.setOnClickListener(v -> {
            onCallback.onSkipAlbum();
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnCallback(SelectPhotoDialog.OnCallback onCallback) {
        this.onCallback = onCallback;
    }

}
