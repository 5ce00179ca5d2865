package com.evdatix.qtt.utils;

import com.evdatix.qtt.MyApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class JsonUtil {
    /** The text of an asset file, or "" when it can't be read. */
    public static String getAssetJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = MyApp.getInstance().getAssets().open(fileName);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
