/*
 * Lets the user compose and publish a circle post made of text, emoji, either up to nine pictures
 * or one video, a location, a visibility option and mentioned users. Media is uploaded through
 * QXCircleViewModel as soon as it is picked or shot. The LiveData observers set up in initObserve
 * then write the returned paths into imageUrls or videoUrl/videoThumbUrl, and switch the screen
 * between the picture grid and the video player. Publishing joins those stored paths with the
 * text, location, mention ids and isPublic, and passes them to saveQXCircle. A popup bar above the
 * soft keyboard and a face panel trade places through the isShowFace flag and the keyboard
 * visibility listener.
 */
package com.evdatix.qtt.ui.activity.ciclre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bjtsn.dylan.startactivityforresult.StartActivityForResult
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.VodControlView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcQixuncircleAddBinding
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.circle.EventClass
import com.evdatix.qtt.mvvm.viewmodel.QXCircleViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.ui.adapter.circle.AddImageAdapter
import com.evdatix.qtt.utils.GlideEngine
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.keyboardvisibility.Keyboard4Utils
import com.evdatix.qtt.utils.keyboardvisibility.KeyboardVisibilityEvent
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import com.tencent.qcloud.tim.uikit.component.face.Emoji
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.xutils.common.util.DensityUtil

class QixunCircleAddActivity : BaseVMActivity<AcQixuncircleAddBinding, QXCircleViewModel>() {
    private var faceFragment: FaceFragment? = null
    private var emojiInputPop: PopupWindow? = null
    /**
     * Y offset of the emoji bar from the bottom of the window; 0 means not yet measured, and
     * showEmojiInputPop then falls back to the keyboard height plus the navigation bar height.
     */
    private var emojiInputPopHeight = 0
    /**
     * Set just before the keyboard is hidden on purpose, so the keyboard close event opens the
     * face panel instead of only hiding the bar.
     */
    private var isShowFace = false
    private var mLastMsgLineCount = 0
    /**
     * Holds server paths, not full URLs; the empty add-tile entry is kept as the last item, and
     * only while fewer than nine entries are held.
     */
    var imageUrls: MutableList<String> = ArrayList()  //本条朋友圈里的图片
    private var selectPhotoDialog: SelectPhotoDialog? = null
    private var clickImgUrl = ""     //用户点击的图片地址
    /**
     * Saved before delCircleFileByUrl is called, so the delete observer knows which entry to
     * remove.
     */
    private var clickImgPosition = 0     //用户点击的图片位置
    private lateinit var imageAdapter: AddImageAdapter
    /**
     * Visibility value from the role dialog; publishing and mentions are refused while it is
     * empty.
     */
    private var isPublic = ""
    /**
     * Read by the upload observer to choose between the video branch and the picture branch, so it
     * must be set before uploadCircleFile is called.
     */
    var isSelVideo = false
    /**
     * Used for local playback after upload, while videoUrl is what gets published.
     */
    var videoPath = "" //本地视频文件地址
    var videoUrl = "" //上传成功后的视频地址
    var videoThumbUrl = ""//上传成功后的视频封面地址
    private var roleDialog: SelectedWheelDialog? = null
    /**
     * Options filled from userRouteInfo; the first one is preselected.
     */
    private val roleList: MutableList<SelectedWheelDialog.SelectData> = ArrayList()
    private var roleType = ""

    override fun getViewBinding(inflater: LayoutInflater): AcQixuncircleAddBinding {
        return AcQixuncircleAddBinding.inflate(inflater)
    }


    /**
     * Wires every listener, requests the visibility options, registers the result observers, seeds
     * the grid with the add tile and focuses the text field.
     */
    override fun initData() {
        mImmersionBar.keyboardEnable(true).init()
        getMVB().llCommonTitleBarFinish.setOnClickListener {
            KeyboardUtils.showKeyBoard(this@QixunCircleAddActivity, false)
            finishActivityCustom()
        }
        // The result arrives through the userRouteInfo observer and fills roleList.
        mVM.getCircleRoleByUserId()

        getMVB().tvTitleBarRight.setOnClickListener {
            emojiInputPop?.dismiss()
            isShowFace = false
            getMVB().llFace.visibility = View.GONE
            val inputText = getMVB().etContent.text.trim().toString()
            var imgUrl = ""
            // Joins the non-empty entries with commas and skips the add tile; ["a.jpg","b.jpg",""]
            // gives "a.jpg,b.jpg".
            for (s in imageUrls) {
                if (s.isNotEmpty()) {
                    imgUrl = if (TextUtils.isEmpty(imgUrl)) {
                        s
                    } else {
                        "$imgUrl,$s"
                    }
                }
            }
            // A post needs at least one of text, a video or a picture.
            if (TextUtils.isEmpty(inputText) && TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(
                    imgUrl
                )
            ) {
                ToastUtil.toastShortMessage("请输入内容")
                return@setOnClickListener
            }
            // The hint of tvRole is reused as the prompt when no visibility has been chosen.
            if (TextUtils.isEmpty(isPublic)) {
                ToastUtil.toastShortMessage(getMVB().tvRole.hint.toString())
                return@setOnClickListener
            }
            // Mention ids live in the tag of tv_remind; getRemindUser writes them, and a change of
            // visibility clears them.
            val ids = findViewById<TextView>(R.id.tv_remind).tag?.toString() ?: ""

            mVM.saveQXCircle(
                UserShared.getUserIdWithCircle(),
                UserShared.getUserName(),
                inputText,
                imgUrl,
                getMVB().tvLocation.text.toString(),
                videoUrl,
                videoThumbUrl,
                ids,
                isPublic,
                true
            )
            // The button stays disabled for five seconds to block repeated taps while the save is
            // in flight; on success the observer closes the page.
            getMVB().tvTitleBarRight.isEnabled = false
            Handler().postDelayed({ getMVB().tvTitleBarRight.isEnabled = true }, 5000)
        }
        initObserve()

        imageUrls.add("") //初始添加此项代表加号的位置
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        getMVB().rcvMedia.layoutManager = gridLayoutManager
        // The adapter is given the imageUrls list itself, so every change to that list is followed
        // by notifyDataSetChanged.
        imageAdapter = AddImageAdapter(mContext, true, imageUrls)
        getMVB().rcvMedia.adapter = imageAdapter
        imageAdapter.onItemClickListener = (imageAdapterItemClickListener)
        getMVB().ivClearVideo.setOnClickListener {
            // After the server confirms, the delete observer takes its video branch, because
            // videoUrl is non-empty here.
            mVM.delCircleFileByUrl(videoUrl)
        }

        getMVB().llLocation.setOnClickListener {
            emojiInputPop?.dismiss()
            isShowFace = false
            getMVB().llFace.visibility = View.GONE
            // The chosen place comes back in onActivityResult under SEL_LOCATION_CODE.
            startActivityForResult(
                Intent(mContext, SelectLocationActivity::class.java),
                SEL_LOCATION_CODE
            )


        }
        getMVB().llRemind.setOnClickListener {
            // Mentions depend on the visibility choice, because the choice is passed on to the
            // people picker.
            if (TextUtils.isEmpty(isPublic)) {
                ToastUtil.toastShortMessage("请先选择谁可以看")
                return@setOnClickListener
            }
            val textView = getMVB().tvRemind
            getRemindUser(textView)
        }
        //监听软键盘的弹起与关闭,切换表情输入条和表情面板
        KeyboardVisibilityEvent.setEventListener(this@QixunCircleAddActivity) { isOpen: Boolean ->
            if (isOpen) {
                showEmojiInputPop()
                getMVB().llFace.visibility = View.GONE
            } else {
                // isShowFace tells a close started by the face button apart from any other
                // keyboard close.
                if (isShowFace) {
                    initFace()
                    getMVB().llFace.visibility = View.VISIBLE
                    emojiInputPop?.dismiss()
                } else {
                    getMVB().llFace.visibility = View.GONE
                    emojiInputPop?.dismiss()
                }
            }
        }
        getMVB().etContent.addTextChangedListener(inputTextWatcher)

        getMVB().ivInput.setOnClickListener {
            isShowFace = false
            getMVB().llFace.visibility = View.GONE
            KeyboardUtils.showKeyBoard(this@QixunCircleAddActivity, true)
        }

        //键盘高度变化时,按键盘和底部虚拟导航栏的高度重新显示表情输入条
        Keyboard4Utils.registerKeyboardHeightListener(
            this
        ) { keyboardHeight: Int ->
            if (emojiInputPop != null && emojiInputPop!!.isShowing) {
                //每次要显示时候,不管以前是否弹出过,都重新获取一下输入法弹出的高度
                emojiInputPop!!.dismiss()
                var navigationBarHeight = 0 //底部虚拟导航栏的高度
                // navigationBarHeight stays 0 unless the callback reports the bar as shown.
                Keyboard4Utils.getNavigationBarHeight(this) { height: Int, isNavigationBarShow: Boolean ->
                    if (isNavigationBarShow) {
                        navigationBarHeight = height
                    }
                }
                // The bar is dismissed and shown again at this new offset, so it sits right above
                // the resized keyboard.
                emojiInputPopHeight = keyboardHeight + navigationBarHeight
                showEmojiInputPop()
            }
        }

        getMVB().etContent.requestFocus()
        getMVB().llRole.setOnClickListener {
            showOpenTypeDialog()
        }
    }

    /**
     * 获取@ 人
     */
    private fun getRemindUser(textView: TextView) {
        // The StartActivityForResult helper delivers the result to the callback below, not to
        // onActivityResult.
        val start = StartActivityForResult(this as FragmentActivity?)
        // The current ids from the tag are passed to the picker; isOnlyFriends is true only when
        // isPublic equals "2".
        val selPeopleIntent = intent.setClass(mContext, SelectPeopleActivity::class.java)
            .putExtra("ids", "${textView.tag ?: ""}")
            .putExtra("isOnlyFriends", isPublic == "2")
            .putExtra("isOnlyQtyx", true)
        start.startActivityForResult(selPeopleIntent).setOnActivityResultCallBack(
            object : StartActivityForResult.CallBack {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        if (data.hasExtra("ids")) {
                            val ids = data.getStringExtra("ids")
                            // The ids go into the tag, which the publish click reads.
                            textView.tag = ids ?: ""
                        }
                        if (data.hasExtra("names")) {
                            val names = data.getStringExtra("names") ?: ""
                            Log.d("Avery", names)
                            textView.text = names
                            findViewById<TextView>(R.id.tv_remind_label).text = "提到了"
                            // The left padding grows by the icon width plus the label width, so
                            // the names start after the label text set just above.
                            textView.setPadding(
                                findViewById<ImageView>(R.id.iv_remind).width + findViewById<TextView>(
                                    R.id.tv_remind_label
                                ).width, textView.paddingTop, textView.paddingRight,
                                textView.paddingBottom
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * 选择公开类型dialog
     */
    private fun showOpenTypeDialog() {
        SoftKeyBoardUtil.hideKeyBoard(getMVB().etContent)
        // The dialog is created once and reused; its data and callback are set again on every
        // show.
        if (roleDialog == null) {
            roleDialog = SelectedWheelDialog(mContext as Activity?)
        }
        roleDialog?.let {
            it.setData(roleList)
            it.show()
            it.setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    getMVB().tvRole.text = data.content
                    // Changing visibility clears the mention text, tag and label, because the
                    // allowed mention set depends on isPublic.
                    isPublic = data.value
                    findViewById<TextView>(R.id.tv_remind).text = ""
                    findViewById<TextView>(R.id.tv_remind).tag = ""
                    findViewById<TextView>(R.id.tv_remind_label).text = ""
                    findViewById<TextView>(R.id.tv_remind).setPadding(
                        findViewById<ImageView>(R.id.iv_remind).width + findViewById<TextView>(
                            R.id.tv_remind_label
                        ).width, findViewById<TextView>(R.id.tv_remind).paddingTop,
                        findViewById<TextView>(R.id.tv_remind).paddingRight,
                        findViewById<TextView>(R.id.tv_remind).paddingBottom
                    )
                }
            })
        }
    }

    private val imageAdapterItemClickListener: AddImageAdapter.OnItemClickListener =
        object : AddImageAdapter.OnItemClickListener {
            // An empty data value is the add tile, which opens the picker after the storage
            // permission step; for any other entry, isShowClear decides between deleting and
            // previewing.
            override fun onItemClick(position: Int, isShowClear: Boolean, data: String) {
                getMVB().llFace.visibility = View.GONE
                emojiInputPop?.dismiss()
                SoftKeyBoardUtil.hideKeyBoard(getMVB().etContent)
                if (TextUtils.isEmpty(data)) {
                    PermissionUtil.init()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .isDeniedFinish(false)
                        .isDeniedEnter(false)
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                showSelectPhotoDialog()
                            }
                        }).requestPermissions(this@QixunCircleAddActivity)
                    return
                }
                if (isShowClear) {  //删除
                    // The entry is removed only when qxCircleDelFileData fires, at
                    // clickImgPosition.
                    clickImgPosition = position
                    clickImgUrl = imageUrls[position]
                    mVM.delCircleFileByUrl(clickImgUrl)
                } else { //查看大图
                    // Stored paths get the picture base URL as a prefix; because the add tile is
                    // always the last entry, position also indexes this filtered list.
                    val list: List<String?> = imageUrls.filter { s: String -> s != "" }
                        .map {s: String ->
                            UserShared.getPicBaseUrl() + s } //自定义的需要转为完整url
                    //显示图片大图
                    val xPopupImgView = getMVB().rcvMedia.getChildAt(position)
                        .findViewById<ImageView>(R.id.imageView)
                    // When the viewer pages, the callback points its source view at the grid cell
                    // for the new page.
                    XPopup.Builder(mContext)
                        .isTouchThrough(true)
                        .asImageViewer(
                            xPopupImgView,
                            position,
                            list,
                            true,
                            false,
                            -1,
                            -1,
                            -1,
                            false,
                            Color.BLACK,
                            { popupView: ImageViewerPopupView, position: Int ->
                                popupView.updateSrcView(
                                    getMVB().rcvMedia.getChildAt(position)
                                        .findViewById<ImageView>(R.id.imageView)
                                )
                            },
                            SmartGlideImageLoader(),
                            null
                        )
                        .show()
                }
            }
        }

    /**
     * Releases the player and undoes the text watcher and the keyboard height registration before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        getMVB().videoplayer.release()
        getMVB().etContent.removeTextChangedListener(inputTextWatcher)
        Keyboard4Utils.unregisterKeyboardHeightListener(this)
        KeyboardUtils.showKeyBoard(this@QixunCircleAddActivity, false)
        super.onDestroy()
    }

    /**
     * 显示表情键盘
     */
    private fun showEmojiInputPop() {
        // The first show without a measured height uses the keyboard height plus the navigation
        // bar height.
        if (emojiInputPopHeight == 0) { // 底部虚拟导航栏和键盘的高度
            emojiInputPopHeight = SoftKeyBoardUtil.getSoftKeyBoardHeight() + ScreenUtil.getNavigationBarHeight()
        }
        isShowFace = false
        getMVB().llFace.visibility = View.GONE
        val contentView: View = layoutInflater.inflate(
            R.layout.pop_input_emoji, null, false
        )
        // The face icon sets isShowFace and then hides the keyboard; the keyboard listener sees
        // the close and shows llFace.
        contentView.findViewById<ImageView>(R.id.iv_face).setOnClickListener {
            emojiInputPop?.dismiss()
            isShowFace = true
            KeyboardUtils.showKeyBoard(this@QixunCircleAddActivity, false)
            //隐藏输入法后,由键盘显隐监听显示表情面板
        }
        // The popup is built once, with the view inflated on that call; later calls show the same
        // popup at the current emojiInputPopHeight.
        if (emojiInputPop == null) {
            emojiInputPop = PopupWindow(mContext).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.contentView = contentView
            }
            // With Gravity.BOTTOM, the y offset lifts the bar up from the bottom of the window by
            // the keyboard height.
            emojiInputPop?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, emojiInputPopHeight)
        } else {
            emojiInputPop?.showAtLocation(
                window.decorView, Gravity.BOTTOM, 0, emojiInputPopHeight
            )
        }
    }

    /**
     * Creates the face fragment on first use only and places it in rl_face;
     * commitAllowingStateLoss lets the commit go through even after the state has been saved.
     */
    private fun initFace() {
        if (faceFragment == null) {
            // chat face
            faceFragment = FaceFragment(false)
            faceFragment!!.setListener(object : FaceFragment.OnEmojiClickListener {
                private val mTextInput: EditText
                override fun onEmojiDelete() {
                    // Deletes the character before the cursor, or a whole face code when the text
                    // before the cursor ends with ']'.
                    val index = mTextInput.selectionStart
                    val editable = mTextInput.text
                    if (index <= 0) {
                        return
                    }

                    // 若删除的是 emoji 表情符，先清除。
                    if (editable[index - 1] == ']') {
                        // Scans back to the nearest '['; for "hi[smile]" with the cursor at 9, i
                        // stops at 2 and "[smile]" is deleted if FaceManager knows that code,
                        // otherwise the loop breaks and only the ']' is removed.
                        for (i in index - 2 downTo 0) {
                            if (editable[i] == '[') {
                                val key = editable.subSequence(i, index).toString()
                                if (FaceManager.isFaceChar(key)) {
                                    editable.delete(i, index)
                                    return
                                }
                                break
                            }
                        }
                    }
                    editable.delete(index - 1, index)
                }

                override fun onEmojiClick(emoji: Emoji) {
                    val index = mTextInput.selectionStart
                    val editable = mTextInput.text
                    // Inserts the emoji's text code at the cursor, then runs emoji handling again
                    // on the whole field.
                    editable.insert(index, emoji.filter)
                    FaceManager.handlerEmojiText(mTextInput, editable.toString(), true)
                }

                override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji) {
                }

                init {
                    mTextInput = getMVB().etContent
                }
            })
            supportFragmentManager.beginTransaction().replace(R.id.rl_face, faceFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Snapshot of the text before each edit, used to skip emoji handling when the string has not
     * changed.
     */
    private var content = ""
    private val inputTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            content = charSequence.toString()
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // mLastMsgLineCount is only kept up to date here.
            if (getMVB().etContent.lineCount != mLastMsgLineCount) {
                mLastMsgLineCount = getMVB().etContent.lineCount
            }
            // Emoji handling runs only when the string differs from the snapshot taken in
            // beforeTextChanged.
            if (!TextUtils.equals(content, getMVB().etContent.text.toString())) {
                FaceManager.handlerEmojiText(
                    getMVB().etContent,
                    getMVB().etContent.text.toString(),
                    true
                )
            }
        }
    }

    /**
     * Registers the four result observers; imageUrls and the video fields change only in these
     * callbacks and in the picker callbacks.
     */
    private fun initObserve() {
        mVM.qxCircleSaveData.observe(this, {
            // On a successful save, posting EventClass("1") asks listeners to refresh, and then
            // the page closes.
            if (it.success) {
                EventBus.getDefault().post(EventClass("1")) //代表朋友圈列表刷新
                KeyboardUtils.showKeyBoard(this@QixunCircleAddActivity, false)
                finishActivityCustom()
            }
        })
        mVM.qxCircleSignleFileData.observe(this, {
            if (isSelVideo) { //上传本地视频
                // A video replaces all pictures, add tile included, and the grid is hidden.
                imageUrls.clear() //选择视频的时候清空图片
                getMVB().rcvMedia.visibility = View.GONE
                getMVB().playerContainer.visibility = View.VISIBLE
                videoUrl = it.url.toString()
                videoThumbUrl = it.photourl.toString()
                val layoutParams = getMVB().playerContainer.layoutParams
                // The player is a square whose side is half of the screen width minus 32dp; on a
                // 1080px screen at density 3 that is (1080-96)/2 = 492px.
                layoutParams.height = (DensityUtil.getScreenWidth()-DensityUtil.dip2px(32f))/2
                layoutParams.width = (DensityUtil.getScreenWidth()-DensityUtil.dip2px(32f))/2
                getMVB().playerContainer.layoutParams = layoutParams
                getMVB().videoplayer.setUrl(videoPath)
                VideoViewManager.instance().setPlayOnMobileNetwork(true)
                val controller = StandardVideoController(mContext).also {
                    it.addControlComponent(
                        CompleteView(mContext),
                        ErrorView(mContext),
                        PrepareView(mContext).also {
                            it.setClickStart()
                        })
                    val vodControlView = VodControlView(mContext)
                    val findViewById = vodControlView.findViewById<ImageView>(R.id.fullscreen)
                    // The fullscreen button is made invisible but keeps its space in the control
                    // bar.
                    findViewById.visibility = View.INVISIBLE
                    vodControlView.showBottomProgress(false)
                    it.addControlComponent(vodControlView)
                    it.addControlComponent(GestureView(mContext))
                }
                getMVB().videoplayer.setVideoController(controller)
                getMVB().videoplayer.setPlayerBackgroundColor(Color.BLACK)
                getMVB().videoplayer.setLooping(true)
                getMVB().videoplayer.start()
            } else { //上传图片
                videoUrl = ""
                videoThumbUrl = ""
                imageUrls.remove("") //先去掉那个加号项，完成后再添加回来
                // The server returns the uploaded paths separated by commas; "p1,p2" adds two
                // entries.
                val filePaths: MutableList<String> = it.url.toString().split(",").toMutableList()
                for (s in filePaths) {
                    imageUrls.add(s)
                }
                getMVB().rcvMedia.visibility = View.VISIBLE
                getMVB().playerContainer.visibility = View.GONE
                // The add tile comes back only below nine entries, so nine pictures leave the grid
                // with no add tile.
                if (imageUrls.size < 9 && !imageUrls.contains("")) {
                    imageUrls.add("") //添加加号项
                }
                imageAdapter.notifyDataSetChanged()
            }
        }) //上传图片 成功
        mVM.qxCircleDelFileData.observe(this, {
            // A non-empty videoUrl means the deleted file was the video, so the page resets to an
            // empty grid with only the add tile.
            if (!TextUtils.isEmpty(videoUrl)) {
                isSelVideo = false
                videoPath = ""
                videoUrl = ""
                videoThumbUrl = ""
                getMVB().videoplayer.release()
                imageUrls.clear()
                imageUrls.add("")
                imageAdapter.notifyDataSetChanged()
                getMVB().playerContainer.visibility = View.GONE
                getMVB().rcvMedia.visibility = View.VISIBLE
            } else {
                // Removes the tapped picture, then restores the add tile if the list is under nine
                // and its last entry is a picture; deleting one of nine pictures gives eight
                // pictures plus the tile.
                imageUrls.removeAt(clickImgPosition)
                if (imageUrls.size < 9) {
                    if (!TextUtils.isEmpty(imageUrls[imageUrls.size - 1])) {
                        imageUrls.add("")
                    }
                }
                imageAdapter.notifyDataSetChanged()
            }
        }) //删除已上传的云文件图
        // Each map that has a "name" key becomes one option paired with its "value"; maps without
        // that key are skipped.
        mVM.userRouteInfo.observe(this, { entity: DataListEntity<*> ->
            for (map in entity.data as List<Map<String, String?>>) {
                if (map.containsKey("name")) {
                    val name = map["name"] ?: ""
                    val value = map["value"] ?: ""
                    roleList.add(SelectedWheelDialog.SelectData(name, value))
                }
            }
            // Preselecting the first option keeps isPublic non-empty whenever any option exists.
            if (roleList.isNotEmpty()) {
                getMVB().tvRole.text = roleList[0].content
                isPublic = roleList[0].value
            }
        })
    }

    override fun getViewModelClass(): Class<QXCircleViewModel> {
        return QXCircleViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the text before the first line break is shown; "Park\nStreet 1" becomes "Park".
        if (requestCode == SEL_LOCATION_CODE && resultCode == RESULT_OK) {
            val location = data?.getStringExtra(IntentKey.locationName)
            if (location != null) {
                getMVB().tvLocation.text =
                    if (location.contains("\n")) location.substring(
                        0, location.indexOf("\n")
                    ) else location
            }
        }
    }

    /**
     * 多选图片
     */
    fun showSelectPhotoDialog() {
        // The dialog and its callbacks are built once; the callbacks read imageUrls as it is at
        // the moment they run.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog((mContext as Activity))
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipCamera() {  //拍照和录像
                    super.onSkipCamera()
                    PermissionUtil.init()
                        .setPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                val intent = Intent(mContext, CameraActivity::class.java)
                                // The camera type depends on whether any picture is already held.
                                val temp: List<String> = imageUrls.filter { s: String -> s != "" }
                                if (temp.isEmpty()) { //未曾选择任何图片时允许录像
                                    intent.putExtra(
                                        "camera_type",
                                        259
                                    )
                                } else {//已经选择过图片,那么只能拍照
                                    intent.putExtra(
                                        "camera_type",
                                        257
                                    )
                                }
                                intent.putExtra("record_max_time", 60)
                                // The static callback gets the result; type 1 carries an image
                                // path, and any other type carries an Intent with
                                // camera_video_path.
                                CameraActivity.mCameraCallBack = CameraActivity.CameraCallBack { type, data ->
                                    var photo: Photo
                                    if (type == 1) { //拍照
                                        val imagePath = data.toString()
                                        val file = File(imagePath)
                                        // The Photo is built from the file only to read its path
                                        // for the upload.
                                        photo = Photo(
                                            file.name,
                                            Uri.fromFile(file),
                                            imagePath,
                                            0,
                                            0,
                                            0,
                                            0,
                                            file.length(),
                                            0,
                                            "jpg"
                                        )
                                        val filePaths: MutableList<File> = ArrayList()
                                        // A photo clears any video state and drops the add tile
                                        // before the upload; the upload observer adds the tile
                                        // back.
                                        isSelVideo = false
                                        videoUrl = ""
                                        videoPath = ""
                                        videoThumbUrl = ""
                                        imageUrls.remove("")
                                        filePaths.add(File(photo.path))
                                        mVM.uploadCircleFile(filePaths)
                                    } else { //录像
                                        videoPath =
                                            (data as Intent).getStringExtra("camera_video_path")
                                                .toString()
                                        val video = File(videoPath)
                                        val filePaths: MutableList<File> = java.util.ArrayList()
                                        // isSelVideo is set before the upload, so the observer
                                        // takes its video branch.
                                        isSelVideo = true
                                        filePaths.add(video)
                                        mVM.uploadCircleFile(filePaths)
                                    }
                                }
                                mContext.startActivity(intent)
                            }
                        }).requestPermissions(mContext as Activity)
                }

                override fun onSkipAlbum() {
                    super.onSkipAlbum()
                    // Free slots out of nine, with the add tile counted as free; ["a","b",""]
                    // gives count = 9-3+1 = 7.
                    var count = 9-imageUrls.size
                    if (imageUrls.contains("")) {
                        count++
                    }
                    EasyPhotos.createAlbum(mContext as Activity, false, false, GlideEngine.getInstance())
                        .complexSelector(true, 1, count).setVideo(true)
                        .setCount(count)
                        .setPuzzleMenu(false).setGif(true)
                        .setCleanMenu(false)
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                                val filePaths: MutableList<File> = ArrayList()
                                // Any video in the selection takes priority; only the first video
                                // is used and the pictures are ignored.
                                val videoPhotos = photos.filter { p: Photo -> p.type.contains("video") }
                                if (videoPhotos.isNotEmpty()) { //选择的集合中有视频,则只能选择一个视频,其他图片忽略
                                    isSelVideo = true
                                    videoPath = videoPhotos[0].path
                                    // 20*1024*1024 is 20 MiB; a larger video is rejected and
                                    // videoPath is reset.
                                    if (videoPhotos[0].size > 20*1024*1024) {
                                        ToastUtil.toastShortMessage("只能上传20M以内视频")
                                        videoPath = ""
                                        return
                                    }
                                    filePaths.add(File(videoPath))
                                    mVM.uploadCircleFile(filePaths)
                                } else {
                                    isSelVideo = false
                                    videoPath = ""
                                    videoUrl = ""
                                    videoThumbUrl = ""
                                    // The add tile is removed before the upload, and the observer
                                    // puts it back when room is left.
                                    imageUrls.remove("")
                                    for (i in photos) {
                                        filePaths.add(File(i.path))
                                    }
                                    mVM.uploadCircleFile(filePaths)
                                }
                            }

                            override fun onCancel() {}
                        })
                }
            })
        }
        selectPhotoDialog!!.show()
    }

    /**
     * Request code that onActivityResult matches for the location picker.
     */
    private val SEL_LOCATION_CODE = 710001
}
