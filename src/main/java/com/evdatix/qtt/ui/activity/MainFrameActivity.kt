/*
 * Main screen after login: five bottom tabs over a ViewPager, with badges, a version-update prompt
 * and message notifications. initData sets the static instance, starts the config and user-info
 * requests, then runs initView (tabs, fragments, IM listener), initListener and initObserve. The
 * observers turn view-model results into UI state. The notice and email counts chain into one red
 * dot on the home tab, and the chat and backlog counts add up to the launcher badge. Incoming IM
 * messages are filtered, enriched with sender or group details, and shown as system notifications
 * whose ids are kept per conversation.
 */
package com.evdatix.qtt.ui.activity

import android.app.Activity
import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcMainframeBinding
import com.evdatix.qtt.mvvm.model.ConfigModel
import com.evdatix.qtt.mvvm.model.MyWorkCountEntity
import com.evdatix.qtt.mvvm.model.VersionInfoEntity
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean
import com.evdatix.qtt.mvvm.model.user.PersonalRecord
import com.evdatix.qtt.mvvm.viewmodel.MainFrameViewModel
import com.evdatix.qtt.mvvm.viewmodel.UserInfoViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.ChatActivity
import com.evdatix.qtt.ui.fragment.main.ContactsFragment
import com.evdatix.qtt.ui.fragment.main.ConversationFragment
import com.evdatix.qtt.ui.fragment.main.HomePageFragment
import com.evdatix.qtt.ui.fragment.main.MyFragment
import com.evdatix.qtt.ui.fragment.main.WorkBenchFragment
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.utils.BadgeUtil
import com.evdatix.qtt.utils.DownloadUtil
import com.evdatix.qtt.utils.InstallUtil
import com.evdatix.qtt.utils.NotificationUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.network.NetworkRequestUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.NewVersionHintDialog
import com.evdatix.qtt.widget.dialog.VersionUpdateDialog
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import java.io.File

/**
 * 主界面
 */
class MainFrameActivity : BaseVMActivity<AcMainframeBinding, MainFrameViewModel>(), View.OnClickListener {
    /**
     * Scoped to this activity through ViewModelProvider and created on first use, which is the
     * getUserRuZhiDate call in initData.
     */
    private val vmUserInfo: UserInfoViewModel by lazy {
        ViewModelProvider(this).get(UserInfoViewModel::class.java)
    }

    companion object {
        /**
         * Set in initData and cleared in onDestroy only while it still points to this activity, so
         * destroying an older instance does not wipe a newer one.
         */
        var instance: MainFrameActivity? = null
        /**
         * Set true whenever versionData emits; nothing in this class sets it back to false.
         */
        var isCheckVersion = false //是否已检查版本
    }


    /**
     * Tab icons and labels are kept in parallel lists, so index i in each is tab i and matches
     * fragment i in the adapter. onPageSelected walks both lists with the same index, so they must
     * stay the same size.
     */
    private val listImageViews = ArrayList<ImageView>()
    private val listTextView = ArrayList<TextView>()
    /**
     * Kept so the IM listener can tell the conversation list that a sender's profile changed.
     */
    private var conversationFragment: ConversationFragment? = null
    /**
     * Written only in onClick, just before the pager is moved to that page.
     */
    private var currentPosition = 0
    /**
     * The last alpha passed to homePageTitleAlpha(); it is applied again whenever page 0 is
     * reselected.
     */
    var homePageTitleAlpha: Float = 0.toFloat()


    private var versionUpdateDialog: VersionUpdateDialog? = null//版本更新弹框
    /**
     * Filled by the confirm button of the new-version dialog and read by download(); download()
     * expects it to be non-null.
     */
    private var downloadInfo: DownloadUtil.DownloadInfo? = null//下载信息
    private var hintVersionDialog: NewVersionHintDialog? = null     //新版本提示弹框

    //IM
    var isFirstEnter = true// 是否第一次进入

    var conversationId: String = ""                        // 会话id
    var nickName: String = ""                       // 昵称
    var content: String = ""                               // 内容
    var faceUrl: String = ""                               // 头像路径

    var isGroup: Boolean = false      //是否群聊
    /**
     * Replaced on every setNotificationInfo call; the Glide callback reads a local copy, so a
     * later message cannot change a pending notification.
     */
    var notificationInfo: NotificationUtil.NotificationInfo? = null// 通知信息

    override fun getViewModelClass(): Class<MainFrameViewModel> {
        return MainFrameViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcMainframeBinding {
        return AcMainframeBinding.inflate(inflater)
    }

    /**
     * initView fills the tab lists and adapter before initListener attaches the page listener that
     * reads them. Observers are registered last, after the first requests have been sent.
     */
    override fun initData() {
        instance = this
        mVM.getSystemConfig()
        vmUserInfo.getUserRuZhiDate()
        initView()
        initListener()
        initObserve()

        // The previous login IP and time are shown only when the "open" extra is present and true.
        if (intent.hasExtra("open")) {
            if (intent.getBooleanExtra("open", false)) {
                val oldLoginIp = intent.getStringExtra("oldLoginIp")
                val oldLoginDate = intent.getStringExtra("oldLoginDate")
                showToast("上次登录IP：" + oldLoginIp + "\n上次登录时间：" + oldLoginDate)
            }
        }
    }

    /**
     * Both counts are refreshed each time the activity returns to the foreground. The results come
     * back through the gongGaoNoReadCount and backlogCount observers.
     */
    override fun onResume() {
        super.onResume()
        getGongGaoNoReadCount()
        getBacklogCount()
    }

    override fun onDestroy() {
        // Compares identity so that only this activity's own reference is cleared.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * 获取首页公告未读
     */
    private fun getGongGaoNoReadCount() {
        // The result reaches the gongGaoNoReadCount observer, which then asks for the email count.
        // The home dot is decided only once both numbers are known.
        mVM.getGongGaoNoReadCount_2()
    }

    /**
     * 获取待办统计
     */
    private fun getBacklogCount() {
        mVM.getBacklogCount_2()
    }

    /**
     * Builds the bottom tabs with tab 0 marked selected, which matches the pager's default page 0.
     * Fragment order fixes the tab indices: home 0, conversation 1, workbench 2, contacts 3, my 4.
     * The IM listener is registered at the end.
     */
    private fun initView() {
        listImageViews.add(mVB.ivItem0)
        listImageViews.add(mVB.ivItem1)
        listImageViews.add(mVB.ivItem2)
        listImageViews.add(mVB.ivItem3)
        listImageViews.add(mVB.ivItem4)

        listTextView.add(mVB.tvItem0)
        listTextView.add(mVB.tvItem1)
        listTextView.add(mVB.tvItem2)
        listTextView.add(mVB.tvItem3)
        listTextView.add(mVB.tvItem4)

        mVB.ivItem0.isSelected = true
        mVB.tvItem0.isSelected = true

        // With five pages, a limit of 4 keeps every page within range of whichever page is
        // current, so no fragment is torn down when switching tabs.
        mVB.vpContent.offscreenPageLimit = 4
        val listFragments = ArrayList<Fragment>()
        val fragmentHomePage = HomePageFragment()
        conversationFragment = ConversationFragment()
        val fragmentWorkBench = WorkBenchFragment()
        val fragmentContacts = ContactsFragment()
        val fragmentMyFragment = MyFragment()
        listFragments.add(fragmentHomePage)
        listFragments.add(conversationFragment!!)
        listFragments.add(fragmentWorkBench)
        listFragments.add(fragmentContacts)
        listFragments.add(fragmentMyFragment)
        mVB.vpContent.adapter = MainFrameAdapter(supportFragmentManager, listFragments)
        //IM
        initIM()
    }

    private fun initListener() {
        mVB.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Highlights only the icon and label whose index equals position. Tab 2 swaps its
            // normal layout for a separate selected layout. Then the status bar is restyled for
            // the page.
            override fun onPageSelected(position: Int) {
                for (i in 0..listImageViews.size - 1) {
                    val imageView: ImageView = listImageViews[i]
                    val textView: TextView = listTextView[i]
                    imageView.isSelected = position == i
                    textView.isSelected = position == i
                }
                // Tab 2 uses two alternative layouts rather than the selected state alone, so they
                // are toggled by hand here.
                if (2 == position) {
                    mVB.llItem2.gone()
                    mVB.llItem2Selected.visibility = View.VISIBLE
                } else {
                    mVB.llItem2.visible()
                    mVB.llItem2Selected.visibility = View.GONE
                }
                when (position) {
                    0 -> {
                        getGongGaoNoReadCount()
                        // The home page's status bar depends on its title alpha, so the stored
                        // value is applied again on return.
                        homePageTitleAlpha(homePageTitleAlpha)
                    }

                    1, 2, 3, 4 -> {
                        if (2 == position) {
                            getBacklogCount()
                        }
                        // Every page except home gets a white status bar with dark icons, fitted
                        // to system windows, with keyboard handling on.
                        getMImmersionBar()
                            .reset()
                            .fitsSystemWindows(true)
                            .statusBarColor(android.R.color.white)
                            .statusBarDarkFont(true)
                            .keyboardEnable(true)
                            .init()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // All five tab containers go to onClick, which moves the pager and so triggers
        // onPageSelected.
        mVB.llItem0.setOnClickListener(this)
        mVB.llItem1.setOnClickListener(this)
        mVB.flItem2.setOnClickListener(this)
        mVB.llItem3.setOnClickListener(this)
        mVB.llItem4.setOnClickListener(this)
    }

    private fun initObserve() {
        mVM.configData.observe(this) {
            // An empty sysurl only raises a toast; it is still stored. The picture base URL is
            // later used as the prefix of the APK download URL.
            if ((it.data as ConfigModel).sysurl.isEmpty()) {
                showToast("系统配置为空")
            }
            UserShared.setPicBaseUrl((it.data as ConfigModel).sysurl)
            UserShared.setH5BaseUrl((it.data as ConfigModel).h5BaseUrl)
        }

        mVM.backlogCount.observe(this) {
            // The raw count is shown with no 99+ cap, and the view is hidden when the count is
            // zero or less. The value also feeds the launcher badge.
            mVB.tvWorkBenchCount.text = "" + (it.data as MyWorkCountEntity).toDoCount
            mVB.tvWorkBenchCount.visibility =
                if ((it.data as MyWorkCountEntity).toDoCount > 0) View.VISIBLE else View.GONE
            backlogCount = (it.data as MyWorkCountEntity).toDoCount
            setBadgeCount()
        }

        mVM.versionData.observe(this) { entity ->
            isCheckVersion = true
            // An update is offered only when the server's versionNumber is greater than the
            // installed version code. In that case the circle message count is not requested, so
            // the My tab dot stays on.
            if ((entity.data as VersionInfoEntity).versionNumber > Tools.getVersionCode(mContext)) {
                mVB.viewMyRemind.visibility = View.VISIBLE
                hintVersionDialog = NewVersionHintDialog(mContext as Activity)
                hintVersionDialog?.tvTitle?.text = "发现新版本V" + (entity.data as VersionInfoEntity).versionId
                hintVersionDialog?.tvContent?.text = (entity.data as VersionInfoEntity).versionNote
                hintVersionDialog?.show()
                // Builds the download target: base URL plus apkurl, saved as qtt.apk in the
                // download directory. The directory is ensured and any old file is deleted first.
                // The progress dialog is created before download() because onLoading shows it.
                hintVersionDialog?.btnConfirm?.setOnClickListener {
                    if (!TextUtils.isEmpty((entity.data as VersionInfoEntity).apkurl)) {
                        downloadInfo = DownloadUtil.DownloadInfo()
                        downloadInfo?.url = UserShared.getPicBaseUrl() + ((entity.data as VersionInfoEntity).apkurl)
                        val savePath = FileUtil.downloadFileDir + "qtt.apk"
                        downloadInfo?.saveFilePath = savePath
                        downloadInfo?.fileType = "apk"
                        FileUtil.isDirExists(FileUtil.downloadFileDir)
                        FileUtil.deleteFile(savePath)       //在下载时，先删除本地之前下载的东西
                        hintVersionDialog?.dismiss()
                        versionUpdateDialog = VersionUpdateDialog(mContext as Activity)
                        //下载
                        download()
                    } else {
                        showToast("下载链接为空")
                    }

                }

                hintVersionDialog?.btnCancel?.setOnClickListener {
                    hintVersionDialog?.dismiss()
                    // When forceUpdate is "1", cancelling finishes the activity; otherwise the
                    // dialog is only dismissed.
                    if ("1" == (entity.data as VersionInfoEntity).forceUpdate) {//1是强制更新
                        finishActivityCustom()
                    } else {
                        hintVersionDialog?.dismiss()
                    }
                }
            } else {
                if (UserShared.getShowCircle()) {
                    mVM.getCircleMsgCount(UserShared.getUserIdWithCircle())
                }
            }
        }

        mVM.gongGaoNoReadCount.observe(this) {
            // The notice count is stored first and then the email count is requested, so the email
            // observer can combine the two.
            gongGaoNoReadCount = (it.data as Number).toInt()
            mVM.getEmailNoReadCount_2()
        }

        mVM.emailNoReadCount.observe(this) {
            // Example: notices 0 and emails 2 show the dot; notices 0 and emails 0 hide it.
            if (gongGaoNoReadCount <= 0 && (it.data as Number).toInt() <= 0) {
                mVB.viewHomeRemind.visibility = View.GONE
            } else {
                mVB.viewHomeRemind.visibility = View.VISIBLE
            }
        }

        // Caches the user's date, id, name and office name into UserShared for use elsewhere.
        vmUserInfo.ruZhiDate.observe(this, {
            UserShared.setUserRuZhiDate(it.data.date)
            UserShared.setUserId(it.data.id)
            UserShared.setUserName(it.data.name)
            UserShared.setUserDepartment(it.data.office.name)
        })

        // The My tab dot follows the circle count: shown when num is greater than 0, hidden
        // otherwise.
        mVM.qxcircleMsgCountData.observe(this, {
            if (it.data.num > 0) {
                mVB.viewMyRemind.visibility = View.VISIBLE
            } else {
                mVB.viewMyRemind.visibility = View.GONE
            }
        })
    }

    /**
     * The three counters are filled by the observers and by setChatMessageCount. Two of them feed
     * the badge and one feeds the home dot.
     */
    private var gongGaoNoReadCount = 0 // 首页公告未读数量
    private var messageCount = 0
    private var backlogCount = 0 // 工作台获取待办的数量
    /**
     * Example: 150 shows "99+", 7 shows "7", and 0 hides the label. The count is stored so the
     * badge total includes it.
     */
    fun setChatMessageCount(count: Int) {
        mVB.tvMessageCount.text = if (count > 99) "99+" else "" + count
        mVB.tvMessageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        this.messageCount = count
        setBadgeCount()
    }

    private fun setBadgeCount() {
        // The badge is the sum of unread chat messages and backlog items, for example 5 + 3 = 8.
        val count = messageCount + backlogCount
        BadgeUtil.getInstance().badgeHuaWei(mContext, count)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When the window regains focus on page 0, the bar is reset to the default style without
        // checking homePageTitleAlpha.
        if (hasFocus) {
            if (mVB.vpContent.currentItem == 0) {
                getMImmersionBar()
                    .reset()
                    .init()
            }
        }
    }

    override fun onClick(v: View?) {
        // An unknown id leaves currentPosition as it was, so the pager is set to the previous tab.
        // Passing false jumps to the page without scrolling.
        when (v?.id) {
            R.id.llItem0 -> currentPosition = 0
            R.id.llItem1 -> currentPosition = 1
            R.id.flItem2 -> currentPosition = 2
            R.id.llItem3 -> currentPosition = 3
            R.id.llItem4 -> currentPosition = 4
        }
        mVB.vpContent.setCurrentItem(currentPosition, false)
    }

    /**
     * Above 0.5 the status bar uses dark icons; otherwise it uses the default style. For example,
     * 0.7 gives dark icons and 0.3 the default.
     */
    fun homePageTitleAlpha(alpha: Float) {
        homePageTitleAlpha = alpha
        if (homePageTitleAlpha > 0.5f) {
            getMImmersionBar()
                .reset()
                .statusBarDarkFont(true)
                .init()
        } else {
            getMImmersionBar()
                .reset()
                .init()
        }
    }

    /**
     * Returns the prebuilt fragments by index. fm is forced non-null. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on screen is resumed and the others
     * stay started.
     */
    inner class MainFrameAdapter(fm: FragmentManager?, private val listFragments: List<Fragment>) :
        FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return listFragments[position]
        }

        override fun getCount(): Int {
            return listFragments.size
        }
    }

    //region ---------------------------------IM---------------------------------------
    private fun initIM() {
        //设置监听
        TUIKit.removeIMEventListener(null)
        // The listener handles two events: being forced offline, and new messages, which become
        // notifications.
        TUIKit.addIMEventListener(object : IMEventListener() {
            override fun onForceOffline() {
                super.onForceOffline()
                showToast("您的帐号已在其它终端登录")
                clearNotice()//清空所有消息通知
                // Both the error and the success callback end in logout(), so the local logout
                // happens even when the IM logout fails.
                TIMManager.getInstance().logout(object : TIMCallBack {
                    override fun onError(i: Int, s: String?) {
                        logout()
                    }

                    override fun onSuccess() {
                        logout()
                    }
                })
            }

            // Only the first message of a batch is looked at. System messages, messages sent by
            // this user, and messages for a chat that is open and showing produce no notification.
            // The open-chat case still runs the profile lookups but stops before
            // setNotificationInfo.
            override fun onNewMessages(msgs: List<TIMMessage?>?) {
                super.onNewMessages(msgs)
                Log.i("ldd", "====收到消息List<TIMMessage>===" + msgs)
                var show = true             //默认会弹框
                // An empty batch produces nothing.
                if (msgs!!.isEmpty()) {
                    return
                }
                val message = msgs[0] ?: return
                //系统消息不弹框
                if ("System" == message.conversation.type.toString()) {
                    Log.i("ldd", "====收到消息===系统消息，不弹框")
                    //资料变更提示时通知数据改变
                    if (message.getElement(0).type === TIMElemType.ProfileTips) {
                        if (conversationFragment != null) {
                            conversationFragment?.notifyDataSetChanged(message.sender)
                        }
                    }
                    return
                }
                //判断是否为自己发出的消息
                if (message.isSelf) {
                    Log.i("ldd", "====收到消息===自己消息，不弹框")
                    return
                }
                //当前聊天界面，消息来源与当前聊天者一致，处于显示状态时，无需弹框通知
                if (ActivityManageUtil.allActivity().isNotEmpty()) {
                    val act: Activity = ActivityManageUtil.currentActivity()
                    if (ChatActivity::class.java.name == act.javaClass.name) {
                        // The notification is suppressed only when the chat screen is in front,
                        // its peer equals this message's peer, and it is marked as shown.
                        if (ChatActivity.conversationId == message.conversation.peer && ChatActivity.isShowState) {
                            show = false
                            Log.i("ldd", "====收到消息===当前聊天界面，消息来源与当前聊天者一致，处于显示状态，不弹框")
                        } else {
                            Log.i("ldd", "====收到消息===当前聊天界面，消息来源与当前聊天者一致，处于隐藏状态，弹框")
                        }
                    }
                }
                var conversationId = ""                             // 会话id
                var nickName = ""                              // 昵称
                var content = ""                                // 内容
                var faceUrl = ""                                // 头像路径
                var isGroup = false                             // 是否是群
                // Only a text first element gives its text; any other kind uses the fixed fallback
                // string.
                content = if ((message.getElement(0) != null) && (message.getElement(0).type === TIMElemType.Text)) {
                    (message.getElement(0) as TIMTextElem).text
                } else {
                    "收到新消息"
                }
                conversationId = message.conversation.peer

                // Example: with 3 unread, messages within the first two seconds say "[3条]", and
                // later ones say "[4条]".
                val nuReadNum =
                    if (isFirstEnter) message.conversation.unreadMessageNum else message.conversation.unreadMessageNum + 1

                // One-to-one chat: on success the title is the sender's nickname and the content
                // becomes "[n条]nickname：text". On failure the sender id is the title, the avatar
                // stays empty and the content keeps only the count prefix.
                if ("C2C" == message.conversation.type.toString()) {
                    message.getSenderProfile(object : TIMValueCallBack<TIMUserProfile> {
                        override fun onSuccess(timUserProfile: TIMUserProfile) {
                            Log.i("ldd", "====收到消息-获取单聊用户信息timUserProfile===" + Gson().toJson(timUserProfile))
                            nickName = timUserProfile.nickName
                            content = "[" + nuReadNum + "条]" + nickName + "：" + content
                            faceUrl = timUserProfile.faceUrl
                            isGroup = false
                            if (show) {
                                setNotificationInfo(conversationId, nickName, content, faceUrl, isGroup)
                            }
                        }

                        override fun onError(i: Int, s: String?) {
                            if (show) {
                                setNotificationInfo(conversationId, message.sender, "[" + nuReadNum + "条]" + content, faceUrl, false)
                            }
                        }
                    })
                } else if ("Group" == message.conversation.type.toString()) {
                    //群聊通知栏的内容是显示“（2条）发送人名称：消息内容” 群名称显示在标题
                    val list = ArrayList<String>()
                    list.add(message.conversation.peer)
                    // Group chat: the title and avatar come from the group, and the sender's
                    // nickname goes into the content. If the sender lookup fails, the content has
                    // no count prefix. If the group lookup fails, no notification is shown.
                    TIMGroupManager.getInstance().getGroupInfo(
                        list,
                        object : TIMValueCallBack<MutableList<TIMGroupDetailInfoResult>> {
                            override fun onSuccess(timGroupDetailInfoResults: MutableList<TIMGroupDetailInfoResult>?) {
                                // Only one group id was requested, so the first result is taken.
                                val timGroupDetailInfoResult = timGroupDetailInfoResults!!.get(0)
                                Log.i("ldd", "====收到消息-获取群聊信息timGroupDetailInfoResult===" + Gson().toJson(timGroupDetailInfoResult))
                                nickName = timGroupDetailInfoResult.groupName
                                faceUrl = timGroupDetailInfoResult.faceUrl
                                isGroup = true
                                message.getSenderProfile(object : TIMValueCallBack<TIMUserProfile> {
                                    override fun onSuccess(timUserProfile: TIMUserProfile) {
                                        content =
                                            "[" + nuReadNum + "条]" + timUserProfile.nickName.toString() + "：" + content
                                        if (show) {
                                            setNotificationInfo(conversationId, nickName, content, faceUrl, isGroup)
                                        }
                                    }

                                    override fun onError(i: Int, s: String?) {
                                        if (show) {
                                            setNotificationInfo(conversationId, nickName, content, faceUrl, isGroup)
                                        }
                                    }
                                })
                            }

                            override fun onError(i: Int, s: String?) {

                            }
                        })
                }
            }
        })

        // After two seconds isFirstEnter is cleared, and from then on unread counts get plus one.
        window.decorView.postDelayed({
            isFirstEnter = false
        }, 2000)
    }

    /**
     * Maps each conversation id to a notification id, so repeat messages from one conversation
     * reuse its id. nId starts at 0 and is increased before use, so ids start at 1.
     */
    private val mapId_nId = HashMap<String, Int>()
    var nId = 0

    /**
     * 设置通知栏信息
     *
     * @param conversationId  会话id  (用户或群聊id)
     * @param nickName        群：群聊名称    用户：用户名称
     * @param content         (1条)张三:内容
     * @param faceUrl         头像地址
     * @param isGroup         是否是群
     */
    internal fun setNotificationInfo(
        conversationId: String, nickName: String, content: String, faceUrl: String, isGroup: Boolean
    ) {
        val timestamp = System.currentTimeMillis()
        notificationInfo = NotificationUtil.NotificationInfo()
        // Example: conversation A gets 1, B gets 2, and A again reuses 1. After clearNotice
        // empties the map, A gets the next number, such as 3, because nId is not reset.
        if (!mapId_nId.containsKey(conversationId)) {

            nId++
            mapId_nId[conversationId] = nId
            notificationInfo!!.id = nId
        } else {
            notificationInfo!!.id = mapId_nId[conversationId]!!
        }
        notificationInfo!!.conversationId = conversationId
        notificationInfo!!.conversationTitle = nickName
        notificationInfo!!.isGroup = isGroup
        notificationInfo!!.title = nickName
        notificationInfo!!.content = content
        notificationInfo!!.`when` = timestamp
        notificationInfo!!.smallIconResourceId = R.mipmap.ic_launcher  // 设置通知小ICON
        // Both voice and shake give DEFAULT_ALL, voice alone gives sound plus lights, shake alone
        // gives vibrate plus lights, and neither gives lights only.
        if (UserShared.getRemindVoice() && UserShared.getRemindShake()) { //铃声、震动
            notificationInfo!!.setRemindType(Notification.DEFAULT_ALL)
        } else if (UserShared.getRemindVoice()) { //铃声
            notificationInfo!!.setRemindType(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
        } else if (UserShared.getRemindShake()) { //震动
            notificationInfo!!.setRemindType(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        } else { //静音
            notificationInfo!!.setRemindType(Notification.DEFAULT_LIGHTS)
        }

        val info = notificationInfo!!
        // Loads the avatar through the application instance rather than this activity. Both the
        // success path and the failure path show the notification; on failure it has no bitmap.
        Glide
            .with(MyApp.getInstance())
            .asBitmap()
            .load(faceUrl)		// 头像地址
            .into(object : SimpleTarget<Bitmap>() { //获取头像
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    info.setBitmap(resource)
                    NotificationUtil.getInstance().showDefaultNotification(mContext, info)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    NotificationUtil.getInstance().showDefaultNotification(mContext, info)
                }
            })
    }

    /**
     * 清空所有消息通知
     */
    fun clearNotice() {
        // Clears the id map, and cancels notifications only when the manager is present.
        mapId_nId.clear()
        if (null != NotificationUtil.getInstance().mNotificationManager) {
            NotificationUtil.getInstance().cancelAll()
        }
    }

    //退出登录
    internal fun logout() {
        // Marks the token as failed, finishes every tracked activity and opens the login screen.
        UserShared.setIsTokenFailure(true)
        ActivityManageUtil.finishAllActivity()
        startActivityCustom(LoginActivity::class.java)
    }
    //endregion

    //重写返回键点击方法
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key sends the task to the background instead of finishing the main screen, and
        // onBackPressed does the same.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        moveTaskToBack(true)

    }

    /**
     * 下载
     */
    fun download() {
        // Uses the url and save path set by the version dialog's confirm handler. The progress
        // dialog appears on the first onLoading call and closes in onFinished.
        NetworkRequestUtil(mContext).run {
            setURL(downloadInfo!!.url)
            setSaveFilePath(downloadInfo!!.saveFilePath)
            download("下载",
                object :
                    NetworkRequestUtil.OnCallback() {
                    override fun onSuccess(
                        result: File
                    ) {
                        super.onSuccess(result)
                        //安装apk
                        if ("apk" == downloadInfo!!.fileType) {
                            installAPK(downloadInfo!!.saveFilePath)
                        }
                    }

                    override fun onLoading(
                        total: Long,
                        current: Long,
                        isDownloading: Boolean
                    ) {
                        super.onLoading(total, current, isDownloading)
                        if (versionUpdateDialog != null) {
                            // Long integer percentage: 512 of 2048 bytes gives 25, shown as "25%".
                            val pro = current * 100 / total
                            versionUpdateDialog?.setProgress(pro.toInt(), "$pro%")
                        }
                        if (versionUpdateDialog?.isShowing == false) {
                            versionUpdateDialog?.show()
                        }
                    }

                    override fun onFinished() {
                        versionUpdateDialog?.dismiss()
                    }
                })
        }
    }

    /**
     * 安装
     *
     * @param apkPath
     */
    fun installAPK(apkPath: String) {
        // Hands the saved APK path to InstallUtil along with this activity.
        val installUtil = InstallUtil(mContext as Activity, apkPath)
        installUtil.install()
    }
}
