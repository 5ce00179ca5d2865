/*
 * Shows the details of one maintenance project and lets the user add comments on it. The project
 * id comes from the intent. The first onResume requests five dictionary types, and
 * getDictInfoSucceed stores their value-to-label pairs in the companion maps. When the type-11
 * reply arrives, it requests the project details. getProjectDetailsSucceed turns the details into
 * key-value rows for up to four lists, using those maps to show labels instead of codes. Only
 * projects whose status is not "1" get the supplementary, customer-evaluation,
 * department-assessment and comment sections.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoData
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoListModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.presenter.DictPresenter
import com.evdatix.qtt.mvp.presenter.EvaluatePresenter
import com.evdatix.qtt.mvp.presenter.ProjectPresenter
import com.evdatix.qtt.mvp.view.DictView
import com.evdatix.qtt.mvp.view.EvaluateView
import com.evdatix.qtt.mvp.view.ProjectView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsEvaluateAdapter
import com.evdatix.qtt.ui.adapter.homepage.project.ProjectDetailsAdapter
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.ProjectListFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import kotlinx.android.synthetic.main.ac_project_details.*

/** 小管 —— 项目详情 */
class ProjectDetailsActivity : BaseMVPActivity<ProjectPresenter>(), ProjectView, DictView, EvaluateView {

    // Builds the evaluate and dictionary presenters next to the main one, so that
    // presenterEvaluate and presenterDict are set by the time the base class has a presenter.
    override fun createPresenter(): ProjectPresenter {
        presenterEvaluate = EvaluatePresenter(this)
        presenterDict = DictPresenter(this)
        return ProjectPresenter(this)
    }

    // Each adapter is bound to one of the mutable lists below. Methods change those lists in place
    // and then call notifyDataSetChanged, so the list objects must never be reassigned.
    private lateinit var adapterDetailsBase: ProjectDetailsAdapter
    private lateinit var adapterDetailsBuLu: ProjectDetailsAdapter
    private lateinit var adapterDetailsKeHuPingJia: ProjectDetailsAdapter
    private lateinit var adapterDetailsBuMenKaoHe: ProjectDetailsAdapter
    private lateinit var adapterEvaluate: CallOnDetailsEvaluateAdapter

    private var projectId: String? = null
    // Both coordinates stay 0.0 until the details give a maintenance address. If either is 0.0, a
    // click on the address row does nothing.
    private var locationLatitude = 0.0// 维护地址-纬度
    private var locationLongitude = 0.0// 维护地址-经度

    private val listDetailsBase = mutableListOf<KeyValueModel>()
    private val listDetailsBuLu = mutableListOf<KeyValueModel>()
    private val listDetailsKeHuPingJia = mutableListOf<KeyValueModel>()
    private val listDetailsBuMenKaoHe = mutableListOf<KeyValueModel>()
    private val listEvaluate = mutableListOf<EvaluateModel>()
    // Assigned in getProjectDetailsSucceed and passed as a Parcelable to the record-entry and
    // assessment screens.
    private lateinit var projectInfoData: ProjectInfoData
    private var locationName: String = ""

    lateinit var presenterEvaluate: EvaluatePresenter
    private lateinit var presenterDict: DictPresenter

    // Also works as a mode flag: the record-entry button's click handler compares the button's
    // current text with this string to choose which screen to open.
    val buMenKaoHeText = "部门负责人考核"

    override fun initData() {
        setTitleName("项目维护详情")
        // Every later projectId!! depends on this check, which closes the screen when the id is
        // missing or empty.
        projectId = intent.getStringExtra(IntentKey.dataId)
        if (projectId.isNullOrEmpty()) {
            showToast("id为空")
            finish()
            return
        }
        adapterDetailsBase = ProjectDetailsAdapter(mContext, listDetailsBase)
        rvProjectDetailsBase.layoutManager = LinearLayoutManager(mContext)
        rvProjectDetailsBase.adapter = adapterDetailsBase

        adapterDetailsBuLu = ProjectDetailsAdapter(mContext, listDetailsBuLu)
        rvProjectDetailsBuLu.layoutManager = LinearLayoutManager(mContext)
        rvProjectDetailsBuLu.adapter = adapterDetailsBuLu
        // Only rows in the supplementary list react to clicks. The address row opens
        // SelectLocationActivity with both coordinates and the address text, prefixed with a
        // "[位置]" line.
        adapterDetailsBuLu.onItemClickListener = object : ProjectDetailsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: KeyValueModel) {
                Log.i("ldd", "==========onItemClick========" + data.key)
                Log.i("ldd", "==========onItemClick=======locationLatitude=" + locationLatitude)
                Log.i("ldd", "==========onItemClick=======locationLongitude=" + locationLongitude)
                if ("维护地址" == data.key && 0.0 != locationLatitude && 0.0 != locationLongitude) {
                    val bundle = baseBundle
                    bundle.putDouble(IntentKey.locationLatitude, locationLatitude)
                    bundle.putDouble(IntentKey.locationLongitude, locationLongitude)
                    bundle.putString(IntentKey.locationName, "[位置]\n" + locationName)
                    startActivityCustom(SelectLocationActivity::class.java, bundle)
                }
            }
        }

        adapterDetailsKeHuPingJia = ProjectDetailsAdapter(mContext, listDetailsKeHuPingJia)
        rvProjectDetailsKeHuPingJia.layoutManager = LinearLayoutManager(mContext)
        rvProjectDetailsKeHuPingJia.adapter = adapterDetailsKeHuPingJia

        adapterDetailsBuMenKaoHe = ProjectDetailsAdapter(mContext, listDetailsBuMenKaoHe)
        rvProjectDetailsBuMenKaoHe.layoutManager = LinearLayoutManager(mContext)
        rvProjectDetailsBuMenKaoHe.adapter = adapterDetailsBuMenKaoHe

        adapterEvaluate = CallOnDetailsEvaluateAdapter(mContext, listEvaluate)
        rvProjectDetailsEvaluate.layoutManager = LinearLayoutManager(mContext)
        rvProjectDetailsEvaluate.adapter = adapterEvaluate
    }

    // Becomes true on the first dictionary reply. The companion maps are then filled, so a later
    // onResume, such as returning from the record or assessment screen, refetches only the
    // details.
    var isRequestWeiHuCheck = false
    override fun onResume() {
        super.onResume()
        if (isRequestWeiHuCheck) {
            presenter.getProjectDetails(projectId!!)
        } else {
            // Dictionary types 5, 8, 9, 10 and 11 fill, in that order of meaning, the check,
            // completion, continue-service, department-result and department-quality maps.
            presenterDict.getDictInfo(5)
            presenterDict.getDictInfo(8)
            presenterDict.getDictInfo(9)
            presenterDict.getDictInfo(10)
            presenterDict.getDictInfo(11)
        }
    }

    override fun initListener() {
        super.initListener()
        // The same button opens the assessment screen when its text was switched to
        // buMenKaoHeText, and otherwise opens record entry.
        btnProjectRecordEntry.setOnClickListener {
            if (buMenKaoHeText == btnProjectRecordEntry.text.toString()) {
                val bundle = Bundle()
                bundle.putParcelable(IntentKey.dataModel, projectInfoData)
                startActivityCustom(ProjectBuMenKaoHeActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putParcelable(IntentKey.dataModel, projectInfoData)
                startActivityCustom(ProjectRecordEntryActivity::class.java, bundle)
            }
        }
        btnProjectDetailsEvaluateSubmit.setOnClickListener {
            // The text is not actually trimmed. Only empty or all-whitespace input is rejected,
            // and the raw text is what gets saved.
            val trim = etProjectDetailsEvaluate.text.toString()
            if (trim.isBlank()) {
                showToast("请输入评论内容")
                return@setOnClickListener
            }
            presenterEvaluate.saveEvaluate(projectId!!, trim)
        }
    }

    override fun getLayoutId(): Int = R.layout.ac_project_details

    override fun getProjectDetailsSucceed(data: ProjectInfoData) {
        // Only the base and supplementary lists are cleared on every call, so a refetch replaces
        // their rows. The evaluation and assessment lists are cleared only inside their own
        // branches.
        listDetailsBase.clear()
        listDetailsBuLu.clear()

        projectInfoData = data
        if (null != data.customer && null != data.customer.customerName) {
            listDetailsBase.add(KeyValueModel("客户名称", data.customer.customerName))
        }
        if (null != data.contact && null != data.contact.customerContactName) {
            listDetailsBase.add(KeyValueModel("联系人", data.contact.customerContactName))
        }
        if (null != data.project && null != data.project.projectName) {
            listDetailsBase.add(KeyValueModel("关联项目", data.project.projectName))
        }
        // The maintenance type code is looked up in ProjectListFragment.mapProjectType, and a code
        // with no entry adds no row.
        val weiHuLeiXing = ProjectListFragment.mapProjectType[data.defendType]
        if (null != weiHuLeiXing) {
            listDetailsBase.add(KeyValueModel("维护类型", weiHuLeiXing))
        }
        if (null != data.defendUser && null != data.defendUser.name) {
            listDetailsBase.add(KeyValueModel("维护人", data.defendUser.name))
        }
        if (null != data.otherUser && null != data.otherUser.name) {
            listDetailsBase.add(KeyValueModel("其他人员", data.otherUser.name))
        }
        if (null != data.startTime) {
            listDetailsBase.add(KeyValueModel("维护开始时间", data.startTime))
        }
        if (null != data.endTime) {
            listDetailsBase.add(KeyValueModel("维护结束时间", data.endTime))
        }
        if (null != data.defendSituactionContent) {
            listDetailsBase.add(KeyValueModel("计划维护内容", data.defendSituactionContent))
        }
        adapterDetailsBase.notifyDataSetChanged()
        llProjectDetailsBase.visibility = View.VISIBLE

        // An in-progress project hides every after-maintenance section. The record button appears
        // only when the caller passed isEdit = true.
        if ("1" == data.status) {// 维护中
            llProjectDetailsBuLu.visibility = View.GONE
            llProjectDetailsEvaluateList.visibility = View.GONE
            llProjectDetailsEvaluateEdit.visibility = View.GONE
            val isEdit = intent.getBooleanExtra(IntentKey.isEdit, false)
            btnProjectRecordEntry.visibility = if (isEdit) View.VISIBLE else View.GONE
        } else {// 维护结束
            llProjectDetailsBuLu.visibility = View.VISIBLE
            llProjectDetailsEvaluateEdit.visibility = View.VISIBLE
            btnProjectRecordEntry.visibility = View.GONE
            if (null != data.defendOverTime) {
                listDetailsBuLu.add(KeyValueModel("维护完成时间", data.defendOverTime))
            }
            if (null != data.leaveTime) {
                listDetailsBuLu.add(KeyValueModel("离开用户时间", data.leaveTime))
            }
            if (null != data.backTime) {
                listDetailsBuLu.add(KeyValueModel("回到公司时间", data.backTime))
            }
            if (null != data.rutCheckType) {
                // rutCheckType holds comma-separated codes. For "1,3" with mapWeiHuCheck {1→A,
                // 3→C}, the row reads "A、\tC". Codes missing from the map are dropped, and if none
                // match, the row is still added with empty text.
                val split = data.rutCheckType.split(",")
                val stringBuffer = StringBuffer()
                for (item in split) {
                    val value = mapWeiHuCheck[item]
                    if (null != value) {
                        if (stringBuffer.isEmpty()) {
                            stringBuffer.append(value)
                        } else {
                            stringBuffer.append("、\t")
                            stringBuffer.append(value)
                        }
                    }
                }
                listDetailsBuLu.add(KeyValueModel("常规维护检查", stringBuffer.toString()))
            }
            if (null != data.nextDefend) {
                listDetailsBuLu.add(KeyValueModel("实际维护内容", data.nextDefend))
            }
            // The address text and coordinates are stored here for the address-row click handler
            // set up in initData.
            if (null != data.actionAddr) {
                listDetailsBuLu.add(KeyValueModel("维护地址", data.actionAddr))
                if (null != data.latitude) {
                    locationLatitude = data.latitude.toDouble()
                }
                if (null != data.longitude) {
                    locationLongitude = data.longitude.toDouble()
                }
                locationName = data.actionAddr
            }
            // Comments are requested only for finished projects. The reply makes the comment list
            // section visible.
            presenterEvaluate.getEvaluate(projectId!!)
            // 客户评价
            if (null != data.satisfaction) {
                listDetailsKeHuPingJia.clear()
                val evaluation = data.satisfaction.discuss
                listDetailsKeHuPingJia.add(KeyValueModel("评价内容", evaluation))

                // A code missing from the dictionary map shows as an empty string rather than
                // skipping the row.
                val finish = mapWanChengQingKuang[data.satisfaction.overType] ?: ""
                listDetailsKeHuPingJia.add(KeyValueModel("工作完成情况", finish))

                val needWork = mapJiXuFuWu[data.satisfaction.satisfactory] ?: ""
                listDetailsKeHuPingJia.add(KeyValueModel("是否需要下次继续为您服务", needWork))

                adapterDetailsKeHuPingJia.notifyDataSetChanged()
                llProjectDetailsKeHuPingJia.visibility = View.VISIBLE
            }
            // 部门负责人考核

            if (data.resultsType.isNullOrEmpty()) {
                // 未考核
                if ("yes" == data.level) {
                    btnProjectRecordEntry.visibility = View.VISIBLE
                    btnProjectRecordEntry.text = buMenKaoHeText
                }
            } else {// 已考核
                val resultsType = mapBuMenWanCheng[data.resultsType] ?: ""
                listDetailsBuMenKaoHe.clear()
                listDetailsBuMenKaoHe.add(KeyValueModel("完成结果", resultsType))

                val qualityType = mapBuMenZhiLiang[data.qualityType] ?: ""
                listDetailsBuMenKaoHe.add(KeyValueModel("工作质量", qualityType))

                // A null opinion becomes an empty string.
                listDetailsBuMenKaoHe.add(KeyValueModel("负责人意见", data.feedbackOpinion?.toString() ?: ""))
                adapterDetailsBuMenKaoHe.notifyDataSetChanged()
                llProjectDetailsBuMenKaoHe.visibility = View.VISIBLE
            }
        }
        // Runs in both branches, because listDetailsBuLu was cleared at the top even when the
        // project is in progress.
        adapterDetailsBuLu.notifyDataSetChanged()
    }

    // The maps live in the companion object, so all instances of this screen share them. Entries
    // are only added or overwritten by value, never removed.
    companion object {
        // 维护后-检查
        val mapWeiHuCheck = mutableMapOf<String, String>()

        // 完成情况
        val mapWanChengQingKuang = mutableMapOf<String, String>()

        // 继续服务
        val mapJiXuFuWu = mutableMapOf<String, String>()

        // 部门 -完成结果
        val mapBuMenWanCheng = mutableMapOf<String, String>()

        // 部门 -工作质量
        val mapBuMenZhiLiang = mutableMapOf<String, String>()
    }

    // The ProjectView callbacks below are not used by this screen and do nothing.
    override fun getClientProjectSucceed(list: MutableList<ClientProjectModel>) {
    }

    override fun getWeiHuRenSucceed(list: MutableList<UserInfoModel>) {
    }

    override fun saveProjectInfoSucceed() {

    }

    override fun getProjectInfoSucceed(data: Model<ProjectInfoListModel>) {
    }

    override fun isWantTitleBar() = true
    // Any dictionary reply sets the flag. The type-11 reply is the one that triggers the details
    // request, so details wait for that reply but not necessarily for the other four.
    override fun getDictInfoSucceed(list: MutableList<DictModel>, type: Int) {
        isRequestWeiHuCheck = true
        when (type) {
            5 -> {
                list.forEach { item ->
                    mapWeiHuCheck[item.value] = item.label
                }
            }
            8 -> {
                list.forEach { item ->
                    mapWanChengQingKuang[item.value] = item.label
                }
            }
            9 -> {
                list.forEach { item ->
                    mapJiXuFuWu[item.value] = item.label
                }
            }
            10 -> {
                list.forEach { item ->
                    mapBuMenWanCheng[item.value] = item.label
                }
            }
            11 -> {
                list.forEach { item ->
                    mapBuMenZhiLiang[item.value] = item.label
                }
                presenter.getProjectDetails(projectId!!)
            }
        }
    }

    // After a successful save, the keyboard is hidden, the input is cleared and the comment list
    // is reloaded from the server.
    override fun saveEvaluateSucceed() {
        Tools.hideSoftInput(mContext as Activity)
        etProjectDetailsEvaluate.setText("")
        presenterEvaluate.getEvaluate(projectId!!)
    }

    // Sets the header from the reply size; for example, 3 comments gives "共 3 人评论". An empty reply
    // only changes the header text and returns before the list is touched.
    override fun getEvaluateSucceed(list: MutableList<EvaluateModel>) {
        llProjectDetailsEvaluateList.visibility = View.VISIBLE
        if (list.isEmpty()) {
            tvProjectDetailsEvaluateHint.text = "暂无评论"
            return
        }
        tvProjectDetailsEvaluateHint.text = "共 ${list.size} 人评论"
        listEvaluate.clear()
        listEvaluate.addAll(list)
        adapterEvaluate.notifyDataSetChanged()
    }


}
