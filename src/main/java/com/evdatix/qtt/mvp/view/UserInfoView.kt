/*
 * Declares user callbacks, on top of BaseView: user info in two variants, an update echo, circle
 * photos and a birthday list.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.entity.UserBirthdayModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvvm.model.circle.CircleListBean

interface UserInfoView : BaseView {

    fun getUserInfoSucceed(data: UserInfoModel)

    fun getUserInfoWithCircleSucceed(data: UserInfoModel)

    /**
     * Receives an Int update type and a String value rather than a model.
     */
    fun updateInfoSucceed(updateType: Int, value: String)

    /**
     * Named without the Succeed suffix and takes a ListModel of mvvm CircleListBean.
     */
    fun getCirclePhotos(list: ListModel<CircleListBean>)

    fun getBirthdayUserListSucceed(list: MutableList<UserBirthdayModel>)
}
