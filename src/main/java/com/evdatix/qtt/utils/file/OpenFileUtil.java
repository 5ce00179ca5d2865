/*
 * One shared instance turns a local path into a FileProvider content Uri and starts ACTION_VIEW
 * for it, with a toast when no app handles it.
 */
package com.evdatix.qtt.utils.file;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evdatix.qtt.MyApp;
import com.evdatix.qtt.utils.Tools;

import java.io.File;

/**
 * Opens a local file in an app that can show its type.
 */
public class OpenFileUtil {
    private static final OpenFileUtil instance = new OpenFileUtil();

    public static OpenFileUtil getInstance() {
        return instance;
    }

    public void openFile(String path) {
        MyApp app = MyApp.getInstance();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Tools.getFileType(path));
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", new File(path));
        try {
            // NEW_TASK is needed because the application context, not an activity, starts this;
            // the read grant lets the viewer open the Uri.
            app.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime == null ? "*/*" : mime)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(app, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
