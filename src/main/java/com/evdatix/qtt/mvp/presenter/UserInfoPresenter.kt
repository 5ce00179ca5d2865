/*
 * Wraps user-profile network calls for a UserInfoView: each method hands an apiServer request and
 * an anonymous BaseObserver to addDisposable, and that observer routes the response back to the
 * view. Successes go to a view callback specific to each call, while every failure goes to
 * showError with the message. The presenter declares no fields of its own beyond what it inherits,
 * so these calls need no particular order.
 */
package com.evdatix.qtt.mvp.presenter

import android.view.View
import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.base.UserModel
import com.evdatix.qtt.mvp.model.entity.UserBirthdayModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.UserInfoView
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoPresenter(baseView: UserInfoView) : BasePresenter<UserInfoView>(baseView) {

    /**
     *     获取个人资料信息
     */
    fun getUserInfo(imId: String, isShowDialog: Boolean) {
        // The imId selects whose profile is fetched, isShowDialog is passed straight to the
        // observer, and only the unwrapped data payload reaches getUserInfoSucceed.
        addDisposable(apiServer.getUserInfo("获取用户信息", imId), object : BaseObserver<Model<UserInfoModel>>(
            baseView,
            isShowDialog
        ) {
            override fun onSuccess(data: Model<UserInfoModel>) = baseView.getUserInfoSucceed(data.data)

            override fun onError(msg: String) = baseView.showError(msg)
        })
    }

    /**
     *     修改个人资料信息
     */
    fun updateInfo(updateType: Int, key: String, value: String, requestView: View?) {
        addDisposable(
            apiServer.updateUserInfo("更新个人资料", HashMap<String, String>().apply {
                this[key] = value
            }), object : BaseObserver<Model<String>>(baseView, requestView) {
                override fun onSuccess(o: Model<String>) {
                    // The view gets the caller's updateType and the value that was sent, not
                    // anything from the response, which is ignored.
                    baseView.updateInfoSucceed(updateType, value)
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }

    /**
     * 上传头像
     */
    fun uploadingHeadPic(picFile: File) {
        //创建 RequestBody，用于封装构建RequestBody
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), picFile)
        //MultipartBody.Part  和后端约定好Key，这里的partName是用file
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", picFile.name, requestFile)

        addDisposable(apiServer.uploadingHeadPic(
            "上传头像",
            body
        ), object : BaseObserver<Model<String>>(this.baseView) {
            override fun onSuccess(o: Model<String>) {
                // The upload reuses the updateInfoSucceed callback with type 1, passing the string
                // the server returned rather than anything known locally.
                baseView.updateInfoSucceed(1, o.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取过生日的人
     */
    fun getBirthdayUserList() {
        addDisposable(
            apiServer.getBirthdayUserList("获取过生日的人"),
            object : BaseObserver<PageDataModel<UserBirthdayModel>>(baseView, false) {
                // Only the list nested inside the page's data is passed on, so the paging wrapper
                // never reaches the view.
                override fun onSuccess(data: PageDataModel<UserBirthdayModel>) = (baseView as UserInfoView).getBirthdayUserListSucceed(data.data.list)

                override fun onError(msg: String) = baseView.showError(msg)
            })
    }

    /**
     * 退出登录
     */
    fun logout() {
        addDisposable(apiServer.logout("退出登录"), object : BaseObserver<BaseModel>(baseView, false) {
            // A successful logout does nothing here; only errors are reported to the view.
            override fun onSuccess(data: BaseModel) {
            }

            override fun onError(msg: String) = baseView.showError(msg)
        })
    }

    fun getCirclePhotos(userId: String) =
        addDisposable(apiServer.getQXCircleListByUserPhotoMVP("获取个人资料动态图片", userId),
            object : BaseObserver<ListModel<CircleListBean>>(baseView, false) {
                // Unlike the birthday list, the whole ListModel is handed to the view without
                // unwrapping.
                override fun onSuccess(data: ListModel<CircleListBean>) = (baseView as UserInfoView).getCirclePhotos(data)

                override fun onError(msg: String) = baseView.showError(msg)
            })

    fun getUserInfoWithCircle() =
        addDisposable(
            apiServer.getUserInfoWithCircle("获取用户信息-动态专享", ""),
            object : BaseObserver<UserModel<UserInfoModel>>(baseView, false) {
                override fun onSuccess(data: UserModel<UserInfoModel>) = baseView.getUserInfoWithCircleSucceed(data.user)

                override fun onError(msg: String) = baseView.showError(msg)
            })

}
