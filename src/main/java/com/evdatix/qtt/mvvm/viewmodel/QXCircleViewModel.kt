/*
 * Exposes the circle feature's server calls (feed, post details, publishing, deleting, likes,
 * comments, replies, message counts, file uploads, background image, user info and publish
 * permission) as LiveData streams for the UI. Each public method passes one private
 * MutableLiveData and a block calling apiServer to the inherited request helper, which delivers
 * the result to that LiveData. Observers subscribe to the read-only getters. Several operations
 * share one stream, so an observer sees only the most recent result of any of them.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean
import com.evdatix.qtt.mvvm.model.circle.MsgBean
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity
import com.evdatix.qtt.utils.sharedpreferences.UserShared

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 启讯圈-功能模块
 *
 */
class QXCircleViewModel : BaseViewModel() {

    /**
     * Each backing stream is created lazily on first access, whether reached through this private
     * property or its public getter, so streams nobody touches are never allocated.
     */
    private val _qxcircleData: MutableLiveData<PageListCountEntity<CircleListBean>> by lazy { MutableLiveData() }
    private val _qxcircleByIdData: MutableLiveData<DataEntity<CircleListBean>> by lazy { MutableLiveData() }
    private val _qxcircleSaveData: MutableLiveData<BaseEntity> by lazy { MutableLiveData() }
    private val _qxcircleDelData: MutableLiveData<BaseEntity> by lazy { MutableLiveData() }
    /**
     * One stream is shared by like, unlike, comment, comment removal, reply, reply removal and
     * message-status updates. An observer cannot tell from the value alone which of these produced
     * it.
     */
    private val _qxcircleOperData: MutableLiveData<BaseEntity> by lazy { MutableLiveData() }
    private val _qxcircleMsgCountData: MutableLiveData<DataEntity<MessageCountBean>> by lazy { MutableLiveData() }
    private val _qxcircleMsgListData: MutableLiveData<PageListCountEntity<MsgBean>> by lazy { MutableLiveData() }
    private val _qxcircleByUserListData: MutableLiveData<PageListCountEntity<CircleListBean>> by lazy { MutableLiveData() }
    /**
     * Both upload branches write here, whether one file or many were sent.
     */
    private val _qxCircleSignleFileData: MutableLiveData<BaseEntity> by lazy { MutableLiveData() }
    private val _qxCircleDelFileData: MutableLiveData<BaseEntity> by lazy { MutableLiveData() }
    private val _qxCircleBgImgData: MutableLiveData<BaseEntity> by lazy { MutableLiveData() }

    //发表权限
    private val _userRoleInfo: MutableLiveData<DataListEntity<Map<String, String>>> by lazy { MutableLiveData() }
    /**
     * Filled only by getUserInfo, which suppresses the loading indicator.
     */
    private val _userData by lazy { MutableLiveData<DataEntity<UserInfoEntity>>() }

    /**
     * Each getter returns the same instance as its backing field, typed as LiveData so callers
     * cannot post values.
     */
    val qxCircleData: LiveData<PageListCountEntity<CircleListBean>>
        get() = _qxcircleData

    val qxCircleByIdData: LiveData<DataEntity<CircleListBean>>
        get() = _qxcircleByIdData

    val qxCircleSaveData: LiveData<BaseEntity>
        get() = _qxcircleSaveData

    val qxCircleDelData: LiveData<BaseEntity>
        get() = _qxcircleDelData

    val qxcircleOperData: LiveData<BaseEntity>
        get() = _qxcircleOperData

    val qxcircleMsgCountData: LiveData<DataEntity<MessageCountBean>>
        get() = _qxcircleMsgCountData

    val qxcircleMsgListData: LiveData<PageListCountEntity<MsgBean>>
        get() = _qxcircleMsgListData

    val qxcircleByUserListData: LiveData<PageListCountEntity<CircleListBean>>
        get() = _qxcircleByUserListData

    val qxCircleSignleFileData: LiveData<BaseEntity>
        get() = _qxCircleSignleFileData

    val qxCircleDelFileData: LiveData<BaseEntity>
        get() = _qxCircleDelFileData

    val qxCircleBgImgData: LiveData<BaseEntity>
        get() = _qxCircleBgImgData

    val userData: LiveData<DataEntity<UserInfoEntity>>
        get() = _userData

    /**
     * Exposes the publish-permission result stored in _userRoleInfo; the getter name differs from
     * the field name.
     */
    val userRouteInfo: LiveData<DataListEntity<Map<String, String>>>
        get() = _userRoleInfo

    //获取启讯圈列表
    fun getQXCircleList(map: Map<String, String>, isShowLoading: Boolean = true) {

        // The map is forwarded unchanged, so paging and filter keys are the caller's
        // responsibility. isShowLoading defaults to true here and is passed through.
        request("获取启讯圈列表",
            _qxcircleData, isShowLoading){
            apiServer.getQXCircleList("获取启讯圈列表",map)
        }

    }

    //获取启讯圈详情
    fun getQXCircleById(id: String){
        // No loading flag is passed, so request's own default decides whether a loading indicator
        // is shown.
        request("获取启讯圈详情",
            _qxcircleByIdData){
            apiServer.getQXCircleById("获取启讯圈详情",id)
        }
    }

    //发表启讯圈
    fun saveQXCircle(applyId:String,applyuser:String,sendContent:String,photos:String,position:String,
    video:String,videoThumbUrl:String,remindIds:String,isPublic:String,isShowLoading: Boolean = true){
        // All nine strings are forwarded positionally, so their order must stay aligned with
        // apiServer.saveQXCircle's parameters.
        request("发表启讯圈",
            _qxcircleSaveData, isShowLoading){
            apiServer.saveQXCircle("发表启讯圈",applyId,applyuser,sendContent,photos,position,video,videoThumbUrl,remindIds,isPublic)
        }
    }

    //删除启讯圈
    fun delQXCircle(id: String,isShowLoading: Boolean = true){
        request("删除启讯圈",
            _qxcircleDelData, isShowLoading){
            apiServer.delQXCircle("删除启讯圈",id)
        }
    }

    //点赞
    fun addQXCircleLike(id: String,applyId:String,applyuser:String){
        request("点赞",
            _qxcircleOperData){
            apiServer.addQXCircleLike("点赞",id,applyId,applyuser)
        }
    }

    //取消点赞
    fun delQXCircleLike(id: String,applyId: String){
        // Unlike addQXCircleLike, this sends no applyuser, only the post id and applyId.
        request("取消点赞",
            _qxcircleOperData){
            apiServer.delQXCircleLike("取消点赞",id,applyId)
        }
    }

    //评论
    fun addQXCircleComment(id:String,applyId: String,applyuser: String,content: String){
        request("评论",
            _qxcircleOperData){
            apiServer.addQXCircleComment("评论",id,applyId,applyuser,content)
        }
    }

    //取消评论
    fun delQXCircleComment(id:String,applyId: String){
        request("取消评论",
            _qxcircleOperData){
            apiServer.delQXCircleComment("取消评论",id,applyId)
        }
    }
    //删除评论
    fun delQXCircleCommentById(id: String){
        // Removes a comment by its own id alone, unlike delQXCircleComment, which also sends
        // applyId.
        request("删除评论",
            _qxcircleOperData){
            apiServer.delQXCircleCommentById("删除评论",id)
        }
    }

    //回复
    fun addQXCircleReply(commentId:String,commentUserId:String,commentUser:String,applyId:String,applyUser:String,content:String){
        request("回复",
            _qxcircleOperData){
            apiServer.addQXCircleReply("回复",commentId,commentUserId,commentUser,applyId,applyUser,content)
        }
    }

    /**
     * The result goes to the shared operation stream, like every other comment and reply action.
     */
    fun delQXCircleReply(id: String){
        request("取消回复",
            _qxcircleOperData){
            apiServer.delQXCircleReply("取消回复",id)
        }
    }

    //删除回复
    fun delQXCircleReplyById(id: String){
        request("取消回复",
            _qxcircleOperData){
            apiServer.delQXCircleReplyById("删除回复",id)
        }
    }

    //获取未读消息
    fun getQxCircleMsgCount(userId: String){
        // The unread count has its own stream, so it does not collide with the shared operation
        // results.
        request("获取未读消息",
            _qxcircleMsgCountData){
            apiServer.getQxCircleMsgCount("获取未读消息",userId)
        }
    }

    //修改未读消息状态
    fun updQxCircleMsgStatus(userId: String){
        // Writes to the shared operation stream, so a screen watching like or comment results also
        // receives this update.
        request("修改未读消息状态",
            _qxcircleOperData){
            apiServer.updQxCircleMsgStatus("修改未读消息状态",userId)
        }
    }

    //获取未读消息
    fun getQxCircleMsgByUserId(map: Map<String,String>){
        // Paged unread messages. The map carries the query keys as given, the same way
        // getQXCircleList does.
        request("获取未读消息列表",
            _qxcircleMsgListData){
            apiServer.getQxCircleMsgByUserId("获取未读消息列表",map)
        }
    }

    // 获取启讯圈我的发表
    fun getQXCircleListByUser(map: Map<String, String>){
        request("获取启讯圈个人主页",
            _qxcircleByUserListData){
            apiServer.getQXCircleListByUser("获取启讯圈个人主页",map)
        }
    }

    // 上传启讯圈图片视频
    fun uploadCircleFile(files: List<File>){
        // Exactly one file goes to the single-file endpoint. Any other count, including zero,
        // takes the multi-file branch below.
        if (files.size == 1) {
            request("上传启讯圈单图单视频", _qxCircleSignleFileData) {
                // A fresh builder is made inside the block, so the body is assembled only when
                // request runs the block.
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                if (files.isNotEmpty()) {
                    for (file in files) {
                        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        builder.addFormDataPart("file", file.name, requestBody)
                        // An uploadPath field is added after every file rather than once. For
                        // three files the body holds six parts, alternating file and uploadPath.
                        builder.addFormDataPart("uploadPath","qxq")
                    }
                }
                val multipartBody = builder.build()
                // The built body is unpacked into its part list because the apiServer upload
                // methods take parts rather than a whole body.
                val parts = multipartBody.parts()
                apiServer.uploadCircleSignleFile("上传启讯圈单图单视频", parts)
            }
        } else {
            // An empty list reaches this branch with no parts added. OkHttp's
            // MultipartBody.Builder.build() refuses to build a body without parts.
            request("上传启讯圈多图", _qxCircleSignleFileData) {
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                if (files.isNotEmpty()) {
                    for (file in files) {
                        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        builder.addFormDataPart("file", file.name, requestBody)
                        builder.addFormDataPart("uploadPath","qxq")
                    }
                }
                val multipartBody = builder.build()
                val parts = multipartBody.parts()
                apiServer.uploadCircleMutipleFile("上传启讯圈多图", parts)
            }
        }
    }

    //删除图片
    fun delCircleFileByUrl(url: String){
        // Deletes a stored file by its URL and reports the outcome on its own stream.
        request("按照url删除图片",
            _qxCircleDelFileData){
            apiServer.delCircleFileByUrl("按照url删除图片",url)
        }
    }
     // 保存个人背景图
    fun saveCircleUserBg(url: String){
        request("按照url删除图片",
            _qxCircleBgImgData){
            // The user id is read from UserShared inside the block instead of being passed in, so
            // it reflects the stored value at the moment the block executes.
            val userId = UserShared.getUserIdWithCircle()
            apiServer.saveCircleUserBg("修改个人背景",userId,url)
        }
    }

    /**获取用户信息*/
    fun getUserInfo(applyId: String) {
        // Passes false explicitly, so no loading indicator is requested for this lookup.
        request(
            "获取用户信息",
            _userData,
            false
        ) {
            apiServer.getUserInfoByUserId("获取用户信息", applyId)
        }
    }

    //发表权限
    fun getCircleRoleByUserId(){
        // Takes no arguments because the endpoint call carries only its tag. The result is
        // published through userRouteInfo.
        request("获取发表动态权限",
            _userRoleInfo, false){
            apiServer.getCircleRoleByUserId("获取发表动态权限")
        }
    }

}
