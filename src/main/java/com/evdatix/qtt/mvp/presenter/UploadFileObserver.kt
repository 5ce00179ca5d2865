/*
 * Forwards one upload result through the held presenter's baseView, sending the UploadPicModel to
 * uploadPictureSucceed and an error message to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.entity.UploadPicModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.UploadPictureView

/**
 * 上传文件结果回调
 */
class UploadFileObserver(private var presenter: UploadPicturePresenter, view: UploadPictureView) : BaseObserver<UploadPicModel>(view) {
    override fun onSuccess(data: UploadPicModel) {
        presenter.baseView.uploadPictureSucceed(data)
    }

    override fun onError(msg: String) {
        presenter.baseView.showError(msg)
    }

}
