/*
 * Shows the signed-in user's conversation list from the Tencent IM UI kit layout, and swaps to an
 * empty placeholder when there are no conversations. onCreateViewFinish prepares the layout, wires
 * list taps, long-press menus and the unread-count watcher, then starts observing the emoji
 * LiveData that onResume refreshes and that is stored as JSON in UserShared. When refreshData is
 * called, the IM login is checked, and restored when the network allows, before the list adapter
 * is redrawn. notifyDataSetChanged(id) refetches one peer's profile to update that row's icon and
 * title. The unread watcher is added in initView and removed in onDestroyView.
 */
package com.evdatix.qtt.ui.fragment.main

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.FgConversationBinding
import com.evdatix.qtt.mvvm.viewmodel.ChatEmojiVM
import com.evdatix.qtt.thirdpush.OffLineInit
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.MainFrameActivity
import com.evdatix.qtt.ui.activity.chats.ChatActivity
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.network.CheckNetWork
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil

/************ 聊天列表 ************/
class ConversationFragment : BaseVMFragment<FgConversationBinding, ChatEmojiVM>() {

    /**
     * Built by initPopMenuAction and bound to the pop adapter by showItemPopMenu, so a clicked
     * menu row's index is also the index of its action here.
     */
    private val mConversationPopActions: MutableList<PopMenuAction> = ArrayList()
    /**
     * Assigned only in initPopMenuAction, which initView calls; showItemPopMenu relies on that
     * having run first.
     */
    private lateinit var mConversationPopAdapter: PopDialogAdapter

    /**
     * Forwards the kit's unread total to the main activity's badge; if MainFrameActivity.instance
     * is null, the count is simply dropped.
     */
    private val mUnreadWatcher = ConversationManagerKit.MessageUnreadWatcher { integer ->
        MainFrameActivity.instance?.setChatMessageCount(integer)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FgConversationBinding {
        return FgConversationBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getViewModelClass(): Class<ChatEmojiVM> {
        return ChatEmojiVM::class.java
    }

    /**
     * Steps run in order: kit layout defaults, then view wiring and listeners, then the LiveData
     * observers.
     */
    override fun onCreateViewFinish() {
        super.onCreateViewFinish()
        mVB.conversationLayout.initDefault()
        initView()
        initObserve()
    }

    override fun initData() {
    }

    private fun initObserve()
    {
        // Each emoji's selected flag is cleared before saving, so the stored list always starts
        // with nothing selected.
        mVM.getIMCustomEmojiLiveData.observe(this) {
            for (item in it.list) {
                item.isSelected = false
            }
            UserShared.setCustomEmojis(GsonUtils.toJson(it.list))
        }
        mVM.getIMOtherEmojiLiveData.observe(this) {
            UserShared.setOtherEmojis(GsonUtils.toJson(it.data))
        }
    }

    /**
     * Both emoji lists are requested again on every resume, and the results arrive through the
     * observers registered in initObserve.
     */
    override fun onResume() {
        super.onResume()
        mVM.getIMCustomEmojiList()
        mVM.getIMOtherEmojiList()
    }

    override fun refreshData()
    {
        isLogin()
    }


    /**
     * An empty loginUser means IM is not logged in. With a network connection, it logs in with the
     * stored IM id and sig. On success it sets up offline push and redraws the list. A failure is
     * only logged. Without a network nothing happens, and when already logged in only the adapter
     * is redrawn.
     */
    private fun isLogin() {
        Log.i("ldd","====会话列表==IM是否登录=======" + TIMManager.getInstance().loginUser)
        if (TextUtils.isEmpty(TIMManager.getInstance().loginUser)) {
            //IM未登录
            if (CheckNetWork.getNetWorkState(getActivity())) {
                Log.i("ldd","====会话列表==IM是否登录-->未登录，重新登录=======")
                TUIKit.login(UserShared.getUserImId(), UserShared.getUserIMsig(), object :
                    IUIKitCallBack {
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        Log.i("ldd","====会话列表==IM是否登录-->登录失败=====errCode=$errCode，errMsg=$errMsg")
                    }

                    override fun onSuccess(data: Any?) {
                        Log.i("ldd","====会话列表==IM是否登录-->登录成功=======")
                        //初始化腾讯离线推送
                        OffLineInit.init(MyApp.getInstance())
                        //开启离线推送
                        val settings = TIMOfflinePushSettings()
                        // Offline push is enabled only after OffLineInit has run, and only on a
                        // successful re-login from this screen.
                        settings.enabled = true //开启离线推送
                        TIMManager.getInstance().offlinePushSettings = settings

                        (mVB.conversationLayout.conversationList.adapter as ConversationListAdapter?)?.notifyDataSetChanged()
                    }

                })
            }

        }
        else
        {
            (mVB.conversationLayout.conversationList.adapter as ConversationListAdapter?)?.notifyDataSetChanged()
        }

    }

    /**
     * Looks up the conversation whose id matches, asks the IM friendship manager for that user's
     * profile with true as the second argument, and rewrites the row's icon list and title from
     * the first profile returned.
     */
    fun notifyDataSetChanged(id:String){
        try {
            if (mVB.conversationLayout.conversationDatas.size > 0) {
                var refreshInfo: ConversationInfo? = null
                var position = 0
                // The loop does not stop at a match, so the last match wins. For example, ids [a,
                // b, a] searched for a give position 2.
                for (i in 0..mVB.conversationLayout.conversationDatas.size - 1) {
                    val info = mVB.conversationLayout.conversationDatas.get(i) as ConversationInfo
                    if (info.id.equals(id)) {
                        position = i
                        refreshInfo = info
                    }
                }
                if (refreshInfo != null) {
                    val info: ConversationInfo = refreshInfo
                    // These vals fix the found row and index for the asynchronous callback below.
                    val position = position
                    val identifiers = java.util.ArrayList<String>()
                    identifiers.add(refreshInfo.id)
                    TIMFriendshipManager.getInstance()
                        .getUsersProfile(identifiers, true, object :
                            TIMValueCallBack<List<TIMUserProfile?>?> {
                            // On error the row keeps its old icon and title.
                            override fun onError(i: Int, s: String?) {
                            }

                            override fun onSuccess(timUserProfiles: List<TIMUserProfile?>?) {
                                Log.i("ldd","======好友更改头像，需要主动刷新一下好友头像=======" + Gson().toJson(timUserProfiles))
                                // A null or empty profile list leaves the row unchanged. Otherwise
                                // only element 0 is used, since exactly one identifier was
                                // requested.
                                if (timUserProfiles != null && timUserProfiles.isNotEmpty()) {
                                    val iconUrlList: MutableList<Any> = java.util.ArrayList()
                                    iconUrlList.add(timUserProfiles[0]!!.faceUrl)
                                    info!!.iconUrlList = iconUrlList
                                    info!!.title = timUserProfiles[0]!!.nickName
                                    mVB.conversationLayout.conversationDatas.set(position, info!!)
                                    (mVB.conversationLayout.conversationList.adapter as ConversationListAdapter?)?.notifyDataSetChanged()
                                }
                            }
                        })
                }
            }

        } catch (e: Exception) {
            // Exceptions from the scan or from starting the request end here and are only logged.
            Log.i("ldd","========notifyDataSetChanged,会话列表更新好友头像报错==========")
        }
    }


    private fun initView() {
        initPopMenuAction()
        mVB.conversationLayout.titleBar.visibility = View.GONE
        // The kit reports the conversation count. Zero shows the empty placeholder, and any other
        // value shows the list.
        ConversationManagerKit.getInstance().setConversationNumListener { index ->
            if (index == 0) {
                mVB.conversationLayout.visibility = View.GONE
                mVB.llConversionEmpty.visibility = View.VISIBLE
            } else {
                mVB.conversationLayout.visibility = View.VISIBLE
                mVB.llConversionEmpty.visibility = View.GONE
            }
        }

        // Applies the same toggle once from the adapter's current data. If the adapter is null,
        // both views keep their layout visibility.
        val adapter1 = mVB.conversationLayout.conversationList.adapter as ConversationListAdapter?
        if (adapter1 != null) {
            val dataSource = adapter1.getmDataSource()
            if (dataSource.isEmpty()) {
                mVB.conversationLayout.visibility = View.GONE
                mVB.llConversionEmpty.visibility = View.VISIBLE
            } else {
                mVB.conversationLayout.visibility = View.VISIBLE
                mVB.llConversionEmpty.visibility = View.GONE
            }
        }

        // A tap opens ChatActivity with the conversation's id, title and group flag.
        mVB.conversationLayout.conversationList.setOnItemClickListener { view, position, conversationInfo ->
            //具体路由跳转
            ChatActivity.goChat(mContext,conversationInfo.id,conversationInfo.title,conversationInfo.isGroup)
        }
        // A long press opens the per-row pop menu anchored to the pressed row.
        mVB.conversationLayout.conversationList.setOnItemLongClickListener { view, position, conversationInfo ->
            startPopShow(view, position, conversationInfo)
        }

        ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher)
    }

    override fun onDestroyView() {
        // The watcher is removed before super.onDestroyView so it stops pushing counts once this
        // view is gone.
        ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher)
        super.onDestroyView()
    }

    private fun initPopMenuAction() {
        // Clearing first keeps repeated calls from duplicating entries. The add order makes pin
        // the first menu row and delete the second.
        mConversationPopActions.clear()
        // 设置长按conversation展示的pop窗口内容
        val conversationTop = PopMenuAction()
        conversationTop.actionName = resources.getString(R.string.chat_top)
        // One listener serves both pin and unpin. Only the label changes between them, in
        // showItemPopMenu.
        conversationTop.setActionClickListener { position, data ->
            mVB.conversationLayout.setConversationTop(
                position,
                data as ConversationInfo
            )
        }
        mConversationPopActions.add(conversationTop)
        val deleteConversation = PopMenuAction()
        deleteConversation.setActionClickListener { position, data ->
            mVB.conversationLayout.deleteConversation(
                position,
                data as ConversationInfo
            )
        }
        deleteConversation.actionName = resources.getString(R.string.chat_delete)
        mConversationPopActions.add(deleteConversation)
        mConversationPopAdapter = PopDialogAdapter()
    }

    private fun startPopShow(
        view: View,
        position: Int,
        conversationInfo: ConversationInfo
    ) {
        // Anchors at the row's left edge and vertical middle. For example, y = 200 and height =
        // 120 give y = 260.
        showItemPopMenu(
            position,
            conversationInfo,
            view.x,
            view.y + view.height / 2
        )
    }

    private fun showItemPopMenu(
        position: Int,
        conversationInfo: ConversationInfo,
        x: Float,
        y: Float
    ) {
        val pop =
            LayoutInflater.from(activity).inflate(R.layout.pop_menu_layout, null)
        val listView = pop.findViewById<View>(R.id.pop_menu_list) as ListView
        // `view` here is the fragment's root view, not the row. The row's coordinates are passed
        // as the offsets.
        val popWindow = PopWindowUtil.popupWindow(
            pop,
            view,
            x.toInt(),
            y.toInt()
        )
        // The popup dismisses itself after 5000 ms if no action is chosen, but only when the
        // fragment still has an activity.
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // 5 秒后自动关闭弹窗
            activity.window.decorView.postDelayed({
                popWindow.dismiss()
            }, 5000)
        }
        listView.setOnItemClickListener { parent, view, index, id ->
            val action: PopMenuAction? = mConversationPopActions[index]
            if (action!!.actionClickListener != null) {
                action.actionClickListener
                    ?.onActionClick(position, conversationInfo)
            }
            // The popup closes after any row click, whether or not the action had a listener.
            popWindow.dismiss()
        }
        // Names are changed in place on shared action objects, so both directions are needed.
        // Without the else branch, a row unpinned elsewhere would keep showing the quit label.
        for (i in mConversationPopActions.indices) {
            val action =
                mConversationPopActions[i]
            if (conversationInfo.isTop) {
                //当前会话已置顶
                if (action.actionName == resources.getString(R.string.chat_top)) {
                    action.actionName = resources.getString(R.string.quit_chat_top)
                }
            } else {
                if (action.actionName == resources.getString(R.string.quit_chat_top)) {
                    action.actionName = resources.getString(R.string.chat_top)
                }
            }
        }
        listView.adapter = mConversationPopAdapter as ListAdapter
        // The adapter receives the list after the labels above are updated, so the menu shows the
        // current pin state.
        mConversationPopAdapter.setDataSource(mConversationPopActions)
    }

}
