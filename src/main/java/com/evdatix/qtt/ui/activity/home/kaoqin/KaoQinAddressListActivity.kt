/*
 * Shows a paged, searchable list of attendance addresses and replaces each address's type and role
 * codes with labels from two dictionaries. initData requests both dictionaries; their observers
 * refill the companion lists, which persist beyond a single instance of this activity. onResume
 * resets the search and paging and reloads, so the list is fresh again after returning from the
 * edit screen. Each list response is appended to dataList, with codes mapped to labels, and
 * load-more is switched off once the server's total count is reached. Tapping a row opens
 * KaoQinAddressUpdActivity with the row as JSON; the title-bar button opens it without one.
 */
package com.evdatix.qtt.ui.activity.home.kaoqin

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcKaoqinAddressListBinding
import com.evdatix.qtt.mvvm.model.daka.KaoQinAddressModel
import com.evdatix.qtt.mvvm.viewmodel.KaoQinAddressManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.assets.AssetsAttributeManageActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

class KaoQinAddressListActivity : BaseVMActivity<AcKaoqinAddressListBinding, KaoQinAddressManageVM>() {

    /**
     * Both lists are cleared and refilled on every dictionary response.
     */
    companion object {
        var addressTypeDict = mutableListOf<SelectedWheelDialog.SelectData>()
        var addressRoleDict = mutableListOf<SelectedWheelDialog.SelectData>()
    }

    private var addressAdapter: AddressAdapter? = null
    /**
     * One-based page index. Load-more increments it; refresh, search and resume reset it to 1.
     */
    private var pageNo = 1
    private val pageSize = 10
    /**
     * The adapter is given this same list instance, so it must be changed in place and never
     * reassigned, or the adapter stops seeing updates.
     */
    private var dataList: MutableList<KaoQinAddressModel> = mutableListOf()
    /**
     * Search text sent with every page request, so load-more pages keep the same filter.
     */
    private var addressName = ""

    override fun getViewModelClass(): Class<KaoQinAddressManageVM> {
        return KaoQinAddressManageVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcKaoqinAddressListBinding =
        AcKaoqinAddressListBinding.inflate(inflater)

    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "考勤地址"
        mVB.topbar.tvTitleBarRight.text = "新增"
        mVB.topbar.tvTitleBarRight.visibility = View.VISIBLE
        mVB.topbar.viewTitleBarLine.visibility = View.GONE
        mImmersionBar.reset().fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

        initListener()
        initObserver()

        // These requests run alongside the first list request. If the list arrives first, rows
        // show raw codes because the lookups find nothing.
        mVM.getDict(1)
        mVM.getDict(2)

        //初始化adapter
        addressAdapter = AddressAdapter(mContext, dataList, object : AssetsAttributeManageActivity.MyItemClickListener {
            override fun onMyItemClick(position: Int, type: Int, content: String) {
                if (type == 0) {
                    // The tapped row is passed as JSON under the key "bean".
                    var bundle = baseBundle
                    bundle.putString("bean", GsonUtils.toJson(dataList[position]))
                    startActivityCustom(KaoQinAddressUpdActivity::class.java, bundle)
                }
            }
        })
        mVB.rcv.adapter = addressAdapter
    }

    override fun onResume() {
        super.onResume()
        // Clearing happens on every resume, so any search filter is dropped after returning from
        // another screen.
        mVB.etSearch.setText("")
        addressName = ""
        pageNo = 1
        dataList.clear()
        // Notifies before the request so the old rows disappear at once instead of mixing with the
        // new page.
        addressAdapter?.notifyDataSetChanged()
        getData()

    }

    private fun initListener() {
        mVB.topbar.tvTitleBarRight.setOnClickListener {
            startActivityCustom(KaoQinAddressUpdActivity::class.java, baseBundle)
        }

        mVB.refreshLayout.setOnRefreshListener { layout ->
            if (addressTypeDict.isEmpty()) mVM.getDict(1)
            if (addressRoleDict.isEmpty()) mVM.getDict(2)
            pageNo = 1
            dataList.clear()
            addressAdapter?.notifyDataSetChanged()
            getData()
            // The refresh indicator closes after a fixed 500 ms delay, whether or not the response
            // has arrived.
            layout.finishRefresh(500)
        }

        mVB.refreshLayout.setOnLoadMoreListener {
            pageNo += 1
            getData()
            it.finishLoadMore(500)
        }

        // Tapping the layout while the empty hint is shown starts an auto refresh, which runs the
        // refresh listener above.
        mVB.refreshLayout.setOnClickListener {
            if (mVB.tvEmptyHint.visibility == View.VISIBLE) {
                mVB.refreshLayout.autoRefresh()
            }
        }

        //根据地址名称搜索
        mVB.tvSearch.setOnClickListener {
            pageNo = 1
            dataList.clear()
            addressAdapter?.notifyDataSetChanged()
            addressName = mVB.etSearch.text.toString().trim()
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.showKeyBoard(this, false)
            }
            getData()
        }

        mVB.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1
                dataList.clear()
                addressAdapter?.notifyDataSetChanged()
                addressName = mVB.etSearch.text.toString().trim()
                if (KeyboardUtils.isSoftShowing(this)) {
                    KeyboardUtils.showKeyBoard(this, false)
                }
                getData()
            }
            return@setOnEditorActionListener false
        }
    }

    private fun getData() {
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.showKeyBoard(this, false)
        }
        // Re-enables load-more after an earlier response called finishLoadMoreWithNoMoreData.
        mVB.refreshLayout.resetNoMoreData()
        mVM.getHrSignAddressList(pageNo, pageSize, addressName)
    }

    private fun initObserver() {
        mVM.getDictAddressTypeData().observe(this, {
            addressTypeDict.clear()
            for (m in it.data.list) {
                addressTypeDict.add(SelectedWheelDialog.SelectData(m.label, m.value))
            }
        })

        mVM.getDictRoleTypeData().observe(this, {
            addressRoleDict.clear()
            for (m in it.data.list) {
                addressRoleDict.add(SelectedWheelDialog.SelectData(m.label, m.value))
            }
        })

        // Appends rows rather than replacing them, so callers must clear dataList first when
        // starting again from page 1.
        mVM.getKaoqinAddressListData().observe(this, {
            it.page.list?.let { list ->
                list.forEachIndexed { index, kaoQinAddressModel ->
                    val typeList = addressTypeDict.filter { item ->
                        item.value == kaoQinAddressModel.type
                    }

                    val roleCodes = addressRoleDict.filter { item ->
                        item.value == kaoQinAddressModel.roleType
                    }

                    // Uses the label of the first dictionary entry whose value equals the code.
                    // For example, type "2" with entry (label "A", value "2") gives "A"; with no
                    // match the raw "2" is kept.
                    var type = if (typeList.size > 0) typeList[0].content else kaoQinAddressModel.type
                    var role = if (roleCodes.size > 0) roleCodes[0].content else kaoQinAddressModel.roleType
                    // Also falls back to the raw code when the matching entry has an empty label.
                    if (type.isEmpty()) {
                        type = kaoQinAddressModel.type
                    }
                    kaoQinAddressModel.typeName = type

                    if (role.isEmpty()) {
                        role = kaoQinAddressModel.roleType
                    }
                    kaoQinAddressModel.roleName = role

                    dataList.add(kaoQinAddressModel)
                }
            }

            addressAdapter?.notifyDataSetChanged()

            // An empty list after appending means the first page returned nothing, so the hint is
            // shown and load-more is stopped.
            if (dataList.isEmpty()) {
                mVB.tvEmptyHint.visibility = View.VISIBLE
                mVB.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                if (mVB.tvEmptyHint.visibility == View.VISIBLE) {
                    mVB.tvEmptyHint.visibility = View.GONE
                }

                // count is the server's total. With count 23 and pageSize 10, page 3 brings
                // dataList to 23, and load-more ends.
                if (it.page.count <= dataList.size) {
                    mVB.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    /**
     * Binds one row per model. A row tap is reported with type 0, which the activity treats as
     * opening the editor.
     */
    class AddressAdapter(
        mContext: Context,
        list: List<KaoQinAddressModel>,
        private val mListener: AssetsAttributeManageActivity.MyItemClickListener
    ) : BaseRVAdapter<KaoQinAddressModel>(mContext, list) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_kaoqin_address_list

        override fun convert(vh: BaseRVVH, position: Int, data: KaoQinAddressModel) {
            val tvAddress = vh.getView(R.id.tv_address) as TextView
            val tvAddressDtl = vh.getView(R.id.tv_address_dtl_value) as TextView
            val tvRange = vh.getView(R.id.tv_range_value) as TextView
            val tvBanci = vh.getView(R.id.tv_banci_value) as TextView
            val tvType = vh.getView(R.id.tv_type_value) as TextView
            val tvRole = vh.getView(R.id.tv_role_value) as TextView
            val tvEnable = vh.getView(R.id.tv_enable) as TextView

            // Null fields are shown as empty text.
            tvAddress.text = data.address ?: ""
            tvAddressDtl.text = data.fullAddress ?: ""
            tvRange.text = data.addressRange ?: ""
            tvBanci.text = data.hrSignSet?.setName ?: ""

            tvType.text = data.typeName
            tvRole.text = data.roleName

            // Only the string "1" gets the enabled label and the normal colour. Any other value,
            // including null, is shown as disabled with the exception colour.
            tvEnable.text = if (data.isEnable == "1") "启用" else "禁用"
            tvEnable.backgroundTintList = ColorStateList.valueOf(
                if (data.isEnable == "1") mContext.resources.getColor(R.color.color_kao_shi_result_normal)
                else mContext.resources.getColor(R.color.color_kao_shi_result_exception)
            )

            vh.itemView.setOnClickListener {
                mListener.onMyItemClick(position, 0, "")
            }
        }
    }
}
