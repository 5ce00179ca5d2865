/*
 * One callback hands an UploadPicModel to the implementing view, on top of BaseView.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.UploadPicModel

interface UploadPictureView : BaseView {

    fun uploadPictureSucceed(data: UploadPicModel)
}
