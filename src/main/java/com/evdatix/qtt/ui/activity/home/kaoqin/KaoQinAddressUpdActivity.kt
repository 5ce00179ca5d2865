/*
 * Adds or edits an attendance address. The activity reads an optional JSON bean from the intent
 * and fills the form from it, or builds a blank model when there is none. Picking a location from
 * SelectLocationActivity, or picking a time set, type or role in the shared wheel dialog, writes
 * the choice straight into resultBean. The wheel lists come from the view model, and the type and
 * role lists are cached on KaoQinAddressListActivity. Save checks the fields in order, then sends
 * resultBean to updHrSignAddressInfo, and a success callback shows a toast and closes the page.
 */
package com.evdatix.qtt.ui.activity.home.kaoqin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import com.evdatix.qtt.databinding.AcKaoqinAddressUpdateBinding
import com.evdatix.qtt.mvvm.model.daka.HrSignSet
import com.evdatix.qtt.mvvm.model.daka.KaoQinAddressModel
import com.evdatix.qtt.mvvm.viewmodel.KaoQinAddressManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.NoDoubleClickUtils
import com.evdatix.qtt.widget.CustomSwitchButton
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

/**
 * 功能: 考勤地址维护-新增修改页面
 */
class KaoQinAddressUpdActivity : BaseVMActivity<AcKaoqinAddressUpdateBinding, KaoQinAddressManageVM>() {

    /**
     * The model being edited. It is null only until initData finishes, and every picker, the
     * switch and save read or write this one instance.
     */
    var resultBean: KaoQinAddressModel? = null
    private var wheelDialog: SelectedWheelDialog? = null
    /**
     * Filled in the same order as timeData, so a position chosen in the wheel also indexes the
     * matching HrSignSet in timeData.
     */
    var timeDict: MutableList<SelectedWheelDialog.SelectData> = ArrayList()

    var timeData: MutableList<HrSignSet> = ArrayList()
    /**
     * Set only when the user taps tvTimes, so the preload at startup fills the lists without
     * opening the dialog.
     */
    private var isTimesClick: Boolean = false

    /**
     * Request code that onActivityResult matches for location picks from any of the four location
     * views.
     */
    private val SEL_LOCATION_CODE = 710001

    override fun initData() {
        mImmersionBar
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

        // A missing "bean" extra means add mode. The title is chosen before the blank model is
        // created, so it still reflects the original extra.
        resultBean = GsonUtils.fromJson(
            intent.getStringExtra("bean"),
            KaoQinAddressModel::class.java
        )

        mVB.topbar.tvTitleBarTitle.text = if (resultBean != null) "修改地址" else "新增地址"
        // Runs before the blank model exists, so in add mode the form keeps its layout defaults.
        setInfoData()

        if (resultBean == null) {
            // In add mode, isEnable copies the switch's current default, because setInfoData did
            // not run to set the switch.
            resultBean =
                KaoQinAddressModel(
                    "",
                    "",
                    "",
                    "",
                    "",
                    HrSignSet("", "", "", ""),
                    "",
                    "",
                    if (mVB.btnRole.isChecked) "1" else "0",
                    "",
                    "",
                    "",
                    ""
                )
        }

        initListener()
        initObserver()
        // Preloads the time sets. isTimesClick is still false here, so the observer only fills
        // timeDict and timeData.
        mVM.getHrSignAddressTimes()
    }

    private fun setInfoData() {
        resultBean?.let {
            mVB.etAddress.setText(it.address)
            mVB.tvAddressDtl.text = it.fullAddress
            mVB.tvLat.text = it.latitude
            mVB.tvLong.text = it.longitude
            mVB.etRange.setText(it.addressRange)
            mVB.tvTimes.text = it.hrSignSet.setName
            mVB.tvType.text = it.typeName
            mVB.tvRole.text = it.roleName
            mVB.btnRole.isChecked = it.isEnable == "1" // 初始化考勤开关
            mVB.etDesc.setText(it.remarks)
            // The counter reads current length over 200, for example "12/200" for a 12-character
            // remark.
            mVB.tvDescCount.text = "${mVB.etDesc.text.toString().length}/200"
        }
    }

    private fun initListener() {

        // All four location views open the same picker with the same request code, so one result
        // handler serves them all.
        mVB.ivLocation.setOnClickListener {
            startActivityForResult(
                Intent(mContext, SelectLocationActivity::class.java),
                SEL_LOCATION_CODE
            )
        }

        mVB.tvAddressDtl.setOnClickListener {
            startActivityForResult(
                Intent(mContext, SelectLocationActivity::class.java),
                SEL_LOCATION_CODE
            )
        }

        mVB.tvLat.setOnClickListener {
            startActivityForResult(
                Intent(mContext, SelectLocationActivity::class.java),
                SEL_LOCATION_CODE
            )
        }

        mVB.tvLong.setOnClickListener {
            startActivityForResult(
                Intent(mContext, SelectLocationActivity::class.java),
                SEL_LOCATION_CODE
            )
        }


        mVB.btnSave.setOnClickListener {
            // Ignores rapid repeat taps so the update is not sent twice.
            if (NoDoubleClickUtils.isDoubleClick()) return@setOnClickListener

            resultBean?.let {
                val address = mVB.etAddress.text.toString().trim()
                val addressRange = mVB.etRange.text.toString().trim()
                val remark = mVB.etDesc.text.toString().trim()

                // The trimmed text is stored before validation, so the bean keeps these values
                // even when a check below fails.
                it.address = address
                it.addressRange = addressRange
                it.remarks = remark

                // Each check in turn shows the hint of the first empty field as a toast and leaves
                // the let without saving.
                if (TextUtils.isEmpty(address)) return@let showToast(mVB.etAddress.hint.toString())
                // Latitude, longitude and fullAddress are set only by the initial bean or by a
                // location pick, so this fails until a location has been chosen.
                if (TextUtils.isEmpty(it.address) || TextUtils.isEmpty(it.latitude)
                    || TextUtils.isEmpty(it.longitude) || TextUtils.isEmpty(it.fullAddress)
                ) return@let showToast(mVB.tvAddressDtl.hint.toString())

                if (TextUtils.isEmpty(addressRange)) return@let showToast(mVB.etRange.hint.toString())
                // The let returns setName unchanged. TextUtils.isEmpty treats a null value the
                // same as an empty one.
                val times = it.hrSignSet.setName?.let { time -> time }
                if (TextUtils.isEmpty(times)) return@let showToast(mVB.tvTimes.hint.toString())
                if (TextUtils.isEmpty(it.type)) return@let showToast(mVB.tvType.hint.toString())
                if (TextUtils.isEmpty(it.roleType)) return@let showToast(mVB.tvRole.hint.toString())

                mVM.updHrSignAddressInfo(it)
            }
        }

        mVB.tvType.setOnClickListener {
            // An empty cache triggers a fetch, and the dictionary observer then opens the dialog
            // once the data arrives.
            if (KaoQinAddressListActivity.addressTypeDict.isEmpty()) mVM.getDict(1)
            else showWheelDialog(1, mVB.tvType)
        }
        mVB.tvRole.setOnClickListener {
            if (KaoQinAddressListActivity.addressRoleDict.isEmpty()) mVM.getDict(2)
            else showWheelDialog(2, mVB.tvRole)
        }

        mVB.tvTimes.setOnClickListener {
            isTimesClick = true
            // Same pattern as the type and role pickers. The flag set above lets the times
            // observer open the dialog after loading.
            if (timeDict.isEmpty()) mVM.getHrSignAddressTimes()
            else showWheelDialog(0, mVB.tvTimes)
        }


        mVB.btnRole.onCheckedChangeListener = { _: CustomSwitchButton, isChecked: Boolean ->
            resultBean?.isEnable = if (isChecked) "1" else "0"
        }

        mVB.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter update is posted, so it runs after the current text change has
                // finished.
                mVB.tvDescCount.post {
                    mVB.tvDescCount.text =
                        "${s.toString().length}/200"
                }
            }
        })
    }


    private fun initObserver() {
        //新增地址/修改地址
        mVM.getKaoqinAddressUpdData().observe(this, {
            showToast("操作成功")
            finishActivityCustom()
        })

        //考勤地址类型的字典获取回调
        mVM.getDictAddressTypeData().observe(this, { it ->
            KaoQinAddressListActivity.addressTypeDict.clear()
            it.data.list.forEach {
                KaoQinAddressListActivity.addressTypeDict.add(
                    SelectedWheelDialog.SelectData(
                        it.label,
                        it.value
                    )
                )
            }
            showWheelDialog(1, mVB.tvType)
        })

        //考勤角色类型的字典获取回调
        mVM.getDictRoleTypeData().observe(this, { it ->
            KaoQinAddressListActivity.addressRoleDict.clear()
            it.data.list.forEach {
                KaoQinAddressListActivity.addressRoleDict.add(
                    SelectedWheelDialog.SelectData(
                        it.label,
                        it.value
                    )
                )
            }

            showWheelDialog(2, mVB.tvRole)
        })
        mVM.getKaoqinAddressTimesData().observe(this, {
            // Both lists are cleared together to keep their order aligned for the index lookup in
            // onFinish.
            timeDict.clear()
            timeData.clear()
            timeData.addAll(it.data)
            it.data.forEach {
                timeDict.add(SelectedWheelDialog.SelectData(it.setName, it.id))
            }
            if (isTimesClick) showWheelDialog(0, mVB.tvTimes)
        })

    }

    //字典数据都缓存了
    private fun showWheelDialog(type: Int, textView: TextView) {
        // Hides the soft keyboard first, so it does not cover the wheel.
        if (KeyboardUtils.isSoftShowing(this)) KeyboardUtils.showKeyBoard(this, false)

        // The dialog is created once and reused for all three lists.
        if (wheelDialog == null) wheelDialog = SelectedWheelDialog(mContext as Activity)

        wheelDialog?.let { dialog ->
            dialog.setData(
                when (type) {
                    // 0 selects time sets, 1 address types and 2 roles. Any other code shows an
                    // empty list.
                    0 -> timeDict
                    1 -> KaoQinAddressListActivity.addressTypeDict
                    2 -> KaoQinAddressListActivity.addressRoleDict
                    else -> ArrayList()
                }
            )
            dialog.show()

            // A new callback is set on every call, so it captures the current type and target
            // view.
            dialog.setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    textView.text = data.content
                    // The selected value is kept on the view's tag alongside the displayed label.
                    textView.tag = data.value

                    when (type) {
                        0 -> {
                            resultBean?.let {
                                // The position is valid here because timeDict and timeData were
                                // built in the same order.
                                it.hrSignSet = timeData[position]
                            }
                        }
                        1 -> {
                            resultBean?.type = data.value
                        }
                        2 -> {
                            resultBean?.roleType = data.value
                        }
                    }
                }

            })
        }
    }

    override fun getViewModelClass(): Class<KaoQinAddressManageVM> =
        KaoQinAddressManageVM::class.java

    override fun getViewBinding(inflater: LayoutInflater): AcKaoqinAddressUpdateBinding {
        return AcKaoqinAddressUpdateBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEL_LOCATION_CODE && resultCode == Activity.RESULT_OK) {
            val locationName = data?.getStringExtra(IntentKey.locationName)

            locationName?.apply {
                // The name is split at the first newline. For example, "Gate\nNo.5 Road" gives
                // address "Gate" and detail "No.5 Road". Without a newline, the address is cleared
                // and the whole name becomes the detail.
                mVB.etAddress.setText(if (contains("\n")) substring(0, indexOf("\n")) else "")
                mVB.tvAddressDtl.text = if (contains("\n")) substring(
                    indexOf("\n") + 1,
                    length
                ) else locationName
                // A missing coordinate extra shows as "0.0".
                mVB.tvLat.text = data?.getDoubleExtra(IntentKey.locationLatitude, 0.0).toString()
                mVB.tvLong.text = data?.getDoubleExtra(IntentKey.locationLongitude, 0.0).toString()

                // The displayed values are copied into the bean so that the save checks see the
                // new location.
                resultBean?.address = mVB.etAddress.text.toString()
                resultBean?.fullAddress = mVB.tvAddressDtl.text.toString()
                resultBean?.latitude = mVB.tvLat.text.toString()
                resultBean?.longitude = mVB.tvLong.text.toString()
            }
        }
    }
}
