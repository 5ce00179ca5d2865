// Stand-in for the Tencent IM UI kit: soft keyboard helpers.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtil {
    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Nothing measures the keyboard here: a usual keyboard's share of the screen height. */
    public static int getSoftKeyBoardHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels * 2 / 5;
    }
}
