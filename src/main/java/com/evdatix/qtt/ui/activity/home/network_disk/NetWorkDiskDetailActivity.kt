/*
 * Shows the contents of one folder. The entity passed in the intent supplies the title and the
 * folder id. The list fragment declared in the layout is then set to a non-root view of that
 * folder under the passed status. The title bar's add button forwards to that fragment's add
 * dialog and is made visible only for status 1.
 */
package com.evdatix.qtt.ui.activity.home.network_disk

import android.view.LayoutInflater
import android.view.View
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcNetworkDiskDetailBinding
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity
import com.evdatix.qtt.ui._base_new.BaseVBActivity
import com.evdatix.qtt.ui.fragment.homepage.network_disk.NetWorkDiskListFragment
import com.evdatix.qtt.utils.IntentKey

class NetWorkDiskDetailActivity : BaseVBActivity<AcNetworkDiskDetailBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): AcNetworkDiskDetailBinding {
        return AcNetworkDiskDetailBinding.inflate(inflater)
    }

    override fun initData() {
        val entity: NetWorkDiskEntity? = intent.getParcelableExtra(IntentKey.dataModel)
        val status: Int = intent.getIntExtra(IntentKey.status, 0)
        // Without an entity there is no folder id to load, so the screen closes right after the
        // toast. A missing status extra reads as 0, which leaves the add button's visibility
        // untouched.
        if (entity == null) {
            showToast("数据为空")
            finishActivityCustom()
            return
        } else {
            mVB.llTitleBar.tvTitleBarTitle.text = entity.value
        }

        val fragment: NetWorkDiskListFragment = supportFragmentManager.findFragmentById(R.id.fgNetWorkDiskList) as NetWorkDiskListFragment
        fragment.status = status
        fragment.isRoot = false
        fragment.currentFolderId = entity.id

        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_add)
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            fragment.showAddTypeDialog()
        }

        if (1 == status) {
            mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
        }
    }
}
