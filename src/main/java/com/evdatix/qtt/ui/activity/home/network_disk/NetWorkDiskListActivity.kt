/*
 * Hosts three network disk list pages in a ViewPager, one fragment per status, with a custom tab
 * strip kept in step with the pager. Tab clicks set both the highlight and the pager item, while
 * swipes reach setCurrentPosition through the page-change listener, so both paths end in the same
 * tab state. The add button acts on the status-1 fragment and shows only while its tab is
 * selected. The companion object holds the latest instance and a shared entity list.
 */
package com.evdatix.qtt.ui.activity.home.network_disk

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcNetworkDiskListBinding
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity
import com.evdatix.qtt.ui._base_new.BaseVBActivity
import com.evdatix.qtt.ui.fragment.homepage.network_disk.NetWorkDiskListFragment
import com.evdatix.qtt.utils.IntentKey

class NetWorkDiskListActivity : BaseVBActivity<AcNetworkDiskListBinding>() {
    private lateinit var fragmentUnFinished: NetWorkDiskListFragment
    private lateinit var fragmentFinished: NetWorkDiskListFragment

    override fun getViewBinding(inflater: LayoutInflater): AcNetworkDiskListBinding {
        return AcNetworkDiskListBinding.inflate(inflater)
    }

    override fun initData() {
        // Reassigned on each initData, so mInstance points at the most recently initialised
        // activity.
        mInstance = this
        val titleName: String? = intent.getStringExtra(IntentKey.titleName)
        if (titleName != null) {
            mVB.llTitleBar.tvTitleBarTitle.text = titleName
        }
        mVB.llTitleBar.viewTitleBarLine.visibility = View.GONE
        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_add)
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            fragmentFinished.showAddTypeDialog()
        }

        mVB.llTitleBar.ivTitleBarRight1.visibility = View.VISIBLE
        mVB.llTitleBar.ivTitleBarRight1.setImageResource(R.drawable.ic_network_disk_chuanshu)
        mVB.llTitleBar.ivTitleBarRight1.setOnClickListener {
            startActivityCustom(NetWorkDiskTransmitActivity::class.java)
        }

        mVB.tvTab0.text = "公共的"
        mVB.tvTab1.text = "部门文档"
        mVB.tvTab2.text = "我的"
        // Tab order: status 0, status 2, status 1
        fragmentUnFinished = NetWorkDiskListFragment()
        fragmentUnFinished.status = 0
        val fragmentOngoing: NetWorkDiskListFragment = NetWorkDiskListFragment()
        fragmentOngoing.status = 2
        fragmentFinished = NetWorkDiskListFragment()
        fragmentFinished.status = 1
        val list: MutableList<Fragment> = mutableListOf(fragmentUnFinished, fragmentOngoing, fragmentFinished)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed while the
        // others stay at most STARTED. getItem returns the prebuilt instances by position, so each
        // status keeps one fragment.
        mVB.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }
        }
        // Highlights the first tab at start, matching the pager's default item 0, before any
        // listener is attached.
        setCurrentPosition(0)


        mVB.flTab0.setOnClickListener {
            setCurrentPosition(0)
            // Changing currentItem also fires onPageSelected, which calls setCurrentPosition again
            // with the same value; repeating it only reapplies the same state.
            mVB.vpContent.currentItem = 0
        }
        mVB.flTab1.setOnClickListener {
            setCurrentPosition(1)
            mVB.vpContent.currentItem = 1
        }
        mVB.flTab2.setOnClickListener {
            setCurrentPosition(2)
            mVB.vpContent.currentItem = 2
        }
        mVB.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun search(content: String) {
        // Position 0 goes to the status-0 fragment, and any other position goes to
        // fragmentFinished, the status-1 page shown at position 2.
        if (mVB.vpContent.currentItem == 0) {
            fragmentUnFinished.searchContent(content)
        } else {
            fragmentFinished.searchContent(content)
        }
    }

    /**
     * Each branch clears the other two tabs and marks the chosen one, so one tab label is selected
     * and one indicator shown. Positions outside 0..2 change nothing.
     */
    private fun setCurrentPosition(position: Int) {
        when (position) {
            0 -> {
                mVB.tvTab1.isSelected = false
                mVB.viewTab1.visibility = View.GONE
                mVB.tvTab2.isSelected = false
                mVB.viewTab2.visibility = View.GONE
                mVB.tvTab0.isSelected = true
                mVB.viewTab0.visibility = View.VISIBLE
                mVB.llTitleBar.ivTitleBarRight.visibility = View.GONE
            }

            1 -> {
                mVB.tvTab0.isSelected = false
                mVB.viewTab0.visibility = View.GONE
                mVB.tvTab2.isSelected = false
                mVB.viewTab2.visibility = View.GONE
                mVB.tvTab1.isSelected = true
                mVB.viewTab1.visibility = View.VISIBLE
                mVB.llTitleBar.ivTitleBarRight.visibility = View.GONE
            }

            2 -> {
                mVB.tvTab0.isSelected = false
                mVB.viewTab0.visibility = View.GONE
                mVB.tvTab1.isSelected = false
                mVB.viewTab1.visibility = View.GONE
                mVB.tvTab2.isSelected = true
                mVB.viewTab2.visibility = View.VISIBLE
                // Only this tab shows the add button, matching the click handler that targets
                // fragmentFinished.
                mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Reading this before any instance has run initData throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mInstance: NetWorkDiskListActivity
        /**
         * Held in the companion, so one list is shared by every instance for the life of the
         * process.
         */
        val listAllData: MutableList<NetWorkDiskEntity> = mutableListOf()
    }


}
