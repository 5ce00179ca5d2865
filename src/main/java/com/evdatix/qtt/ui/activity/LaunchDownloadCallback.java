/*
 * Download callback matching the anonymous one in LaunchActivity.download. It reads the activity's
 * package-private downloadInfo and versionUpdateDialog, which must be set before the download
 * starts. It shows progress in the dialog, installs the file when its type is "apk", and dismisses
 * the dialog when finished.
 */
package com.evdatix.qtt.ui.activity;

import com.evdatix.qtt.utils.network.NetworkRequestUtil;

import java.io.File;

class LaunchDownloadCallback extends NetworkRequestUtil.OnCallback {
                final LaunchActivity activity;
                LaunchDownloadCallback(LaunchActivity activity) {
                    this.activity = activity;
                }
                @Override
                public void onSuccess(File file) {
                    super.onSuccess(file);
                    if ("apk".equals(activity.downloadInfo.getFileType())) {
                        activity.installAPK(activity.downloadInfo.getSaveFilePath());
                    }
                }

                @Override
                public void onLoading(long total, long progress, boolean done) {
                    super.onLoading(total, progress, done);
                    // Integer percentage: progress 300 of total 1200 gives 25 and the label "25%".
                    activity.versionUpdateDialog.setProgress((int) (progress * 100 / total), progress * 100 / total + "%");
                    if (!activity.versionUpdateDialog.isShowing())
                        activity.versionUpdateDialog.show();
                }

                @Override
                public void onFinished() {
                    activity.versionUpdateDialog.dismiss();
                }
            }
