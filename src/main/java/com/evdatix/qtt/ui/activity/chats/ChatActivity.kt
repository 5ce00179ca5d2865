/*
 * Runs one instant-messaging conversation screen. goChat packs the target id, conversation type
 * and name into a ChatInfo extra. initData checks that extra, loads the emoji caches, then reaches
 * initChat through isLogin, either at once or after a login. initChat binds the chat layout,
 * restores the draft and wires the title bar, message clicks, sharing, forwarding, reporting and
 * failure notifications. The conversation lives in mChatInfo and mCurrentConversation. onNewIntent
 * reuses the screen by leaving the old chat and running initChat again, and onPause writes the
 * input back as a draft. String events on EventBus drive the emoji manager, emoji refresh and a
 * popup of related emojis, and forwarding goes out to SelectContactsActivity and returns through
 * onActivityResult.
 */
package com.evdatix.qtt.ui.activity.chats

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mob.MobSDK
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcChatBinding
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackSaveParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.model.network.ApiRetrofit
import com.evdatix.qtt.mvvm.viewmodel.ChatEmojiVM
import com.evdatix.qtt.thirdpush.OffLineInit
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.MainFrameActivity
import com.evdatix.qtt.ui.activity.chats.helper.ChatLayoutCustom
import com.evdatix.qtt.ui.activity.my.UserInfoActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.utils.EmojiUtil
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.NotificationUtil
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.OpenFileUtil
import com.evdatix.qtt.utils.keyboardvisibility.KeyboardVisibilityEvent
import com.evdatix.qtt.utils.network.CheckNetWork
import com.evdatix.qtt.utils.network.NetworkRequestUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMImage
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMImageType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import com.tencent.imsdk.ext.message.TIMMessageDraft
import com.tencent.imsdk.friendship.TIMCheckFriendResult
import com.tencent.imsdk.friendship.TIMFriendCheckInfo
import com.tencent.imsdk.friendship.TIMFriendRequest
import com.tencent.imsdk.friendship.TIMFriendResult
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.qtt.EmojiEventConstants
import com.tencent.qcloud.tim.uikit.qtt.FileUtilQtt
import com.tencent.qcloud.tim.uikit.qtt.OtherEmojiEntity
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The screen is built on AcChatBinding with ChatEmojiVM as its view model, used in the code as mVB
 * and mVM. getViewBinding and getViewModelClass tell the base class which ones to create.
 */
class ChatActivity : BaseVMActivity<AcChatBinding, ChatEmojiVM>() {
    /**
     * Assigned only inside showNotification, just before it is read there; reading it anywhere
     * else first would throw because the property is lateinit.
     */
    private lateinit var notificationInfo: NotificationUtil.NotificationInfo

    //聊天会话
    private var mCurrentConversation: TIMConversation? = null
    /**
     * Set from the intent in initData and onNewIntent. initChat and the helpers it calls use it
     * with !!, so they rely on initData having already turned away a missing chat or an empty id.
     */
    private var mChatInfo: ChatInfo? = null
    /**
     * Built on the first call to showPhoneDialog and kept for reuse. Its actions read callPhone
     * instead of capturing a number, so each action uses the latest number that was clicked.
     */
    var phoneOperationDialog: AlertDialog? = null

    /**
     * The popup of related emojis shown above the input bar; it is dismissed when the keyboard
     * hides, when the timer fires, on onDestroy, on an item click, and when the typed text stops
     * qualifying.
     */
    private var emojiInputPop: PopupWindow? = null
    /**
     * Zero means not measured yet; showEmojiInputPop fills it once with the keyboard height plus
     * the navigation bar height and keeps that value for later popups.
     */
    private var emojiInputPopHeight = 0
    /**
     * Each popup gets a new Timer that dismisses it after 3 seconds; the old one is cancelled
     * before it is replaced so only one countdown runs.
     */
    private var emojiPopTimer: Timer? = null
    /**
     * Every detail item from all other-emoji groups, flattened into one list so the typed text can
     * be matched against item names; it is filled from the cached JSON or from the view model's
     * fetch.
     */
    private var otherEmojis: MutableList<OtherEmojiEntity.EmojiItemDetail> = mutableListOf()

    companion object {

        // Holds the activity that last ran initData.
        var instance: ChatActivity? = null
        // True from onResume until onStop, so it shows whether the chat screen is currently
        // visible.
        var isShowState = false

        // The id passed to the most recent goChat call; onNewIntent does not update it.
        var conversationId = ""

        /**
         * 打开聊天界面
         * @param id String 会话id
         * @param chatName String  昵称
         * @param isGroup Boolean  是否群聊
         */
        fun goChat(
            context: Context,
            id: String,
            chatName: String?,
            isGroup: Boolean
        ) {
            // Records the id before the activity starts, so the companion value is set even if the
            // screen later rejects the chat.
            conversationId = id
            val chatInfo = ChatInfo()
            // Both branches set the same id; only the conversation type differs, and initChat uses
            // that type to choose the icons, the detail screen and the friend or group lookup.
            if (isGroup) {
                chatInfo.type = TIMConversationType.Group
                chatInfo.id = id
            } else {
                chatInfo.type = TIMConversationType.C2C
                chatInfo.id = id
            }
            chatInfo.chatName = chatName
            val intent = Intent(context, ChatActivity::class.java)
            // The cast picks the Serializable overload of putExtra; initData and onNewIntent read
            // the object back under the same key with getSerializableExtra.
            intent.putExtra(IntentKey.chatInfo, chatInfo as Serializable)
            // Without NEW_TASK, starting an activity from a context that is not an activity fails,
            // so this flag lets callers pass any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): AcChatBinding {
        return AcChatBinding.inflate(inflater)
    }

    /**
     * Runs setup in a fixed order: register for events, read and check the ChatInfo, log in or
     * start the chat, request whichever emoji lists are not cached, then attach the LiveData
     * observers and the keyboard listener.
     */
    override fun initData() {
        instance = this
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MainFrameActivity.instance?.clearNotice()
        // The chat is rejected twice, first when the extra is absent and then when its id is null
        // or empty; each case shows a toast, closes the screen and stops setup early.
        mChatInfo = intent.getSerializableExtra(IntentKey.chatInfo) as ChatInfo?
        if (null == mChatInfo) {
            showToast("聊天信息为空")
            finishActivityCustom()
            return
        }
        if (mChatInfo!!.id.isNullOrEmpty()) {
            showToast("聊天信息为空")
            finishActivityCustom()
            return
        }
        Log.i("ldd", "====ChatActivity=initData=====")
        // isLogin calls initChat right away when a login user already exists. Otherwise initChat
        // runs only after a successful login, so with no network or a failed login the chat layout
        // is never set up.
        isLogin()
        //自定义表情列表
        if (TextUtils.isEmpty(UserShared.getCustomEmojis())) {
            mVM.getIMCustomEmojiList()
        }
        //其它表情
        val otherEmojiStr = UserShared.getOtherEmojis()
        // With no cached other-emoji JSON the list is fetched from the network. Otherwise the
        // cached groups are parsed and each group's detailsList is appended to otherEmojis.
        if (TextUtils.isEmpty(otherEmojiStr)) {
            mVM.getIMOtherEmojiList()
        } else {
            val otherEmojiList = Gson().fromJson<ArrayList<OtherEmojiEntity>>(
                otherEmojiStr,
                object : TypeToken<ArrayList<OtherEmojiEntity>>() {}.type
            )
            otherEmojiList.forEach {
                otherEmojis.addAll(it.detailsList)
            }
        }
        // The observers are attached after the fetches start. LiveData passes its latest value to
        // an observer once the lifecycle is active, so a result posted first is still received.
        initObserve()
        //键盘收起时关闭表情联想弹窗
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { visible ->
            if (!visible) {
                emojiInputPop?.dismiss()
                emojiPopTimer?.cancel()
            }
        }
    }

    /**
     * Connects the three emoji LiveData streams to the local caches. Custom emoji results are
     * saved and then announced with a REFRESH event, an upload result triggers a new fetch of the
     * custom list, and the other-emoji result replaces the cache and otherEmojis.
     */
    private fun initObserve() {
        // Before saving, every custom emoji has its selection cleared, so the stored JSON never
        // carries a selected state into the face panel.
        mVM.getIMCustomEmojiLiveData.observe(this) {
            it.list.forEach { emoji ->
                emoji.isSelected = false
            }
            UserShared.setCustomEmojis(GsonUtils.toJson(it.list))
            // REFRESH comes back to this activity's onMessageEvent, which reloads the face
            // fragment from the list just saved.
            EventBus.getDefault().post(EmojiEventConstants.REFRESH)
        }
        //添加自定义表情上传完回调
        mVM.getIMCustomEmojiUpLoadLiveData.observe(this) {
            // A toast appears only when the upload succeeded and a message is present. The list is
            // fetched again whatever the outcome, which goes back through the observer above.
            if (it.success && !TextUtils.isEmpty(it.msg)) {
                ToastUtil.toastShortMessage(it.msg)
            }
            //添加完成后刷新表情本地数据，
            mVM.getIMCustomEmojiList()
        }
        mVM.getIMOtherEmojiLiveData.observe(this) { otherEmoji ->
            UserShared.setOtherEmojis(GsonUtils.toJson(otherEmoji.data))
            // Clearing first keeps the groups from being added twice when this observer fires
            // again after initData has already filled the list from the cache.
            otherEmojis.clear()
            otherEmoji.data.forEach {
                otherEmojis.addAll(it.detailsList)
            }
        }
    }

    /**
     * Reuses this activity for a new chat target: it closes the activities above it, reads the new
     * ChatInfo, leaves the current chat and runs initChat again without going through isLogin.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent would otherwise still return the first intent, and toQtytShare, which initChat
        // calls, reads its share extras from getIntent.
        setIntent(intent)
        Log.i("ldd", "====ChatActivity=onNewIntent=====")
        //清除位于本页之上的所有Activity，复用当前的ChatActivity
        ActivityManageUtil.finishTopAllActivity(ChatActivity::class.java)
        // The chat area is hidden while the new extra is read and shown again only when a ChatInfo
        // was found.
        mVB.llChatMain.visibility = View.GONE
        mChatInfo = intent.getSerializableExtra(IntentKey.chatInfo) as ChatInfo
        if (null == mChatInfo) {
            showToast("聊天信息为空")
            finishActivityCustom()
            return
        }
        mVB.llChatMain.visibility = View.VISIBLE
        // The old chat is left before initChat binds the layout to the new conversation.
        mVB.chatLayout.exitChat()
        initChat()
    }

    override fun onResume() {
        super.onResume()
        Log.i("ldd", "====ChatActivity=onResume=====")
        isShowState = true
        // Profiles are fetched on every resume, and each result redraws the message list.
        getSelfProfile()
    }

    /**
     * When a conversation exists, saves the trimmed input as the draft and hides the keyboard if
     * it is open.
     */
    override fun onPause() {
        super.onPause()
        Log.i("ldd", "====ChatActivity=onPause=====")
        if (null != mCurrentConversation) {
            val inputContent = mVB.chatLayout.inputLayout.getInputText().text.toString().trim()
            val draft = TIMMessageDraft()
            // The text is stored as UTF-8 bytes in userDefinedData, and initChat decodes the same
            // field with UTF-8. An empty input still gives a draft whose byte array is empty.
            draft.userDefinedData = inputContent.toByteArray(StandardCharsets.UTF_8)
            mCurrentConversation?.draft = draft
            if (KeyboardUtils.isSoftShowing(mContext as Activity)) {
                Tools.hideSoftInput(mContext as Activity)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i("ldd", "====ChatActivity=onStop=====")
        isShowState = false
    }

    /**
     * Leaves the chat, closes the emoji popup and cancels its timer so the TimerTask cannot run
     * after the screen is gone, then unregisters from EventBus before the base class is destroyed.
     */
    override fun onDestroy() {
        mVB.chatLayout.exitChat()
        emojiInputPop?.dismiss()
        emojiPopTimer?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 接收Event Bus事件   无粘性事件
     */
    @Subscribe
    fun onMessageEvent(event: String) {
        when {
            event == EmojiEventConstants.MANAGER -> {
                // The keyboard and the emoji panel are closed before EmojiCusManageActivity opens.
                mVB.chatLayout.inputLayout.hideSoftInput()
                // 关闭表情
                mVB.chatLayout.inputLayout.initmCurrentState()
                startActivityCustom(EmojiCusManageActivity::class.java)
            }
            event == EmojiEventConstants.REFRESH -> {
                //刷新表情
                mVB.chatLayout.inputLayout.reLoadFaceFragment()
                mVB.chatLayout.inputLayout.initmCurrentState()
                mVB.chatLayout.inputLayout.hideSoftInput()
            }
            else -> {
                // The text qualifies only if it is not empty, holds no emoji characters and is at
                // most 3 characters long, and an item matches only when its name equals the text
                // exactly. For example, a 2-character word equal to an item name opens the popup
                // with every item of that name, while a 5-character text closes the popup.
                // Qualifying text with no match leaves any open popup as it is.
                if (event == EmojiEventConstants.ASSOCIATE_EMOJI_OPEN) {
                    //联想参数其他表情
                    val inputContent = mVB.chatLayout.inputLayout.getInputText().text.toString().trim()
                    if (inputContent.isNotEmpty() && !EmojiUtil().isContainsEmoji(inputContent) && inputContent.length <= 3) {
                        val currentEmojis =
                            otherEmojis.filter { it.name == inputContent }
                        if (currentEmojis.isNotEmpty()) {
                            showEmojiInputPop(mContext, currentEmojis.toMutableList())
                        }
                    } else {
                        emojiInputPop?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Binds the chat layout to mChatInfo and connects all of the screen's callbacks. initDefault
     * has to run before the customizer and the chatInfo assignment, and the draft restore needs
     * mCurrentConversation from the getConversation call.
     */
    private fun initChat() {
        mVB.chatLayout.initDefault()
        //相当于UI的布局，在这里可以进行定制订制一些头像样式消息气泡等等
        ChatLayoutCustom.getInstance().customizeChatLayout(mContext, mVB.chatLayout)
        //给聊天界面设置聊天对象信息，包含（类型和id）
        mVB.chatLayout.chatInfo = mChatInfo
        //获取会话
        mCurrentConversation = TIMManager.getInstance().getConversation(
            mChatInfo!!.type, mChatInfo!!.id
        )

        //刷新一下加载一下刚刚初始好的adapter
        val adapter = mVB.chatLayout.messageLayout.adapter
        adapter?.notifyDataSetChanged()

        //如果有草稿则恢复到输入框
        if (mCurrentConversation!!.hasDraft()) {
            val userDefinedData = mCurrentConversation!!.draft.userDefinedData
            if (userDefinedData != null) {
                val draft = String(userDefinedData, StandardCharsets.UTF_8)
                mVB.chatLayout.inputLayout.getInputText().setText(draft)
            }
        }

        // Requests whatever permissions the input layout asks for; both the success and the
        // failure callbacks are empty, so nothing happens after the request.
        mVB.chatLayout.inputLayout.setOnCheckPermission { permissions ->
            Log.i("ldd", "=====权限名称====" + Gson().toJson(permissions))
            PermissionUtil.init().setPermissions(*permissions)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    override fun onSuccess() {}
                    override fun onFail() {}
                })
                .requestPermissions(this@ChatActivity)
        }
        mVB.chatLayout.titleBar.setBackgroundColor(resources.getColor(android.R.color.white))
        mVB.chatLayout.titleBar.middleTitle.setTextColor(Color.parseColor("#2F2F2F"))
        mVB.chatLayout.titleBar.leftIcon.setImageResource(R.drawable.ic_back_black)
        // The right icon depends on the conversation type: a user icon for one-to-one chats and a
        // group icon for group chats.
        if (mChatInfo!!.type == TIMConversationType.C2C) {
            mVB.chatLayout.titleBar.rightIcon.setImageResource(R.drawable.ic_chat_right_top_user)
        } else {
            mVB.chatLayout.titleBar.rightIcon.setImageResource(R.drawable.ic_chat_right_top_group)
        }
        mVB.chatLayout.titleBar.setOnLeftClickListener {
            finishActivityCustom()
        }
        // In a one-to-one chat the icon opens UserInfoActivity with the peer id under
        // contactsIMId; in a group chat it opens GroupInfoActivity with the group id under
        // groupId.
        mVB.chatLayout.titleBar.setOnRightClickListener {
            val bundle = Bundle()
            if (mChatInfo!!.type == TIMConversationType.C2C) {
                bundle.putString(
                    IntentKey.contactsIMId,
                    mChatInfo!!.id
                )
                startActivityCustom(UserInfoActivity::class.java, bundle)
            } else {
                bundle.putString(
                    IntentKey.groupId,
                    mChatInfo!!.id
                )
                startActivityCustom(GroupInfoActivity::class.java, bundle)
            }
        }
        // A one-to-one chat checks the friend relationship; a group chat loads its name and member
        // count into the title.
        if (mChatInfo!!.type == TIMConversationType.C2C) {
            //查询这个人是否为好友，不是的话先添加
            checkFriends()
        } else {
            getGroupName()
        }
        //如果是admin账号，隐藏输入框和详情入口
        if ("admin" == mChatInfo!!.id) {
            mVB.chatLayout.titleBar.rightGroup.visibility = View.GONE
            mVB.chatLayout.inputLayout.visibility = View.GONE
        } else {
            mVB.chatLayout.titleBar.rightGroup.visibility = View.VISIBLE
            mVB.chatLayout.inputLayout.visibility = View.VISIBLE
        }
        mVB.chatLayout.messageLayout.setOnItemClickListener(object :
            MessageLayout.OnItemClickListener {

            // The position passed to the menu is one less than the clicked position.
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                //弹出菜单使用的位置比点击位置小1
                mVB.chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            // Opens the profile of the message's sender, not of the chat peer, so in a group chat
            // it shows the member who sent that message.
            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                val bundle = Bundle()
                bundle.putString(IntentKey.contactsIMId, messageInfo.timMessage.sender)
                startActivityCustom(UserInfoActivity::class.java, bundle)
            }

            override fun onTextSpanClick(type: Int, content: String) {
                Log.i("ldd", type.toString() + "=type===========content=" + content)
                // Span type 1 opens the phone dialog for the number, type 2 opens the content as a
                // URL in H5Activity with isNoPinJieLink set to true, and type 3 puts the content
                // into the input box with the cursor at its end; any other type does nothing.
                when (type) {
                    1 -> {
                        showPhoneDialog(content)
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString(IntentKey.h5url, content)
                        bundle.putBoolean(IntentKey.isNoPinJieLink, true)
                        startActivityCustom(H5Activity::class.java, bundle)
                    }
                    3 -> {
                        mVB.chatLayout.inputLayout.getInputText().setText(content)
                        mVB.chatLayout.inputLayout.getInputText().setSelection(content.length)
                    }
                }
            }

            override fun onFileClick(filePath: String) {
                OpenFileUtil.getInstance().openFile(filePath)
            }
        })
        // The three loading callbacks are empty.
        mVB.chatLayout.setOnCallBack(object : ChatLayout.onCallBack {
            override fun showLoading() {}
            override fun loadingSuccess() {}
            override fun hideLoading() {}

            //举报消息
            override fun reportMessage(messageInfo: MessageInfo?) {

                // Sends a feedback entry whose content is the sender and extra joined by a colon.
                // With a null message the string templates give "null:null". The response and any
                // error go to empty callbacks, so the user sees nothing either way.
                ApiRetrofit.getInstance().apiService
                    .feedBack(
                        "意见反馈",
                        FeedBackSaveParam(
                            "0", "3", "举报聊天",
                            messageInfo?.fromUser + ":" + messageInfo?.extra,
                            "", FeedBackTypeModel("3", "3")
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Any>() {
                        override fun onNext(t: Any) {}
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
            }

            //消息另存到本地
            override fun saveMessage(imgUrl: String, imgId: String) {
                // Passes the image URL and id to FileUtilQtt.copyDownloadDir with the constant 3.
                FileUtilQtt.copyDownloadDir(mContext, 3, imgUrl, imgId)
            }

            //消息转发功能
            override fun onTranspond(msg: MessageInfo) {
                // The message is kept in sendMessageInfo because onActivityResult needs it after
                // the contact picker returns with request code 100.
                sendMessageInfo = msg
                val intent = Intent(mContext, SelectContactsActivity::class.java)
                intent.putExtra(IntentKey.pageName, ChatActivity::class.java.simpleName)
                startActivityForResult(intent, requestCode_SelectContacts)
            }

            override fun onAddEmoji(emojiUrl: String) {
                // An empty URL is ignored; otherwise the upload result arrives in
                // getIMCustomEmojiUpLoadLiveData, which then fetches the custom list again.
                if (!TextUtils.isEmpty(emojiUrl)) {
                    Log.d("qtt", "添加自定义表情url=$emojiUrl")
                    mVM.addIMCustomEmojiByUrl(emojiUrl)
                }
            }

            override fun onShare(msg: MessageInfo?) {
                if (msg == null) {
                    return
                }
                // The type name is compared without case. A video message has no image list, so
                // it shares the message's local path.
                if (msg.element.type.name.equals("image", true) || msg.element.type.name.equals("video", true)) {
                    // The safe cast gives null for an element that is not an image element, so
                    // such a message goes down the empty-list branch and shares msg.dataPath.
                    val imageElem = msg.element as? TIMImageElem
                    val list = imageElem?.imageList ?: listOf<TIMImage>()
                    if (list.isNotEmpty()) {
                        var image: TIMImage? = null
                        // Only the Original-size image is used; thumbnail and large entries are
                        // skipped, and if there is no original the message's local path is used.
                        for (item in list) {
                            if (TIMImageType.Original == item.type) {
                                image = item
                                break
                            }
                        }
                        if (image != null) {
                            var uuid = image!!.uuid
                            // A .png suffix is added unless the uuid already contains .png or
                            // .jpg; for example "abc" becomes "abc.png", while "abc.jpg" stays as
                            // it is.
                            if (!image!!.uuid.contains(".png") && !image!!.uuid.contains(".jpg")) {
                                uuid = image!!.uuid + ".png"
                            }
                            // The cache path is built the same way download builds it, so after
                            // one download a later share finds the file and skips the network.
                            val localPath = FileUtil.cacheFileDir + uuid
                            if (File(localPath).exists()) {
                                //如果图片存在，则直接使用本地图片
                                share(localPath, "")
                            } else {
                                //如果图片不存在，则下载到缓存目录
                                download(image!!.url, uuid)
                            }

                        } else {
                            //没有原图时使用消息的本地路径
                            if (File(msg.dataPath).exists()) {
                                share(msg.dataPath, "")
                            } else {
                                showToast("图片失效")
                            }
                        }
                    } else {
                        if (File(msg.dataPath).exists()) {
                            share(msg.dataPath, "")
                        } else {
                            showToast("图片失效")
                        }
                    }
                } else if (msg.element.type.name.equals("text", true)) {
                    val elem = msg.element as TIMTextElem
                    share("", elem.text)
                }
            }
        })

        // When the chat manager reports a message that failed to send, a system notification is
        // posted for that conversation.
        mVB.chatLayout.chatManager.setOnCallBack { imId, name, isGroup ->
            showNotification(imId, name, isGroup)
        }

        //qtyx分享
        toQtytShare()
    }

    /**
     * Downloads url to cacheFileDir plus uuidName, which is the path onShare checks, and shares it
     * on success. The loading indicator shows before the request and is hidden in onFinished,
     * whether the download succeeded or failed.
     */
    private fun download(url: String, uuidName: String) {
        val networkRequestUtil = NetworkRequestUtil(mContext)
        val localPath = FileUtil.cacheFileDir + uuidName
        networkRequestUtil.setURL(url)
        networkRequestUtil.setSaveFilePath(localPath)
        showLoading()
        networkRequestUtil.download("下载",
            object : NetworkRequestUtil.OnCallback() {
                override fun onSuccess(result: File) {
                    super.onSuccess(result)
                    share(localPath, "")
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                    showToast("网络繁忙")
                }

                override fun onLoading(
                    total: Long, current: Long,
                    isDownloading: Boolean
                ) {
                    super.onLoading(total, current, isDownloading)
                }

                override fun onFinished() {
                    super.onFinished()
                    hideLoading()
                }

            })
    }

    /**
     * Opens the one-key share screen on the Wechat platform. It grants the SDK's privacy policy
     * first, then sets the image path and the text only when each is non-empty, so a call passes
     * one or the other. The result callbacks are empty.
     */
    private fun share(path: String, text: String) {
        MobSDK.submitPolicyGrantResult(true, null)
        val oks = OnekeyShare()
        oks.setPlatform(Wechat.NAME)
        //微信启动后不显示弹框
        oks.setDisappearShareToast(true)
        if (!TextUtils.isEmpty(path)) {
            oks.setImagePath(path)
        }
        if (!TextUtils.isEmpty(text)) {
            oks.setText(text)
        }
        // 执行图文设置成功后的自定义回调
        oks.setCallback(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {}
            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {}
            override fun onCancel(platform: Platform?, i: Int) {}
        })
        // 启动分享
        oks.show(MobSDK.getContext())
    }

    //qtyx分享
    private fun toQtytShare() {
        // Sends content handed in through the launching intent; the default type 0 means there is
        // nothing to send. Type 1 sends sharePath as an image, type 2 sends shareTextContent as
        // text, and type 3 sends sharePath as a file. Each needs its payload, or the method shows
        // a toast and returns. For example, shareType 2 with text "hi" sends a text message "hi",
        // and any other type gives a null message and the "分享信息为空" toast.
        val shareType = intent.getIntExtra(IntentKey.shareType, 0)
        if (shareType != 0) {
            //表示有消息要进行发送
            val sharePath = intent.getStringExtra(IntentKey.sharePath)
            val shareTextContent = intent.getStringExtra(IntentKey.shareTextContent)

            Log.i("ldd", "============聊天界面-分享类型===============$shareType")
            Log.i("ldd", "============聊天界面-分享路径===============$sharePath")
            Log.i("ldd", "============聊天界面-分享文本内容===============$shareTextContent")
            // 发送不同的类型的消息
            val messageInfo: MessageInfo? = when (shareType) {
                1 -> {//关于图片的操作
                    if (sharePath.isNullOrEmpty()) {
                        showToast("分享图片路径为空")
                        return
                    }
                    MessageInfoUtil.buildImageMessage(Uri.fromFile(File(sharePath)), true)
                }
                2 -> {
                    if (shareTextContent.isNullOrEmpty()) {
                        showToast("分享文本内容为空")
                        return
                    }
                    MessageInfoUtil.buildTextMessage(shareTextContent)
                }
                3 -> {
                    if (sharePath.isNullOrEmpty()) {
                        showToast("分享文档路径为空")
                        return
                    }
                    MessageInfoUtil.buildFileMessage(sharePath)
                }
                else -> null
            }
            if (null == messageInfo) {
                showToast("分享信息为空")
                return
            }
            // The message goes through the chat layout, so it appears in the current message list.
            mVB.chatLayout.sendMessage(messageInfo, false)
        }
    }

    //显示系统通知
    private fun showNotification(conversationId: String, conversationTitle: String, isGroup: Boolean) {
        // Builds a notification that the message was not sent, with the conversation's id, title
        // and group flag and the current time. The id is drawn at random from 0 to 999.
        notificationInfo = NotificationUtil.NotificationInfo()
        notificationInfo.id = Random().nextInt(1000)
        notificationInfo.conversationId = conversationId
        notificationInfo.conversationTitle = conversationTitle
        notificationInfo.isGroup = isGroup
        notificationInfo.title = conversationTitle
        notificationInfo.content = "消息未发送成功，点击查看>>"
        notificationInfo.`when` = System.currentTimeMillis()
        notificationInfo.smallIconResourceId = R.mipmap.ic_launcher
        NotificationUtil.getInstance().showDefaultNotification(mContext, notificationInfo)
    }

    /**
     * qtyx转发相关
     */
    //要转发的消息
    var sendMessageInfo: MessageInfo? = null

    //转发联系人
    private val requestCode_SelectContacts = 100
    /**
     * Handles the contact picker started by onTranspond, then forwards a copy of sendMessageInfo
     * to the chosen conversation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must equal 100, so the picker has to finish
        // with result code 100 rather than RESULT_OK for anything to happen.
        if (requestCode == requestCode_SelectContacts && resultCode == requestCode_SelectContacts) {
            if (null == data) {
                showToast("转发人为空")
                return
            }
            val imId = data.getStringExtra(IntentKey.contactsIMId)
            // The contact name is read but not used.
            data.getStringExtra(IntentKey.contactsName)
            val isChatGroup = data.getBooleanExtra(IntentKey.isChatGroup, false)
            if (imId.isNullOrEmpty()) {
                showToast("转发人ImId为空")
                return
            }
            // The target type is Group when isChatGroup is true and C2C otherwise; a missing flag
            // falls back to C2C.
            val conversation = TIMManager.getInstance().getConversation(
                if (isChatGroup)
                    TIMConversationType.Group else
                    TIMConversationType.C2C, imId
            )
            Log.i("ldd", "====转发的信息=====" + Gson().toJson(sendMessageInfo))
            Log.i("ldd", "$imId=转发ID=======当前ID=" + mChatInfo!!.id)

            val timMessage = TIMMessage()
            // copyFrom gives a new TIMMessage built from the stored message's content, so the
            // original message is left unchanged.
            timMessage.copyFrom(this.sendMessageInfo!!.timMessage)
            // Only the id is compared. A match sends through the chat layout so the copy appears
            // in this list; any other target sends through its own conversation, with a toast on
            // success and only a log line on error.
            if (mChatInfo!!.id == imId) {
                //转发给当前会话则直接发送
                val messageInfo = MessageInfoUtil.buildCopyMessageInfo(sendMessageInfo, timMessage)
                mVB.chatLayout.sendMessage(messageInfo, false)
            } else {
                conversation.sendMessage(
                    timMessage,
                    object : TIMValueCallBack<TIMMessage> {
                        override fun onError(i: Int, s: String) {
                            Log.i("ldd", "$i=i====sendMessage=onError====s=$s")
                        }

                        override fun onSuccess(timMessage: TIMMessage?) {
                            Log.i("ldd", "=====sendMessage=onSuccess=====")
                            //显示消息
                            Toast.makeText(mContext, "已发送", Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }
    }


    /**
     * 获取自己的资料
     */
    private fun getSelfProfile() {
        // Runs only while the network is available. The own profile is fetched and, in a
        // one-to-one chat, the peer's profile too, and each success redraws the message list so
        // its rows reflect the fetched profiles.
        if (CheckNetWork.getNetWorkState(mContext)) {
            TIMFriendshipManager.getInstance().getSelfProfile(object : TIMValueCallBack<TIMUserProfile?> {
                override fun onError(i: Int, s: String) {
                    Log.i("ldd", "====获取自己的资料失败：$i\ts=$s")
                }

                override fun onSuccess(timUserProfile: TIMUserProfile?) {
                    Log.i("ldd", "====获取自己的资料成功：" + Gson().toJson(timUserProfile))
                    mVB.chatLayout.messageLayout.adapter?.notifyDataSetChanged()
                }
            })
            //单聊时获取对方资料后刷新列表
            if (mChatInfo!!.type == TIMConversationType.C2C) {
                val users: MutableList<String> = ArrayList()
                users.add(mChatInfo!!.id)
                TIMFriendshipManager.getInstance().getUsersProfile(
                    users,
                    true,
                    object : TIMValueCallBack<List<TIMUserProfile>> {
                        override fun onError(i: Int, s: String) {}
                        override fun onSuccess(timUserProfiles: List<TIMUserProfile>?) {
                            Log.i("ldd", "======获取好友的资料成功：" + Gson().toJson(timUserProfiles))
                            mVB.chatLayout.messageLayout.adapter?.notifyDataSetChanged()
                        }
                    })
            }
        }
    }

    /**
     * Checks whether the peer is a friend, using checkType 2 and only the peer's id in the list.
     * Since one user is checked, the first result is the answer, and a resultType of 0 sends a
     * friend request whose outcome is ignored. Without network the check is skipped.
     */
    private fun checkFriends() {
        if (CheckNetWork.getNetWorkState(mContext)) {
            val checkInfo = TIMFriendCheckInfo()
            val users: MutableList<String> = ArrayList()
            users.add(mChatInfo!!.id)
            checkInfo.users = users
            checkInfo.checkType = 2
            TIMFriendshipManager.getInstance().checkFriends(
                checkInfo,
                object : TIMValueCallBack<List<TIMCheckFriendResult>> {
                    override fun onError(i: Int, s: String) {
                        Log.i("ldd", "====校验好友关系失败：$i\ts=$s")
                    }

                    override fun onSuccess(timCheckFriendResults: List<TIMCheckFriendResult>) {
                        Log.i("ldd", "====校验好友关系成功：" + Gson().toJson(timCheckFriendResults))
                        //不是好友则发起添加
                        if (timCheckFriendResults[0].resultType == 0) {
                            val timFriendRequest = TIMFriendRequest(mChatInfo!!.id)
                            TIMFriendshipManager.getInstance().addFriend(
                                timFriendRequest, object : TIMValueCallBack<TIMFriendResult> {
                                    override fun onError(i: Int, s: String?) {}
                                    override fun onSuccess(timFriendResult: TIMFriendResult?) {}
                                }
                            )
                        }
                    }
                })
        }
    }

    //获取群聊天名称
    private fun getGroupName() {
        val groups: MutableList<String> = ArrayList()
        groups.add(mChatInfo!!.id)
        TIMGroupManager.getInstance().getGroupInfo(
            groups,
            object : TIMValueCallBack<List<TIMGroupDetailInfoResult>> {
                override fun onError(i: Int, s: String) {
                    Log.i("ldd", "====获取群组信息onError：code$i，info$s")
                }

                override fun onSuccess(timGroupDetailInfoResults: List<TIMGroupDetailInfoResult>) {
                    Log.i("ldd", "====获取群组信息onSuccess：" + Gson().toJson(timGroupDetailInfoResults))
                    val groupName =
                        timGroupDetailInfoResults[0].groupName + "(" + timGroupDetailInfoResults[0].memberNum + ")"
                    mVB.chatLayout.titleBar.middleTitle.text = groupName
                }
            })
    }

    /**
     * The number the phone dialog acts on, updated on every showPhoneDialog call because the
     * dialog itself is created only once.
     */
    var callPhone = ""

    /**
     * 拨打电话对话框
     * @param phone String
     */
    private fun showPhoneDialog(phone: String) {
        // An empty number opens nothing and leaves callPhone unchanged.
        if (TextUtils.isEmpty(phone)) return
        callPhone = phone

        if (null == phoneOperationDialog) {
            val operationItems: Array<CharSequence>
            // Numbers 11 or 13 characters long get the extra SMS item. An 11-digit number gives 5
            // items, while a 5-digit one gives 4 items without SMS.
            operationItems = if (phone.length == 11 || phone.length == 13) {
                arrayOf("复制", "拨号", "发短信", "创建新的联系人", "添加到现有联系人")
            } else {
                arrayOf("复制", "拨号", "创建新的联系人", "添加到现有联系人")
            }
            // The click is matched on the item label rather than its index, because the indexes
            // move depending on whether the SMS item is present.
            phoneOperationDialog = AlertDialog.Builder(mContext).setItems(operationItems) { dialog, which ->
                when (operationItems[which].toString()) {
                    "复制" -> {
                        //获取剪贴板管理器：
                        val cm =
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        // 创建普通字符型ClipData
                        val mClipData = ClipData.newPlainText("Label", callPhone)
                        // 将ClipData内容放到系统剪贴板里。
                        cm!!.setPrimaryClip(mClipData)
                        showToast("已复制")
                    }
                    "拨号" -> {
                        // ACTION_DIAL only fills in the dialer, so the user still has to press
                        // call, and no call permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callPhone"))
                        startActivity(intent)
                    }
                    "发短信" -> {
                        val uri = Uri.parse("smsto:$callPhone")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        startActivity(intent)
                    }
                    "创建新的联系人" -> {
                        //创建联系人动作
                        PermissionUtil.init().setPermissions(Manifest.permission.WRITE_CONTACTS)
                            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                override fun onSuccess() {
                                    val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, callPhone)
                                    startActivity(intent)
                                }

                                override fun onFail() {}
                            })
                            .requestPermissions(this@ChatActivity)
                    }
                    "添加到现有联系人" -> {
                        //添加到现有联系人
                        PermissionUtil.init().setPermissions(Manifest.permission.WRITE_CONTACTS)
                            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                override fun onSuccess() {
                                    // ACTION_INSERT_OR_EDIT with the contact item type lets the
                                    // user pick an existing contact to add the number to.
                                    val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
                                    intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, callPhone)
                                    startActivity(intent)
                                }

                                override fun onFail() {}
                            })
                            .requestPermissions(this@ChatActivity)
                    }
                }
            }.create()
        }

        phoneOperationDialog!!.show()
    }


    /**
     * 判断是否登陆
     */
    private fun isLogin() {
        Log.i("ldd", "====聊天界面==IM是否登录=======" + TIMManager.getInstance().loginUser)
        if (TextUtils.isEmpty(TIMManager.getInstance().loginUser)) {
            if (CheckNetWork.getNetWorkState(mContext)) {
                TUIKit.login(
                    UserShared.getUserImId(),
                    UserShared.getUserIMsig(),
                    object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                            Log.i("ldd", "====聊天界面==IM登录-->登录成功=======")
                            OffLineInit.init(MyApp.getInstance())
                            //离线推送设置
                            val settings = TIMOfflinePushSettings()
                            //开启推送
                            settings.setEnabled(true)
                            TIMManager.getInstance().setOfflinePushSettings(settings)
                            initChat()
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            Log.i(
                                "ldd",
                                "====聊天界面==IM登录-->登录失败=====errCode=$errCode，errMsg=$errMsg"
                            )
                        }
                    })
            }
        } else {
            initChat()
        }
    }


    /**
     * Shows the related-emoji popup, replacing any popup already showing.
     */
    private fun showEmojiInputPop(mContext: Context, emojis: MutableList<OtherEmojiEntity.EmojiItemDetail>) {
        if (emojiInputPop?.isShowing == true) {
            emojiInputPop?.dismiss()
        }
        //获取兼容虚拟按键的键盘高度
        if (emojiInputPopHeight == 0) {
            // The height is measured only once and kept for later popups.
            val softKeyboardHeight = SoftKeyBoardUtil.getSoftKeyBoardHeight()
            //获取虚拟按键的高度
            val virtualKeyBoardHeight = ScreenUtil.getNavigationBarHeight()
            emojiInputPopHeight = softKeyboardHeight + virtualKeyBoardHeight
        }
        val contentView = layoutInflater.inflate(R.layout.pop_chat_emoji, null, false)
        contentView.findViewById<RecyclerView>(R.id.rcv_emoji).run {
            adapter = EmojiAdapter(
                mContext, emojis,
                object : EmojiAdapter.OnItemClickListener {
                    // Choosing an emoji closes the popup, calls showKeyBoard with false, clears
                    // the typed word and sends a custom emoji message built from the item's data
                    // through the input layout's message handler.
                    override fun onItemClick(position: Int, data: String) {
                        emojiInputPop?.dismiss()
                        KeyboardUtils.showKeyBoard(mContext as Activity, false)
                        mVB.chatLayout.inputLayout.getInputText().setText("")
                        mVB.chatLayout.inputLayout.getMessageHandler().sendMessage(
                            MessageInfoUtil.buildCustomMessageWithEmoji(data)
                        )
                    }
                })
        }
        emojiInputPop = PopupWindow(mContext)
        emojiInputPop?.run {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(contentView)
            // The popup sits at the bottom, lifted by the cached keyboard height plus the input
            // bar height so it appears above the input. For example, a keyboard of 800, a
            // navigation bar of 120 and an input bar of 150 give a y offset of 1070 pixels.
            showAtLocation(window.decorView, Gravity.BOTTOM, 0, emojiInputPopHeight + mVB.chatLayout.inputLayout.height)
        }
        // Any dismissal, including the timer's own, cancels the countdown so a stale timer does
        // not outlive its popup.
        emojiInputPop?.setOnDismissListener {
            emojiPopTimer?.cancel()
        }
        // The previous Timer is cancelled before a new one is created, since each Timer keeps its
        // own thread.
        emojiPopTimer?.cancel()
        emojiPopTimer = Timer()
        //3秒后自动关闭弹窗
        emojiPopTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so the dismiss is posted to the
                // UI thread, which owns the popup.
                this@ChatActivity.runOnUiThread {
                    emojiInputPop?.dismiss()
                }
            }
        }, 1000 * 3)
    }

    /**
     * Tells the base class to create a ChatEmojiVM for mVM.
     */
    override fun getViewModelClass(): Class<ChatEmojiVM> {
        return ChatEmojiVM::class.java
    }
}
