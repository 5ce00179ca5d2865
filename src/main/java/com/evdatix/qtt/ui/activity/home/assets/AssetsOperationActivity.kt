/*
 * Drives a single screen that performs one asset operation on a scanned asset: collecting it,
 * borrowing it, sending it for repair, transferring it, or returning it from repair. The "flag"
 * extra picks the operation. initData uses it to set the title, show the matching form section and
 * prefill today's date. It also parses the asset from the "bean" JSON extra before wiring
 * listeners and observers. A person picker fills the selected user and the matching nested id
 * fields. Save validates the visible fields, writes a new status and the form values into the same
 * model object, and passes it to AssetsManageVM.updAssetsManageInfo. When asssetsUpdInfo emits,
 * the screen shows a toast and closes.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bjtsn.dylan.startactivityforresult.StartActivityForResult
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsOperationBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.model.assets.CreateBy
import com.evdatix.qtt.mvvm.model.assets.Depart
import com.evdatix.qtt.mvvm.model.assets.UserFor
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.utils.CalendarUtil
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared

import java.util.Date

/* 资产操作拆分 */
class AssetsOperationActivity : BaseVMActivity<AcAssetsOperationBinding, AssetsManageVM>() {

    /**
     * Built on the first showTimePicker call and reused for every date field afterwards.
     */
    private var dayPickerView:TimePickerView?=null
    /**
     * Filled from the "bean" extra in initData. When it is null, every ?. write and the update
     * call in the save handler are skipped.
     */
    private var scanResultModel:AssetsScanResultModel? =null
    /**
     * Holds the operation code "1" to "5" from the launch Intent. An unknown or missing value gets
     * the collection title, but no section is shown and save matches no branch.
     */
    private var flag=""
    /*1:领用日期 2:借用日期 3:送修日期 4:调拨日期 5:归还日期*/
    private var timeType=1

    /**
     * Inflates the generated binding that the base class exposes as mVB.
     */
    override fun getViewBinding(inflater: LayoutInflater):AcAssetsOperationBinding{

        return AcAssetsOperationBinding.inflate(inflater)
    }

    /**
     * The order matters: flag is read first because both the title and the section switch depend
     * on it. Listeners and observers are registered before the asset's number and name are shown.
     */
    override fun initData() {
        flag=intent.getStringExtra("flag").orEmpty()
        // Any flag outside "1" to "5" falls back to the collection title.
        mVB.topbar.tvTitleBarTitle.text=when(flag){
            "1"->"资产领用"
            "2"->"资产借用"
            "3"->"资产送修"
            "4"->"资产调拨"
            "5"->"资产送修归还"
            else -> "资产领用"
        }
        // keyboardEnable(true) is set together with fitsSystemWindows, so the system bars are
        // configured with the keyboard taken into account.
        mImmersionBar.reset().fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true).keyboardEnable(true)
            .init()
        // For example, opening a borrow screen shows the current day as yyyy-MM-dd in tvDateJy.
        // The user can then change it through the picker.
        val today=TimeUtils.getTime(Date().time,"yyyy-MM-dd")
        when(flag){
            "1"->{
                mVB.llLy.visibility=View.VISIBLE
                mVB.tvDateLy.text=today
            }
            "2"->{
                mVB.llJy.visibility=View.VISIBLE
                mVB.tvDateJy.text=today
            }
            "3"->{
                // Repair is the only case that sets llUser visible here; for repair the chosen
                // person is the repairer.
                mVB.llUser.visibility=View.VISIBLE
                mVB.llSx.visibility=View.VISIBLE
                mVB.tvDateSx.text=today
            }
            "4"->{
                mVB.llDb.visibility=View.VISIBLE
                mVB.tvDateDb.text=today
            }
            "5"->{
                // The repair-return form has no person field. Its save branch also skips the user
                // check and reads only the description and the fee.
                mVB.llUser.visibility=View.GONE
                mVB.llSxGh.visibility=View.VISIBLE
            }
        }

        // The same model instance is edited in place by the person picker and by the save handler,
        // then sent to the view model.
        scanResultModel=GsonUtils.fromJson<AssetsScanResultModel>(intent.getStringExtra("bean"),AssetsScanResultModel::class.java)
        initListener()
        initObserver()
        scanResultModel?.let {
            mVB.tvNo.text=it.no.orEmpty()
            mVB.tvName.text=it.assetsId?.name.orEmpty()
        }
    }


    /**
     * Every date field shares one picker. Each click handler sets timeType first so the picker
     * callback knows which TextView to fill.
     */
    private fun initListener(){
        mVB.ivDefault.setOnClickListener {
            // Both this image and the filled row open the same picker, and both target tvUserName.
            // Its tag stores the chosen ids between selections.
            openSelectUser(mVB.tvUserName)
        }
        mVB.llUserSelect.setOnClickListener {
            openSelectUser(mVB.tvUserName)
        }
        mVB.tvDateLy.setOnClickListener {
            timeType=1
            showTimePicker()
        }
        mVB.tvDateDb.setOnClickListener {
            timeType=4
            showTimePicker()
        }

        mVB.tvDateJy.setOnClickListener {
            timeType=2
            showTimePicker()
        }
        mVB.tvDateGh.setOnClickListener {
            timeType=5
            showTimePicker()
        }
        // Keeps the return date in step with the number of borrow days typed. Clearing the field
        // also clears tvDateGh.
        mVB.etDayJy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())){
                    mVB.tvDateGh.text=""
                }else{
                    // The typed text is converted with toInt and passed to
                    // CalendarUtil.getFeatureDay; its result becomes the return date text.
                    mVB.tvDateGh.text= CalendarUtil.getFeatureDay(s.toString().toInt())

                }
            }

        })
        mVB.tvDateSx.setOnClickListener {
            timeType=3
            showTimePicker()
        }

        // The fee field gets the base class watcher before save reads it as maintainPrice.
        addTextWatcher(mVB.etSxGhFees)

        // Each branch returns early with a toast on the first empty required field. Empty date
        // fields show their own hint as the message, so the hint text doubles as the error text.
        mVB.btnSave.setOnClickListener {
            // The check relies on the displayed name and not on the stored ids. A name appears
            // only after a valid single selection with a "names" extra.
            val userName=mVB.tvUserName.text.toString()
            when(flag){
                "1"->{/*资产领用*/
                    if (TextUtils.isEmpty(userName)) {
                        showToast("请选择使用人")
                        return@setOnClickListener
                    }
                    val recipientTime=mVB.tvDateLy.text.toString().trim()
                    if (TextUtils.isEmpty(recipientTime)){
                        showToast(mVB.tvDateLy.hint.toString())
                        return@setOnClickListener
                    }
                    // previousStatus must be copied before status is replaced, or it would record
                    // the new value. Both are set after the checks, so a rejected save leaves the
                    // model as it was.
                    scanResultModel?.previousStatus= scanResultModel?.status.orEmpty()
                    // Collection writes status "1". The other branches use "3" for borrow, "5" for
                    // repair, "2" for transfer and "6" for repair return.
                    scanResultModel?.status="1"
                    scanResultModel?.collectionDate= recipientTime

                    scanResultModel?.run {
                        // The empty second argument marks that no prior status is passed. Only the
                        // repair-return branch passes one.
                        mVM.updAssetsManageInfo(this,"")
                    }
                }
                "2"->{/*资产借用*/
                    if (TextUtils.isEmpty(userName)) {
                        showToast("请选择使用人")
                        return@setOnClickListener
                    }
                    val borrowDays=mVB.etDayJy.text.toString().trim()
                    val dateOfReturn=mVB.tvDateGh.text.toString().trim()

                    if (TextUtils.isEmpty(borrowDays)){
                        showToast("请输入借用天数")
                        return@setOnClickListener
                    }
                    val borrowTime=mVB.tvDateJy.text.toString().trim()
                    if (TextUtils.isEmpty(borrowTime)){
                        showToast(mVB.tvDateJy.hint.toString())
                        return@setOnClickListener
                    }
                    scanResultModel?.previousStatus= scanResultModel?.status.orEmpty()
                    scanResultModel?.status="3"
                    scanResultModel?.borrowDays= borrowDays
                    // dateOfReturn is taken as displayed and is not checked. It can be empty if no
                    // days were typed, though the days check above rejects that case first.
                    scanResultModel?.dateOfReturn= dateOfReturn
                    scanResultModel?.borrowDate= borrowTime
                    scanResultModel?.run {
                        mVM.updAssetsManageInfo(this,"")
                    }
                }
                "3"->{/*资产送修*/
                    if (TextUtils.isEmpty(userName)) {
                        showToast("请选择送修人")
                        return@setOnClickListener
                    }
                    val time=mVB.tvDateSx.text.toString().trim()
                    val repairerUnit=mVB.etCompany.text.toString().trim()
                    val repairerWhere=mVB.etSxAddress.text.toString().trim()
                    val repairerTime=mVB.tvDaySx.text.toString().trim()
                    if (TextUtils.isEmpty(time)){
                        showToast(mVB.tvDateSx.hint.toString())
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(repairerUnit)){
                        showToast(mVB.etCompany.hint.toString())
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(repairerWhere)){
                        showToast(mVB.etSxAddress.hint.toString())
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(repairerTime)){
                        showToast(mVB.tvDaySx.hint.toString())
                        return@setOnClickListener
                    }
                    // Repair needs four fields: date, company, address and period. All of them are
                    // checked before any model field changes.
                    scanResultModel?.previousStatus= scanResultModel?.status.orEmpty()
                    scanResultModel?.status="5"
                    scanResultModel?.run {
                        maintenanceDate= time
                        maintenanceUnit= repairerUnit
                        maintenanceAddress= repairerWhere
                        maintenancePeriod= repairerTime
                        // Every repair save sets the count to "1", whatever was there before.
                        maintenanceNum= "1"
                    }

                    scanResultModel?.run {
                        mVM.updAssetsManageInfo(this,"")
                    }
                }
                "4"->{/*资产调拨*/
                    if (TextUtils.isEmpty(userName)) {
                        showToast("请选择使用人")
                        return@setOnClickListener
                    }
                    val adjustDate=mVB.tvDateDb.text.toString().trim()
                    if (TextUtils.isEmpty(adjustDate)){
                        showToast(mVB.tvDateDb.hint.toString())
                        return@setOnClickListener
                    }
                    scanResultModel?.previousStatus= scanResultModel?.status.orEmpty()
                    scanResultModel?.status="2"
                    scanResultModel?.adjustDate= adjustDate
                    scanResultModel?.run {
                        mVM.updAssetsManageInfo(this,"")
                    }
                }
                "5"->{/*资产送修归还*/
                    val maintain=mVB.etSxGhDesc.text.toString().trim()
                    val maintainPrice=mVB.etSxGhFees.text.toString().trim()

                    if (TextUtils.isEmpty(maintain)){
                        showToast(mVB.etSxGhDesc.hint.toString())
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(maintainPrice)){
                        showToast(mVB.etSxGhFees.hint.toString())
                        return@setOnClickListener
                    }
                    scanResultModel?.maintainDetails= maintain
                    scanResultModel?.maintainPrice=maintainPrice
                    // Here the old status is captured in a local and passed to the view model,
                    // instead of being copied into previousStatus as the other branches do. It
                    // must be read before status becomes "6".
                    val lastStatus=scanResultModel?.status
                    scanResultModel?.status="6"
                    scanResultModel?.run {
                        mVM.updAssetsManageInfo(this,lastStatus!!)
                    }
                }
            }

        }
    }

    /**
     * Hides the soft keyboard first so it does not cover the picker.
     */
    private fun showTimePicker(){
        if (KeyboardUtils.isSoftShowing(this)){
            KeyboardUtils.showKeyBoard(this,false)
        }
        // The picker is built once, but its callback reads timeType when a date is submitted, not
        // when it is built. So the last clicked field always receives the date. For example,
        // tapping tvDateDb sets 4, and the picked date lands in tvDateDb.
        if (dayPickerView==null){
            dayPickerView= TimePickerBuilder(mContext
            ) { date: Date?, view: View? ->
                val time=TimeUtils.getTime(date!!.time, "yyyy-MM-dd")
                when(timeType){
                    1->{
                        mVB.tvDateLy.text=time
                    }
                    2->{
                        mVB.tvDateJy.text=time
                    }
                    3->{
                        mVB.tvDateSx.text=time
                    }
                    4->{
                        mVB.tvDateDb.text=time
                    }
                    5->{
                        mVB.tvDateGh.text=time
                    }
                }
            }.setSubmitColor(Color.parseColor("#6058fd"))
                .setCancelColor(Color.parseColor("#858585"))
                .setTitleBgColor(Color.WHITE).build()
        }
        // After the first call this reuses the existing picker instance.
        dayPickerView?.show()
    }
    /**
     * Tells the base class which view model type to create for mVM.
     */
    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java

    private fun initObserver(){
        // It fires after the picker calls getUserInfo. If data is not a UserInfoEntity, nothing is
        // loaded and the placeholder stays. Otherwise the avatar URL is the stored base URL
        // followed by the photo path.
        mVM.userData.observe(this){
            ImageLoadUtil.loading(mContext,
                UserShared.getPicBaseUrl() +(it.data as? UserInfoEntity ?: return@observe).photo,R.drawable.ic_default_head_pic,mVB.ivUserAvatar)
        }
        // Any emission is treated as success. The screen closes, so a second save from this
        // instance is not possible after it.
        mVM.asssetsUpdInfo.observe(this){
            showToast("操作成功")
            finishActivityCustom()
        }

    }

    /**
     * 选择相关人员
     */
    private fun openSelectUser(mTextView: TextView){
        // The Intent used here is this activity's own launch Intent, pointed at
        // SelectPeopleActivity. Its existing extras go along with "ids" and "isOnlyQtyx". The
        // current tag is sent as "ids" so the picker can show the previous selection.
        StartActivityForResult(this)
            .startActivityForResult(intent.setClass(mContext,SelectPeopleActivity::class.java)
                .putExtra("ids",mTextView.tag?.toString().orEmpty())
                .putExtra("isOnlyQtyx",true))
            .setOnActivityResultCallBack(object : StartActivityForResult.CallBack {
                // Results other than RESULT_OK, a null result, or empty ids leave the screen
                // unchanged.
                override fun onActivityResult(resultCode: Int, result: Intent?) {
                    val personIds: String
                    if (resultCode == Activity.RESULT_OK) {
                        result?.let {
                            personIds = it.getStringExtra("ids").orEmpty()
                            if (TextUtils.isEmpty(personIds)) {
                                return
                            }
                            // The ids arrive comma-joined. "12" is accepted, while "12,34" is
                            // rejected with a toast and none of the fields below change.
                            if (personIds.contains(",")) {/*一次只能选择一个人*/
                                showToast("只能选择一个人")
                                return
                            }
                            // Switching from the default image to the filled row happens only
                            // after a valid single selection.
                            mVB.ivDefault.visibility = View.GONE
                            mVB.llUserSelect.visibility = View.VISIBLE
                            mTextView.tag = personIds
                            // The name updates only when the picker returns "names". Without it,
                            // the tag changes but the shown name stays as it was.
                            if (it.hasExtra("names")){
                                mTextView.text = it.getStringExtra("names").orEmpty()
                            }
                            mVM.getUserInfo(personIds)
                            // Removes the "o_" prefix, so "o_7" becomes "7". A missing extra gives
                            // an empty group id.
                            val groupId=it.getStringExtra("groupId").orEmpty().replace("o_","")
                            // The nested objects are created with empty values when absent, so the
                            // ?. id assignments below always have a target.
                            scanResultModel?.apply {
                                if (recipient==null){
                                    recipient=CreateBy("",false,"","")
                                }
                                if (useFor==null){
                                    useFor=UserFor("",false,"","")
                                }
                                if (departFor==null){
                                    departFor=Depart("",false,"",0L,"","")
                                }

                                if (departRecipient==null){
                                    departRecipient=Depart("",false,"",0L,"","")
                                }
                                if (repairer==null){
                                    repairer=CreateBy("",false,"","")
                                }
                            }
                            // Collection and transfer set the same four ids. Borrow sets only the
                            // user and the department. Repair sets only the repairer, and repair
                            // return sets none.
                            when(flag){
                                "1"->{/*资产领用*/
                                    scanResultModel?.apply {/*领用人相关*/
                                        recipient?.id=personIds
                                        useFor?.id=personIds
                                        departFor?.id=groupId
                                        departRecipient?.id=groupId
                                    }
                                }
                                "2"->{/*资产借用*/
                                    scanResultModel?.apply {/*使用人相关*/
                                        useFor?.id=personIds
                                        departFor?.id=groupId
                                    }
                                }
                                "3"->{/*资产送修*/
                                    scanResultModel?.apply {/*送修人相关*/
                                        repairer?.id=personIds
                                    }
                                }
                                "4"->{/*资产调拨*/
                                    scanResultModel?.apply {/*领用人相关*/
                                        recipient?.id=personIds
                                        useFor?.id=personIds
                                        departFor?.id=groupId
                                        departRecipient?.id=groupId
                                    }
                                }
                                else->{}
                            }
                        }
                    }
                }
            })
    }


}
