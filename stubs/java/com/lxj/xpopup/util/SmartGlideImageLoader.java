// Stand-in for XPopup's Glide image loader: loads with Glide, with an optional placeholder/error image.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int placeholder;

    public SmartGlideImageLoader() {
        this(0);
    }

    public SmartGlideImageLoader(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        // This is a plain Glide load, with no large-image subsampling.
        if (placeholder == 0) Glide.with(imageView).load(url).into(imageView);
        else Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
