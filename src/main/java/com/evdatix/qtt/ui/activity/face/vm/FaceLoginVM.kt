/*
 * Sends a face image from a file, encoded as Base64, to the face login API and passes the response
 * to LiveData.
 */
package com.evdatix.qtt.ui.activity.face.vm

import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvp.model.entity.FaceLoginModel
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.ui.activity.face.utils.FileUtil
import java.io.File

class FaceLoginVM : BaseViewModel() {
    /**
     * 刷脸登录的返回
     */
    var agreeFriendLiveData = MutableLiveData<FaceLoginModel>()


    fun faceCollect(faceFile: File) {

        request("刷脸登录", agreeFriendLiveData, true, {
            requestStateEntity.value
            // This call is the lambda's last expression, so its result is what the block returns
            // to request.
            apiServer.faceLogin(
                "刷脸登录",
                FileUtil.file2Base64(faceFile.path)
            )


        })

    }
}
