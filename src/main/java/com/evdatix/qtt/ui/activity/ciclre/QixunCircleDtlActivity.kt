/*
 * Shows one circle post, chosen by the "id" extra, and lets the user like it, comment, reply,
 * delete it or open its author's page. initData wires the views and registers the observers before
 * getDtl asks the view model for the post. The qxCircleByIdData observer stores the post in
 * dtlBean and renders it; the like toggle, the delete branches and the avatar click all read that
 * field later. The like, unlike, comment, reply and delete paths all go through
 * commentOperListener. A result on qxcircleOperData reloads the post and posts EventClass("1") on
 * EventBus. The video views captured from the adapter callback let releaseVideoView stop playback
 * on pause, destroy or finish.
 */
package com.evdatix.qtt.ui.activity.ciclre

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.dueeeke.videoplayer.player.VideoView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcQixuncircleDtlBinding
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.EventClass
import com.evdatix.qtt.mvvm.model.circle.FriendsLike
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.QXCircleViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.circle.CommentAdapter
import com.evdatix.qtt.ui.adapter.circle.CommentOperListener
import com.evdatix.qtt.ui.adapter.circle.ImageAdapter
import com.evdatix.qtt.ui.adapter.circle.VideoAdapter
import com.evdatix.qtt.utils.EmojiUtil
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.HintDialog
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import org.greenrobot.eventbus.EventBus

/**
 * Binds AcQixuncircleDtlBinding to QXCircleViewModel through BaseVMActivity, which supplies mVB,
 * mVM and mContext.
 */
class QixunCircleDtlActivity : BaseVMActivity<AcQixuncircleDtlBinding, QXCircleViewModel>() {

    /**
     * Stays null until the first non-null load result, so the like toggle does nothing before
     * then, and the avatar click sends null author fields and an isSelf of false.
     */
    private var dtlBean: CircleListBean? = null
    /**
     * Set, together with mIvPlay and mIvThumb, only in the video adapter callback;
     * releaseVideoView reads all three.
     */
    var mVideoFl: FrameLayout? = null
    var mIvPlay: ImageView? = null
    var mIvThumb: ImageView? = null
    /**
     * Filled from the "id" extra with toString(), so a missing extra becomes the literal text
     * "null" and is sent as the post id.
     */
    private var circleId = ""

    private val mapParam = mutableMapOf<String, String>()
    /**
     * Starts as the "backgroundImage" extra and is replaced by the userData observer with a full
     * URL, or with "" when the profile has no background; it is forwarded to the owner page.
     */
    private var userBgImage = ""
    private var userSign = ""

    override fun getViewBinding(inflater: LayoutInflater): AcQixuncircleDtlBinding =
        AcQixuncircleDtlBinding.inflate(inflater)

    /**
     * Registers the observers, requests the post, then configures the input bar and click
     * handlers; the result from getDtl only reaches the screen through the observers set up here.
     */
    override fun initData() {
        mVB.titleBar.tvTitleBarTitle.text = "详情"
        circleId = intent.getStringExtra("id").toString()
        userBgImage = intent.getStringExtra("backgroundImage") ?: ""
        initObserve()
        getDtl()

        // Hides the divider in the shared post item layout, because this screen shows a single
        // post.
        mVB.llContent.llItemNewsMain.findViewById<View>(R.id.view_line).visibility = View.GONE

        // Strips the input bar down to text and built-in emoji, with no audio or extra input, and
        // hides the soft keyboard at start.
        mVB.inputLayout.apply {
            this.reLoadFaceFragmentNoCusEmoji()
            this.disableAudioInput(true)
            this.disableMoreInput(true)
            this.getInputText().hint = "说点什么吧..."
            this.hideSoftInput()
            // Default send handler, used before any inputComment call; it always posts a top-level
            // comment on circleId. The handler is replaced on each inputComment call and the text
            // field is cleared either way.
            this.findViewById<Button>(R.id.send_btn)
                .setOnClickListener {
                    mVB.inputLayout.findViewById<ImageView>(R.id.face_btn)
                        .setImageResource(R.drawable.action_face_selector)
                    mVB.inputLayout.hideSoftInput()
                    val msg = mVB.inputLayout.getInputText().text.toString()
                    // 发消息
                    if (!TextUtils.isEmpty(msg)) {
                        // 评论
                        mVM.addQXCircleComment(
                            circleId,
                            UserShared.getUserIdWithCircle(),
                            UserShared.getUserName(),
                            msg
                        )
                    } else {
                        // An empty message sends nothing and only closes the keyboard.
                        SoftKeyBoardUtil.hideKeyBoard(mVB.inputLayout.getInputText())
                    }
                    mVB.inputLayout.getInputText().setText("")
                }
        }

        // Toggles the like: if any entry in friendsLikeList has the current user's id, it sends
        // operation 6 (unlike), otherwise 5 (like). For example, a list holding the user's own
        // like leads to 6.
        mVB.llContent.rbZan.setOnClickListener {
            dtlBean?.let {
                var isAdd = true
                for (friendsLike in it.friendsLikeList) {
                    if (friendsLike.applyId == UserShared.getUserIdWithCircle()) {
                        isAdd = false
                        break
                    }
                }
                commentOperListener.onCommentOper(
                    0, -1, if (isAdd) 5 else 6,
                    circleId, "", "", ""
                )
            }
        }
        mVB.llContent.tvComment.setOnClickListener {
            inputComment(1, circleId, "", "", "")
        }

        // Any touch on the scroll area hides the input bar and keyboard; returning false leaves
        // the scroll view free to handle the touch as usual.
        mVB.scrollView.setOnTouchListener { _, event ->
            mVB.inputLayout.visibility = View.GONE
            mVB.inputLayout.hideSoftInput()
            SoftKeyBoardUtil.hideKeyBoard(mVB.inputLayout.getInputText())
            false
        }

        // 用户
        mVB.llContent.ivAvatar.setOnClickListener {
            // The profile URLs are the picture base URL with the stored path appended. userBgImage
            // and userSign keep their intent or empty values until the user info arrives.
            val bundle = Bundle()
            bundle.putBoolean(
                "isSelf",
                dtlBean?.applyId == UserShared.getUserIdWithCircle()
            )
            bundle.putString("userId", dtlBean?.applyId)
            bundle.putString("userName", dtlBean?.applyUser)
            bundle.putString("userPhoto", "${UserShared.getPicBaseUrl()}${dtlBean?.photo}")
            bundle.putString("backgroundImage", userBgImage)
            bundle.putString("sign", userSign)
            bundle.putString("officialId", dtlBean?.officialId ?: "")
            startActivityCustom(QixunCircleOwnerActivity::class.java, bundle)
        }
    }

    /**
     * Dispatches on operType: 0 deletes the post, 1 and 3 open the input for a comment or a reply,
     * 2 and 4 delete a comment or reply, 5 likes and 6 unlikes. The group and comment positions
     * are not used here. The same instance goes to CommentAdapter, so actions in the comment list
     * share these branches.
     */
    val commentOperListener: CommentOperListener = object : CommentOperListener {
        override fun onCommentOper(
            groupPosition: Int,
            commentPosition: Int,
            operType: Int,
            circleId: String,
            commentId: String,
            commentUserId: String,
            commentUserName: String
        ) {
            when (operType) {
                0 -> {// 删除动态
                    // Casts mContext to Activity to host the confirmation dialog.
                    val dialog = HintDialog(mContext as Activity)
                    dialog.tvContent.text = "确认删除该动态？"
                    dialog.tvConfirm.text = "确认"
                    dialog.tvCancel.text = "取消"
                    dialog.show()
                    dialog.setOnClickListener(object : HintDialog.OnClickListener {
                        override fun onConfirm() {
                            // Only confirming sends the delete; its result arrives on
                            // qxCircleDelData.
                            mVM.delQXCircle(circleId)
                        }

                        override fun onCancel() {

                        }
                    })
                }
                1 -> {// 底部输入-评论
                    inputComment(1, circleId, commentId, commentUserId, commentUserName)
                }
                2 -> {// 删除评论
                    // If the current user wrote the post, the comment is deleted by id alone.
                    // Otherwise the current user's id is sent with it.
                    if (dtlBean?.applyId == UserShared.getUserIdWithCircle()) {
                        mVM.delQXCircleCommentById(commentId)
                    } else {
                        mVM.delQXCircleComment(commentId, UserShared.getUserIdWithCircle())
                    }
                }
                3 -> {// 底部输入-评论回复
                    inputComment(3, circleId, commentId, commentUserId, commentUserName)
                }
                4 -> {// 删除回复
                    // Same owner check as comment deletion: the post's author deletes a reply by
                    // id, anyone else uses the other call.
                    if (dtlBean?.applyId == UserShared.getUserIdWithCircle()) {
                        mVM.delQXCircleReplyById(commentId)
                    } else {
                        mVM.delQXCircleReply(commentId)
                    }
                }
                5 -> {// 点赞
                    mVM.addQXCircleLike(
                        circleId,
                        UserShared.getUserIdWithCircle(),
                        UserShared.getUserName()
                    )
                }
                6 -> {// 取消点赞
                    // Finds the like id to remove by keeping only the likes whose applyId is the
                    // current user's and taking the first. With no match the id is "" and no
                    // request is sent.
                    dtlBean?.let {
                        var friendsCommentList = it.friendsLikeList
                        friendsCommentList = friendsCommentList.filter { friendsLike ->
                            friendsLike.applyId == UserShared.getUserIdWithCircle()
                        } as MutableList<FriendsLike>
                        val likeId = if (friendsCommentList.isNotEmpty())
                            friendsCommentList[0].id
                        else
                            ""
                        if (!TextUtils.isEmpty(likeId)) {
                            mVM.delQXCircleLike(likeId, UserShared.getUserIdWithCircle())
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the post by circleId; qxCircleByIdData then re-renders the whole screen.
     */
    private fun getDtl() {
        mapParam.clear()
        mVM.getQXCircleById(circleId)
    }

    /**
     * 销毁的时候必须释放
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideoView()
    }

    /**
     * Opening the full-screen video screen pauses this one, so any inline player is released then
     * too.
     */
    override fun onPause() {
        super.onPause()
        releaseVideoView()
    }

    /**
     * Closing via the title bar also hides the input and stops the video before leaving.
     */
    override fun onFinishActivity(view: View) {
        super.onFinishActivity(view)
        mVB.inputLayout.hideSoftInput()
        mVB.inputLayout.visibility = View.GONE
        releaseVideoView()
    }

    /**
     * Acts only while the video frame is visible. It takes the frame's first child as the
     * VideoView, releases it, then hides the frame and shows the play icon and thumbnail again.
     */
    private fun releaseVideoView() {
        if (mVideoFl != null && mVideoFl!!.visibility == View.VISIBLE) {
            val mVideoView = mVideoFl!!.getChildAt(0) as VideoView<*>
            mVideoView.release()
            mVideoFl!!.visibility = View.GONE
            mIvPlay?.visibility = View.VISIBLE
            mIvThumb?.visibility = View.VISIBLE
        }
    }

    private fun initObserve() {
        // A result with null data shows the status text and hides the post and the input bar.
        // Otherwise the post is stored and every section is redrawn from it.
        mVM.qxCircleByIdData.observe(this@QixunCircleDtlActivity) {
            if (it.data == null) {
                mVB.tvContentStatus.visibility = View.VISIBLE
                mVB.llContent.llItemNewsMain.visibility = View.GONE
                mVB.inputLayout.visibility = View.GONE
                return@observe
            } else {
                val bean = it.data as CircleListBean
                // 获取用户信息，置入签名、背景图
                mVM.getUserInfo(bean.applyId)
                mVB.scrollView.visibility = View.VISIBLE
                dtlBean = bean
                ImageLoadUtil.loading(
                    mContext,
                    "${UserShared.getPicBaseUrl()}${bean.photo}",
                    R.drawable.ic_default_head_pic,
                    mVB.llContent.ivAvatar
                )
                mVB.llContent.tvUser.text = bean.applyUser
                mVB.llContent.tvContent.text =
                    EmojiUtil().getEmojiText(mContext, bean.sendContent)
                mVB.llContent.tvContent.visibility =
                    if (TextUtils.isEmpty(bean.sendContent)) View.GONE else View.VISIBLE

                // Picks the media layout: a video takes precedence over photos, and with neither
                // the media list is hidden.
                if (TextUtils.isEmpty(bean.video)) {
                    if (TextUtils.isEmpty(bean.photos)) {// 无图片，无视频：纯文本
                        mVB.llContent.rcvMedia.visibility = View.GONE
                    } else {// 图片
                        // photos is a comma-separated list of paths. The grid uses 1 column for
                        // one photo, 2 for two or four, and 3 otherwise. For example, four photos
                        // give a 2×2 grid and five give three columns.
                        val thisPhoto = bean.photos.split(",")

                        val layoutManager = GridLayoutManager(
                            mContext,
                            when {
                                thisPhoto.size == 1 -> {
                                    1
                                }
                                thisPhoto.size == 2 || thisPhoto.size == 4 -> {
                                    2
                                }
                                else -> {
                                    3
                                }
                            }
                        )
                        val imgDataList = mutableListOf<String>()
                        thisPhoto.forEach { url ->
                            imgDataList.add("${UserShared.getPicBaseUrl()}${url}")
                        }
                        mVB.llContent.rcvMedia.layoutManager = layoutManager
                        val mediaImageAdapter =
                            ImageAdapter(
                                mContext,
                                false,
                                imgDataList
                            )
                        mVB.llContent.rcvMedia.adapter = mediaImageAdapter
                        mediaImageAdapter.onItemClickListener = (object :
                            ImageAdapter.OnItemClickListener {
                            override fun onItemClick(
                                position: Int,
                                isShowClear: Boolean,
                                data: String
                            ) {
                                // Uses the tapped adapter position as a child index in rcvMedia to
                                // find the thumbnail the viewer opens from. The swipe callback
                                // below does the same with the new position.
                                val srcView =
                                    mVB.llContent.rcvMedia.getChildAt(position)
                                        .findViewById<ImageView>(R.id.imageView)
                                // The viewer gets its own read-only copy of the full URLs built
                                // above.
                                val imgViewDataList = imgDataList.toList()
                                XPopup.Builder(mContext)
                                    .isTouchThrough(true)
                                    .asImageViewer(
                                        srcView,
                                        position,
                                        imgViewDataList,
                                        false,
                                        true,
                                        -1,
                                        -1,
                                        -1,
                                        false,
                                        Color.BLACK,
                                        { popupView, newPosition ->
                                            // 拿到切换后的position，去设置新的srcView
                                            popupView.updateSrcView(
                                                mVB.llContent.rcvMedia.getChildAt(newPosition)
                                                    .findViewById<ImageView>(R.id.imageView)
                                            )
                                        },
                                        SmartGlideImageLoader(R.mipmap.ic_img_default),
                                        null
                                    )
                                    .show()
                            }

                        })
                    }
                } else {// 视频
                    // The video case shows one cell whose adapter holds the post itself. Tapping
                    // it stores the cell's views for releaseVideoView and opens the full-screen
                    // activity with the thumbnail and video URLs.
                    val layoutManager = GridLayoutManager(
                        mContext,
                        1
                    )
                    mVB.llContent.rcvMedia.layoutManager = layoutManager
                    val list = mutableListOf<CircleListBean>()
                    list.add(bean)
                    val mediaImageAdapter = VideoAdapter(
                        mContext,
                        true,
                        list,
                        object : VideoAdapter.VideoShowListener {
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
                                val bundle = Bundle()
                                bundle.putString("qxCircleVideoThumb", thumbUrl)
                                bundle.putString("qxCircleVideo", videoUrl)
                                startActivityCustom(QixunCircleVideoFullActivity::class.java, bundle)
                            }
                        }
                    )
                    mVB.llContent.rcvMedia.adapter = mediaImageAdapter
                }

                // 提到了谁
                var remindName = ""
                if (bean.reminds != null) {
                    bean.reminds!!.forEach {
                        remindName = if (remindName.isEmpty()) {
                            if (it.id == UserShared.getUserIdWithCircle()) {
                                "我"
                            } else {
                                it.name
                            }
                        } else {
                            if (it.id == UserShared.getUserIdWithCircle()) {
                                "${remindName}、我"
                            } else {
                                "${remindName}、${it.name}"
                            }
                        }
                    }
                }
                mVB.llContent.tvRemind.text = "提到了${remindName}"
                mVB.llContent.tvRemind.visibility =
                    if (remindName.isEmpty()) View.GONE else View.VISIBLE

                // 地点
                mVB.llContent.llLocation.visibility =
                    if (TextUtils.isEmpty(bean.position)) View.GONE else View.VISIBLE
                // The location row and the date fall back to empty text when the post has no
                // value.
                mVB.llContent.tvLocation.text = bean.position ?: ""
                // 时间
                mVB.llContent.tvDate.text = bean.date ?: ""
                // 删除
                mVB.llContent.ivDel.visibility =
                    if (bean.applyId == UserShared.getUserIdWithCircle()) View.VISIBLE else View.GONE

                // 点赞
                val tvZan = mVB.llContent.rbZan
                // 是否已经自己赞过
                var isDefalt = false
                // The like button starts checked when the current user's id is among the likers.
                for (friendsLike in bean.friendsLikeList) {
                    if (friendsLike.applyId == UserShared.getUserIdWithCircle()) {
                        isDefalt = true
                        break
                    }
                }
                tvZan.isChecked = isDefalt
                // 点赞数
                val isZanSize = (bean.friendsLikeList.isNullOrEmpty())
                tvZan.text = if (isZanSize) "点赞" else bean.friendsLikeList.size.toString()
                // 评论数
                mVB.llContent.tvComment.text =
                    if (bean.commentCount == 0) "评论" else bean.commentCount.toString()

                // 赞
                var zanName = ""
                // Joins the likers' names with plain commas, for example "A,B"; the row is hidden
                // when no one has liked the post.
                bean.friendsLikeList.forEach {
                    zanName = if (zanName.isEmpty()) {
                        it.applyUser
                    } else {
                        "${zanName},${it.applyUser}"
                    }
                }
                mVB.llContent.tvZanName.text = zanName
                mVB.llContent.llZan.visibility =
                    if (bean.friendsLikeList.isNullOrEmpty()) View.GONE else View.VISIBLE

                // 评论
                var friendsCommentList = bean.friendsCommentList ?: mutableListOf()
                // Builds a new adapter on every load. It is told whether the current user owns the
                // post and gets commentOperListener for delete and reply actions.
                val rcvCommentAdapter = CommentAdapter(
                    mContext,
                    bean.applyId == UserShared.getUserIdWithCircle(),
                    0,
                    friendsCommentList,
                    commentOperListener
                )
                mVB.llContent.rcvComment.adapter = rcvCommentAdapter
                // The "more comments" row stays hidden because this screen lists every comment.
                mVB.llContent.llMoreComment.visibility = View.GONE

                mVB.llContent.rcvComment.visibility =
                    if (friendsCommentList.isNotEmpty()) View.VISIBLE else View.GONE

                // The delete icon, shown only to the post's author, sends operation 0 through the
                // shared listener; the handler is set again on each load.
                mVB.llContent.ivDel.setOnClickListener {
                    commentOperListener.onCommentOper(
                        0,
                        0,
                        0,
                        circleId, "", "", ""
                    )
                }
            }
        }
        // 删除动态
        mVM.qxCircleDelData.observe(this@QixunCircleDtlActivity) {
            // After a successful delete, posts EventClass("1") on EventBus and closes the screen;
            // a failure leaves the page open.
            if (it.success) {
                EventBus.getDefault().post(EventClass("1"))
                finishActivityCustom()
            }
        }
        // Any operation result, with no success check, closes the input and keyboard, reloads the
        // post and posts EventClass("1").
        mVM.qxcircleOperData.observe(this@QixunCircleDtlActivity) {
            mVB.inputLayout.visibility = View.GONE
            SoftKeyBoardUtil.hideKeyBoard(mVB.inputLayout.getInputText())
            getDtl()
            EventBus.getDefault().post(EventClass("1"))
        }
        mVM.userData.observe(this@QixunCircleDtlActivity) {
            // Ignores replies whose data is not a UserInfoEntity. A blank background becomes ""
            // instead of a bare base URL.
            val userInfo = it.data as? UserInfoEntity ?: return@observe
            userBgImage = if (TextUtils.isEmpty(userInfo.backgroundImage))
                ""
            else
                "${UserShared.getPicBaseUrl()}${userInfo.backgroundImage}"
            userSign = userInfo.sign ?: ""
        }
    }

    /**
     * Opens the input bar for a comment (1) or a reply (3): it clears the text, sets the hint,
     * focuses the field and shows the keyboard. It then replaces the send handler with one bound
     * to these arguments. Any other type keeps the old hint, and its send only clears the text.
     */
    private fun inputComment(
        operType: Int,
        circleId: String,
        commentId: String,
        commentUserId: String,
        commentUserName: String
    ) {
        mVB.inputLayout.hideSoftInput()
        mVB.inputLayout.visibility = View.VISIBLE
        mVB.inputLayout.getInputText().setText("")

        when (operType) {
            1 -> {
                mVB.inputLayout.getInputText().hint = "说点什么吧..."
            }
            3 -> {
                mVB.inputLayout.getInputText().hint =
                    "回复$commentUserName "
            }
        }
        mVB.inputLayout.getInputText().requestFocus()
        KeyboardUtils.showKeyBoard(this@QixunCircleDtlActivity, true)


        mVB.inputLayout.findViewById<Button>(R.id.send_btn)
            .setOnClickListener {
                mVB.inputLayout.findViewById<ImageView>(R.id.face_btn)
                    .setImageResource(R.drawable.action_face_selector)
                mVB.inputLayout.hideSoftInput()
                val msg = mVB.inputLayout.getInputText().text.toString()
                // 发消息
                if (!TextUtils.isEmpty(msg)) {
                    when (operType) {
                        1 -> {// 评论
                            mVM.addQXCircleComment(
                                circleId,
                                UserShared.getUserIdWithCircle(),
                                UserShared.getUserName(),
                                msg
                            )
                        }
                        // A reply targets commentId and names the author of that comment, along
                        // with the current user as sender.
                        3 -> {// 回复
                            mVM.addQXCircleReply(
                                commentId,
                                commentUserId,
                                commentUserName,
                                UserShared.getUserIdWithCircle(),
                                UserShared.getUserName(),
                                msg
                            )
                        }
                    }
                } else {
                    SoftKeyBoardUtil.hideKeyBoard(mVB.inputLayout.getInputText())
                }
                mVB.inputLayout.getInputText().setText("")
            }
    }

    /**
     * Tells BaseVMActivity which view model class to create for mVM.
     */
    override fun getViewModelClass(): Class<QXCircleViewModel> {
        return QXCircleViewModel::class.java
    }

}
