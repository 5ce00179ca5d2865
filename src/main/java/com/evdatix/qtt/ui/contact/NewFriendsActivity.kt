/*
 * Lists incoming friend requests. Each row can be accepted or deleted, and a title-bar button
 * opens the friend search screen. The adapter binds rows from friendsList. Every list result from
 * the view model replaces that list's contents. Each agree or delete result triggers a full
 * reload, so button states always come from freshly loaded data.
 */
package com.evdatix.qtt.ui.contact

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemForNewFriendsListBinding
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvvm._base.BaseAdapter
import com.evdatix.qtt.mvvm.viewmodel.NewFriendsVM
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import kotlinx.android.synthetic.main.ac_new_friends_list.*

class NewFriendsActivity : BaseNewVMActivity<NewFriendsVM>() {
    // The adapter is built over this list. The observer below clears and refills it rather than
    // assigning a new list, then notifies the adapter.
    private var friendsList = mutableListOf<ContactsModel>()
    override fun initData() {
        setTitleName("新的朋友")
        findViewById<ImageView>(R.id.ivTitleBarRight).setImageResource(R.mipmap.icon_add_user)
        findViewById<ImageView>(R.id.ivTitleBarRight).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivTitleBarRight).setOnClickListener {
            startActivity(Intent(mContext, SearchAddFriendActivity::class.java))
        }
        val adapter = object : BaseAdapter<ContactsModel, ItemForNewFriendsListBinding>(friendsList) {
            // Both branches below set background, colour, text and enabled state, so a reused row
            // view never keeps the previous row's button state.
            override fun convert(itemBinding: ItemForNewFriendsListBinding, bean: ContactsModel, position: Int) {
                itemBinding.friend = bean
                ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + bean.photo, R.drawable.ic_default_head_pic,
                        itemBinding.ivItemContactsPersonnelPhoto)
                itemBinding.btAgree.setOnClickListener {
                    // Accepting sends the request's friendId and userId; the row updates only
                    // after the reload triggered by agreeFriendLiveData.
                    vm.agreeFriend(bean.friendId,bean.userId)
                }
                // Only msgState "0" leaves the button enabled as "同意". Any other value, including
                // null, shows the grey disabled "已通过" state.
                if ("0" == bean.msgState){
                    itemBinding.btAgree.setBackgroundResource(R.drawable.button_click_corners18)
                    itemBinding.btAgree.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    itemBinding.btAgree.text = "同意"
                    itemBinding.btAgree.isEnabled = true
                } else {
                    itemBinding.btAgree.setBackgroundResource(R.drawable.button_click_corners18_grey)
                    itemBinding.btAgree.setTextColor(Color.parseColor("#8D919A"))
                    itemBinding.btAgree.text = "已通过"
                    itemBinding.btAgree.isEnabled = false
                }
                itemBinding.tvDelete.setOnClickListener {
                    // Deletion is keyed by msgId, not friendId.
                    vm.deleteFriend(bean.msgId)
                }
            }
        }
        lvContactSearchList.adapter = adapter
        // tvContactHint is registered as the empty view for this adapter.
        adapter.setEmptyView(tvContactHint)

        vm.friendsListLiveData.observe(this) {
            // Clear plus addAll keeps the same list instance the adapter was given.
            friendsList.clear()
            friendsList.addAll(it.data)
            adapter.notifyDataSetChanged()
        }

        // The emitted value is ignored; any agree or delete result just reloads the whole list.
        vm.agreeFriendLiveData.observe(this) {
            vm.getNewFriendList()
        }
        vm.deleteFriendLiveData.observe(this) {
            vm.getNewFriendList()
        }
        // Runs after all observers are registered, so the first result is already observed.
        vm.getNewFriendList()
    }

    override fun isWantTitleBar() = true

    override fun getLayoutId() = R.layout.ac_new_friends_list
}
