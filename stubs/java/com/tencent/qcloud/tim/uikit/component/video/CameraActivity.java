// Stand-in for the Tencent IM UI kit's camera screen: takes no picture, writes a small generated
// JPEG, hands its path back through the callback as a photo (type 1) and finishes. The extras
// camera_type and record_max_time (video recording) are not honoured: it always returns a photo.
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public interface CameraCallBack {
        void onSuccess(int type, Object data);
    }

    public static CameraCallBack mCameraCallBack;

    public static void setCameraCallBack(CameraCallBack callBack) {
        mCameraCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (mCameraCallBack != null) mCameraCallBack.onSuccess(1, file.getPath());
        } catch (IOException ignored) {
            // nothing handed back
        }
        finish();
    }
}
