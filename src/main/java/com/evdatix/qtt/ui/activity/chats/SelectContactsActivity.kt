/*
 * Lets the user pick a contact, friend, search result or chat group, and either hands the pick
 * back to the caller or, when opened by a system ACTION_SEND share, opens a chat with that target
 * carrying the shared content. initData first parses the share intent into the share fields and
 * decides whether groups are listed. After a 300 ms delay it wires selection callbacks onto the
 * embedded ContactsFragment's three adapters and its group list. The share fields are read only
 * later, by share(), once a target is picked; shareData first makes sure IM is logged in, then
 * share starts ChatActivity and finishes this screen.
 */
package com.evdatix.qtt.ui.activity.chats

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.AdapterView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.activity.my.card_bag.CardDetailActivity
import com.evdatix.qtt.ui.fragment.main.ContactsFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.file.UriConvertPathUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.io.Serializable

/**
 * 选择联系人
 */
class SelectContactsActivity : BaseActivity() {

    private var isShare = false//系统分享标识
    /**
     * Stays 0 when ACTION_SEND arrives with a MIME type not handled in initShareDate, even though
     * isShare is true.
     */
    private var shareType = 0//系统分享类型 1图片 2文本 3文档
    private var shareUri: Uri? = null//系统分享URI
    /**
     * Filled asynchronously by the UriConvertPathUtil callback, so a pick made before the copy
     * finishes passes an empty path.
     */
    private var sharePath: String = ""//系统分享本地路径
    private var shareTextContent: String = ""//系统分享文本内容

    override fun getLayoutId(): Int {
        return R.layout.ac_contacts
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        setTitleName("选择联系人")
        initShareDate()
        Log.i("ldd", "========是否转发===========" + isShare)
        val pageName = intent.getStringExtra(IntentKey.pageName)
        Log.i("ldd", "========来自页面===========" + pageName)
        // Groups are listed when sharing, or when the pageName extra equals the simple class name
        // of ChatActivity or CardDetailActivity.
        val isShowGroup = isShare
                || (ChatActivity::class.java.simpleName == pageName)
                || (CardDetailActivity::class.java.simpleName == pageName)

        // The layout must host a ContactsFragment under this id; otherwise the cast throws.
        contactsFragment = supportFragmentManager.findFragmentById(R.id.fragment_contacts) as ContactsFragment
        contactsFragment.isShowChatGroup = isShowGroup

        // The fragment's adapters and group list are only touched after this delay.
        window.decorView.postDelayed(Runnable {
            initContacts()
        }, 300)
    }

    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contactsFragment: ContactsFragment

    private fun initContacts() {
        // All three person adapters get the same handler: share to that user, or return the pick
        // with isGroup false.
        contactsFragment.adapterContacts.setSelect(true)
        contactsFragment.adapterContacts.setOnCallBack { data ->
            if (isShare) {
                shareData(false, data.userImId, data.name)
            } else {
                setResult(data, false)
            }
        }

        contactsFragment.friendsAdapter.setSelect(true)
        contactsFragment.friendsAdapter.setOnCallBack { data ->
            if (isShare) {
                shareData(false, data.userImId, data.name)
            } else {
                setResult(data, false)
            }
        }

        contactsFragment.adapterContactsSearch.setSelect(true)
        contactsFragment.adapterContactsSearch.setOnCallBack { data ->
            if (isShare) {
                shareData(false, data.userImId, data.name)
            } else {
                setResult(data, false)
            }
        }

        contactsFragment.lvGroupList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val data = parent.getItemAtPosition(position) as TIMGroupBaseInfo
            val resultData = ContactsModel()
            resultData.userImId = data.groupId

            if (isShare) {
                // The group name is passed directly because resultData carries no name.
                shareData(true, resultData.userImId, data.groupName)
            } else {
                setResult(resultData, true)
            }
        }
    }

    /**
     * 返回选择结果
     */
    private fun setResult(data: ContactsModel, isGroup: Boolean) {
        val intent = Intent()
        // The icon extra is the picture base URL concatenated with the contact's relative photo
        // path.
        intent.putExtra(IntentKey.contactsIMId, data.userImId)
        intent.putExtra(IntentKey.contactsName, data.name)
        intent.putExtra(IntentKey.contactsIcon, UserShared.getPicBaseUrl() + data.userPhoto)
        intent.putExtra(IntentKey.isChatGroup, isGroup)
        // The request-code constant is passed as the result code, so the caller must compare
        // resultCode against it.
        setResult(SendChatLinkActivity.requestCode_SelectContacts, intent)
        finishActivityCustom()
    }

    /**
     * 系统分享处理
     */
    private fun initShareDate() {
        val action = intent.action
        val type = intent.type
        // Only ACTION_SEND with a non-null MIME type counts as a share; any other launch leaves
        // isShare false, and picks return a result instead.
        if (Intent.ACTION_SEND == action && type != null) {
            isShare = true
            when (type) {
                "application/pdf", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-powerpoint",        //pdf  pptx  ppt
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",        //docx  xls
                "application/msword",        //doc
                "image/*",        //图片
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"//xlsx
                -> {
                    if ("image/*" == type) {
                        shareType = 1
                        Log.i("ldd", "==============分享类型=============图片")
                    } else {
                        shareType = 3
                        Log.i("ldd", "==============分享类型=============文档")
                    }
                    getSharePath(intent)
                }
                "text/plain" -> {
                    val data = intent.getStringExtra(Intent.EXTRA_TEXT)
                    shareType = 2
                    if (!TextUtils.isEmpty(data)) {
                        shareTextContent = data?.replace(" ", "") ?: ""
                        val endStr = shareTextContent.takeLast(1)
                        if ("\n" == endStr) {
                            shareTextContent = shareTextContent.substring(0, shareTextContent.length - 1)
                        }
                        Log.i("ldd", "==============分享类型=============文本")
                        Log.i("ldd", "==============分享文本内容=============$data")
                    } else {
                        shareType = 3
                        Log.i("ldd", "==============分享类型=============文档")
                        getSharePath(intent)
                    }
                }
                else -> {
                    // Concrete image types such as image/png also map to 1. Any other type is left
                    // with shareType 0 and no path.
                    if (type.startsWith("image/")) {
                        shareType = 1
                        Log.i("ldd", "==============分享类型=============图片")
                        getSharePath(intent)
                    }
                }
            }
        }
    }

    /**
     * 获取分享本地文件路径
     */
    private fun getSharePath(intent: Intent) {
        shareUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        // Without a stream URI there is nothing to send, so the screen closes at once.
        if (shareUri == null) {
            showToast("分享内容为空")
            finishActivityCustom()
            return
        }
        Log.i("ldd", "==============分享uri=============" + shareUri!!)
        Log.i("ldd", "==============分享Authority=============" + shareUri!!.authority)
        // The callback is registered on the shared instance before the conversion starts, so
        // onCopyFinish reaches this activity.
        UriConvertPathUtil.getInstance().setOnCallBack(object : UriConvertPathUtil.OnCallBack {
            override fun onCopyStart() {}
            override fun onCopyFinish(path: String) {
                Log.i("ldd", "==============分享path=============$path")
                sharePath = path
                // An empty path after copying is treated as empty content, and the screen closes.
                if (sharePath.isEmpty()) {
                    showToast("分享内容为空")
                    finishActivityCustom()

                }
            }

        })
        UriConvertPathUtil.getInstance().getFilePathFromURI(getMContext(), shareUri)

    }


    /**
     * 处理系统分发数据
     */
    private fun shareData(isChatGroup: Boolean, contactsIMId: String, contactsName: String) {
        // An empty loginUser means IM is not logged in yet.
        val imId = TIMManager.getInstance().loginUser
        Log.i("ldd", "=====系统分享====IM是否登录-->=======" + !TextUtils.isEmpty(imId))
        if (TextUtils.isEmpty(imId)) {
            // Logs in with the stored IM id and signature and shares only on success. On failure
            // it only logs, and the screen stays open.
            TUIKit.login(UserShared.getUserImId(), UserShared.getUserIMsig(), object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    Log.i("ldd", "====系统分享====IM是否登录-->登录成功=======")
                    share(isChatGroup, contactsIMId, contactsName)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    Log.i("ldd", "====系统分享====IM是否登录-->登录失败=====errCode=${errCode}，errMsg=${errMsg}")
                }
            })
        } else {
            share(isChatGroup, contactsIMId, contactsName)
        }
    }

    private fun share(isChatGroup: Boolean, contactsIMId: String, contactsName: String) {
        // Any open ChatActivity is finished first, so only the new chat for the chosen target
        // remains.
        ChatActivity.instance?.finishActivityCustom()
        val chatInfo = ChatInfo()
        // A group pick opens a Group conversation, and anything else opens a one-to-one C2C
        // conversation.
        chatInfo.type = if (isChatGroup) TIMConversationType.Group else TIMConversationType.C2C
        chatInfo.id = contactsIMId
        chatInfo.chatName = contactsName

        val intent = Intent(getMContext(), ChatActivity::class.java)
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra(IntentKey.chatInfo, chatInfo as Serializable)
        // ChatActivity receives the share type, path and text, whichever of them were filled.
        intent.putExtra(IntentKey.shareType, shareType)
        intent.putExtra(IntentKey.sharePath, sharePath)
        intent.putExtra(IntentKey.shareTextContent, shareTextContent)
        startActivity(intent)

        finishActivityCustom()
    }

}
