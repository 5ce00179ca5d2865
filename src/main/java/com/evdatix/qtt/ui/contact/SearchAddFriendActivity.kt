/*
 * Runs a search screen for finding users to add as friends. Pressing the keyboard's search action
 * trims the typed text and asks SearchAddFriendsVM to search. Each result emitted by the view
 * model's friendsListLiveData replaces the contents of the list that backs the adapter. Each row's
 * add button opens AddFriendActivity, passing the row's name, userName, userPhoto and parentName
 * as extras. When the activity restarts, a non-blank query is searched again.
 */
package com.evdatix.qtt.ui.contact

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemForSearchAddFriendsListBinding
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvvm._base.BaseAdapter
import com.evdatix.qtt.mvvm.viewmodel.SearchAddFriendsVM
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class SearchAddFriendActivity : BaseNewVMActivity<SearchAddFriendsVM>() {
    /**
     * Built in initData, so reading it before initData runs throws an uninitialized-property
     * exception.
     */
    private lateinit var friendsAdapter: BaseAdapter<ContactsModel, ItemForSearchAddFriendsListBinding>
    /**
     * This same list instance is handed to the adapter, so the observer changes it in place rather
     * than reassigning it, which keeps the adapter pointed at the live data.
     */
    private val friendsList = mutableListOf<ContactsModel>()
    override fun isWantTitleBar(): Boolean = false
    override fun getLayoutId(): Int = R.layout.ac_search_add_friend
    override fun initData() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }

        friendsAdapter = object : BaseAdapter<ContactsModel, ItemForSearchAddFriendsListBinding>(friendsList) {
            override fun convert(itemBinding: ItemForSearchAddFriendsListBinding, bean: ContactsModel, position: Int) {
                itemBinding.friend = bean
                // The photo URL is the stored picture base URL followed by bean.userPhoto, with
                // the default head drawable passed as the fallback image.
                ImageLoadUtil.loading(this@SearchAddFriendActivity.mContext, UserShared.getPicBaseUrl() + bean.userPhoto, R.drawable.ic_default_head_pic, itemBinding.ivItemContactsPersonnelPhoto)
                itemBinding.btAdd.setOnClickListener {
                    startActivity(Intent(this@SearchAddFriendActivity.mContext, AddFriendActivity::class.java)
                        .putExtra("name", bean.name)
                        .putExtra("userName", bean.userName)
                        .putExtra("userPhoto", bean.userPhoto)
                        .putExtra("parentName", bean.parentName))
                }
            }
        }

        this.findViewById<RecyclerView>(R.id.lvContactSearchList).adapter = friendsAdapter
        // tvContactHint is registered as the adapter's empty view.
        friendsAdapter.setEmptyView(findViewById<TextView>(R.id.tvContactHint))
        // Only the IME search action triggers a query, and returning false leaves the editor's
        // default handling of the action in place.
        findViewById<EditText>(R.id.etContactSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val editString: String = findViewById<EditText>(R.id.etContactSearch).text.toString()
                searchFriends(editString.trim())
                Tools.hideSoftInput(mContext as Activity)
            }
            false
        }
        // Each emission clears the list first, so new results replace old ones rather than
        // appending, and then every row is redrawn.
        vm.friendsListLiveData.observe(this) {
            friendsList.clear()
            friendsList.addAll(it.data)
            friendsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * onRestart runs when the activity returns from the stopped state, for example after leaving
     * AddFriendActivity; a query that is empty or only spaces skips the search.
     */
    override fun onRestart() {
        super.onRestart()
        val editString: String = findViewById<EditText>(R.id.etContactSearch).text.toString()
        if (!TextUtils.isEmpty(editString.trim())) {
            val editString: String = findViewById<EditText>(R.id.etContactSearch).text.toString()
            searchFriends(editString.trim())
        }
    }

    private fun searchFriends(name: String) {
        vm.searchFriend(name)
    }

}
