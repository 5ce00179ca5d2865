/*
 * Shows the client list held by a ClientListFragment from the layout and, when launched with a
 * page-name extra, serves as a client picker. The page name picks the fragment's layout type and
 * the title. It also decides what happens when the fragment reports a selection: for the two save
 * pages, the chosen client is returned as an activity result before the screen closes. The
 * title-bar add button opens the client edit screen in edit mode.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.client

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcClientListBinding
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.ui._base_new.BaseVBActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnSaveActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectSaveActivity
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.ClientListFragment
import com.evdatix.qtt.utils.IntentKey

class ClientListActivity : BaseVBActivity<AcClientListBinding>() {
    /** 客户列表 */
    private lateinit var clientListFragment: ClientListFragment

    override fun getViewBinding(inflater: LayoutInflater): AcClientListBinding {
        return AcClientListBinding.inflate(inflater)
    }

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "客户列表"
        mVB.llTitleBar.viewTitleBarLine.visibility = View.GONE
        mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_add)
        // The add button passes isEdit = true in the bundle so that ClientEditNewActivity opens
        // for entering a client.
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            val pBundle = baseBundle
            pBundle.putBoolean(IntentKey.isEdit, true)
            startActivityCustom(ClientEditNewActivity::class.java, pBundle)
        }
        // 选择来源页面名称
        val pageName = intent.getStringExtra(IntentKey.pageName)
        // Layout type 1 is the plain list. Type 2 is used only when the caller is
        // CallOnSaveActivity or ProjectSaveActivity. Any other non-null page name changes only the
        // title.
        var pageType = 1
        if (pageName != null) {
            mVB.llTitleBar.tvTitleBarTitle.text = "选择客户"
            if (pageName == CallOnSaveActivity::class.java.simpleName ||
                pageName == ProjectSaveActivity::class.java.simpleName
            ) {
                pageType = 2
            }
        }
        // 客户列表
        clientListFragment = supportFragmentManager.findFragmentById(R.id.fragment_client_list) as ClientListFragment
        clientListFragment.layoutType = pageType
        clientListFragment.onCallBack = object : ClientListFragment.OnCallBack {
            override fun onSelected(data: ClientListEntity) {
                // When no page name was passed, a selection in the list does nothing here.
                if (pageName != null) {
                    // The chosen entity travels back under the dataModel key, cast to Parcelable.
                    val intent = Intent().apply { putExtra(IntentKey.dataModel, data as Parcelable) }
                    when (pageName) {
                        CallOnSaveActivity::class.java.simpleName -> {
                            intent.setClass(mContext, CallOnSaveActivity::class.java)
                            // Both save pages receive the same result code 1212, which the calling
                            // page reads together with the data.
                            setResult(1212, intent)
                        }
                        ProjectSaveActivity::class.java.simpleName -> {
                            intent.setClass(mContext, ProjectSaveActivity::class.java)
                            setResult(1212, intent)
                        }
                    }
                    // Finishing happens for every non-null page name, including ones the when does
                    // not match; those close without setting a result.
                    finishActivityCustom()
                }
            }
        }
    }

}
