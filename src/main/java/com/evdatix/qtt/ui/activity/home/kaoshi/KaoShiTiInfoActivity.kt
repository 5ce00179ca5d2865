/*
 * Runs one exam paper in two modes chosen by the status extra. In answering mode, questions are
 * loaded and answers are kept per question index: mapResult holds choice answers and mapJianDa
 * holds short-answer text. In results mode, the graded detail is loaded and the answering views
 * are hidden. show() saves the short answer being edited before it moves, and the answer-card and
 * submit buttons save it too. submit() turns both maps into one DaTiResultData per question and
 * sends them with the elapsed time; a set time limit submits by itself when it runs out.
 */
package com.evdatix.qtt.ui.activity.home.kaoshi

import android.app.Activity
import android.app.AlertDialog
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcKaoShiTiInfoBinding
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.Answer
import com.evdatix.qtt.mvp.model.entity.kaoshi.DaTiResultData
import com.evdatix.qtt.mvp.model.entity.kaoshi.DaTiResultParam
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiListModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.Paper
import com.evdatix.qtt.mvp.model.entity.kaoshi.Question
import com.evdatix.qtt.mvp.presenter.KaoShiPresenter
import com.evdatix.qtt.mvp.view.KaoShiView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.kaoshi.KaoShiDetailAdapter
import com.evdatix.qtt.ui.adapter.homepage.kaoshi.KaoShiTiAnswerAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.widget.dialog.HintDialog

/**
 * 答题（status 0）：逐题作答（"2" 多选，"4" 简答，其余单选），限时倒计时，交卷；
 * 查看（status 1）：批阅后的整卷结果。
 */
class KaoShiTiInfoActivity : BaseMVPActivity<KaoShiPresenter>(), KaoShiView {

    private lateinit var vb: AcKaoShiTiInfoBinding
    private var paper = Paper()
    private val listTi = mutableListOf<KaoShiTiInfoModel.Ti>()
    /**
     * Keyed by question index. Entries are written only by the adapter callback created in show().
     */
    private val mapResult = mutableMapOf<Int, KaoShiTiInfoModel.DaTiResult>()
    /**
     * Keyed by question index. Entries are written only by saveJianDa().
     */
    private val mapJianDa = mutableMapOf<Int, String>()
    /**
     * Index of the question on screen. saveJianDa() stores text under it, so show() changes it
     * only after saving.
     */
    private var current = 0
    /**
     * Set when the questions arrive; submit() measures the time taken from this point.
     */
    private var startTime = 0L
    private var timer: CountDownTimer? = null

    override fun createPresenter() = KaoShiPresenter(this)

    override fun getLayoutId() = R.layout.ac_kao_shi_ti_info

    override fun isWantTitleBar() = true

    override fun initData() {
        vb = AcKaoShiTiInfoBinding.bind(findViewById<View>(R.id.ll_kao_shi_ti_info_main))
        setTitleName(intent.getStringExtra(IntentKey.titleName) ?: "考试")
        val id = intent.getStringExtra(IntentKey.dataId) ?: ""
        vb.rvKaoShiTiInfoTypeSelect.layoutManager = LinearLayoutManager(mContext)
        // Results mode returns here, so none of the answering listeners are wired.
        // getKaoShiDetailSucceed then draws the page.
        if (1 == intent.getIntExtra(IntentKey.status, 0)) {
            presenter.getKaoShiResult(id)
            return
        }
        vb.tvKaoShiTiRightCount.visibility = View.GONE
        vb.tvKaoShiTiErrorCount.visibility = View.GONE
        vb.tvKaoShiTiInfoLast.setOnClickListener { show(current - 1) }
        vb.tvKaoShiTiInfoNext.setOnClickListener { show(current + 1) }
        vb.tvKaoShiTiShowAnswer.setOnClickListener {
            vb.llKaoShiTiInfoAnswer.visibility =
                if (vb.llKaoShiTiInfoAnswer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        vb.tvKaoShiDaTiKa.setOnClickListener {
            // Saving first makes the card count text typed on the current question as answered.
            // Picking an entry jumps there through show().
            saveJianDa()
            AlertDialog.Builder(mContext).setTitle("答题卡")
                .setItems(listTi.indices.map { "${it + 1}. ${if (isAnswered(it)) "已答" else "未答"}" }.toTypedArray()) { _, which -> show(which) }
                .show()
        }
        vb.tvKaoShiTiInfoJiaoJuan.setOnClickListener {
            saveJianDa()
            // Counted after saving, so the current short answer is included in the count.
            val weiDa = listTi.indices.count { !isAnswered(it) }
            HintDialog(mContext as Activity).apply {
                tvContent.text = if (weiDa > 0) "还有${weiDa}题未答，确定交卷？" else "确定交卷？"
                setOnClickListener(object : HintDialog.OnClickListener {
                    override fun onConfirm() = submit()
                    override fun onCancel() {}
                })
                show()
            }
        }
        presenter.getKaoShiTiInfo(id)
    }

    override fun getKaoShiTiInfoSucceed(data: KaoShiTiInfoModel) {
        paper = data.paper
        listTi.clear()
        listTi.addAll(data.questionList)
        vb.tvKaoShiTotalNum.text = "/${listTi.size}"
        vb.tvKaoShiTiShowAnswer.visibility = if (paper.isOpen) View.VISIBLE else View.GONE
        startTime = System.currentTimeMillis()
        // limitTime is read as minutes. A missing, non-numeric or zero value gives no timer and no
        // automatic submit. For example, "30" counts down 1,800,000 ms with a tick every second.
        val minutes = paper.limitTime?.toLongOrNull() ?: 0
        if (minutes > 0) {
            timer = object : CountDownTimer(minutes * 60_000, 1000) {
                override fun onTick(left: Long) {
                    // Remaining milliseconds are shown as mm:ss, so 125,000 ms shows 02:05.
                    // Minutes are not wrapped: 90 minutes left shows 90:00.
                    vb.tvKaoShiCountDown.text = String.format("%02d:%02d", left / 60_000, left / 1000 % 60)
                }

                override fun onFinish() {
                    showToast("考试时间到，自动交卷")
                    // Saving first puts the open short answer into the submitted data.
                    saveJianDa()
                    submit()
                }
            }.start()
        }
        show(0)
    }

    /**
     * A short answer counts when non-blank text is stored. Any other type counts when its stored
     * result has a non-empty daTiSelectId. index must be a valid position in listTi.
     */
    private fun isAnswered(index: Int) =
        if ("4" == listTi[index].questionType) !mapJianDa[index].isNullOrBlank() else mapResult[index]?.daTiSelectId.isNullOrEmpty().not()

    private fun saveJianDa() {
        // The empty check covers the answer-card or submit button being tapped before the
        // questions have loaded.
        if (listTi.isNotEmpty() && "4" == listTi[current].questionType) {
            mapJianDa[current] = vb.etKaoShiTiInfoTypeJianDa.text.toString()
        }
    }

    /** Shows question index, keeping what was answered on the one left. */
    private fun show(index: Int) {
        // Out-of-range indexes are ignored, such as Last on the first question, so current stays
        // within 0..size-1.
        if (listTi.isEmpty() || index < 0 || index >= listTi.size) return
        // Saving must happen before current changes; otherwise the text would be stored under the
        // new index.
        saveJianDa()
        current = index
        val ti = listTi[index]
        vb.tvKaoShiCurrentNum.text = "${index + 1}"
        vb.tvKaoShiTiInfoType.text = when (ti.questionType) {
            "2" -> "多选题"
            "3" -> "判断题"
            "4" -> "简答题"
            else -> "单选题"
        } + "（${ti.score}分）"
        vb.tvKaoShiTiInfoTitle.text = ti.title
        vb.tvKaoShiTIWeiDaCount.text = "未答 ${listTi.indices.count { !isAnswered(it) }}"
        vb.tvKaoShiTiInfoLast.visibility = if (index > 0) View.VISIBLE else View.INVISIBLE
        vb.tvKaoShiTiInfoNext.visibility = if (index < listTi.size - 1) View.VISIBLE else View.INVISIBLE
        vb.llKaoShiTiInfoAnswer.visibility = View.GONE
        // Joins the answerNumber of each right option, so options A and C give "正确答案：AC". The line
        // is hidden until the toggle shows it.
        vb.tvKaoShiTiInfoRight.text = "正确答案：" + ti.answerList.filter { it.isRight }.joinToString("") { it.answerNumber ?: "" }
        vb.tvKaoShiTiInfoJieXi.text = ti.remarks
        if ("4" == ti.questionType) {
            vb.rvKaoShiTiInfoTypeSelect.visibility = View.GONE
            vb.etKaoShiTiInfoTypeJianDa.visibility = View.VISIBLE
            vb.etKaoShiTiInfoTypeJianDa.setText(mapJianDa[index] ?: "")
            return
        }
        vb.etKaoShiTiInfoTypeJianDa.visibility = View.GONE
        vb.rvKaoShiTiInfoTypeSelect.visibility = View.VISIBLE
        // A new adapter is made on every visit. Earlier picks are restored from
        // daTiSelectPositions, a comma list of option positions: "0,2" marks 0 and 2 and leaves
        // selectedPosition at 2.
        val adapter = KaoShiTiAnswerAdapter(mContext, ti.answerList)
        // 2 selects several options (多选题); every other choice type, 判断题 included, uses 1.
        adapter.selectType = if ("2" == ti.questionType) 2 else 1
        mapResult[index]?.daTiSelectPositions?.split(",")?.mapNotNull { it.toIntOrNull() }?.forEach {
            adapter.selectedPosition = it
            adapter.mapSelected[it] = true
        }
        adapter.onCallBack = object : KaoShiTiAnswerAdapter.OnCallBack {
            override fun onSelectFinish(daTiResult: KaoShiTiInfoModel.DaTiResult) {
                // index is captured by the callback, so the result is stored for the question this
                // adapter was built for.
                mapResult[index] = daTiResult
                vb.tvKaoShiTIWeiDaCount.text = "未答 ${listTi.indices.count { !isAnswered(it) }}"
            }
        }
        vb.rvKaoShiTiInfoTypeSelect.adapter = adapter
    }

    private fun submit() {
        // Cancelling first keeps a running timer from submitting again after a manual submit.
        timer?.cancel()
        val list = listTi.mapIndexed { i, ti ->
            val isJianDa = "4" == ti.questionType
            val result = mapResult[i]
            // A short answer sends no answer id, its text, and a null score. A choice question
            // sends the selected id, its content, and the full score only when daTiIsRight is
            // true, otherwise 0. An unanswered choice question sends a null id, empty content and
            // 0.
            DaTiResultData(
                Question(ti.id),
                Answer(if (isJianDa) null else result?.daTiSelectId),
                if (isJianDa) mapJianDa[i] ?: "" else result?.daTiContent ?: "",
                if (isJianDa) null else if (result?.daTiIsRight == true) ti.score else 0
            )
        }
        // The elapsed time is sent as text, so 754 seconds becomes "12分34秒".
        val seconds = (System.currentTimeMillis() - startTime) / 1000
        presenter.saveDaTiResult(DaTiResultParam(paper, list, "${seconds / 60}分${seconds % 60}秒"), vb.tvKaoShiTiInfoJiaoJuan)
    }

    override fun saveDaTiResultSucceed() {
        showToast("交卷成功")
        finishActivityCustom()
    }

    override fun getKaoShiDetailSucceed(data: KaoShiDetailModel) {
        // answerSelect is a comma list of answer ids. Options whose id appears in it give their
        // answerNumber, in option order, as the chosen answer.
        for (q in data.questionList) {
            val ids = q.answerSelect.split(",")
            q.daTiResultContent = q.answerList.filter { it.id in ids }.joinToString("") { it.answerNumber ?: "" }
        }
        // Every child of the main layout is hidden. Then the container two levels above the list
        // is shown again, and the single-question views inside it are hidden, which leaves only
        // the list with KaoShiDetailAdapter.
        for (i in 0 until vb.llKaoShiTiInfoMain.childCount) vb.llKaoShiTiInfoMain.getChildAt(i).visibility = View.GONE
        (vb.rvKaoShiTiInfoTypeSelect.parent.parent as View).visibility = View.VISIBLE
        listOf(vb.tvKaoShiTiInfoType, vb.tvKaoShiTiInfoTitle, vb.etKaoShiTiInfoTypeJianDa, vb.tvKaoShiTiShowAnswer)
            .forEach { it.visibility = View.GONE }
        vb.rvKaoShiTiInfoTypeSelect.adapter = KaoShiDetailAdapter(mContext, data.questionList)
    }

    override fun getKaoShiListSucceed(data: PageDataModel<KaoShiListModel>) {}

    override fun onDestroy() {
        // Cancelling here stops onFinish from submitting after the screen is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
