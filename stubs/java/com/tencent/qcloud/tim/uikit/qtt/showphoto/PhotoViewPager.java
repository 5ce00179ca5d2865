// Stand-in for this app's addition to the IM UI kit: the pager of the big-photo screen.
package com.tencent.qcloud.tim.uikit.qtt.showphoto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
