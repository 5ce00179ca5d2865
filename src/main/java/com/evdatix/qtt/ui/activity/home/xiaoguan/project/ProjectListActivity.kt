/*
 * Hosts the project list screen with a shared search bar over two tabs, "维护计划" and "维护记录". Each
 * tab is a ProjectListFragment created with status "1" or "2". The title-bar action opens
 * ProjectSaveActivity. Search events from SearchFragment go only to the fragment on the currently
 * selected tab, as a numeric search type plus the text.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.ProjectListFragment
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.SearchFragment
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_call_on_list.*

class ProjectListActivity : BaseActivity(){

    private lateinit var searchFragment: SearchFragment
    // The titles are indexed in the same order as the fragments list built in initData, so each
    // tab label matches its page.
    var titles = arrayListOf("维护计划", "维护记录")
    private lateinit var fragmentPlan: ProjectListFragment
    private lateinit var fragmentRecord: ProjectListFragment


    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_call_on_list
    }

    // Starts at 1 and is updated only by search, so a content change before any search uses the
    // customer-name type.
    private var searchType: Int = 1


    override fun initData() {

        intent.getStringExtra(IntentKey.titleName)?.let { setTitleName(it) }

        tvTitleBarRight.text = "新增"
        tvTitleBarRight.visibility = View.VISIBLE
        tvTitleBarRight.setOnClickListener {
            startActivityCustom(ProjectSaveActivity::class.java)
        }


        // The cast throws if the layout has no fragment with this id or the fragment is of another
        // type.
        searchFragment = supportFragmentManager.findFragmentById(R.id.fragment_search) as SearchFragment
        // These labels must match the string compared in search, or every search falls through to
        // type 2.
        searchFragment.setType(listOf("客户名称", "维护人"))
        searchFragment.onCallBack = object : SearchFragment.OnCallBack {
            override fun onSearchContent(type: String, content: String) {
                search(type, content)
            }

            override fun onSearchContentChanged(content: String) {
                searchContentChanged(content)
            }
        }

        fragmentPlan = ProjectListFragment()
        fragmentPlan.status = "1"
        fragmentRecord = ProjectListFragment()
        fragmentRecord.status = "2"
        val fragments = arrayOf<Fragment>(fragmentPlan, fragmentRecord)

        val list = mutableListOf(*fragments)

        // With this behavior only the visible page reaches the resumed state; getItem returns the
        // same instances held in the fields that search calls.
        vpCallOnList.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }


        tabLayoutCallOnList.setupWithViewPager(vpCallOnList)
    }




    fun search(typeStr: String, content: String) {

        // For example, "客户名称" gives 1 and "维护人" gives 2, as does any other label.
        searchType = if ("客户名称" == typeStr) 1 else 2
        if (vpCallOnList.currentItem == 0) {
            fragmentPlan.search(searchType, content)
        } else {
            fragmentRecord.search(searchType, content)
        }
    }

    // This reuses the type from the last search call rather than taking one from the event.
    fun searchContentChanged(content: String) {
        if (vpCallOnList.currentItem == 0) {
            fragmentPlan.searchContentChanged(searchType, content)
        } else {
            fragmentRecord.searchContentChanged(searchType, content)
        }
    }
}
