package com.evdatix.qtt.utils.file;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Taking a picture (request code 100, written to photoCameraPath) and picking one from the gallery
 * (request code 200, read back with getGalleryPhotoPath).
 */
public class PhotoUtil {

    /** The file the last toCamera call asked the camera to write. */
    public static String photoCameraPath;

    /** context is the activity that gets the result. */
    public static void toCamera(Context context) {
        Activity activity = (Activity) context;
        File file = new File(FileUtil.picTemporaryDir, "camera_" + System.currentTimeMillis() + ".jpg");
        photoCameraPath = file.getPath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 100);
    }

    public static void toGallery(Context context) {
        ((Activity) context).startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
    }

    /**
     * The file path of the picture a gallery result names: its media path, or else a copy of its
     * content in the temporary folder. Null when there is no picture.
     */
    public static String getGalleryPhotoPath(Context activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                return c.getString(0);
            }
        } catch (Exception ignored) {
        }
        File copy = new File(FileUtil.picTemporaryDir, "gallery_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The file the last toCropPhoto call asked the crop screen to write. */
    public static String photoCropPath;

    /** Like toCamera, but returns the output Uri for the caller to start the camera with. */
    public static Uri takePhoto(Activity activity, boolean isVideo) {
        File file = new File(FileUtil.picTemporaryDir, "camera_" + System.currentTimeMillis() + ".jpg");
        photoCameraPath = file.getPath();
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /** Crops the picture at path to outputX x outputY (request code 300, written to photoCropPath). */
    public static void toCropPhoto(Context context, String path, boolean isSquare, int outputX, int outputY) {
        if (path == null) return;
        Activity activity = (Activity) context;
        File file = new File(FileUtil.picTemporaryDir, "crop_" + System.currentTimeMillis() + ".jpg");
        photoCropPath = file.getPath();
        Uri in = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Uri out = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(in, "image/*")
                .putExtra("crop", "true").putExtra("outputX", outputX).putExtra("outputY", outputY)
                .putExtra(MediaStore.EXTRA_OUTPUT, out)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri("", out));
        if (isSquare) intent.putExtra("aspectX", 1).putExtra("aspectY", 1);
        try {
            activity.startActivityForResult(intent, 300);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, "没有可用的裁剪程序", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
