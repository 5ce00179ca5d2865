// Stand-in for the face-capture camera helper: a camera with no device behind it. takePhoto hands
// the listener one frame (a plain grey 480 x 640 JPEG) on the main looper; stop and release report
// the camera closed. onCameraOpened is never called, as there is no CameraDevice to hand over.
package com.bxkj.teacher.v2.ui.test.query.face.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;

public class CameraHelper {
    private final CameraListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private CameraHelper(Builder builder) {
        listener = builder.listener;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        if (started && listener != null) listener.onCameraClosed();
        started = false;
    }

    public void release() {
        stop();
    }

    public void takePhoto() {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] frame = out.toByteArray();
        handler.post(() -> {
            if (listener != null) listener.onPreview(frame);
        });
    }

    public static class Builder {
        private CameraListener listener;

        public Builder cameraListener(CameraListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder specificCameraId(String id) {
            return this;
        }

        public Builder mContext(Context context) {
            return this;
        }

        public Builder previewOn(TextureView view) {
            return this;
        }

        public Builder previewViewSize(Point size) {
            return this;
        }

        public Builder rotation(int rotation) {
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
