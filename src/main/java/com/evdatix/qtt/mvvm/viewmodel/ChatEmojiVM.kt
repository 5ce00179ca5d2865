/*
 * Wraps the app's emoji API calls for chat: each method hands a label, a target LiveData, a flag
 * and an API lambda to the inherited request helper, which publishes the response to that
 * LiveData. Upload, delete and add-by-URL all report into one shared LiveData, so its observers
 * cannot tell which of them produced a result.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.EmojiListEntity
import com.evdatix.qtt.mvvm.model.emoji.CusEmojiEntity
import com.tencent.qcloud.tim.uikit.qtt.OtherEmojiEntity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ChatEmojiVM : BaseViewModel() {
    //自定义表情 列表
    var getIMCustomEmojiLiveData = MutableLiveData<EmojiListEntity<CusEmojiEntity>>()

    //自定义表情 上传
    var getIMCustomEmojiUpLoadLiveData = MutableLiveData<BaseEntity>()

    //其他表情 列表
    var getIMOtherEmojiLiveData = MutableLiveData<DataListEntity<OtherEmojiEntity>>()
    //获取自定义表情 列表
    fun getIMCustomEmojiList() {
        // The same label string goes both to request and to the API method itself.
        request("获取自定义表情列表", getIMCustomEmojiLiveData, true,
                api = {
                    apiServer.getIMCustomEmojiList("获取自定义表情列表")
                })
    }

    //上传自定义表情
    fun uploadCustomEmoji(picFile: File) {
        // The part is sent under the form field "file" with the file's own name; OkHttp reads the
        // file only when the body is written, so it must still exist then.
        request("上传自定义表情", getIMCustomEmojiUpLoadLiveData, true,
            api = {
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), picFile)
                val body = MultipartBody.Part.createFormData("file", picFile.name, requestFile)
                apiServer.uploadCustomEmoji("上传自定义表情", body)
            })
    }
    //删除自定义表情
    fun delCustomEmoji(ids:String) {
        // ids is passed through unchanged as one string.
        request("删除自定义表情", getIMCustomEmojiUpLoadLiveData, true,
            api = {
                apiServer.delCustomEmoji("删除自定义表情", ids)
            })
    }
    //通过url添加自定义表情
    fun addIMCustomEmojiByUrl(id:String) {
        request("添加到我的表情", getIMCustomEmojiUpLoadLiveData, true,
            api = {
                apiServer.addIMCustomEmojiByUrl("添加到我的表情", id)
            })
    }
    //获取其他表情 列表
    fun getIMOtherEmojiList() {
        // This is the only call here that passes false as request's third argument.
        request("获取其他表情列表", getIMOtherEmojiLiveData, false,
            api = {
                apiServer.getIMOtherEmojiList("获取其他表情列表")
            })
    }
}
