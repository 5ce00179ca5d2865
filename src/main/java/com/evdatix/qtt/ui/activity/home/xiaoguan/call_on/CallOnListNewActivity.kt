/*
 * Shows a visit list as two pager pages, each a CallOnListFragment with status "1" or "2", below a
 * shared ClientSearchFragment. Typed text flows from the search fragment's callback into both
 * pages, and a lazily built suggestion dialog offers client names. A confirmed search then runs
 * only on the page that is showing. The summary button asks the view model for user info, and its
 * observer stores the name and opens the details list.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcCallOnListNewBinding
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.UserInfoViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.fragment.homepage.ClientSearchFragment
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.CallOnListFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.SearchClientDialog

/**
 *    拜访列表
 */
class CallOnListNewActivity: BaseVMActivity<AcCallOnListNewBinding, UserInfoViewModel>() {
    private lateinit var fragmentPlan: CallOnListFragment
    private lateinit var fragmentRecord: CallOnListFragment

    /**
     * The search mode sent to the pages, set on each text change and read later by searchContent.
     */
    private var searchType = 1
    /**
     * Stays null until the first text change, so dismiss and onDestroy calls before then do
     * nothing.
     */
    private var searchClientDialog: SearchClientDialog? = null
    lateinit var searchFragment: ClientSearchFragment

    override fun getViewBinding(inflater: LayoutInflater): AcCallOnListNewBinding {
        return AcCallOnListNewBinding.inflate(inflater)
    }

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "拜访列表"
        mVB.llTitleBar.viewTitleBarLine.visibility = View.GONE
        mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_add)
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            startActivityCustom(CallOnSaveActivity::class.java, baseBundle.apply {
                putBoolean(IntentKey.isEdit,true)
            })
        }

        // Must run before any use of searchFragment; the cast throws if the fragment at that id is
        // another type.
        searchFragment = supportFragmentManager.findFragmentById(R.id.fragment_search) as ClientSearchFragment
        searchFragment.hint = "请输入客户名/拜访人/拜访内容"

        val drawable = resources.getDrawable(R.drawable.ic_callon_list_huizong)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        searchFragment.mVB.tvClientFiltrate.setCompoundDrawables(null, null, drawable, null)
        searchFragment.mVB.tvClientFiltrate.text = "汇总"
        searchFragment.mVB.tvClientFiltrate.visible()
        searchFragment.mVB.tvClientFiltrate.setOnClickListener {
            mVM.getUserInfo("",true)
        }

        // On every userData emission, this saves the user name and starts the details list, so
        // each summary tap that loads data opens one screen.
        mVM.userData.observe(this){
            val userInfo = it.data as UserInfoEntity
            UserShared.setUserName(userInfo.name)
            startActivityCustom(CallOnDetailsListActivity::class.java)
        }

        // The callback bodies use fragmentPlan and fragmentRecord, which initData assigns further
        // down.
        searchFragment.onCallBack = object : ClientSearchFragment.OnCallBack{
            override fun onSearchContent(content: String) {
                searchContent(content)
            }

            override fun onSearchContentChanged(type: String, content: String) {
                // The label "客户名称" gives mode 1; any other label gives mode 2.
                searchType = if (type == "客户名称") {
                    1
                } else {
                    2
                }
                // Both pages get every change, not only the visible one, so switching tabs keeps
                // the same text and mode.
                fragmentPlan.searchContentChanged(searchType, content)
                fragmentRecord.searchContentChanged(searchType, content)

                if (searchClientDialog == null) {
                    // The dialog's width is read once from tvNameSearchBox here, so later width
                    // changes are not applied.
                    searchClientDialog = SearchClientDialog(mContext as Activity, searchFragment.mVB.tvNameSearchBox.width)
                    searchClientDialog?.onCallBack = object :SearchClientDialog.OnCallBack{
                        override fun onItemClick(data: ClientAllEntity) {
                            // Picking a suggestion fills the input, puts the cursor at the end of
                            // the name and runs the search with that name.
                            searchFragment.mVB.etContent.setText(data.customerName)
                            searchFragment.mVB.etContent.setSelection(data.customerName.length)

                            searchContent(data.customerName)
                        }
                    }
                }
                // Non-empty text asks the dialog for suggestions. Cleared text skips suggestions
                // and runs an empty search on the current page.
                if (content.isNotEmpty()) {
                    searchClientDialog?.search(content,searchFragment.mVB.tvNameSearchBox)
                } else {
                    searchContent("")
                }
            }

        }

        // Pages kept by the fragment manager after recreation are reused so the fields match the
        // fragments the adapter shows.
        fragmentPlan = (supportFragmentManager.findFragmentByTag("android:switcher:${mVB.vpContent.id}:0") as? CallOnListFragment) ?: CallOnListFragment()
        // The status is set again on reused fragments as well, so page 0 always gets "1" and page
        // 1 gets "2".
        fragmentPlan.status = "1"
        fragmentRecord = (supportFragmentManager.findFragmentByTag("android:switcher:${mVB.vpContent.id}:1") as? CallOnListFragment) ?: CallOnListFragment()
        fragmentRecord.status = "2"
        // The order in this list sets the pager positions: plan at 0, record at 1.
        val list = mutableListOf(fragmentPlan,fragmentRecord)
        // With this behavior, only the current page reaches the resumed state, and the other page
        // stays at most started.
        mVB.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }

        }
        // Marks tab 0 as selected at startup, in step with the pager's first page.
        setCurrentPosition(0)
        // A tab click sets the highlight and the page. onPageSelected then sets the same highlight
        // again, which changes nothing.
        mVB.flTab0.setOnClickListener {
            setCurrentPosition(0)
            mVB.vpContent.currentItem = 0
        }
        mVB.flTab1.setOnClickListener {
            setCurrentPosition(1)
            mVB.vpContent.currentItem = 1
        }
        mVB.vpContent.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab highlight in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Closes suggestions and hides the name box, then searches only the visible page; the other
     * page has only the values from searchContentChanged.
     */
    fun searchContent(content: String){
        searchClientDialog?.dismiss()
        searchFragment.mVB.tvNameSearchBox.gone()
        if (mVB.vpContent.currentItem == 0) {
            fragmentPlan.search(searchType,content)
        } else {
            fragmentRecord.search(searchType,content)
        }
    }


    override fun getViewModelClass(): Class<UserInfoViewModel> = UserInfoViewModel::class.java

    /**
     * Any position other than 0 is treated as tab 1.
     */
    private fun setCurrentPosition(position: Int) {
        if (position == 0) {
            mVB.tvTab0.isSelected = true
            mVB.viewTab0.visibility = View.VISIBLE
            mVB.tvTab1.isSelected = false
            mVB.viewTab1.visibility = View.GONE
        } else {
            mVB.tvTab0.isSelected = false
            mVB.viewTab0.visibility = View.GONE
            mVB.tvTab1.isSelected = true
            mVB.viewTab1.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the activity's destruction on to the dialog if one was created.
        searchClientDialog?.onDestroy()
    }

}
