package com.evdatix.qtt.utils;

/**
 * What a download needs: where from, where to, and what kind of file it is ("apk" gets installed).
 */
public class DownloadUtil {

    public static class DownloadInfo {
        private String url;
        private String saveFilePath;
        private String fileType;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSaveFilePath() {
            return saveFilePath;
        }

        public void setSaveFilePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
