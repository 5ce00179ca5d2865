/*
 * Uploads one queued network-disk entry per call of transmit. It sends the local file at
 * uploadPath as a multipart form together with the target folder id. The work runs in a coroutine
 * on the main scope, and finish is told whether the server accepted the file.
 */
package com.evdatix.qtt.component.service

import com.evdatix.qtt.mvp.model.network.ApiRetrofit
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskLocationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 网盘上传：把排队的本地文件（uploadPath）上传到 uploadFolderId 目录
 */
class UpLoadService : TransmitService(AppConstant.TRANSMIT_TYPE_UPLOAD) {
    /**
     * Cancelled in onDestroy, which ends any upload still running.
     */
    private val scope = MainScope()

    override fun transmit(item: NetWorkDiskLocationEntity) {
        scope.launch {
            val isSucceed = try {
                // A null uploadFolderId is sent as an empty target field.
                val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", item.name, RequestBody.create(MediaType.parse("application/octet-stream"), File(item.uploadPath)))
                    .addFormDataPart("target", item.uploadFolderId ?: "")
                    .build().parts()
                val result = ApiRetrofit.getInstance().apiService.uploadFile("网盘上传", parts)
                // The upload counts as a success only when both the code is 200 and the success
                // flag is set.
                result.code == 200 && result.success
            } catch (e: Exception) {
                // Cancellation is rethrown, so a cancelled coroutine ends without calling finish;
                // any other error counts as a failed upload.
                if (e is CancellationException) throw e
                false
            }
            finish(item, isSucceed)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
