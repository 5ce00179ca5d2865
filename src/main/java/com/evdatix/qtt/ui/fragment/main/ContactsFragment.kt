/*
 * Shows the contacts screen: the user's joined chat groups, an office tree with its members, a
 * name search list and a collapsible friends list. The presenter loads the data and hands it back
 * through the ContactsView callbacks. Each callback fills a list that an adapter holds, then calls
 * notify. Every office or member load clears the Realm ContactsModel table and refills it in the
 * background with pinyin fields added, while the tree is rebuilt on the calling thread from the
 * same records. initView creates the Realm instance and the adapters that later callbacks use, and
 * onDestroyView cancels any pending write and closes Realm.
 */
package com.evdatix.qtt.ui.fragment.main

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemForMyFriendsBinding
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvp.model.entity.TotalOnLineModel
import com.evdatix.qtt.mvp.presenter.ContactsPresenter
import com.evdatix.qtt.mvp.view.ContactsView
import com.evdatix.qtt.mvvm._base.BaseAdapter
import com.evdatix.qtt.ui._base.BaseMVPFragment
import com.evdatix.qtt.ui.activity.chats.ChatActivity
import com.evdatix.qtt.ui.activity.my.UserInfoActivity
import com.evdatix.qtt.ui.adapter.constacts.ChatGroupAdapter
import com.evdatix.qtt.ui.adapter.constacts.ContactsAdapter
import com.evdatix.qtt.ui.adapter.constacts.SearchContactsAdapter
import com.evdatix.qtt.ui.adapter.constacts.tree.ContactsNode
import com.evdatix.qtt.ui.adapter.constacts.tree.Node
import com.evdatix.qtt.ui.adapter.constacts.tree.NodeHelper
import com.evdatix.qtt.ui.contact.CircleGroupListActivity
import com.evdatix.qtt.ui.contact.NewFriendsActivity
import com.evdatix.qtt.ui.contact.SearchAddFriendActivity
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.ListViewFullHeight
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import io.realm.Realm
import io.realm.RealmAsyncTask
import java.util.LinkedList
import java.util.Locale

/**
 * Fragment that backs the contacts screen and receives the presenter's results as its
 * ContactsView.
 */
class ContactsFragment : BaseMVPFragment<ContactsPresenter>(), ContactsView {

    lateinit var iv_search_add_friend:ImageView
    lateinit var lvGroupList: ListViewFullHeight
    private lateinit var mRealm:Realm
    /**
     * The Realm insert still in flight, if any. It is cancelled before each new delete-and-insert,
     * so two writes never refill the table at once.
     */
    private var realmAsyncTask: RealmAsyncTask? = null


    /**
     * The groups shown by adapterChatGroup. It is replaced only when the group list comes back
     * non-empty.
     */
    private val listGroup: MutableList<TIMGroupBaseInfo> = ArrayList()
    private val mLinkedList = LinkedList<Node<*>>() // 结点所有数据列表
    /**
     * Backing list of adapterContactsSearch, replaced on every name-search result.
     */
    private val listContactsSearch: MutableList<ContactsModel> = ArrayList()

    /**
     * The last non-null friends list from the presenter. Expanding the friends section refills
     * from it.
     */
    private var recordList: List<ContactsModel> = ArrayList()
    /**
     * The same list object FriendAdapter renders. An empty list is the collapsed state, so the
     * header click tests emptiness to decide whether to expand or collapse.
     */
    private var friendsList: MutableList<ContactsModel> = ArrayList()


    lateinit var adapterContacts: ContactsAdapter
    lateinit var adapterContactsSearch: SearchContactsAdapter
    private lateinit var adapterChatGroup: ChatGroupAdapter
    lateinit var friendsAdapter: FriendAdapter



    override fun createPresenter(): ContactsPresenter {
        return ContactsPresenter(this)
    }

    override fun onCreateViewFinish() {
        super.onCreateViewFinish()
        initView()
    }

    override fun initData() {
        initListener()

        presenter.getContactsOfficeList()

    }

    /**
     * Finds the views, opens Realm, attaches the three list adapters and the friends RecyclerView
     * adapter, then starts the group, office, friends and new-friend-count loads.
     */
    private fun initView(){
        iv_search_add_friend = requireView().findViewById<ImageView>(R.id.iv_search_add_friend)
        lvGroupList = requireView().findViewById(R.id.lvContactGroupList)
        //初始化数据库
        mRealm = Realm.getInstance(MyApp.getRealmConfiguration())
        adapterChatGroup = ChatGroupAdapter(mContext, listGroup)
        requireView().findViewById<ListViewFullHeight>(R.id.lvContactGroupList).adapter = adapterChatGroup

        adapterContacts = ContactsAdapter(mContext, mLinkedList)
        requireView().findViewById<ListViewFullHeight>(R.id.lvContactTreeList).adapter = adapterContacts
        // b == false means an office row was tapped to open. That stores its id and asks for its
        // members. b == true stores the parentId and makes no request, so a later office reload
        // re-fetches the parent's members instead. Example: tap office A7 with b false →
        // clickOfficeId = "A7" → getContactsUserListByOffice("A7").
        adapterContacts.setContactCallBack { b, model ->
            if(model!=null){
                clickOfficeId = if(!b){
                    model.id
                }else{
                    model.parentId
                }

                if(!b){
                    presenter.getContactsUserListByOffice(clickOfficeId)
                }
            }
        }
        adapterContactsSearch = SearchContactsAdapter(mContext, listContactsSearch)
        requireView().findViewById<ListView>(R.id.lvContactSearchList).adapter = adapterContactsSearch


        // isShowChatGroup is true unless a caller sets it to false before the view is created.
        // This skips the two IM group requests.
        if (isShowChatGroup) getChatGroup()

        presenter.getContactsOfficeList()
        presenter.getFriendsList()
        presenter.getNewFriendsCount()


        friendsAdapter = FriendAdapter()
        requireView().findViewById<RecyclerView>(R.id.lv_friends_list).adapter = friendsAdapter
    }

    /**
     * Hides the soft keyboard when the fragment pauses, if it is showing.
     */
    override fun onPause() {
        super.onPause()
        if (KeyboardUtils.isSoftShowing(requireActivity())) {
            KeyboardUtils.showKeyBoard(requireActivity(),false)
        }
    }

    private fun initListener(){

        requireView().findViewById<EditText>(R.id.etContactSearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs on every edit. An empty box hides the search list and hint and shows the tree
            // again. Any other text hides the tree and queries by name, once per change.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    requireView().findViewById<LinearLayout>(R.id.llContactSearchList).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvContactHint).visibility = View.GONE

                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llContactSearchList).visibility = View.VISIBLE

                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).visibility = View.GONE

                    presenter.getContactsUserListByName(s.toString())
                }

            }
        })

        requireView().findViewById<LinearLayout>(R.id.llContactGroupExpandSwitch).setOnClickListener {
            if (KeyboardUtils.isSoftShowing(requireActivity())) {
                KeyboardUtils.showKeyBoard(requireActivity(),false)
            }
            // Toggles the group list, with the arrow icon pointing up when it is open and down
            // when it is closed.
            if (requireView().findViewById<ListViewFullHeight>(R.id.lvContactGroupList).visibility == View.GONE) {
                requireView().findViewById<ListViewFullHeight>(R.id.lvContactGroupList).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivContactGroupExpandState).setImageResource(R.drawable.ic_arrow_top_black)

            } else {
                requireView().findViewById<ListViewFullHeight>(R.id.lvContactGroupList).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivContactGroupExpandState).setImageResource(R.drawable.ic_arrow_bottom_black)
            }
        }

        requireView().findViewById<ListViewFullHeight>(R.id.lvContactGroupList).setOnItemClickListener {
              parent, view, position, id ->
                val info = parent.getItemAtPosition(position) as TIMGroupBaseInfo
                ChatActivity.goChat(mContext, info.groupId, info.groupName, true)
        }
        iv_search_add_friend.setOnClickListener {
            startActivity(Intent(mContext,SearchAddFriendActivity::class.java))
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_new_friends).setOnClickListener{
            startActivity(Intent(mContext,NewFriendsActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_my_friend).setOnClickListener{
            // Collapsed (empty) → copy recordList in and show the up arrow; expanded → clear and
            // show the down arrow. If recordList is empty, each tap leaves the list empty with the
            // up arrow.
            if (friendsList.isEmpty()) {
                friendsList.addAll(recordList)

                requireView().findViewById<TextView>(R.id.tv_my_friend).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_my_friends),
                    null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_top_black),
                    null
                )
            } else {
                friendsList.clear()

                requireView().findViewById<TextView>(R.id.tv_my_friend).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_my_friends),
                    null,
                    ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_bottom_black),
                    null
                )
            }
            friendsAdapter.notifyDataSetChanged()
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_circle_group).setOnClickListener{
            val intent = Intent(mContext,CircleGroupListActivity::class.java)
            // Opens the circle group list with isEdit set to true.
            intent.putExtra("isEdit",true)
            startActivity(intent)
        }

        //消除底部Edt不能消除问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, hence the version check. Any
            // scroll of the main container hides an open keyboard.
            requireView().findViewById<NestedScrollView>(R.id.svContactListMain).setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                if (KeyboardUtils.isSoftShowing(requireActivity())) {
                    KeyboardUtils.showKeyBoard(requireActivity(),false)
                }
            })
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            if (KeyboardUtils.isSoftShowing(requireActivity())) KeyboardUtils.showKeyBoard(requireActivity(),false)
            // Clearing the adapter's expanded set before reloading the offices rebuilds the tree
            // from its collapsed state. finishRefresh(1000) ends the spinner after one second,
            // whether or not the load has returned.
            adapterContacts.listExpand.clear()
            presenter.getContactsOfficeList()
            it.finishRefresh(1000)
        }
    }


    /**
     * Resets the search box, which also fires afterTextChanged with empty text. Then reloads
     * groups, friends and the new-friend count. The office tree is not reloaded here.
     */
    override fun refreshData() {
        super.refreshData()
        requireView().findViewById<EditText>(R.id.etContactSearch).setText("")
        requireView().findViewById<LinearLayout>(R.id.llContactSearchList).visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).visibility = View.VISIBLE

        if (isShowChatGroup) getChatGroup()
        presenter.getFriendsList()
        presenter.getNewFriendsCount()


    }

    /**
     * Fetches the groups in two steps: the joined list, then the details for those ids to get
     * member counts. Both callbacks return early when the view is gone, because they can arrive
     * after onDestroyView. The section is made visible only after the detail step succeeds; a
     * detail error leaves it as it was.
     */
    private fun getChatGroup() {
        TIMGroupManager.getInstance().getGroupList(object : TIMValueCallBack<List<TIMGroupBaseInfo>> {
            override fun onError(code: Int, desc: String) {
                Log.i("ldd", "========获取自己加入的群组失败========")
            }
            override fun onSuccess(groupList: List<TIMGroupBaseInfo>) {
                if (view == null) return
                if (groupList.isNotEmpty()) {
                    listGroup.clear()
                    listGroup.addAll(groupList)
                    // Header text is the fixed label plus the count in parentheses, for example
                    // "我的群组  (3)" for three groups.
                    requireView().findViewById<TextView>(R.id.tvContactGroupCount).text = "我的群组  (" + groupList.size + ")"
                    val listGroupId: MutableList<String> = ArrayList()
                    for (groupInfo in groupList) {
                        listGroupId.add(groupInfo.groupId)
                    }
                    TIMGroupManager.getInstance().getGroupInfo(listGroupId, object : TIMValueCallBack<List<TIMGroupDetailInfoResult>> {
                        override fun onError(i: Int, s: String) {}
                        override fun onSuccess(list: List<TIMGroupDetailInfoResult>) {
                            if (view == null) return
                            // Keys are group ids and values are memberNum as Int. The same map
                            // object is handed to the adapter, which reads the counts from it.
                            mapIdByCount.clear()
                            for (timGroupDetailInfoResult in list) {
                                mapIdByCount[timGroupDetailInfoResult.groupId] =
                                    timGroupDetailInfoResult.memberNum.toInt()
                            }
                            adapterChatGroup.mapIdByCount = mapIdByCount
                            adapterChatGroup.notifyDataSetChanged()
                            requireView().findViewById<LinearLayout>(R.id.llContactGroupMain)
                                .setVisibility(View.VISIBLE)
                        }
                    })
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llContactGroupMain).visibility = View.GONE
                }
            }
        })
    }

    var isShowChatGroup = true

    var mapIdByCount = HashMap<String, Int>()

    /**
     * 获取机构树状结构
     */
    var listNode: MutableList<Node<*>> = ArrayList()
    /**
     * Office and member records currently in the tree. Member loads append to it, and every
     * rebuild starts from it.
     */
    var officeList: MutableList<ContactsModel> = ArrayList()
    /**
     * Empty until the first office tap. A non-empty value makes office reloads re-fetch that
     * office's members.
     */
    private var clickOfficeId:String = ""
    var isFirst:Boolean = true
    /**
     * An empty result only hides the tree, leaving officeList and the nodes as they were.
     * Otherwise officeList is replaced, the table is rewritten and the tree is rebuilt from the
     * new list.
     */
    override fun getContactsOfficeList(list: List<ContactsModel>) {
        if (list.isEmpty()) {
            requireView().findViewById<ListViewFullHeight>(R.id.lvContactTreeList).visibility = View.GONE
            return
        }
        officeList = list.toMutableList()
        // Cancels any earlier insert first, so the synchronous delete below is not followed by a
        // stale batch landing.
        realmAsyncTask?.cancel()
        listNode.clear()
        mLinkedList.clear()
        val startTime = System.currentTimeMillis()
        Log.i("ldd","=======数据库操作开始=======")
        //删除之前的数据
        mRealm.executeTransaction{
            // Runs synchronously on the calling thread, so the table is empty before the async
            // insert starts and ends up holding only this list.
            realm -> realm.delete(ContactsModel::class.java)
        }
        //新增数据库中
        realmAsyncTask = mRealm.executeTransactionAsync(object:Realm.Transaction{
            override fun execute(realm: Realm) {
                // Runs on Realm's background thread and copies each record into a new managed
                // object. namePinYin joins the syllables with no separator and lowercases them:
                // syllables ZHANG and SAN give "zhangsan".
                list.forEach {
                    val contact = realm.createObject(ContactsModel::class.java)
                    contact.id = it.id
                    contact.type = it.type
                    contact.name = it.name
                    contact.namePinYin = Pinyin.toPinyin(it.name, "").lowercase(Locale.getDefault())
                    // First letter of each syllable, for example "zs" for the same name.
                    contact.nameFirstLetter = getPinYinFirstLetter(it.name)
                    contact.parentId = it.parentId
                    contact.onLineNum = it.onLineNum
                    contact.totalNum = it.totalNum

                    contact.userOnlineStatus = it.userOnlineStatus
                    contact.userSign = it.userSign
                    contact.userPhoto = it.userPhoto
                    contact.userImId = it.userImId
                    contact.userMobile = it.userMobile
                    contact.backUpMobile = it.backUpMobile
                    contact.userName = it.userName
                    contact.parentName = it.parentName

                }
            }

        },{
            // The success and error callbacks only log: the elapsed milliseconds, or the error
            // serialized by Gson. The tree does not wait for them.
            Log.i("ldd","=====新增Realm数据库中成功=====")
            Log.i("ldd","=======数据库操作结束=======" + (System.currentTimeMillis() - startTime))

        },{
            Log.i("ldd","=====新增Realm数据库中失败=====" + Gson().toJson(it))
        })

        // The tree is built from the in-memory list, not from Realm. Each record becomes a
        // collapsed node, NodeHelper.sortNodes orders them into mLinkedList, and autoExpand runs
        // before the redraw.
        list.forEach {
            val contactsNode = ContactsNode(it)
            contactsNode.setIsExpand(false)
            listNode.add(contactsNode)
        }

        this.mLinkedList.addAll(NodeHelper.sortNodes(listNode))
        adapterContacts.autoExpand()
        adapterContacts.notifyDataSetChanged()

        // Shows the search bar, tree and refresh layout and hides the hint, undoing the
        // empty-result and search states.
        requireView().findViewById<LinearLayout>(R.id.llContactSearch).visibility = View.VISIBLE
        requireView().findViewById<ListViewFullHeight>(R.id.lvContactTreeList).visibility = View.VISIBLE
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvContactHint).visibility = View.GONE

        //加载具体部门人员，如果clickOfficeId不为空(说明不是第一次加载)
        if(!TextUtils.isEmpty(clickOfficeId)){
            presenter.getContactsUserListByOffice(clickOfficeId)
        }


    }

    /**
     * 获取机构人员列表
     *
     * @param userList
     */
    override fun getContactsUserListByOffice(userList: List<ContactsModel>) {
        // Empty results change nothing. New records are appended unless one already in officeList
        // has the same id and parentId. Example: officeList holds (u1,o1) and the result is
        // (u1,o1),(u2,o1), so only u2 is added. A user under a second parent is added as a
        // separate entry, and duplicates within the same result are not removed from each other.
        if (userList.isEmpty()) return

        officeList.addAll(userList.filter { u -> officeList.none { it.id == u.id && it.parentId == u.parentId } })
        // Read-only copy for the background transaction, because officeList can be changed on the
        // main thread by a later callback while the insert is still running.
        val snapshot = officeList.toList()

        realmAsyncTask?.cancel()
        listNode.clear()
        mLinkedList.clear()
        val startTime = System.currentTimeMillis()
        Log.i("ldd","=======数据库操作开始=======")
        //删除之前的数据
        mRealm.executeTransaction{
            realm -> realm.delete(ContactsModel::class.java)
        }

        //新增数据库中
        realmAsyncTask = mRealm.executeTransactionAsync(object:Realm.Transaction{
            override fun execute(realm: Realm) {
                snapshot.forEach {
                    val contact = realm.createObject(ContactsModel::class.java)
                    contact.id = it.id
                    contact.type = it.type
                    contact.name = it.name
                    contact.namePinYin = Pinyin.toPinyin(it.name, "").lowercase(Locale.getDefault())
                    contact.nameFirstLetter = getPinYinFirstLetter(it.name)
                    contact.parentId = it.parentId
                    contact.onLineNum = it.onLineNum
                    contact.totalNum = it.totalNum

                    contact.userOnlineStatus = it.userOnlineStatus
                    contact.userSign = it.userSign
                    contact.userPhoto = it.userPhoto
                    contact.userImId = it.userImId
                    contact.userMobile = it.userMobile
                    contact.backUpMobile = it.backUpMobile
                    contact.userName = it.userName
                    contact.parentName = it.parentName
                }
            }

        },{
            Log.i("ldd","=====新增Realm数据库中成功=====")
            Log.i("ldd","=======数据库操作结束=======" + (System.currentTimeMillis() - startTime))

        },{
            Log.i("ldd","=====新增Realm数据库中失败=====" + Gson().toJson(it))
        })

        // Rebuilds the whole tree from the merged list, so offices and every member loaded so far
        // stay present.
        officeList.forEach { officeNode ->
            val contactsNode = ContactsNode(officeNode)
            contactsNode.setIsExpand(false)
            listNode.add(contactsNode)
        }

        this.mLinkedList.addAll(NodeHelper.sortNodes(listNode))

        adapterContacts.autoExpand()
        adapterContacts.notifyDataSetChanged()

        // Toggles the first node whose id equals clickOfficeId, so the tapped office shows its new
        // members. The loop walks a copy of mLinkedList, so changes expandOrCollapse may make to
        // that list do not disturb it.
        for ((index, node) in mLinkedList.toMutableList().withIndex()) {
            if(node.get_id() == clickOfficeId){
                adapterContacts.expandOrCollapse(index)
                break
            }
        }
    }

    /**
     * 获取机构人员列表
     *
     * @param listSearch
     */
    override fun getContactsUserListByName(listSearch: List<ContactsModel>) {
        // Drops results that arrive after the box was cleared, so they cannot reopen the search
        // list.
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etContactSearch).text)) return
        val count = listSearch.size
        // With matches, the list is shown. With none, the list is hidden and the hint says the
        // contact was not found. The adapter data is replaced in both cases.
        if (count > 0) {
            requireView().findViewById<LinearLayout>(R.id.llContactSearchList).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvContactHint).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llContactSearchList).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvContactHint).text = "未找到此联系人"
            requireView().findViewById<TextView>(R.id.tvContactHint).visibility = View.VISIBLE
        }
        listContactsSearch.clear()
        listContactsSearch.addAll(listSearch)
        adapterContactsSearch.notifyDataSetChanged()

    }

    /**
     * A null list keeps the previous recordList. Every call leaves the friends section expanded
     * with the up arrow, even if it was collapsed.
     */
    override fun getFriendsList(list: List<ContactsModel>?) {
        if(list != null){
            recordList = list
        }
        friendsList.clear()
        friendsList.addAll(recordList)
        requireView().findViewById<TextView>(R.id.tv_my_friend).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(mContext, R.mipmap.icon_my_friends),
            null,
            ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_top_black),
            null
        )
        friendsAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the new-friend badge only for a count above zero.
     */
    override fun getNewFriendsCount(count: Int) {
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.tv_new_friend_count).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_new_friend_count).visibility = View.GONE
        }
    }

    /**
     * Converts the text to pinyin with a comma between syllables, then keeps the first character
     * of each part. Empty input returns "". Empty parts add nothing, because take(1) of "" is "".
     */
    private fun getPinYinFirstLetter(content: String): String {
        if (TextUtils.isEmpty(content)) return ""
        val builder = StringBuilder()
        val pinyin = Pinyin.toPinyin(content, ",").lowercase(Locale.getDefault())
        val syllables = pinyin.split(",")
        for (s in syllables) {
            builder.append(s.take(1))
        }
        return builder.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_contacts
    }

    /**
     * Online totals are not shown on this screen.
     */
    override fun getTotalOnLineNum(data: TotalOnLineModel) {
    }




    /**
     * mRealm is lateinit, so this relies on initView having run. The in-flight insert is cancelled
     * before the Realm it writes through is closed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (realmAsyncTask != null && !realmAsyncTask!!.isCancelled) {
            realmAsyncTask!!.cancel()
        }
        if (!mRealm.isClosed) {
            mRealm.close()
        }
    }

    /**
     * Inner class, so it shares friendsList (its data) and mContext with the fragment. With
     * isSelect false, a row tap opens a one-to-one chat; with it true, the bean goes to onCallBack
     * instead.
     */
    inner class FriendAdapter: BaseAdapter<ContactsModel, ItemForMyFriendsBinding>(friendsList) {
        private var isSelect = false
        private var onCallBack: ContactsAdapter.OnCallBack? = null

        fun setSelect(select: Boolean) {
            isSelect = select
        }
        fun setOnCallBack(onCallBack: ContactsAdapter.OnCallBack?) {
            this.onCallBack = onCallBack
        }

        override fun convert(itemBinding: ItemForMyFriendsBinding, bean: ContactsModel,position: Int) {
            itemBinding.friend = bean
            // The photo URL is the stored base URL followed by bean.photo. The default head image
            // shows while it loads or if it fails.
            ImageLoadUtil.loading(mContext,UserShared.getPicBaseUrl() + bean.photo, R.drawable.ic_default_head_pic,itemBinding.ivItemContactsPersonnelPhoto)
            itemBinding.ivItemContactsPersonnelPhoto.setOnClickListener {
                // Rows without an IM id show a toast and open nothing, for both the avatar tap and
                // the row tap.
                if (TextUtils.isEmpty(bean.imId)) {
                    Toast.makeText(mContext, "聊天人员ID为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val intent = Intent(mContext, UserInfoActivity::class.java)
                intent.putExtra(IntentKey.contactsIMId, bean.imId)
                mContext.startActivity(intent)
            }

            itemBinding.root.setOnClickListener {
                if (TextUtils.isEmpty(bean.imId)) {
                    Toast.makeText(mContext, "聊天人员Id为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (isSelect) {
                    // Copies imId and photo into the userImId and userPhoto fields before handing
                    // the bean to the callback.
                    bean.userImId = bean.imId
                    bean.userPhoto = bean.photo
                    onCallBack?.onSelectItem(bean)
                }else {
                    // Builds a C2C ChatInfo from the friend's IM id and name and passes it to
                    // ChatActivity.
                    val contactChatInfo = ChatInfo()
                    contactChatInfo.type = TIMConversationType.C2C
                    contactChatInfo.id = bean.imId
                    contactChatInfo.chatName = bean.name
                    val intent = Intent(mContext, ChatActivity::class.java)
                    intent.putExtra(IntentKey.chatInfo, contactChatInfo)
                    mContext.startActivity(intent)
                }

            }
        }
    }
}
