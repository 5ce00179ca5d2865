/*
 * Makes a rotated copy of a bitmap.
 */
package com.evdatix.qtt.ui.activity.face.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PhotoBitmapUtils {

    /** The bitmap turned by angle degrees (null stays null). */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The copy takes the rotated bounds, with filtering on. At 90 degrees, 300×200 becomes
        // 200×300.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
