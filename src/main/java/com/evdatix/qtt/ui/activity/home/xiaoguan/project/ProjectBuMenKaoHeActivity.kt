/*
 * Shows a form for a department-level assessment of the project passed in through the intent. The
 * form has two single-choice grids (completion and work quality) and a text field, and posts the
 * result through ProjectPresenter. The grid options come from two dictionary requests that run one
 * after the other: type 10 is requested in initData, and its success callback requests type 11.
 * The main layout is shown only after the second list arrives. Submit checks each grid only when
 * that grid has options, then sends the map, and the activity closes once the save succeeds.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoData
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoListModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.presenter.DictPresenter
import com.evdatix.qtt.mvp.presenter.ProjectPresenter
import com.evdatix.qtt.mvp.view.DictView
import com.evdatix.qtt.mvp.view.ProjectView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.project.ProjectCheckAdapter
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_project_bu_men_kao_he.*

class ProjectBuMenKaoHeActivity : BaseMVPActivity<ProjectPresenter>(), ProjectView, DictView {

    // Stays null only when initData has returned early and finished the activity, so the submit
    // handler runs only with a loaded value.
    private var projectInfoData: ProjectInfoData? = null
    private lateinit var presenterDict: DictPresenter
    private lateinit var adapterProjectWanCheng: ProjectCheckAdapter
    private val listWanCheng = mutableListOf<KeyValueModel>()
    // Holds the ids string from the last completion-grid callback, and stays empty until the user
    // selects something.
    private var wangCheng: String = ""
    private lateinit var adapterProjectZhiLiang: ProjectCheckAdapter
    private val listZhiLiang = mutableListOf<KeyValueModel>()
    private var zhiLiang: String = ""

    override fun createPresenter(): ProjectPresenter? {
        // The dictionary presenter is created here because initData uses the lateinit field, which
        // would throw if it were read before being set.
        presenterDict = DictPresenter(this)
        return ProjectPresenter(this)
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_project_bu_men_kao_he
    }

    override fun initData() {
        projectInfoData = intent.getParcelableExtra(IntentKey.dataModel)
        if (projectInfoData == null) {
            showToast("数据为空")
            finishActivityCustom()
            return
        }

        adapterProjectWanCheng = ProjectCheckAdapter(mContext, listWanCheng)
        rvProjectBuMenKaoHeWanCheng.layoutManager = GridLayoutManager(mContext, 3)
        rvProjectBuMenKaoHeWanCheng.adapter = adapterProjectWanCheng
        // Both grids use the same checkedType value, which sets how ProjectCheckAdapter handles
        // selection.
        adapterProjectWanCheng.checkedType = 1
        adapterProjectWanCheng.onCallBack = object : ProjectCheckAdapter.OnCallBack {
            override fun onSelectChange(type: Int, ids: String?) {
                // An empty ids string means nothing is selected in this grid, and submit is
                // blocked while the grid has options.
                wangCheng = ids ?: ""
            }
        }

        adapterProjectZhiLiang = ProjectCheckAdapter(mContext, listZhiLiang)
        rvProjectBuMenKaoHeZhiLiang.layoutManager = GridLayoutManager(mContext, 3)
        rvProjectBuMenKaoHeZhiLiang.adapter = adapterProjectZhiLiang
        adapterProjectZhiLiang.checkedType = 1
        adapterProjectZhiLiang.onCallBack = object : ProjectCheckAdapter.OnCallBack {
            override fun onSelectChange(type: Int, ids: String?) {
                zhiLiang = ids ?: ""
            }
        }
        // Only type 10 is requested here; type 11 is requested from the success callback, so the
        // two requests never overlap.
        presenterDict.getDictInfo(10)

        btnProjectBuMenKaoHeSubmit.setOnClickListener {
            val content = etProjectBuMenKaoHeContent.text.toString().trim()

            // When a dictionary list came back empty, its section is hidden and its list is empty,
            // so this check lets an empty selection through.
            if (wangCheng.isEmpty() && listWanCheng.isNotEmpty()) {
                showToast("请选择完成情况")
                return@setOnClickListener
            }
            if (zhiLiang.isEmpty() && listZhiLiang.isNotEmpty()) {
                showToast("请选择工作质量")
                return@setOnClickListener
            }
            if (content.isEmpty()) {
                // The field's hint is reused as the error text, so the message matches the prompt
                // the user sees.
                showToast(etProjectBuMenKaoHeContent.hint)
                return@setOnClickListener
            }
            val map = linkedMapOf<String, String>()
            map["id"] = projectInfoData?.id.toString()
            map["resultsType"] = wangCheng
            map["qualityType"] = zhiLiang
            map["feedbackOpinion"] = content
            // Every submission from this screen sends the fixed status value "3" with the
            // selections and feedback.
            map["status"] = "3"
            presenter.saveProjectInfo(map)
        }

    }

    override fun getDictInfoSucceed(list: MutableList<DictModel>, type: Int) {
        // Any type other than 10 is treated as the quality list, which works only because type 11
        // is the only other type ever requested.
        if (10 == type) {
            // The list is still cleared after the section is hidden, so the submit check skips a
            // grid that has no options.
            if (list.isEmpty()) {
                llProjectBuMenKaoHeWanCheng.visibility = View.GONE
            }
            listWanCheng.clear()
            list.forEach {
                listWanCheng.add(KeyValueModel(it.label, it.value))
            }
            adapterProjectWanCheng.notifyDataSetChanged()
            presenterDict.getDictInfo(11)

        } else {
            if (list.isEmpty()) {
                llProjectBuMenKaoHeZhiLiang.visibility = View.GONE
            }
            listZhiLiang.clear()
            list.forEach {
                listZhiLiang.add(KeyValueModel(it.label, it.value))
            }
            adapterProjectZhiLiang.notifyDataSetChanged()
            // The main layout is revealed only here, after both option lists are in place.
            llProjectBuMenKaoHeMain.visibility = View.VISIBLE
        }
    }

    override fun saveProjectInfoSucceed() {
        finishActivityCustom()
    }

    // These ProjectView callbacks are needed by the interface but do nothing on this screen.
    override fun getProjectInfoSucceed(data: Model<ProjectInfoListModel>) {
    }

    override fun getProjectDetailsSucceed(data: ProjectInfoData) {
    }

    override fun getClientProjectSucceed(list: MutableList<ClientProjectModel>) {
    }

    override fun getWeiHuRenSucceed(list: MutableList<UserInfoModel>) {
    }
}
