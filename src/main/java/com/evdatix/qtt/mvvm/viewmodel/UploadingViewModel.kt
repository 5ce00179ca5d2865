/*
 * Packs a list of image files and a server path chosen by a numeric type into one multipart form,
 * then passes its parts to the base request helper. The reply from that helper lands in a lazily
 * created LiveData, which callers read as uploadResult.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadingViewModel : BaseViewModel() {

    private val _uploadResult by lazy { MutableLiveData<BaseEntity>() }
    val uploadResult: LiveData<BaseEntity> get() = _uploadResult

    /**
     * Each file becomes its own part under the same field name, so two files give two file parts
     * plus one uploadPath part. An empty list still sends the path alone.
     */
    fun uploadPics(listFile: List<File>, type: Int) {
        //type值区间为:1-5
        val uploadPath = when (type) {
            // Type 3, for example, selects android/user/headPortrait.
            1 -> "android/customer/contact"
            2 -> "android/chat/location"
            3 -> "android/user/headPortrait"
            4 -> "android/feedback/app"
            5 -> "android/card_bag"
            else ->
                //未预设的调用类型
                "android/xxx"
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (listFile.isNotEmpty())
            for (file in listFile) {
                //file.name为上传后的文件名
                val requestBody = RequestBody.create(MediaType.parse("image/png"), file)
                //"file"为后台参数名
                builder.addFormDataPart("file", file.name, requestBody)
            }
        //"uploadPath"为后台参数名
        builder.addFormDataPart("uploadPath", uploadPath)
        // Only the parts list is passed on, and the built body itself is dropped.
        val parts = builder.build().parts()
        request("上传多图", _uploadResult) {
            apiServer.uploadingPics("上传多图", parts)
        }
    }

}
