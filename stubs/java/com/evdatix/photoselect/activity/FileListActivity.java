// Stand-in for the in-house photo-select module's file picker: the photo picker over every file
// MediaStore knows of; the result code is SELECT_FILE.
package com.evdatix.photoselect.activity;

import android.net.Uri;
import android.provider.MediaStore;

public class FileListActivity extends PhotoListActivity {
    public static final int SELECT_FILE = 202;

    @Override
    protected Uri contentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected int resultCode() {
        return SELECT_FILE;
    }
}
