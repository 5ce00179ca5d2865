/*
 * Downloads one queued network-disk entry per call of transmit. It asks the server for the file by
 * the id held in downloadUrl and saves it under the entry's name in the download directory. It
 * reports back to TransmitService through progress while bytes arrive and through finish once the
 * transfer ends.
 */
package com.evdatix.qtt.component.service

import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskLocationEntity
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.network.CheckNetWork
import com.evdatix.qtt.utils.network.NetworkRequestUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import org.xutils.common.Callback
import java.io.File

/**
 * 网盘下载：把排队的文件（downloadUrl 为服务端文件 id）下载到 FileUtil.downloadNetWorkDiskFileDir
 */
class DownloadService : TransmitService(AppConstant.TRANSMIT_TYPE_DOWNLOAD) {

    override fun transmit(item: NetWorkDiskLocationEntity) {
        // With no network the entry is marked failed at once, and finish then moves on to the next
        // waiting entry.
        if (!CheckNetWork.getNetWorkState(this)) return finish(item, false)
        // Makes sure the target directory is there before the save path below points into it.
        FileUtil.isDirExists(FileUtil.downloadNetWorkDiskFileDir)
        NetworkRequestUtil(this).apply {
            setURL(AppConstant.BASE_URL + "sys/file/downloadApp")
            putQueryParameter("token", UserShared.getUserToken())
            putQueryParameter("source", item.downloadUrl)
            setSaveFilePath(FileUtil.downloadNetWorkDiskFileDir + item.name)
            download("网盘下载", object : NetworkRequestUtil.OnCallback() {
                override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
                    // The percentage comes from bytes; for example, 250 of 1000 gives 25. A total
                    // of 0 or less reports nothing, so no division by zero occurs.
                    if (total > 0) progress(item, (current * 100 / total).toInt())
                }

                override fun onSuccess(file: File?) = finish(item, true)

                // Errors and cancels both count as failure, so the queue goes on in every case.
                override fun onError(ex: Throwable?, isOnCallback: Boolean) = finish(item, false)

                override fun onCancelled(cex: Callback.CancelledException?) = finish(item, false)
            })
        }
    }
}
