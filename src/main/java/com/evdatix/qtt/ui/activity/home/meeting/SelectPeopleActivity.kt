/*
 * Lets the user pick people, or in one mode department offices, from fragments in a pager, and
 * returns the chosen ids and names to the caller as an activity result. initData reads three
 * intent flags, and two of them choose the mode: friends only, department names only, or the
 * default department and group tabs. The mode decides which fragments go into the pager and which
 * adapter every later method reads. Typing in the search box builds a name list from the active
 * fragment and shows a suggestion dialog. Picking a suggestion checks that id and calls setPeople
 * to refresh the count, and clickShow joins the checked nodes with commas and finishes.
 */
package com.evdatix.qtt.ui.activity.home.meeting

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcSelectPeopleBinding
import com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.activity.home.meeting.selectpeople.SelectDepartmentNameFragment
import com.evdatix.qtt.ui.activity.home.meeting.selectpeople.SelectPeopleDepartmentFragment
import com.evdatix.qtt.ui.activity.home.meeting.selectpeople.SelectPeopleFriendFragment
import com.evdatix.qtt.ui.activity.home.meeting.selectpeople.SelectPeopleGroupFragment
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.widget.dialog.SearchPeopleDialog

class SelectPeopleActivity : BaseActivity() {
    companion object {
        const val isOnlyFriendsKey = "isOnlyFriends"
        const val isOnlyDepartmentNameKey = "isOnlyDepartmentName"
        const val isOnlyQtyxKey = "isOnlyQtyx"
        /**
         * Kept in the companion, so the value is shared by every instance and stays set after this
         * activity finishes; initData overwrites it from each launch intent.
         */
        var isOnlyQtyx = false
    }

    /**
     * These start as fresh instances; initData may swap them for fragments the fragment manager
     * restored, so setPeople and clickShow read the adapters that are actually on screen.
     */
    var selectPeopleGroupFragment = SelectPeopleGroupFragment()
    var selectPeopleDepartmentFragment = SelectPeopleDepartmentFragment()
    var selectPeopleFriendsFragment = SelectPeopleFriendFragment()
    var selectDepartmentNameFragment = SelectDepartmentNameFragment()
    var isOnlyFriends = false
    var isOnlyDepartmentName = false

    private lateinit var mDataBinding: AcSelectPeopleBinding
    private lateinit var mViewModel: SelectPeopleVM
    private var searchClientDialog: SearchPeopleDialog? = null
    override fun getLayoutId() = R.layout.ac_select_people
    override fun isWantTitleBar() = true

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun initData() {
        mViewModel = ViewModelProvider(this).get(SelectPeopleVM::class.java)
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ac_select_people, null, false)
        setContentView(mDataBinding.root)
        mDataBinding.llTitleBar.tvTitleBarTitle.text = "选择人员"
        mDataBinding.activity = this
        mDataBinding.viewModel = mViewModel
        // Both flags default to false; if both are true, isOnlyFriends wins, because every branch
        // in this class tests it first.
        isOnlyFriends = intent.getBooleanExtra(isOnlyFriendsKey, false)
        isOnlyDepartmentName = intent.getBooleanExtra(isOnlyDepartmentNameKey, false)
        isOnlyQtyx = intent.getBooleanExtra(isOnlyQtyxKey, false)
        // After the activity is recreated, FragmentPagerAdapter reuses fragments it finds by tag
        // and does not call getItem again, so without this loop the fields would point at
        // instances that are never shown.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is SelectPeopleGroupFragment -> selectPeopleGroupFragment = it
                is SelectPeopleDepartmentFragment -> selectPeopleDepartmentFragment = it
                is SelectPeopleFriendFragment -> selectPeopleFriendsFragment = it
                is SelectDepartmentNameFragment -> selectDepartmentNameFragment = it
            }
        }
        val list = mutableListOf<Fragment>()
        // The friends-only and department-name modes each hold one page and hide the tab bar; the
        // default mode puts department at index 0 and group at index 1.
        if (isOnlyFriends) {
            list.add(selectPeopleFriendsFragment)
            findViewById<TabLayout>(R.id.tb).setVisibility(View.GONE)
        } else if (isOnlyDepartmentName) {
            list.add(selectDepartmentNameFragment)
            findViewById<TabLayout>(R.id.tb).setVisibility(View.GONE)
        } else {
            findViewById<TabLayout>(R.id.tb).setVisibility(View.VISIBLE)
            list.add(selectPeopleDepartmentFragment)
            list.add(selectPeopleGroupFragment)
        }
        val vp = mDataBinding.vp
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the others stay started.
        vp.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }
        }
        mDataBinding.tb.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // The tab position is used directly as the pager index, so the tab order in the layout
            // must match the list order built above.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    mDataBinding.vp.currentItem = position
                }
            }
        })
        initSearch()
    }

    private fun initSearch() {
        mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The clear icon shows only while the box holds text; for example, deleting
                    // the last character hides it.
                    mDataBinding.ivClose.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                    onSearchContentChanged(mDataBinding.tvType.text.toString(), s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Returning false leaves the action unconsumed, so the editor still runs its default
        // handling after the search.
        mDataBinding.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val s = mDataBinding.etContent.text.toString()
                onSearchContent(s.trim())
                // hide input method
                Tools.hideSoftInput(mContext as Activity)
            }
            false
        }
        // Clearing the text also fires afterTextChanged with empty content, which hides the icon
        // again.
        mDataBinding.ivClose.setOnClickListener {
            mDataBinding.etContent.setText("")
            searchClientDialog?.dismiss()
            gone(mDataBinding.tvNameSearchBox)
        }
        mDataBinding.ivSearch.setOnClickListener {
            val s = mDataBinding.etContent.text.toString()
            onSearchContent(s.trim())
            // hide input method
            Tools.hideSoftInput(mContext as Activity)
        }
    }

    private fun onSearchContentChanged(type: String, content: String) {
        // Only leaf nodes go into the candidate list, so group or office headers with children are
        // never offered as suggestions; in friends mode every adapter entry is offered.
        val list = mutableListOf<Map<String, Any?>>()
        if(isOnlyFriends){
            selectPeopleFriendsFragment.adapter.list.forEach {
                val map = mutableMapOf<String, Any>()
                map["id"] = it.id
                map["name"] = it.name
                list.add(map)
            }
        }else if(isOnlyDepartmentName){
            selectDepartmentNameFragment.adapter.allNodes.forEach {
                if(it.isLeaf){
                    val map = mutableMapOf<String, Any>()
                    map["id"] = it.id
                    map["name"] = it.name
                    list.add(map)
                }
            }
        }else{
            selectPeopleDepartmentFragment.adapter.allNodes.forEach {
                if(it.isLeaf){
                    val map = mutableMapOf<String, Any>()
                    map["id"] = it.id
                    map["name"] = it.name
                    list.add(map)
                }
            }
        }
        // The dialog is created once, on the first text change, and receives the candidate list as
        // it was built at that moment.
        if (searchClientDialog == null) {
            searchClientDialog = SearchPeopleDialog(mContext as Activity, mDataBinding.tvNameSearchBox.width)
            searchClientDialog?.setAllListData(list)
            searchClientDialog?.onCallBack = object : SearchPeopleDialog.OnCallBack{
                override fun onItemClick(data: Map<String, Any?>) {
                    mDataBinding.etContent.setText(data["name"].toString())
                    mDataBinding.etContent.setSelection(data["name"].toString().length)  //将光标移至末尾
                    searchClientDialog?.dismiss()
                    gone(mDataBinding.tvNameSearchBox)
                    if (isOnlyFriends) {
                        // In the default mode, both the department and group adapters are told
                        // about the id, so a person listed in both tabs ends up checked in both.
                        selectPeopleFriendsFragment.setCheckedId(data["id"].toString())
                    } else if (isOnlyDepartmentName) {
                        selectDepartmentNameFragment.adapter.setChecked(data["id"].toString())
                    } else {
                        selectPeopleDepartmentFragment.adapter.setChecked(data["id"].toString())
                        selectPeopleGroupFragment.adapter.setChecked(data["id"].toString())
                    }
                    // Recounts the checked entries, so the selection total reflects the pick made
                    // from the dialog.
                    setPeople()
                }

            }
        }
        if (content.isNotEmpty()) {
            searchClientDialog?.search(content, mDataBinding.tvNameSearchBox)
        } else {
            onSearchContent("")
        }
    }

    private fun onSearchContent(trim: String) {
    }

    fun setPeople() {
        // num counts distinct checked entries, and sbCheckedIds holds them as "id," pairs.
        var num = 0
        val sbCheckedIds = StringBuilder()
        if (isOnlyFriends) {
            sbCheckedIds.append(selectPeopleFriendsFragment.getCheckIds())
            // The emptiness test matters because "".split(",") yields one empty element and would
            // report 1; with ids "3,7" the count is 2.
            if (!TextUtils.isEmpty(selectPeopleFriendsFragment.getCheckIds())) {
                num = selectPeopleFriendsFragment.getCheckIds().split(",").size
            }
        } else if (isOnlyDepartmentName) {
            selectDepartmentNameFragment.adapter.allNodes.forEach {
                // Only checked office nodes with no children count, so checking a parent office
                // adds nothing by itself.
                if (it.isChecked && (it.bean.toString() == "office") && it.children.isEmpty()) {
                    val id = it.id.toString()
                    // An id is skipped when it is already an entry of the built string, so one
                    // user checked in both the department and group tabs is counted once.
                    if (!sbCheckedIds.split(",").contains(id)) {
                        sbCheckedIds.append("$id,")
                        num++
                    }
                }
            }
        } else {
            // The default mode scans the department tab first, then the group tab; "user" nodes
            // are the only ones counted, so checked offices never change the total.
            val managerIdListTemp = hashSetOf<String>()
            selectPeopleDepartmentFragment.adapter.allNodes.forEach {
                if (it.isChecked && (it.bean.toString() == "user")) {
                    val id = it.id.toString()
                    // Example: user 5 checked in both tabs gives "5," after the first pass;
                    // "5,".split(",") is ["5", ""], which contains "5", so the second pass skips
                    // it and num stays 1.
                    if (!sbCheckedIds.split(",").contains(id)) {
                        sbCheckedIds.append("$id,")
                        num++
                        managerIdListTemp.add(it.pId.toString())
                    }
                }
            }
            selectPeopleGroupFragment.adapter.allNodes.forEach {
                if (it.isChecked && (it.bean.toString() == "user")) {
                    val id = it.id.toString()
                    if (!sbCheckedIds.split(",").contains(id)) {
                        sbCheckedIds.append("$id,")
                        num++
                        managerIdListTemp.add(it.pId.toString())
                    }
                }
            }
        }
        // The department-name mode counts offices, so it uses a different unit suffix from the
        // people modes.
        if (isOnlyDepartmentName) {
            mDataBinding.tvPeople.text = "已选择：${num}个"
        } else {
            mDataBinding.tvPeople.text = "已选择：${num}人"
        }
    }

    /**
     * 确定，选择人
     */
    fun clickShow() {
        var checkedIds = ""
        var checkedNames = ""
        var groupId = ""
        // In friends mode, the fragment's joined strings are returned as they are, with no empty
        // check, so an empty selection still finishes with empty ids.
        if (isOnlyFriends) {
            checkedIds = selectPeopleFriendsFragment.getCheckIds()
            checkedNames = selectPeopleFriendsFragment.getCheckNames()
        } else if (isOnlyDepartmentName) {
            val sbCheckedIds = StringBuilder()
            val sbCheckedNames = StringBuilder()
            selectDepartmentNameFragment.adapter.allNodes.forEach {
                if (it.isChecked && (it.bean.toString() == "office") && it.children.isEmpty()) {
                    sbCheckedIds.append(it.id.toString() + ",")
                    sbCheckedNames.append(it.name + ",")
                }
            }
            if (TextUtils.isEmpty(sbCheckedIds)) {
                showToast("请选择部门")
                return
            }
            // Dropping the last character removes the trailing comma: "3,7," becomes "3,7". The
            // empty check above guarantees there is at least one character to drop.
            checkedIds = sbCheckedIds.toString().substring(0, sbCheckedIds.toString().length - 1)
            checkedNames = sbCheckedNames.toString().substring(0, sbCheckedNames.toString().length - 1)
        } else {
            val sbCheckedIds = StringBuilder()
            val sbCheckedNames = StringBuilder()
            selectPeopleDepartmentFragment.adapter.allNodes.forEach {
                if (it.isChecked) {
                    // groupId ends up as the id of the last checked office with children, in
                    // adapter order; it stays "" when no such office is checked, and the other
                    // modes always return "".
                    if (it.bean.toString() == "office") {
                        if (it.children.isNotEmpty()) {
                            groupId = it.id.toString()
                        }
                    }
                    if (it.bean.toString() == "user") {
                        // Ids and names are appended together for each node, so the nth id and the
                        // nth name describe the same person.
                        sbCheckedIds.append(it.id.toString() + ",")
                        sbCheckedNames.append(it.name + ",")
                    }
                }
            }
            selectPeopleGroupFragment.adapter.allNodes.forEach {
                // Group-tab users already collected from the department tab are skipped, so each
                // id appears once in the result.
                if (it.isChecked && (it.bean.toString() == "user") && !sbCheckedIds.split(",").contains(it.id.toString())) {
                    sbCheckedIds.append(it.id.toString() + ",")
                    sbCheckedNames.append(it.name + ",")
                }
            }
            if (TextUtils.isEmpty(sbCheckedIds)) {
                showToast("请选择人员")
                return
            }
            checkedIds = sbCheckedIds.toString().substring(0, sbCheckedIds.toString().length - 1)
            checkedNames = sbCheckedNames.toString().substring(0, sbCheckedNames.toString().length - 1)
        }
        // The results are written into this activity's own launch intent under the keys "ids",
        // "names" and "groupId", and that intent is handed back through setResult.
        intent.putExtra("ids", checkedIds)
        intent.putExtra("names", checkedNames)
        intent.putExtra("groupId", groupId)
        setResult(Activity.RESULT_OK, intent)
        finishActivityCustom()
    }
}
