// Stand-in for this app's addition to the IM UI kit: saves a chat file into the download folder.
package com.tencent.qcloud.tim.uikit.qtt;

import android.content.Context;
import android.os.Environment;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtilQtt {
    /** Chat files are local here, so url is a path; type (3 = image) needs no handling. */
    public static void copyDownloadDir(Context context, int type, String url, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = context.getFilesDir();
        try {
            Files.copy(new File(url).toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            ToastUtil.toastShortMessage("已保存到" + dir);
        } catch (IOException e) {
            ToastUtil.toastShortMessage("保存失败");
        }
    }
}
