// Stand-in for the in-house photo-select module: one picked file, returned in the "listMedia" extra.
package com.evdatix.photoselect.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {
    private final String mediaPath;
    private final String fileName;
    private final String fileSize;

    public MediaData(String mediaPath, String fileName, String fileSize) {
        this.mediaPath = mediaPath;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getFileName() {
        return fileName;
    }

    /** Size in bytes, as text. */
    public String getFileSize() {
        return fileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPath);
        dest.writeString(fileName);
        dest.writeString(fileSize);
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
