// Stand-in for XPopup's image viewer: a full-screen dialog showing one image of the list at a time,
// loaded through the given loader; the side arrows page (wrapping round when infinite), a tap on
// the image closes it, a long press goes to the long-press listener.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final Context context;
    private final List<?> urls;
    private final boolean infinite;
    private final int bgColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader loader;
    private final OnImageViewerLongPressListener longPressListener;
    private ImageView srcView, imageView;
    private int position;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<?> urls, boolean infinite,
                                int bgColor, OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader loader,
                                OnImageViewerLongPressListener longPressListener) {
        this.context = context;
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.infinite = infinite;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.loader = loader;
        this.longPressListener = longPressListener;
    }

    /** The thumbnail of the image now shown. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    public BasePopupView show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(bgColor);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Unlike XPopup's viewer, there is no pinch zoom and no swipe between images. srcView's
        // drawable only fills the view until the loader finishes.
        if (srcView != null) imageView.setImageDrawable(srcView.getDrawable());
        imageView.setOnClickListener(v -> dialog.dismiss());
        imageView.setOnLongClickListener(v -> {
            if (longPressListener != null) longPressListener.onLongPressed(this, position);
            return longPressListener != null;
        });
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (urls.size() > 1) {
            root.addView(arrow("‹", -1), new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL));
            root.addView(arrow("›", 1), new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        dialog.setContentView(root);
        dialog.show();
        loader.loadImage(position, urls.get(position), imageView);
        return this;
    }

    private TextView arrow(String text, int step) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextColor(Color.WHITE);
        arrow.setTextSize(48);
        arrow.setPadding(32, 32, 32, 32);
        arrow.setOnClickListener(v -> {
            int next = position + step;
            // With three images, ‹ at position 0 gives (-1+3)%3 = 2 when infinite; otherwise the
            // bounds check stops paging at either end.
            if (infinite) next = (next + urls.size()) % urls.size();
            if (next < 0 || next >= urls.size()) return;
            position = next;
            loader.loadImage(position, urls.get(position), imageView);
            if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(this, position);
        });
        return arrow;
    }
}
