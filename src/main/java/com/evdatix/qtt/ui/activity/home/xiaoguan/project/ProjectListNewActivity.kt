/*
 * Lists project maintenance records on two ViewPager pages, each a ProjectListFragment told apart
 * by status "1" or "2", under a shared search box. Search-type changes and text changes from the
 * search fragment go to both pages, but a submitted search goes only to the visible page.
 * setCurrentPosition keeps the two tab headers in step with the pager, and both tab clicks and
 * swipes call it. The title-bar add button opens ProjectSaveActivity in edit mode.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcProjectListNewBinding
import com.evdatix.qtt.ui._base_new.BaseVBActivity
import com.evdatix.qtt.ui.fragment.homepage.ClientSearchFragment
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.ProjectListFragment
import com.evdatix.qtt.utils.IntentKey

class ProjectListNewActivity : BaseVBActivity<AcProjectListNewBinding>() {
    /** Search Fragment */
    private lateinit var searchFragment: ClientSearchFragment
    /** Plan Fragment */
    private lateinit var fragmentPlan: ProjectListFragment
    /** Record Fragment */
    private lateinit var fragmentRecord: ProjectListFragment

    /**
     * Set only in onSearchContentChanged, so it stays 1 (client name) until the user changes the
     * type.
     */
    private var searchType = 1 // 1-客户；2-维护人

    override fun getViewBinding(inflater: LayoutInflater): AcProjectListNewBinding {
        return AcProjectListNewBinding.inflate(inflater)
    }

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "项目维护列表"
        // A titleName extra, when present, replaces the default title.
        intent.getStringExtra(IntentKey.titleName)?.let { mVB.llTitleBar.tvTitleBarTitle.text = it }
        mVB.llTitleBar.viewTitleBarLine.visibility = View.GONE
        mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_add)
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            val pBundle = baseBundle
            pBundle.putBoolean(IntentKey.isEdit, true)
            startActivityCustom(ProjectSaveActivity::class.java, pBundle)
        }
        // 搜索框
        searchFragment = supportFragmentManager.findFragmentById(R.id.fragment_search) as ClientSearchFragment
        searchFragment.hint = "请输入客户名称搜索"
        // These labels must equal the strings matched in onSearchContentChanged, or the type will
        // not map to 1.
        searchFragment.listType.add("客户名称")
        searchFragment.listType.add("维护人")
        searchFragment.onCallBack = object : ClientSearchFragment.OnCallBack {
            // 点击搜索
            override fun onSearchContent(content: String) {
                // Page 0 is fragmentPlan (status "1"); any other page sends the search to
                // fragmentRecord.
                if (mVB.vpContent.currentItem == 0) fragmentPlan.search(searchType, content)
                else fragmentRecord.search(searchType, content)
            }

            override fun onSearchContentChanged(type: String, content: String) {
                // For example, "客户名称" gives 1 and "维护人" gives 2. Any unknown label also gives 2.
                searchType = when (type) {
                    "客户名称" -> {
                        1
                    }
                    "维护人" -> {
                        2
                    }
                    else -> {
                        2
                    }
                }
                // Both pages receive the change, so the hidden page is already in step when the
                // user swipes to it.
                fragmentPlan.searchContentChanged(searchType, content)
                fragmentRecord.searchContentChanged(searchType, content)
            }
        }
        // Fragment操作
        val list = mutableListOf<Fragment>()
        // The fragments are kept in fields so the search callbacks can reach the same instances
        // the adapter returns.
        fragmentPlan = ProjectListFragment().apply { status = "1" }
        fragmentRecord = ProjectListFragment().apply { status = "2" }
        list.addAll(arrayOf(fragmentPlan, fragmentRecord))
        // With this behavior only the current page's fragment reaches the resumed state; the other
        // is held at started.
        mVB.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }
        }
        // The header is set by hand for page 0, because the page-change listener is not called for
        // the pager's initial item.
        setCurrentPosition(0)
        // A tab click updates the header at once. Changing currentItem then fires onPageSelected,
        // which applies the same state again.
        mVB.flTab0.setOnClickListener {
            setCurrentPosition(0)
            mVB.vpContent.currentItem = 0
        }
        mVB.flTab1.setOnClickListener {
            setCurrentPosition(1)
            mVB.vpContent.currentItem = 1
        }
        mVB.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Swipes between pages update the header through the same method the tab clicks use.
            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Any position other than 0 selects the second tab, which matches the two-page adapter.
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

}
