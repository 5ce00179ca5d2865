/*
 * Shows one user's assets as a paged list, filtered by tab (type), status wheel and name search,
 * and lets users whose "role" extra is "1" switch to another person. Every trigger sets the shared
 * query fields (pageNo, userId, assetsName, status, type) and then calls getData. The view model
 * answers through assetsForUserInfo, whose observer fills the counters and appends to dataList.
 * The adapter holds that same dataList, so each new query must clear it first, which resetFilter
 * or the handlers do, before getData runs.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.bjtsn.dylan.startactivityforresult.StartActivityForResult
import com.google.android.material.tabs.TabLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsUserBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsUserRecordModel
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

class AssetsUserActivity : BaseVMActivity<AcAssetsUserBinding, AssetsManageVM>() {
    private var infoAdapter: AssetsInfoAdapter? = null
    private var wheelDialog: SelectedWheelDialog? = null
    /**
     * One-based page index: reset to 1 for every new query and raised by one on load-more.
     */
    private var pageNo: Int = 1
    private val pageSize: Int = 10
    private var userId: String = ""
    private var assetsName: String = ""
    /**
     * An empty string means no status filter, matching the first wheel entry; "0"–"5" select a
     * single status.
     */
    var status: String = ""
    /**
     * "0" for the first tab and "1" for any other tab; sent as the query's type.
     */
    private var type: String = "0"

    private val statusList = mutableListOf<SelectedWheelDialog.SelectData>()
    /**
     * Shared by reference with AssetsInfoAdapter and only ever appended to by the observer, so it
     * must be cleared before page 1 is requested or rows would be duplicated.
     */
    private var dataList: MutableList<AssetsUserRecordModel> = mutableListOf()


    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsUserBinding =
        AcAssetsUserBinding.inflate(inflater)

    override fun initData() {
        getMVB().topbar.tvTitleBarTitle.text = "个人资产"
        getMVB().topbar.viewTitleBarLine.visibility = View.GONE
        mImmersionBar.reset()
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
        initListener()
        initObserver()

        val role = intent.getStringExtra("role") ?: ""
        getMVB().tvChange.visibility = if (role == "1") View.VISIBLE else View.GONE
        statusList.add(SelectedWheelDialog.SelectData("全部", ""))
        statusList.add(SelectedWheelDialog.SelectData("入库", "0"))
        statusList.add(SelectedWheelDialog.SelectData("领用", "1"))
        statusList.add(SelectedWheelDialog.SelectData("调拨", "2"))
        statusList.add(SelectedWheelDialog.SelectData("借用", "3"))
        statusList.add(SelectedWheelDialog.SelectData("报废", "4"))
        statusList.add(SelectedWheelDialog.SelectData("送修", "5"))
        // If tab 0 is already selected, this only fires the empty onTabReselected, so the explicit
        // resetFilter and getData below load the first page.
        getMVB().tabLayout.getTabAt(0)?.select()

        // Starts on the signed-in user; openSelectUser can replace it.
        userId = UserShared.getUserIdWithCircle()
        getMVB().tvUserName.text = UserShared.getUserName()
        getMVB().tvUserGroup.text = UserShared.getUserDepartment()
        ImageLoadUtil.loading(mContext, UserShared.getHeadPic(), getMVB().ivAvatar)
        infoAdapter = AssetsInfoAdapter(mContext, dataList)
        getMVB().rcv.adapter = infoAdapter

        resetFilter()
        getData()
    }

    private fun initListener() {
        getMVB().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                type = if (tab?.position == 0) "0" else "1"
                // Clears the search and paging but keeps the chosen status and userId.
                resetFilter()
                getData()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        getMVB().refreshLayout.setOnRefreshListener {
            pageNo = 1
            dataList.clear()
            // Re-enables load-more, which the observer may have switched off on the last page.
            getMVB().refreshLayout.resetNoMoreData()
            getData()
            // Ends the refresh animation after 500 ms whether or not the response has arrived.
            it.finishRefresh(500)
        }
        getMVB().refreshLayout.setOnLoadMoreListener {
            // Not bounded here; the observer stops load-more once page.count rows are held.
            pageNo++
            getData()
            it.finishLoadMore(500)
        }

        getMVB().tvFilter.setOnClickListener {
            showWheelDialog(getMVB().tvFilter)
        }
        // Keeps status and type, and starts again from page 1 with the typed name.
        getMVB().tvSearch.setOnClickListener {
            pageNo = 1
            dataList.clear()
            assetsName = getMVB().etSearch.text.toString().trim()
            if (KeyboardUtils.isSoftShowing(this)) KeyboardUtils.showKeyBoard(
                this,
                false
            )
            getData()
        }

        getMVB().etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        pageNo = 1
                        dataList.clear()
                        assetsName = getMVB().etSearch.text.toString().trim()
                        if (KeyboardUtils.isSoftShowing(this@AssetsUserActivity)) KeyboardUtils.showKeyBoard(
                            this@AssetsUserActivity,
                            false
                        )
                        getData()
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false
            }

        })
        getMVB().tvChange.setOnClickListener {
            openSelectUser(getMVB().tvUserName)
        }
        // Tapping the empty list area retries the load, but only while the empty hint is shown.
        getMVB().refreshLayout.setOnClickListener {
            if (getMVB().tvEmptyHint.visibility == View.VISIBLE) {
                getMVB().refreshLayout.autoRefresh()
            }
        }

    }

    /**
     * Sends the current query fields; the result arrives asynchronously through assetsForUserInfo.
     */
    fun getData() {
        mVM.getAssetsForUser(pageNo, pageSize, userId, assetsName, status, type)
    }

    /**
     * Does not touch status, type or userId, so callers set those before calling this and then
     * getData.
     */
    fun resetFilter() {
        pageNo = 1
        assetsName = ""
        getMVB().etSearch.setText("")
        dataList.clear()
        getMVB().refreshLayout.resetNoMoreData()
    }

    private fun initObserver() {
        mVM.assetsForUserInfo.observe(this, { item ->
            item.run {
                item.status.run {
                    // Missing counts show as "0".
                    getMVB().tvUserNum.text = total ?: "0"
                    getMVB().tvLyCount.text = receiveNum ?: "0"//"领用"
                    getMVB().tvJyCount.text = borrowNum ?: "0"//"借用"
                    getMVB().tvSxCount.text = sendToRepairNum ?: "0"//"送修"
                    getMVB().tvDbCount.text = allotNum ?: "0"//"调拨"
                    getMVB().tvBfCount.text = scrapNum ?: "0"//"报废"
                }
                // Appends rather than replaces, which is what makes load-more pages accumulate.
                dataList.addAll(this.page.list)
                infoAdapter?.notifyDataSetChanged()
                // Empty after appending means no rows at all, so the hint is shown and load-more
                // is turned off.
                if (dataList.isEmpty()) {
                    getMVB().tvEmptyHint.visibility = View.VISIBLE
                    getMVB().refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (getMVB().tvEmptyHint.visibility == View.VISIBLE) getMVB().tvEmptyHint.visibility =
                        View.GONE
                    // For example, with count 23 and pageSize 10, pages 1 and 2 give 20 rows and
                    // load-more stays on; page 3 brings the total to 23, so load-more is turned
                    // off.
                    if (item.page.count <= dataList.size) getMVB().refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })

        mVM.userData.observe(this, { item ->
            (item.data as? UserInfoEntity ?: return@observe).run {
                ImageLoadUtil.loading(
                    mContext,
                    UserShared.getPicBaseUrl() + photo,
                    R.drawable.ic_default_head_pic,
                    getMVB().ivAvatar
                )
                // Falls back to "--" when the user has no office.
                getMVB().tvUserGroup.text = office?.name ?: "--"
            }
        })
    }


    private fun showWheelDialog(textView: TextView) {
        if (KeyboardUtils.isSoftShowing(this)) KeyboardUtils.showKeyBoard(this, false)
        // Created once and reused; the data and callback are set again on each show.
        if (wheelDialog == null) wheelDialog = SelectedWheelDialog(mContext as Activity)
        wheelDialog?.apply {
            setData(statusList)
            show()
            setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    textView.text = data.content
                    textView.tag = data.value
                    // Choosing the entry with an empty value clears the filter label instead of
                    // showing its text.
                    if (data.value.isEmpty()) textView.text = ""
                    status = data.value
                    // A status change also clears the search text and restarts from page 1.
                    resetFilter()
                    getData()
                }

            })
        }
    }


    private fun openSelectUser(textView: TextView) {
        val va = StartActivityForResult(this)
        // Passes the current selection as "ids" so the picker can preselect it.
        val intent = intent.setClass(mContext, SelectPeopleActivity::class.java)
            .putExtra("ids", (textView.tag ?: "").toString())
            .putExtra("isOnlyQtyx", true)
        va.startActivityForResult(intent)
            .setOnActivityResultCallBack(object : StartActivityForResult.CallBack {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    // Cancelled or failed picks are ignored.
                    val backData = if (resultCode == RESULT_OK) data else null
                    backData?.run {
                        val ids = getStringExtra("ids") ?: ""
                        if (TextUtils.isEmpty(ids)) return
                        // A comma means several people were picked; only one is allowed, so
                        // nothing changes.
                        if (ids.contains(",")) {
                            showToast("只能选择一个人")
                            return
                        }
                        textView.tag = ids
                        if (hasExtra("names")) {
                            textView.text = getStringExtra("names") ?: ""
                        }
                        // Fetches the picked user's profile for the avatar and group, then reloads
                        // the list for that user from page 1.
                        mVM.getUserInfo(ids)
                        userId = ids
                        resetFilter()
                        this@AssetsUserActivity.getData()
                    }
                }
            })
    }

    /**
     * Binds each record's name, class name, update date and status badge, and picks the in icon
     * when account is "0" and the out icon otherwise.
     */
    class AssetsInfoAdapter(
        mContext: Context, list: MutableList<AssetsUserRecordModel>
    ) : BaseRVAdapter<AssetsUserRecordModel>(mContext, list) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_assets_user_list
        }

        override fun convert(vh: BaseRVVH, position: Int, data: AssetsUserRecordModel) {
            with(data) {
                (vh.getView(R.id.tv_name) as TextView).text = this.assetsId?.name ?: ""
                (vh.getView(R.id.iv_assets_type) as ImageView).setImageResource(if (this.account == "0") R.mipmap.ic_assets_goods_assetstype_in else R.mipmap.ic_assets_goods_assetstype_out)

                (vh.getView(R.id.tv_status) as TextView).run {
                    text = getAssetsStatus(this@with.status ?: "")
                    // Tints the status badge with the hex string from getStatusColor, which
                    // parseColor turns into a color int.
                    backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(
                            getStatusColor(
                                this@with.status ?: ""
                            )
                        )
                    )
                }

                (vh.getView(R.id.tv_type_value) as TextView).text =
                    assetsId?.officeAssetsClassBigName ?: ""
                (vh.getView(R.id.tv_updtime_value) as TextView).text = updateDate ?: ""
            }

        }

    }
}
