// Stand-in for the face-capture camera helper's listener.
package com.bxkj.teacher.v2.ui.test.query.face.help;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

public interface CameraListener {
    void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int displayOrientation, boolean isMirror);

    void onCameraClosed();

    void onCameraError(Exception e);

    void onPreview(byte[] data);
}
