/*
 * A single shared instance copies the content behind a Uri into a local file on the calling
 * thread, reporting through the listener given to setOnCallBack: onCopyStart before the copy, then
 * onCopyFinish with the result.
 */
package com.evdatix.qtt.utils.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a shared content Uri into a local file: the content is copied into FileUtil.cacheFileDir
 * and the path reported ("" when it can't be read).
 */
public class UriConvertPathUtil {
    private static final UriConvertPathUtil instance = new UriConvertPathUtil();
    /**
     * Must be set before getFilePathFromURI is called; one listener is shared by every caller of
     * the instance.
     */
    private OnCallBack onCallBack;

    public interface OnCallBack {
        void onCopyStart();

        void onCopyFinish(String path);
    }

    public static UriConvertPathUtil getInstance() {
        return instance;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void getFilePathFromURI(Context context, Uri uri) {
        // A file Uri already names a local path, so no onCopyStart is sent, only onCopyFinish.
        if ("file".equals(uri.getScheme())) {
            onCallBack.onCopyFinish(uri.getPath());
            return;
        }
        onCallBack.onCopyStart();
        // Fallback name of share_ plus the current milliseconds, kept when the provider gives no
        // usable display name.
        String name = "share_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getName keeps only the last path segment and . or .. are refused, so the copy
                // lands directly in cacheFileDir; a display name of a/b/report.pdf becomes
                // report.pdf.
                String n = i >= 0 && c.getString(i) != null ? new File(c.getString(i)).getName() : "";
                if (!n.isEmpty() && !".".equals(n) && !"..".equals(n)) name = n;
            }
        } catch (RuntimeException ignored) {
        }
        // An existing file of the same name is overwritten.
        File file = new File(FileUtil.cacheFileDir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            onCallBack.onCopyFinish(file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            onCallBack.onCopyFinish("");
        }
    }
}
