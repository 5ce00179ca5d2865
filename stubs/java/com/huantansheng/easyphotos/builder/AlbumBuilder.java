// Stand-in for EasyPhotos' album builder: a headless fragment that opens the system chooser
// (ACTION_GET_CONTENT) and hands the chosen files, copied to the cache when they are not plain
// files, to the SelectCallback as Photo objects.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder extends Fragment {
    private FragmentActivity activity;
    private SelectCallback callback;
    private boolean video;
    private int count = 1;

    public static AlbumBuilder create(Activity activity) {
        AlbumBuilder b = new AlbumBuilder();
        b.activity = (FragmentActivity) activity;
        return b;
    }

    /** At most max(videoCount, pictureCount) files; the single-type flag has no effect here. */
    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        count = Math.max(1, Math.max(videoCount, pictureCount));
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    // The chooser shows every image (GIFs too) and has no puzzle or clean menu.
    public AlbumBuilder setGif(boolean gif) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(this, "easyphotos").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(video ? "*/*" : "image/*");
        if (video) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finish(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system chooser does not enforce count, so extra items are dropped here;
                // EasyPhotos' own album stops the user selecting more.
                for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) add(photos, clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                add(photos, data.getData());
            }
        }
        finish(photos);
    }

    private void finish(ArrayList<Photo> photos) {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback == null) return;
        if (photos == null || photos.isEmpty()) callback.onCancel();
        else callback.onResult(photos, false);
    }

    private void add(ArrayList<Photo> photos, Uri uri) {
        ContentResolver resolver = requireContext().getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
        } catch (Exception ignored) {
        }
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            File dir = new File(requireContext().getCacheDir(), "easyphotos");
            dir.mkdirs();
            file = new File(dir, System.currentTimeMillis() + "_" + String.valueOf(name).replace('/', '_'));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                return;
            }
        }
        String type = resolver.getType(uri);
        if (type == null) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase());
        // Width, height, orientation and duration are always 0 here, where EasyPhotos' own album
        // fills them in from the media store. The time is the file's modification time, which for
        // a copied file is the moment it was copied.
        photos.add(new Photo(name == null ? file.getName() : name, uri, file.getPath(), file.lastModified(), 0, 0, 0, file.length(), 0,
                type == null ? "" : type));
    }
}
