/*
 * Creates a new client record or shows an existing one, and lets the user switch that record into
 * editing and save it. initData reads the intent: with no data id the screen starts editable and
 * shows the form at once; with an id it starts read-only and asks ClientPresenter for the details,
 * and getClientDetailsSucceed fills and reveals the form. setStateShow applies the isEditState
 * flag to the inputs, hints, icons and contacts adapter, and it is rerun whenever that flag
 * changes. The three picker fields fetch their options through DictPresenter and cache them per
 * field, while location and contacts come back through onActivityResult keyed by request code.
 * submit checks the required fields and sends one ClientInfoModel through saveClient, and
 * editClientListSucceed then returns to view mode or closes the screen.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.client

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientInfoDetailsModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoListModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.presenter.ClientPresenter
import com.evdatix.qtt.mvp.presenter.DictPresenter
import com.evdatix.qtt.mvp.view.ClientView
import com.evdatix.qtt.mvp.view.DictView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.adapter.homepage.client.ClientContactsListAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import kotlinx.android.synthetic.main.ac_client_edit.*

class ClientEditActivity : BaseMVPActivity<ClientPresenter>(), ClientView, DictView {

    // Request code for the location picker; onActivityResult matches it to take back the address,
    // coordinates, province and city.
    private val resultCodeLocation = 1000
    // Request code for the contacts screen, used both by row clicks and by the add button.
    val resultCodeContacts = 2000

    //接口请求
    private lateinit var presenterDict: DictPresenter

    //公共
    private var selectedWheelDialog: SelectedWheelDialog? = null

    //请求参数
    private var mLocationLatitude: Double = 0.0  //纬度
    // 0.0 also stands for "no coordinates": in view mode the location click will not open the map
    // while either value is 0.0, and submit sends these as strings even when never set.
    private var mLocationLongitude: Double = 0.0  //经度
    private var mCurrentProvince: String = ""
    private var mCurrentCity: String = ""

    //联系人
    lateinit var adapterContactsList: ClientContactsListAdapter
    // Changed in place and never reassigned, because it is the list given to the adapter and the
    // list that submit sends as the client's contacts.
    val listContacts: MutableList<ClientInfoModel.Contact> = mutableListOf()
    // Index of the contact row being edited, or -1 when the add button opened the contacts screen;
    // each launch sets it and onActivityResult reads it.
    var editContactsPosition = -1
    // Id of the row being edited, copied onto the returned contact so the replacement keeps the
    // same id.
    var editContactsId = ""

    // Set only in getClientDetailsSucceed; the view-mode location click reads its address, so that
    // path depends on details having loaded.
    private lateinit var dataDetails: ClientInfoModel
    // Picker field tapped last, 1 to 3. Dictionary requests use typeSelect + 1, so tapping level
    // (2) calls getDictInfo(3). The dialog callback also reads this value to choose the TextView
    // it fills.
    private var typeSelect: Int = 1   //1、客户分类 2、客户级别 3、客户性质
    // Caches for the three pickers, empty until the first dictionary response of their type; once
    // filled, clicks open the dialog without a request.
    private var listType = mutableListOf<SelectedWheelDialog.SelectData>()
    private var listLevel = mutableListOf<SelectedWheelDialog.SelectData>()
    private var listProperty = mutableListOf<SelectedWheelDialog.SelectData>()

    // Empty for a new client and set from the details response. submit sends it as the id, and
    // editClientListSucceed uses its emptiness to decide whether to stay on the screen or finish.
    private var clientId: String = ""
    // True while the fields can be edited; setStateShow must run after every change so the
    // controls follow it.
    var isEditState = false   //查看状态
    // Taken from the details response and passed on to the contacts screen.
    var baseUrl = ""
    // Only the type picker keeps an id; level and property are saved by their display text alone.
    private var customerTypeId = ""

    override fun getLayoutId() = R.layout.ac_client_edit

    override fun isWantTitleBar() = true

    // The dictionary presenter is built here with the main one; it is lateinit and is used only by
    // the picker clicks.
    override fun createPresenter(): ClientPresenter {
        presenterDict = DictPresenter(this)
        return ClientPresenter(this)
    }

    override fun initData() {
        val isEdit = intent.getBooleanExtra(IntentKey.isEdit, false)
        // The title-bar action stays hidden unless the caller passes isEdit true; the branch below
        // only relabels it.
        tvTitleBarRight.visibility = if (isEdit) View.VISIBLE else View.GONE

        rvClientEditContacts.layoutManager = LinearLayoutManager(mContext)
        // The adapter must exist before setStateShow runs below, since that method sets
        // adapter.isEdit on this lateinit field.
        adapterContactsList = ClientContactsListAdapter(mContext, listContacts)
        rvClientEditContacts.adapter = adapterContactsList
        adapterContactsList.onCallBack = object : ClientContactsListAdapter.OnCallBack {
            override fun onItemClick(position: Int, data: ClientInfoModel.Contact) {
                // The row position and id are remembered so the contact returned in
                // onActivityResult replaces this row.
                editContactsPosition = position
                editContactsId = data.id
                val bundle = Bundle().apply {
                    putParcelable(IntentKey.dataModel, data)
                    putBoolean(IntentKey.isEditState, isEditState)
                    putString(IntentKey.baseUrl, baseUrl)
                }
                startActivityCustom(ClientContactsActivity::class.java, bundle, resultCodeContacts)
            }

            override fun onItemDelete(position: Int) {
                // Deletion waits for confirmation; the position captured when delete was tapped is
                // the one removed on confirm.
                val hintDialog = HintDialog(mContext as Activity)
                hintDialog.tvContent.text = "确认删除此联系人"
                hintDialog.show()
                hintDialog.setOnClickListener(object : HintDialog.OnClickListener {
                    override fun onConfirm() {
                        listContacts.removeAt(position)
                        adapterContactsList.notifyDataSetChanged()
                    }

                    override fun onCancel() {}
                })
            }
        }

        // Whether dataId is present decides between add mode and view mode.
        val dataId = intent.getStringExtra(IntentKey.dataId)
        if (dataId == null) {//新增
            setTitleName("新增客户信息")
            tvTitleBarRight.text = "完成"
            isEditState = true
            // In add mode the form is shown at once; in view mode it stays hidden until
            // getClientDetailsSucceed shows it.
            svClientEditMain.visibility = View.VISIBLE
        } else {//查看
            setTitleName("查看客户信息")
            tvTitleBarRight.text = "修改"
            isEditState = false
            // This request is asynchronous; the fields are filled later in
            // getClientDetailsSucceed.
            presenter.getClientDetails(dataId)
        }
        // Runs in both branches, so the controls match the mode chosen above.
        setStateShow()

        tvTitleBarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The same button saves when editing and otherwise only unlocks the fields,
                // without reloading any data.
                if (isEditState) {
                    submit()
                } else {
                    setTitleName("修改客户信息")
                    tvTitleBarRight.text = "完成"
                    isEditState = true
                    setStateShow()
                }
            }
        })
    }


    // Mirrors isEditState onto every input. In edit mode it sets prompt hints, which submit later
    // shows as its error toasts. In view mode each field gets one shared placeholder hint.
    private fun setStateShow() {
        etClientEditName.isEnabled = isEditState
        etClientEditAddress.isEnabled = isEditState
        tvClientEditType.isEnabled = isEditState
        tvClientEditLevel.isEnabled = isEditState
        tvClientEditProperty.isEnabled = isEditState
        etClientEditBedNum.isEnabled = isEditState
        etClientEditRemark.isEnabled = isEditState

        adapterContactsList.isEdit = isEditState
        // A full refresh makes rows already in the list redraw for the new mode.
        adapterContactsList.notifyDataSetChanged()

        if (isEditState) {
            etClientEditName.hint = "请输入客户名称"
            etClientEditAddress.hint = "请输入客户地址"
            tvClientEditType.hint = "请选择客户分类"
            tvClientEditLevel.hint = "请选择客户级别"
            tvClientEditProperty.hint = "请选择客户性质"
            etClientEditBedNum.hint = "请输入客户床位数"
            etClientEditRemark.hint = "非必填"

            ivClientEditTypeArrow.visibility = View.VISIBLE
            ivClientEditLevelArrow.visibility = View.VISIBLE
            ivClientEditPropertyArrow.visibility = View.VISIBLE
            ivClientEditBedNumArrow.visibility = View.VISIBLE
            ivClientEditLocation.setImageResource(R.drawable.ic_baseline_add_location_24)
            // Only edit mode sets the contacts row visible. View mode leaves its visibility as it
            // was, so it stays shown after an earlier edit or when the details held contacts.
            llClientEditContacts.visibility = View.VISIBLE
            llClientEditContacts.isEnabled = true
            ivClientEditContacts.setImageResource(R.mipmap.ic_personal_info_phone_add)
            tvClientEditContacts.text = "添加联系人"
        } else {
            etClientEditName.hint = resources.getString(R.string.empty_hint)
            etClientEditAddress.hint = resources.getString(R.string.empty_hint)
            tvClientEditType.hint = resources.getString(R.string.empty_hint)
            tvClientEditLevel.hint = resources.getString(R.string.empty_hint)
            tvClientEditProperty.hint = resources.getString(R.string.empty_hint)
            etClientEditBedNum.hint = resources.getString(R.string.empty_hint)
            etClientEditRemark.hint = resources.getString(R.string.empty_hint)

            ivClientEditTypeArrow.visibility = View.GONE
            ivClientEditLevelArrow.visibility = View.GONE
            ivClientEditPropertyArrow.visibility = View.GONE
            ivClientEditBedNumArrow.visibility = View.GONE
            ivClientEditLocation.setImageResource(R.drawable.ic_baseline_show_location_24)
            llClientEditContacts.isEnabled = false
            ivClientEditContacts.setImageResource(R.drawable.ic_baseline_perm_contact_calendar_24)
            tvClientEditContacts.text = "查看联系人"
        }
    }

    override fun initListener() {
        super.initListener()

        llClientEditLocation.setOnClickListener {
            // Edit mode opens the picker empty to choose a new place; view mode opens it with the
            // saved name and coordinates.
            if (isEditState) {
                startActivityCustom(
                    SelectLocationActivity::class.java,
                    Bundle(),
                    resultCodeLocation
                )
            } else {
                // Either coordinate being exactly 0.0 counts as no stored location.
                if (0.0 == mLocationLongitude || 0.0 == mLocationLatitude) {
                    showToast("位置坐标为空，不能查看")
                } else {
                    val bundle = Bundle().apply {
                        putString(IntentKey.locationName, dataDetails.customer.customerAddr)
                        putDouble(IntentKey.locationLongitude, mLocationLongitude)
                        putDouble(IntentKey.locationLatitude, mLocationLatitude)
                    }
                    startActivityCustom(
                        SelectLocationActivity::class.java,
                        bundle,
                        resultCodeLocation
                    )
                }
            }
        }
        tvClientEditType.setOnClickListener {
            typeSelect = 1     //客户分类
            // On the first tap only the request is sent, and getDictInfoSucceed opens the dialog.
            // Example: tap level, so typeSelect becomes 2 and getDictInfo(3) is called; the
            // response has type 3, fills listLevel, and 3 == 2 + 1 shows the dialog.
            if (listType.isEmpty()) {
                presenterDict.getDictInfo(2)
            } else {
                showSelectDialog(listType)
            }
        }
        tvClientEditLevel.setOnClickListener {
            typeSelect = 2    //客户级别
            if (listLevel.isEmpty()) {
                presenterDict.getDictInfo(3)
            } else {
                showSelectDialog(listLevel)
            }
        }
        tvClientEditProperty.setOnClickListener {
            typeSelect = 3   //客户性质
            if (listProperty.isEmpty()) {
                presenterDict.getDictInfo(4)
            } else {
                showSelectDialog(listProperty)
            }
        }
        llClientEditContacts.setOnClickListener {
            // Resetting the edit markers makes the returned contact append instead of replacing a
            // row.
            editContactsPosition = -1
            editContactsId = ""
            val bundle = Bundle().apply {
                putBoolean(IntentKey.isEditState, isEditState)
                putString(IntentKey.baseUrl, baseUrl)
            }
            startActivityCustom(ClientContactsActivity::class.java, bundle, resultCodeContacts)
        }
    }

    override fun getDictInfoSucceed(list: MutableList<DictModel>, type: Int) {
        // Each dictionary entry becomes a SelectData built from its label and value.
        val listDict: MutableList<SelectedWheelDialog.SelectData> = mutableListOf()
        list.forEach {
            listDict.add(SelectedWheelDialog.SelectData(it.label, it.value))
        }

        // The cache filled is picked by the type argument, and the dialog is shown only when the
        // response belongs to the field tapped last.
        when (type) {
            2 -> {
                listType.addAll(listDict)
            }
            3 -> {
                listLevel.addAll(listDict)
            }
            4 -> {
                listProperty.addAll(listDict)
            }
        }
        // Example: type (1) tapped, then level (2) before the type response arrives. That response
        // has type 2 and is cached, but 2 != 2 + 1, so no dialog opens.
        if (type == typeSelect + 1) {
            showSelectDialog(listDict)
        }
    }

    private fun showSelectDialog(list: MutableList<SelectedWheelDialog.SelectData>) {
        // One dialog instance is reused; each call replaces its data and its callback.
        if (selectedWheelDialog == null) {
            selectedWheelDialog = SelectedWheelDialog(mContext as Activity)
        }
        selectedWheelDialog?.let {
            it.setData(list)
            it.show()
            it.setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    // typeSelect is read when an item is picked, so the field tapped last receives
                    // the choice.
                    when (typeSelect) {
                        1 -> {
                            customerTypeId = data.value
                            tvClientEditType.text = data.content
                        }
                        2 -> {
                            tvClientEditLevel.text = data.content
                        }
                        3 -> {
                            tvClientEditProperty.text = data.content
                        }
                    }
                }
            })
        }
    }

    // Stores the record, its id and baseUrl, copies each customer field into the form, then
    // reveals the form.
    override fun getClientDetailsSucceed(data: ClientInfoDetailsModel) {
        baseUrl = data.baseUrl
        dataDetails = data.data
        clientId = data.data.customer.id
        etClientEditName.setText(data.data.customer.customerName)
        etClientEditAddress.setText(data.data.customer.customerAddr)
        data.data.customer.customerAddrWeidu?.let { mLocationLatitude = it.toDouble() }
        data.data.customer.customerAddrJingdu?.let { mLocationLongitude = it.toDouble() }
        mCurrentProvince = data.data.customer.customerProvince ?: ""
        mCurrentCity = data.data.customer.customerCity ?: ""
        customerTypeId = data.data.customer.customerTypeId ?: ""
        tvClientEditType.text = data.data.customer.customerTypeName
        tvClientEditLevel.text = data.data.customer.customerLeave
        tvClientEditProperty.text = data.data.customer.customerCharacter
        etClientEditBedNum.setText(data.data.customer.bedsNumber)
        etClientEditRemark.setText(data.data.customer.remark)
        // With no contacts, the list and the contacts row visibility are left unchanged.
        if (data.data.contacts.isNotEmpty()) {
            llClientEditContacts.visibility = View.VISIBLE
            listContacts.clear()
            listContacts.addAll(data.data.contacts)
            adapterContactsList.notifyDataSetChanged()
        }
        svClientEditMain.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result that carries data changes anything; a cancelled picker keeps the
        // current values.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                resultCodeLocation -> {
                    etClientEditAddress.setText(data.getStringExtra(IntentKey.locationName))
                    // Missing coordinate extras fall back to 0.0, which view mode then treats as
                    // no location.
                    mLocationLatitude = data.getDoubleExtra(IntentKey.locationLatitude, 0.0)
                    mLocationLongitude = data.getDoubleExtra(IntentKey.locationLongitude, 0.0)
                    mCurrentProvince = data.getStringExtra(IntentKey.locationProvince) ?: ""
                    mCurrentCity = data.getStringExtra(IntentKey.locationCity) ?: ""
                }
                resultCodeContacts -> {
                    val contacts =
                        data.getParcelableExtra<ClientInfoModel.Contact>(IntentKey.dataModel)
                    if (contacts != null) {
                        // An editContactsPosition of -1 means the add button opened the screen, so
                        // the contact is appended. Otherwise it replaces the row at
                        // editContactsPosition and keeps that row's id.
                        if (editContactsPosition == -1) {  //新增
                            listContacts.add(contacts)
                        } else {  //编辑
                            contacts.id = editContactsId
                            listContacts[editContactsPosition] = contacts
                        }
                        adapterContactsList.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    // Checks the required fields in order and stops at the first empty one, showing that field's
    // hint as the message. The remark is optional and is not checked.
    private fun submit() {
        val name = etClientEditName.text.toString().trim()
        val address = etClientEditAddress.text.toString().trim()
        val type = tvClientEditType.text.toString().trim()
        val level = tvClientEditLevel.text.toString().trim()
        val property = tvClientEditProperty.text.toString().trim()
        val bedsNumber = etClientEditBedNum.text.toString().trim()
        val remark = etClientEditRemark.text.toString().trim()

        when {
            name.isEmpty() -> {
                showToast(etClientEditName.hint)
                return
            }
            address.isEmpty() -> {
                showToast(etClientEditAddress.hint)
                return
            }
            type.isEmpty() -> {
                showToast(tvClientEditType.hint)
                return
            }
            level.isEmpty() -> {
                showToast(tvClientEditLevel.hint)
                return
            }
            property.isEmpty() -> {
                showToast(tvClientEditProperty.hint)
                return
            }
            bedsNumber.isEmpty() -> {
                showToast(etClientEditBedNum.hint)
                return
            }
            else -> {
                // clientId is empty for a new client; listContacts carries every added, edited or
                // removed contact.
                val data = ClientInfoModel(
                    ClientInfoModel.Customer(
                        customerName = name,
                        customerAddr = address,
                        customerAddrJingdu = mLocationLongitude.toString(),
                        customerAddrWeidu = mLocationLatitude.toString(),
                        customerProvince = mCurrentProvince,
                        customerCity = mCurrentCity,
                        customerTypeId = customerTypeId,
                        customerTypeName = type,
                        customerLeave = level,
                        customerCharacter = property,
                        bedsNumber = bedsNumber,
                        remark = remark,
                        id = clientId
                    ),
                    listContacts
                )
                // The save result comes back through editClientListSucceed.
                presenter.saveClient(data)
            }
        }
    }

    override fun editClientListSucceed() {
        // An existing client returns to read-only view after saving, while a newly added one
        // closes the screen.
        if (clientId.isNotEmpty()) {
            setTitleName("查看客户信息")
            tvTitleBarRight.text = "修改"
            isEditState = false
            setStateShow()
        } else {
            finishActivityCustom()
        }
    }

    // Left empty; this screen does not use the client list result.
    override fun getClientListSucceed(data: Model<ClientInfoListModel>) {

    }
}
