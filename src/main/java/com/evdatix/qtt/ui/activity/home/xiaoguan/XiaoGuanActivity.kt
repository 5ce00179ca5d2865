/*
 * Works as a menu screen. It takes its title from an intent extra, and its six rows each open a
 * list or a create screen for clients, call-on records or projects through startActivityCustom. On
 * every resume it asks ClientViewModel to load all clients again.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan

import android.view.LayoutInflater
import com.evdatix.qtt.databinding.AcXiaoguanBinding
import com.evdatix.qtt.mvvm.viewmodel.ClientViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnListNewActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnSaveActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientEditNewActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientListActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectListNewActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectSaveActivity
import com.evdatix.qtt.utils.IntentKey

class XiaoGuanActivity : BaseVMActivity<AcXiaoguanBinding, ClientViewModel>() {

    override fun getViewBinding(inflater: LayoutInflater): AcXiaoguanBinding {
        return AcXiaoguanBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<ClientViewModel> {
        return ClientViewModel::class.java
    }

    override fun initData() {
        val titleName = intent.getStringExtra(IntentKey.titleName)
        // If the extra is missing, the title keeps the text from the layout.
        if (titleName != null) {
            mVB.llTitleBar.tvTitleBarTitle.text = titleName
        }

        mVB.llClientList.setOnClickListener {
            startActivityCustom(ClientListActivity::class.java)
        }
        mVB.llClientAdd.setOnClickListener {
            startActivityCustom(ClientEditNewActivity::class.java)
        }
        mVB.llCallOnList.setOnClickListener {
            startActivityCustom(CallOnListNewActivity::class.java)
        }
        mVB.llCallOnAdd.setOnClickListener {
            startActivityCustom(CallOnSaveActivity::class.java)
        }
        mVB.llProjectList.setOnClickListener {
            startActivityCustom(ProjectListNewActivity::class.java)
        }
        mVB.llProjectAdd.setOnClickListener {
            startActivityCustom(ProjectSaveActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and again each time a screen opened from here is closed, so a
        // client added there causes a new load. This class does not read the result itself.
        mVM.getAllClient()
    }
}
