package com.evdatix.qtt.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;

/** A banner of image URLs: its item and adapter types are fixed, so code reading it from a layout can set its adapter. */
public class ImageBanner extends Banner<String, BannerImageAdapter<String>> {

    public ImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
