/*
 * Builds one white strip, a 48dp photo beside a name line and a department line, and adds it to
 * the window manager as an overlay pinned to the top of the screen. getInstance creates the single
 * object from the application context. setData fills the views and works whether or not the strip
 * is on screen. show adds the view and close removes it; the showing flag stops either one from
 * running twice.
 */
package com.evdatix.qtt.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdatix.qtt.R;

/**
 * The caller's photo, name and department shown over other apps while the phone rings (needs the
 * overlay permission; without it nothing shows).
 */
public class ShowCallPersonUtil {
    private static ShowCallPersonUtil instance;
    private final Context context;
    private final WindowManager windowManager;
    private final LinearLayout view;
    private final ImageView ivPhoto;
    private final TextView tvName;
    private final TextView tvDepartment;
    /**
     * True only between a successful addView and the next close, so the view is never added twice
     * or removed while absent.
     */
    private boolean showing;

    /**
     * Views are built in code once; holding the application context keeps the singleton from
     * pinning an activity.
     */
    private ShowCallPersonUtil(Context context) {
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        view = new LinearLayout(this.context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        // 12dp padding around the strip, reused as the gap between photo and text column.
        int pad = DisplayUtils.dip2px(this.context, 12);
        view.setPadding(pad, pad, pad, pad);
        ivPhoto = new ImageView(this.context);
        int size = DisplayUtils.dip2px(this.context, 48);
        view.addView(ivPhoto, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(this.context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        tvName = new TextView(this.context);
        tvName.setTextSize(18);
        tvName.setTextColor(Color.BLACK);
        tvDepartment = new TextView(this.context);
        texts.addView(tvName);
        texts.addView(tvDepartment);
        view.addView(texts);
    }

    public static ShowCallPersonUtil getInstance(Context context) {
        if (instance == null) instance = new ShowCallPersonUtil(context);
        return instance;
    }

    public void setData(String photoUrl, String name, String department) {
        ImageLoadUtil.loading(context, photoUrl, R.drawable.ic_default_head_pic, ivPhoto);
        tvName.setText(name);
        tvDepartment.setText(department);
    }

    public void show() {
        if (showing) return;
        // Full width, as tall as its content; FLAG_NOT_FOCUSABLE leaves key input and focus with
        // the app underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        // When the window can't be added, addView throws and showing stays false, so a later show
        // tries again.
        try {
            windowManager.addView(view, lp);
            showing = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (!showing) return;
        windowManager.removeView(view);
        showing = false;
    }
}
