/*
 * Hub screen for the asset functions. On start it asks the view model for user info; that observer
 * saves the user id and requests the role, and the role observer stores it. Two entries open the
 * QR scanner and remember which one was tapped. When the scanner returns, the scanned "no" goes to
 * the scan-result screen or the flow-record screen based on that choice. Until both async steps
 * finish, userRole stays "0".
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.evdatix.qtt.databinding.AcAssetsmanageMainBinding
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.my.qrcode.ScanQRCodeActivity
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class AssetsManageActivity : BaseVMActivity<AcAssetsmanageMainBinding, AssetsManageVM>() {
    companion object {
        /**
         * Both scanner launches use this one request code, so onActivityResult tells them apart by
         * scanQRCodeType instead.
         */
        const val requestCode_qrcode = 80000
    }

    /**
     * Set by the tapped scan entry just before the scanner opens, and read only when the result
     * comes back.
     */
    private var scanQRCodeType = "0" // 0资产识别 1流转记录
    /**
     * Passed as "role" to the personal-assets and detail-list screens, so a tap before the role
     * arrives sends "0".
     */
    private var userRole: String? = "0" // 角色

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsmanageMainBinding = AcAssetsmanageMainBinding.inflate(inflater)

    override fun initData() {
        mImmersionBar.reset().init()
        mVM.getUserInfoForAssets()
        initListener()
        initObserver()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent or a missing extra becomes "", so a cancelled scan opens nothing.
        val no = data?.getStringExtra("no") ?: ""
        if (requestCode == requestCode_qrcode && !TextUtils.isEmpty(no)) {
            val bundle = baseBundle
            bundle.putString("no", no)
            // Example: tapping itemLzjl sets "1", so a scanned "no" opens
            // AssetsFlowRecordActivity.
            if (scanQRCodeType == "0") {
                startActivityCustom(AssetsScanResultActivity::class.java, bundle)
            } else if (scanQRCodeType == "1") {
                startActivityCustom(AssetsFlowRecordActivity::class.java, bundle)
            }
        }
    }

    private fun initListener() {
        mVB.itemSys.setOnClickListener {
            scanQRCodeType = "0"
            val bundle = baseBundle
            bundle.putBoolean("isNoEncrypt", true)
            startActivityCustom(ScanQRCodeActivity::class.java, bundle, requestCode_qrcode)
        }
        mVB.itemZczl.setOnClickListener {
            startActivityCustom(AssetsStatisticsActivity::class.java)
        }
        mVB.itemLzjl.setOnClickListener {
            scanQRCodeType = "1"
            val bundle = baseBundle
            bundle.putBoolean("isNoEncrypt", true)
            startActivityCustom(ScanQRCodeActivity::class.java, bundle, requestCode_qrcode)
        }
        mVB.itemGrzc.setOnClickListener {
            val bundle = baseBundle
            bundle.putString("role", userRole)
            startActivityCustom(AssetsUserActivity::class.java, bundle)
        }
        mVB.itemZcmx.setOnClickListener {
            val bundle = baseBundle
            bundle.putString("role", userRole)
            startActivityCustom(AssetsDtlListActivity::class.java, bundle)
        }
    }

    private fun initObserver() {
        mVM.userDataNew.observe(this) {
            // The id is stored before the role request that uses it, so userRoleInfo only follows
            // a userDataNew delivery.
            UserShared.setUserIdWithCircle(it.user.id)
            mVM.getUserRoleForAssets(it.user.id)
        }
        mVM.userRoleInfo.observe(this) {
            userRole = it.data as String?
            if (it.data == "1") {
                mVB.itemSys.visibility = View.VISIBLE
                mVB.itemZczl.visibility = View.VISIBLE
                mVB.itemZcmx.visibility = View.VISIBLE
            }
        }
    }

    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java
}
