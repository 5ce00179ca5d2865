/*
 * Reads a whole file into memory and returns it as one unbroken Base64 string.
 */
package com.evdatix.qtt.ui.activity.face.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    /** The file's bytes as Base64 (no line breaks), or "" when it can't be read. */
    public static String file2Base64(String path) {
        File file = new File(path);
        // The buffer size comes from File.length(), cast to int.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // Reads until the buffer is full or read returns 0 or less. If the file ends early,
            // the rest of the buffer stays as zero bytes.
            for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) off += n;
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
