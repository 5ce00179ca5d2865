/*
 * Shows a paged feed of circle posts under a header background, with a strip of new-message
 * avatars, an inline comment box and a flow for changing the background. getList sends the page
 * number to QXCircleViewModel, and the qxCircleData observer either replaces or extends the shared
 * list that the adapter renders. Each comment or like operation first stores the post position in
 * clickCPositon. The observers of qxcircleOperData and qxCircleDelData then read that position,
 * either to re-fetch the post by id or to remove it. A background change runs in order:
 * permission, then photo pick or capture, then file upload, then saving the returned url, then
 * storing base url plus path locally. Video views opened from a post are remembered so that
 * scrolling, pausing, reloading or leaving can release the player and restore the cover.
 */
package com.evdatix.qtt.ui.activity.ciclre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.VideoView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcQixuncircleListBinding
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.EventClass
import com.evdatix.qtt.mvvm.model.circle.FriendsLike
import com.evdatix.qtt.mvvm.model.circle.UserItem
import com.evdatix.qtt.mvvm.viewmodel.QXCircleViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.circle.AvatarNewMsgAdapter
import com.evdatix.qtt.ui.adapter.circle.CommentOperListener
import com.evdatix.qtt.ui.adapter.circle.QixunCircleAdapter
import com.evdatix.qtt.ui.adapter.circle.VideoAdapter
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.GlideEngine
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

/**
 * 启讯圈列表
 */
class QixunCircleListActivity : BaseVMActivity<AcQixuncircleListBinding, QXCircleViewModel>() {

    /**
     * Reused for every list request; getList clears it first, so only pageNo and pageSize are ever
     * sent.
     */
    private val mapParam = java.util.LinkedHashMap<String, String>()
    private var selectPhotoDialog: SelectPhotoDialog? = null
    private lateinit var newMsgAdapter: AvatarNewMsgAdapter
    private lateinit var adapter: QixunCircleAdapter
    /**
     * One-based page number. Refresh and the reload event reset it to 1, and load-more increments
     * it before the request. The qxCircleData observer reads it to choose between replacing and
     * appending, so it must still equal the requested page when the result arrives.
     */
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * The adapter holds this same list object, so every change is made in place and followed by a
     * notify call.
     */
    private var list: MutableList<CircleListBean> = mutableListOf()
    /**
     * Starts from the intent extra, is replaced in onResume by the stored value, and is replaced
     * again after a background save succeeds.
     */
    private var userBgImage = ""

    override fun getViewModelClass(): Class<QXCircleViewModel> {
        return QXCircleViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcQixuncircleListBinding {
        return AcQixuncircleListBinding.inflate(inflater)
    }

    override fun initData() {
        // A missing extra gives an empty string, so Glide falls back to the error drawable below.
        userBgImage = intent.getStringExtra("backgroundImage") ?: ""

        mVB.llTitleBar.tvTitleBarTitle.text = "启讯圈"
        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.mipmap.ic_qixuncircle_add)
        mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE

        Glide.with(mContext)
            .load(userBgImage)
            .error(resources.getDrawable(R.mipmap.bg_qixuncircle_top))
            .into(mVB.ivBg)

        mImmersionBar.reset().statusBarDarkFont(true).keyboardEnable(true).init()

        // Guarded so that running initData again does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImageLoadUtil.loading(
            mContext,
            UserShared.getHeadPic(),
            R.drawable.ic_default_head_pic,
            mVB.ivPersonalInfoIcon
        )
        // Horizontal layout for the row of avatars that qxcircleMsgCountData fills.
        val manager0 = LinearLayoutManager(mContext)
        manager0.orientation = LinearLayoutManager.HORIZONTAL
        mVB.rvMsg.layoutManager = manager0
        //计数消息

        adapter = QixunCircleAdapter(mContext, list, commentOperListener, videoShowListener)
        adapter.setMaxLine(5)
        val manager1 = LinearLayoutManager(mContext)
        mVB.rvCircle.layoutManager = manager1
        mVB.rvCircle.adapter = adapter

        // The position indexes straight into list, which works only because the adapter renders
        // that same list in the same order.
        adapter.onItemClickListener = (object : QixunCircleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: Any) {
                val paramBundle = Bundle()
                paramBundle.putString("id", list[position].id)
                paramBundle.putString("backgroundImage", userBgImage)
                startActivityCustom(QixunCircleDtlActivity::class.java, paramBundle)
            }
        })

        // Any scroll gesture closes the comment input and releases a playing video.
        mVB.rvCircle.addOnScrollListener(scrollListener)

        // 刷新相关
        mVB.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mVB.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        // finishRefresh runs right away, before the response arrives; the observer calls it again
        // when page 1 lands.
        mVB.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            getList()
            it.finishRefresh()
        }
        // The page is incremented before the request, and the observer treats any page other than
        // 1 as an append.
        mVB.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getList()
            it.finishLoadMore()
        }

        // Called before initObserve; LiveData still hands the latest value to an observer once it
        // becomes active, so the first result is not lost.
        getList()
        initObserve()

        // 评论相关
        mVB.inputLayout.reLoadFaceFragmentNoCusEmoji()
        //语音和更多按钮隐藏
        mVB.inputLayout.disableAudioInput(true)
        mVB.inputLayout.disableMoreInput(true)

        //列表滑动相关透出标题栏
        val height = DisplayUtils.dip2px(mContext, 70f)
        // Title bar alpha rises with scroll over the first 70dp; for example, 35dp of scroll gives
        // 0.5. Beyond 0.5 the status bar switches to dark icons.
        mVB.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val a = scrollY.toFloat() / height.toFloat()
            mVB.llTitle.alpha = a
            if (a > 0.5f) {
                mImmersionBar.reset().statusBarDarkFont(true).keyboardEnable(true).init()
            } else {
                mImmersionBar.reset().keyboardEnable(true).init()
            }
        }

        // Marks the messages as read on the server and hides the strip at once, without waiting
        // for the response, then opens the message list.
        mVB.llNewmsg.setOnClickListener {
            mVM.updQxCircleMsgStatus(UserShared.getUserIdWithCircle())
            mVB.llNewmsg.visibility = View.INVISIBLE
            val bundle = Bundle()
            bundle.putString("backgroundImage", userBgImage)
            startActivityCustom(NewMsgActivity::class.java, bundle)
        }

        // Opens the current user's own circle page and passes the stored background instead of
        // userBgImage.
        mVB.ivPersonalInfoIcon.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isSelf", true)
            bundle.putString("userId", UserShared.getUserIdWithCircle())
            bundle.putString("userName", UserShared.getUserName())
            bundle.putString("userPhoto", UserShared.getHeadPic())
            bundle.putString("backgroundImage", UserShared.getUserBgImage())
            startActivityCustom(QixunCircleOwnerActivity::class.java, bundle)
        }
        // Both the title bar icon and the layout icon open the compose screen.
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            startActivityCustom(QixunCircleAddActivity::class.java)
        }
        mVB.ivTitleBarRight.setOnClickListener {
            startActivityCustom(QixunCircleAddActivity::class.java)
        }

        // Shows a one-item menu. Item 0 asks for storage permission and opens the photo source
        // dialog only once that is granted.
        mVB.ivBg.setOnClickListener {
            val builder = AlertDialog.Builder(mContext)
            builder.create()
            builder.setItems(arrayOf("更换背景")) { dialog, which ->
                when (which) {
                    0 -> {
                        PermissionUtil.init()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .isDeniedFinish(false)
                            .isDeniedEnter(false)
                            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                override fun onEnterNextStep() {
                                    showSelectPhotoDialog()
                                }
                            })
                            .requestPermissions(this@QixunCircleListActivity)
                    }
                }
            }
            builder.show()
        }

    }

    /**
     * The dialog and its callbacks are built once on first use; later calls only show the same
     * instance.
     */
    internal fun showSelectPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipCamera() {
                    super.onSkipCamera()
                    //跳转相机
                    PermissionUtil.init().setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ).setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() {
                            val intent = Intent(mContext, CameraActivity::class.java)
                            intent.putExtra("camera_type", 257)
                            // The static camera callback must be set before the camera starts.
                            // Only type 1 results are used: the path is wrapped as a Photo, then
                            // as a one-element file list, and uploaded.
                            CameraActivity.mCameraCallBack = CameraActivity.CameraCallBack { type, path ->
                                if (type == 1) {
                                    var list: ArrayList<File>
                                    val str: String = path.toString()
                                    val f = File(str)
                                    val uri: Uri = Uri.fromFile(f)
                                    val photo = Photo(
                                        f.name, uri, str,
                                        0, 0, 0, 0, f.length(), 0, "jpg"
                                    )
                                    list = ArrayList<File>()
                                    var item: File = File(photo.path)
                                    list.add(item)
                                    // The upload result comes back through qxCircleSignleFileData,
                                    // which starts the save step.
                                    mVM.uploadCircleFile(list)
                                }
                            }
                            mContext.startActivity(intent)
                        }
                    })
                        .requestPermissions(mContext as Activity)
                }

                override fun onSkipAlbum() {
                    super.onSkipAlbum()
                    //跳转相册选择
                    EasyPhotos.createAlbum(mContext as Activity, false, false, GlideEngine.getInstance())
                        .complexSelector(true, 0, 1).setVideo(false).setCount(1)
                        .setPuzzleMenu(false).setCleanMenu(false)
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                                var list: ArrayList<File>
                                list = ArrayList<File>()
                                var item: File? = null
                                for (p in photos) {
                                    item = File(p.path)
                                    list.add(item)
                                }
                                // All chosen paths are uploaded together; with setCount(1) this is
                                // at most one file.
                                mVM.uploadCircleFile(list)
                            }

                            override fun onCancel() {}
                        })
                }
            })
        }

        selectPhotoDialog!!.show()
    }

    /**
     * Releases any inline video first, because the adapter redraws its rows. It also refreshes the
     * unread count on every page load.
     */
    private fun getList() {
        releaseVideoView()
        mapParam.clear()
        mapParam["pageNo"] = "" + pageIndex
        mapParam["pageSize"] = "" + pageSize
        mVM.getQXCircleList(mapParam, true)
        mVM.getQxCircleMsgCount(UserShared.getUserIdWithCircle())
    }

    /**
     * Re-fetches one post so that its comments and likes can be updated in place through
     * qxCircleByIdData.
     */
    private fun getDtl(cId: String) {
        mVM.getQXCircleById(cId)
    }

    /**
     * Reloads the background from storage so a change made on another screen shows on return. The
     * message count is refreshed as well.
     */
    override fun onResume() {
        super.onResume()
        userBgImage = UserShared.getUserBgImage()
        ImageLoadUtil.loading(
            mContext,
            userBgImage,
            resources.getDrawable(R.mipmap.bg_qixuncircle_top),
            mVB.ivBg
        )
        //计数消息
        mVM.getQxCircleMsgCount(UserShared.getUserIdWithCircle())
    }

    /**
     * Unregisters from EventBus so events are not delivered to a destroyed activity, then clears
     * the video and the input state.
     */
    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        releaseVideoView()
        mVB.inputLayout.visibility = View.GONE
        mVB.inputLayout.inputText.setText("")
    }

    /**
     * Leaving the screen closes the comment box, discards the draft and stops inline playback.
     */
    override fun onPause() {
        super.onPause()
        mVB.inputLayout.visibility = View.GONE
        mVB.inputLayout.inputText.setText("")
        releaseVideoView()
    }

    override fun onFinishActivity(view: View) {
        super.onFinishActivity(view)
        releaseVideoView()
        mVB.inputLayout.visibility = View.GONE
        mVB.inputLayout.inputText.setText("")
    }

    /**
     * An event of type "1" scrolls back to the top and reloads page 1; other types are ignored.
     */
    @Subscribe
    fun onMessageEvent(event: EventClass) {
        if (event.type == "1") {
            mVB.scrollView.smoothScrollTo(0, 0)
            pageIndex = 1
            getList()
        }
    }

    /**
     * Group position of the last comment operation. The operation and delete observers read it
     * later, so it must be set before the view model call.
     */
    private var clickCPositon = 0
    /**
     * Views of the row whose video was last opened; releaseVideoView restores them.
     */
    private var mVideoFl: FrameLayout? = null
    private var mIvPlay: ImageView? = null
    private var mIvThumb: ImageView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Both dragging and settling count as movement; only the idle state is skipped.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                mVB.inputLayout.visibility = View.GONE
                mVB.inputLayout.inputText.setText("")
                if (KeyboardUtils.isSoftShowing(this@QixunCircleListActivity)) {
                    KeyboardUtils.showKeyBoard(this@QixunCircleListActivity, false)
                }
                releaseVideoView()
            }
        }
    }


    /**
     * Records the row's video views, then opens the full-screen player with the cover and video
     * urls.
     */
    private val videoShowListener = object : VideoAdapter.VideoShowListener {
        override fun onItemVideoView(
            flVideo: FrameLayout,
            ivPlay: ImageView,
            ivThumb: ImageView,
            thumbUrl: String,
            videoUrl: String
        ) {
            mVideoFl = flVideo
            mIvPlay = ivPlay
            mIvThumb = ivThumb
            val paramBundle = Bundle()
            paramBundle.putString("qxCircleVideoThumb", thumbUrl)
            paramBundle.putString("qxCircleVideo", videoUrl)
            startActivityCustom(QixunCircleVideoFullActivity::class.java, paramBundle)
        }
    }

    /**
     * Acts only while the container is visible, and sets it to GONE at the end, so repeated calls
     * do nothing. It expects the container's first child to be a VideoView; any other view makes
     * the cast throw.
     */
    private fun releaseVideoView() {
        //视频容器可见时，释放播放器并恢复播放按钮和封面
        if (mVideoFl != null && mVideoFl!!.visibility == View.VISIBLE) {
            //释放正在播放的视频
            val videoView: View = mVideoFl!!.getChildAt(0)
            (videoView as VideoView<*>).release()
            mVideoFl!!.visibility = View.GONE
            mIvPlay?.visibility = View.VISIBLE
            mIvThumb?.visibility = View.VISIBLE
        }
    }

    fun initObserve() {
        mVM.qxCircleData.observe(this, Observer {
            // A total count of 0 empties the list, shows the empty state, and tells the refresh
            // layout there is no more data.
            if (it.page.count == 0) {
                if (list.isNotEmpty()) {
                    list.clear()
                    adapter.notifyDataSetChanged()
                }
                mVB.llDataEmpty.visibility = View.VISIBLE
                mVB.refreshLayout.finishRefresh()
                mVB.refreshLayout.finishLoadMore(0, true, true)
            } else {
                mVB.llDataEmpty.visibility = View.GONE
                // Page 1 replaces the contents; later pages append.
                if (pageIndex == 1) {
                    val temData: MutableCollection<out CircleListBean> = it.page.list
                    list.clear()
                    list.addAll(temData)
                    mVB.refreshLayout.finishRefresh()
                } else {
                    val temData: MutableCollection<out CircleListBean> = it.page.list
                    list.addAll(temData)
                }
                // Decides whether more pages exist. With size 10 and count 25, page 2 gives 20 <
                // 25, so more remain; page 3 gives 30, so loading stops.
                if (pageIndex * pageSize < it.page.count) {
                    mVB.refreshLayout.finishLoadMore()
                } else {
                    mVB.refreshLayout.finishLoadMore(0, true, true)
                }
                adapter.notifyDataSetChanged()
            }
        })
        // Finds the post by id, and if several match, the last one wins. A post no longer in the
        // list is ignored.
        mVM.qxCircleByIdData.observe(this, Observer {
            var idx: Int = -1
            list.forEachIndexed { index, circleListBean ->
                if (circleListBean.id == it.data.id)
                    idx = index
            }
            if (idx == -1) return@Observer
            list[idx] = it.data
            adapter.notifyItemChanged(idx)
        })
        mVM.qxcircleOperData.observe(this, Observer {
            // Any successful comment, reply or like operation re-fetches the post at the stored
            // position.
            getDtl(list[clickCPositon].id)
        })
        mVM.qxCircleDelData.observe(this, Observer {
            // Removes the post at the position stored when delete was chosen.
            list.removeAt(clickCPositon)
            adapter.notifyDataSetChanged()
        })
        //消息计数
        mVM.qxcircleMsgCountData.observe(this, Observer {
            // Hidden first so that a response with null data leaves the strip hidden.
            mVB.llNewmsg.visibility = View.INVISIBLE
            it.data?.let {
                mVB.llNewmsg.visibility = if (it.num > 0) View.VISIBLE else View.INVISIBLE
                mVB.llNewmsg.findViewById<TextView>(R.id.tv_msg_count).text =
                    if (it.num > 99) "99+条新消息"
                    else it.num.toString() + "条新消息"
                // Joins the four avatar lists in a fixed order and keeps the first three for the
                // strip.
                val temData: MutableList<UserItem> = mutableListOf()
                temData.addAll(it.tx)
                temData.addAll(it.dz)
                temData.addAll(it.pl)
                temData.addAll(it.hp)
                val newMsgList = temData.filterIndexed { index, userItem ->
                    index < 3
                } as MutableList<UserItem>
                newMsgAdapter = AvatarNewMsgAdapter(mContext, newMsgList)
                mVB.rvMsg.adapter = newMsgAdapter
            }
        })
        //上传封面背景成功的url，调用绑定用户的背景的接口
        var bgUrl = ""
        mVM.qxCircleSignleFileData.observe(this, Observer {
            bgUrl = it.url.toString()
            mVM.saveCircleUserBg(bgUrl)
        })
        //保存背景成功的结果。再加上PicUrl打到本地存储
        mVM.qxCircleBgImgData.observe(this, Observer {
            // The stored and displayed url is the picture base url followed by the uploaded path.
            userBgImage = UserShared.getPicBaseUrl() + bgUrl
            UserShared.setUserBgImage(userBgImage)
            Glide.with(mContext)
                .load(userBgImage)
                .error(resources.getDrawable(R.mipmap.bg_qixuncircle_top))
                .into(mVB.ivBg)
        })
    }

    /**
     * Closes the comment box and clears its text before the normal back handling.
     */
    override fun onBackPressed() {
        if (mVB.inputLayout.visibility == View.VISIBLE)
            mVB.inputLayout.visibility = View.GONE
        mVB.inputLayout.inputText.setText("")
        super.onBackPressed()
    }

    /**
     * operType selects the action: 0 deletes a post, 1 comments, 2 deletes a comment, 3 replies, 4
     * deletes a reply, 5 likes and 6 removes a like.
     */
    val commentOperListener: CommentOperListener = object : CommentOperListener {
        override fun onCommentOper(
            groupPosition: Int, commentPosition: Int, operType: Int,
            circleId: String, commentId: String, commentUserId: String, commentUserName: String
        ) {
            // Stored before any request so that the result observers act on this post.
            clickCPositon = groupPosition;
            when (operType) {
                0 -> { //删除动态
                    val dialog = HintDialog(mContext as Activity)
                    dialog.tvContent.text = "确认删除该动态？"
                    dialog.tvConfirm.text = "确认"
                    dialog.tvCancel.text = "取消"
                    dialog.show()
                    dialog.setOnClickListener((object : HintDialog.OnClickListener {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {
                            mVM.delQXCircle(circleId)
                        }
                    }))
                }
                1 -> { //评论
                    showCommentInputDialog(1, circleId, commentId, commentUserId, commentUserName)
                }
                2 -> { //删除自己或别人的评论
                    // If the current user owns the post, the delete-by-id call is used; otherwise
                    // the current user id is sent with the comment id.
                    if (list.get(groupPosition).applyId == UserShared.getUserIdWithCircle()) {
                        mVM.delQXCircleCommentById(commentId)
                    } else {
                        mVM.delQXCircleComment(commentId, UserShared.getUserIdWithCircle())
                    }
                }
                3 -> { // 回复评论的评论
                    showCommentInputDialog(3, circleId, commentId, commentUserId, commentUserName)
                }
                4 -> { //删除回复
                    // Same owner check as for comments, applied to replies.
                    if (list.get(groupPosition).applyId == UserShared.getUserIdWithCircle()) {
                        mVM.delQXCircleReplyById(commentId)
                    } else {
                        mVM.delQXCircleReply(commentId)
                    }
                }
                5 -> { //点赞
                    mVM.addQXCircleLike(
                        circleId, UserShared.getUserIdWithCircle(), UserShared.getUserName()
                    )
                }
                6 -> { //取消点赞
                    // Finds the current user's like on this post. With no match the id stays empty
                    // and no request is sent.
                    var likeList: List<FriendsLike> =
                        list.get(groupPosition).friendsLikeList.filter { friendsLike ->
                            friendsLike.applyId == UserShared.getUserIdWithCircle()
                        }
                    var likeId = if (likeList.isNotEmpty()) likeList[0].id else ""
                    if (!TextUtils.isEmpty(likeId)) {
                        mVM.delQXCircleLike(likeId, UserShared.getUserIdWithCircle())
                    }
                }
            }
        }
    }
    /**
     * Shows the inline input, with its hint set by type. Each call replaces the send listener, so
     * sending always uses the latest post, comment and user values.
     */
    private fun showCommentInputDialog(
        type: Int, circleId: String, commentId: String, commentUserId: String, commentUserName:
        String,
    ) {
        val inputLayout: InputLayout = mVB.inputLayout
        //呼出软键盘
        inputLayout.hideSoftInput();
        inputLayout.visibility = View.VISIBLE;
        inputLayout.inputText.requestFocus();
        when (type) {
            1 -> inputLayout.inputText.hint = "说点什么吧..."
            3 -> inputLayout.inputText.hint = "回复$commentUserName "
        }
        inputLayout.inputText.requestFocus();
        KeyboardUtils.showKeyBoard(this, true)
        val btnSend = inputLayout.findViewById<Button>(R.id.send_btn);
        btnSend.setOnClickListener(View.OnClickListener {
            var content = inputLayout.inputText.text.toString();
            // Empty text sends nothing, but the keyboard and the input still close.
            if (!TextUtils.isEmpty(content)) {
                when (type) {
                    1 -> mVM.addQXCircleComment(
                        circleId,
                        UserShared.getUserIdWithCircle(),
                        UserShared.getUserName(),
                        content
                    )
                    3 -> mVM.addQXCircleReply(
                        commentId,
                        commentUserId,
                        commentUserName,
                        UserShared.getUserIdWithCircle(),
                        UserShared.getUserName(),
                        content
                    )
                }
            }
            SoftKeyBoardUtil.hideKeyBoard(mVB.inputLayout.inputText);
            inputLayout.inputText.setText("")
            inputLayout.visibility = View.GONE;
        })
    }
}
