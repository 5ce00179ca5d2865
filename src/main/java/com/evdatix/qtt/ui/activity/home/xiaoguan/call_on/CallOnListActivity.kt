/*
 * Shows visit lists on two tabbed pages, with a shared search fragment above them. The right
 * title-bar button opens CallOnSaveActivity. Both pages use CallOnListFragment and differ only by
 * their status value. Search callbacks go to search and searchContentChanged, which route each
 * query to whichever page is currently visible.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.CallOnListFragment
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.SearchFragment

/**
 * 拜访列表
 */
class CallOnListActivity : BaseActivity() {

    private lateinit var searchFragment: SearchFragment
    private lateinit var fragmentPlan: CallOnListFragment
    private lateinit var fragmentRecord: CallOnListFragment

    private var titles = arrayListOf("拜访计划", "拜访记录")

    /**
     * Only search updates this value. searchContentChanged reuses it, so typing filters by the
     * type of the last explicit search. It is 1 until a search has happened.
     */
    private var searchType = 1 //1:客户名称;2:拜访人

    override fun initData() {
        setTitleName("拜访列表")
        findViewById<TextView>(R.id.tvTitleBarRight).text = "新增"
        findViewById<TextView>(R.id.tvTitleBarRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTitleBarRight).setOnClickListener {
            startActivityCustom(CallOnSaveActivity::class.java)
        }

        // The search fragment is declared in the layout, so it is looked up by id. The cast fails
        // if that id holds another fragment type.
        searchFragment = supportFragmentManager.findFragmentById(R.id.fragment_search) as SearchFragment
        searchFragment.setType(listOf("客户名称", "拜访人"))
        searchFragment.onCallBack = object : SearchFragment.OnCallBack {
            override fun onSearchContent(type: String, content: String) {
                search(type, content)
            }

            override fun onSearchContentChanged(content: String) {
                searchContentChanged(content)
            }
        }

        //拜访计划
        fragmentPlan = ((supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vpCallOnList}:0") as? CallOnListFragment) ?: CallOnListFragment()).apply {
            // Status "1" marks the plan page. Status "2" marks the record page, the same value
            // CallOnRecordEntryActivity writes when a visit is recorded.
            status = "1"
        }

        //拜访记录
        fragmentRecord = ((supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vpCallOnList}:1") as? CallOnListFragment) ?: CallOnListFragment()).apply {
            status = "2"
        }

        // The pages are first looked up by the "android:switcher:<pagerId>:<position>" tag that
        // FragmentPagerAdapter gives its fragments. This reuses instances the fragment manager
        // restored after recreation, so these fields point at the attached pages and not at
        // detached copies.
        val fragments: MutableList<Fragment> = mutableListOf(fragmentPlan, fragmentRecord)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
        findViewById<ViewPager>(R.id.vpCallOnList).adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            // The titles list follows the same order as fragments: index 0 is the plan page and
            // index 1 is the record page.
            override fun getPageTitle(position: Int): CharSequence? = titles[position]
        }
        // The tabs take their labels from getPageTitle and stay in sync with page swipes.
        findViewById<TabLayout>(R.id.tabLayoutCallOnList).setupWithViewPager(findViewById<ViewPager>(R.id.vpCallOnList))
    }

    /**
     * 搜索
     *
     * @param typeStr
     * @param content
     */
    fun search(typeStr: String, content: String) {
        // Any label other than "客户名称" maps to 2. For example, "拜访人" gives 2.
        searchType = if ("客户名称" == typeStr) 1 else 2
        // Page 0 is the plan page, so a search only affects the page the user is looking at.
        if (findViewById<ViewPager>(R.id.vpCallOnList).currentItem == 0) {
            fragmentPlan.search(searchType, content)
        } else {
            fragmentRecord.search(searchType, content)
        }
    }

    /**
     * 搜索内容改变
     *
     * @param content
     */
    fun searchContentChanged(content: String) {
        if (findViewById<ViewPager>(R.id.vpCallOnList).currentItem == 0) {
            fragmentPlan.searchContentChanged(searchType, content)
        } else {
            fragmentRecord.searchContentChanged(searchType, content)
        }
    }

    override fun getLayoutId(): Int = R.layout.ac_call_on_list

    override fun isWantTitleBar(): Boolean = true
}
