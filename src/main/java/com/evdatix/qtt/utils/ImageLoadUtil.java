package com.evdatix.qtt.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture (url, file path or resource id) into an ImageView with Glide.
 */
public class ImageLoadUtil {

    public static void loading(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /** placeholder is shown while loading and when the load fails. */
    public static void loading(Context context, Object model, int placeholder, ImageView imageView) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loading(Context context, Object model, Drawable placeholder, ImageView imageView) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
