// Stand-in for EasyPhotos' entry point: opens the system file chooser as the album.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /** The flags and the engine have no use here: the system chooser shows and picks the files. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return AlbumBuilder.create(activity);
    }
}
