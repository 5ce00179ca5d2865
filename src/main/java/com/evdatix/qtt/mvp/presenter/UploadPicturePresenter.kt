/*
 * Builds multipart form requests for picture uploads, sends them through apiServer and reports the
 * results to UploadPictureView. The single-file overload picks an uploadPath from a numeric type
 * and calls uploadPic. The list overload always uses the feedback path and calls uploadPics. Both
 * take the parts of the built MultipartBody and attach a BaseObserver that forwards the result or
 * an error message.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.entity.UploadPicModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.UploadPictureView

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadPicturePresenter(view: UploadPictureView) : BasePresenter<UploadPictureView>(view) {
    /**
     * 上传图片 1 客户联系人，2 位置，3 用户头像
     */
    fun uploadPicture(picFile: File, type: Int) {
        // For example, type 3 yields "user/headPortrait"; any value other than 1, 2 or 3 takes the
        // else branch, and the form still gets an uploadPath part.
        val path: String = when (type) {
            1 -> "customer/contact"
            2 -> "chat/location"
            3 -> "user/headPortrait"
            else -> ""
        }
        val multiBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Every file is labelled image/png, whatever its actual format.
        val requestBody = RequestBody.create(MediaType.parse("image/png"), picFile)
        multiBuilder.addFormDataPart("file", picFile.name, requestBody)
        multiBuilder.addFormDataPart("uploadPath", path)

        // Only the parts list is kept; the built body's form type and boundary are not passed to
        // apiServer.
        val files = multiBuilder.build().parts()
        val observable: Observable<UploadPicModel> = apiServer.uploadPic("上传图片", files)
        addDisposable(observable, object : BaseObserver<UploadPicModel>(baseView) {
            override fun onSuccess(data: UploadPicModel) {
                baseView.uploadPictureSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun uploadPicture(listFile: List<File>) {
        val multiBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // With an empty list no file part is added, and the request carries only the uploadPath
        // field.
        if (listFile.isNotEmpty()) {
            for (file in listFile) {
                val requestBody = RequestBody.create(MediaType.parse("image/png"), file)
                multiBuilder.addFormDataPart("file", file.name, requestBody)
            }
        }
        multiBuilder.addFormDataPart("uploadPath", "feedback/app")

        val files = multiBuilder.build().parts()
        val observable: Observable<UploadPicModel> = apiServer.uploadPics("上传多图", files)
        addDisposable(observable, object : BaseObserver<UploadPicModel>(baseView) {
            override fun onSuccess(data: UploadPicModel) {
                baseView.uploadPictureSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

}
