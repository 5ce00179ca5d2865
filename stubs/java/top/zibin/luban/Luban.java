// Stand-in for Luban: on a background thread, writes each image as a JPEG (quality 60, sides cut
// by a power-of-two sample size to at most 1600 px) into the target dir; images up to ignoreBy KB
// are copied as they are. Callbacks come on the main looper, one onSuccess or onError per image.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            files.add(new File(path));
            return this;
        }

        public Builder load(List<String> paths) {
            for (String p : paths) load(p);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            new Thread(() -> {
                for (File source : files) {
                    main.post(() -> {
                        if (listener != null) listener.onStart();
                    });
                    try {
                        File out = compress(source, dir);
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(out);
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }
            }).start();
        }

        private File compress(File source, File dir) throws IOException {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            String name = System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
            // A small image is copied under a new name into the target dir; Luban itself hands
            // back the source file untouched.
            if (source.length() <= ignoreKb * 1024L) {
                if (!source.isFile()) throw new IOException("No file " + source);
                String n = source.getName();
                File out = new File(dir, name + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ""));
                try (InputStream in = new FileInputStream(source); OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int r; (r = in.read(buf)) > 0; ) o.write(buf, 0, r);
                }
                return out;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), opts);
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > 1600) sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), opts);
            if (bitmap == null) throw new IOException("Not an image: " + source);
            File out = new File(dir, name + ".jpg");
            try (OutputStream o = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, o);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
