/*
 * Screen for sending a friend request. The target's photo, name and account come from intent
 * extras. initData wires a loading indicator to the view model, a 400-character counter on the
 * introduction field, a prefilled introduction, and two send triggers. send passes the login
 * account, the target account and the trimmed introduction to the view model. The activity closes
 * once a non-null result arrives.
 */
package com.evdatix.qtt.ui.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.viewmodel.AddFriendsVM
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import kotlinx.android.synthetic.main.ac_add_friend.*

class AddFriendActivity : BaseNewVMActivity<AddFriendsVM>() {
    override fun initData() {
        // Toggles the base activity's loading dialog from the view model's true/false stream.
        vm.loadingIsShow.observe(this) {
            if (it)
                showLoading()
            else
                hideLoading()
        }
        setTitleName("申请添加好友")
        // The right title button is hidden but still labelled and wired to send, so making it
        // visible is all it takes to use it.
        findViewById<TextView>(R.id.tvTitleBarRight).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitleBarRight).text = "发送"
        et_introduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against 400; typing 12 characters shows "12/400". Nothing
            // here blocks input beyond that.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val totalStr = s.length
                    tv_content_limit.text = "$totalStr/400"
                }
            }
        })
        // The photo loads only when the extra is present, with the default head picture as
        // placeholder.
        if (intent.hasExtra("userPhoto")) {
            ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + intent.getStringExtra("userPhoto"),
                    R.drawable.ic_default_head_pic, iv_head)
        }
        if (intent.hasExtra("name")) {
            tv_item_contacts_personnel_name.text = intent.getStringExtra("name")
            // The watcher was registered above, so this prefill also updates the counter. The text
            // is stored company, department and user name joined by hyphens.
            et_introduction.setText("我是" + UserShared.getMainUrlCompany() + "-" + UserShared.getUserDepartment() + "-" + UserShared.getUserName())
            et_bj.setText(intent.getStringExtra("name"))
        }
        findViewById<TextView>(R.id.tvTitleBarRight).setOnClickListener {
            send()
        }
        bt_apply.setOnClickListener {
            send()
        }
        // Any non-null result counts as success: the user sees a toast and the screen closes. A
        // null value is ignored.
        vm.addFriendLiveData.observe(this) {
            if (it != null) {
                showToast("发送成功")
                finish()
            }
        }
    }

    // Without a "userName" extra, nothing is sent and no message is shown. The introduction is
    // trimmed before sending.
    private fun send() {
        val userName = intent.getStringExtra("userName")
        if (userName != null) {
            val our = UserShared.getLoginAccount()
            val content = et_introduction.text.toString()
            vm.searchFriend(our, userName, content.trim())
        }
    }

    override fun isWantTitleBar() = true

    override fun getLayoutId() = R.layout.ac_add_friend

}
