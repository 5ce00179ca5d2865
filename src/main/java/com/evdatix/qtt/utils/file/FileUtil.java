package com.evdatix.qtt.utils.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evdatix.qtt.MyApp;

import java.io.File;

/**
 * The app's file folders and small file helpers.
 */
public class FileUtil {

    /** Compressed copies of pictures waiting for upload. */
    public static String picTemporaryDir = dir("picTemporary");

    /** A folder under the app's cache, created when missing. */
    private static String dir(String name) {
        File dir = new File(MyApp.getInstance().getCacheDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }

    /** Tells the media library about a new picture so the gallery shows it. */
    public static void notificationGallery(Context context, String path) {
        if (path == null) return;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /** Deletes every file inside dir (sub-folders included) and keeps dir itself. */
    public static void deleteAllFile(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteAllFile(f.getPath());
            f.delete();
        }
    }

    /** Downloaded files such as the app's update (ends with "/"). */
    public static String downloadFileDir = dir("download") + "/";

    /** Files fetched for chats (ends with "/"). */
    public static String cacheFileDir = dir("cacheFile") + "/";

    /** Files downloaded from the network disk (ends with "/"). */
    public static String downloadNetWorkDiskFileDir = dir("networkDisk") + "/";

    /** Makes the folders again under the app's current cache (they are first made when this class loads). */
    public static void initDir() {
        picTemporaryDir = dir("picTemporary");
        downloadFileDir = dir("download") + "/";
        cacheFileDir = dir("cacheFile") + "/";
        downloadNetWorkDiskFileDir = dir("networkDisk") + "/";
    }

    /** Creates the folder when missing; whether it exists afterwards. */
    public static boolean isDirExists(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /** Writes the bitmap to path as a JPEG. */
    public static void saveBitmapFile(String path, android.graphics.Bitmap bitmap) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
