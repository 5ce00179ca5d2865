/*
 * Shows a two-tab transfer list, downloads on page 0 and uploads on page 1, and pushes transfer
 * progress broadcasts into the matching page. initData builds both fragments, sets up the
 * ViewPager, keeps the tab highlight in step with tab taps and swipes, and registers the receiver,
 * which onDestroy unregisters. Each broadcast carries a type, an id, a progress value and a finish
 * flag, and the receiver hands them to one fragment's updateTransmitData.
 */
package com.evdatix.qtt.ui.activity.home.network_disk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evdatix.qtt.databinding.AcNetworkDiskChuanShuBinding
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.ui._base_new.BaseVBActivity
import com.evdatix.qtt.ui.fragment.homepage.network_disk.NetWorkDiskTransmitFragment
import com.evdatix.qtt.utils.IntentKey

/**
 * 网盘传输
 */
class NetWorkDiskTransmitActivity : BaseVBActivity<AcNetworkDiskChuanShuBinding>() {

    /**
     * Both are lateinit and assigned in initData; the receiver reads them, so it must not get a
     * broadcast before initData has run.
     */
    private lateinit var fragmentDownload: NetWorkDiskTransmitFragment
    private lateinit var fragmentUpLoad: NetWorkDiskTransmitFragment

    /**
     * Lazy, so registerReceiver and unregisterReceiver get the same receiver instance.
     */
    private val transmitBroadcastReceiver by lazy { TransmitBroadcastReceiver() }

    companion object {
        /**
         * Set to the latest activity in initData; reading it before any initData has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mInstance: NetWorkDiskTransmitActivity
    }

    override fun getViewBinding(inflater: LayoutInflater): AcNetworkDiskChuanShuBinding {
        return AcNetworkDiskChuanShuBinding.inflate(inflater)
    }

    override fun initData() {

        mInstance = this

        mVB.llTitleBar.tvTitleBarTitle.text = "传输列表"

        fragmentDownload = NetWorkDiskTransmitFragment()
        // Type 1 marks the download page at index 0 and type 2 the upload page at index 1, the
        // same order as the list below.
        fragmentDownload.type = 1
        fragmentUpLoad = NetWorkDiskTransmitFragment()
        fragmentUpLoad.type = 2

        val list = mutableListOf<Fragment>(fragmentDownload, fragmentUpLoad)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
        // other is held at STARTED.
        val myAdapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = list[position]
            override fun getCount() = list.size
        }
        mVB.vpContent.adapter = myAdapter

        // Matches the ViewPager's default item 0, because onPageSelected is not called for the
        // first page.
        setCurrentPosition(0)

        // When the page changes, onPageSelected calls setCurrentPosition again with the same
        // value, which sets the same state.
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
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
            }
        })


        val intentFilter = IntentFilter().apply {
            addAction(AppConstant.ACTION_RECEIVER_TRANSMIT)
        }
        // Registered after both fragments exist, so onReceive never reads an unset lateinit field.
        registerReceiver(transmitBroadcastReceiver, intentFilter)

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(transmitBroadcastReceiver)
    }

    /**
     * Any position other than 0 selects tab 1. For example, position 1 highlights tvTab1, shows
     * viewTab1 and hides viewTab0.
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

    inner class TransmitBroadcastReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                val type = getStringExtra(IntentKey.transmit_type)
                val dataId = getStringExtra(IntentKey.dataId)
                // A missing progress arrives as -1 and a missing finish flag as false, and both
                // are passed on unchanged.
                val progress = getIntExtra(IntentKey.transmit_progress, -1)
                val isFinish = getBooleanExtra(IntentKey.transmit_is_finish, false)

                Log.i("ldd", "========onReceive==========type：$type，progress：$progress")

                // Broadcasts without a dataId are dropped. The transfer type picks the fragment
                // that is updated.
                if (dataId != null) {
                    // The constant is on the left, so a null type is simply unequal: any type
                    // other than download, even a missing one, goes to the upload page.
                    if (AppConstant.TRANSMIT_TYPE_DOWNLOAD == type) {
                        fragmentDownload.updateTransmitData(dataId, progress, isFinish)
                    } else {
                        fragmentUpLoad.updateTransmitData(dataId, progress, isFinish)
                    }
                }
            }
        }
    }
}
