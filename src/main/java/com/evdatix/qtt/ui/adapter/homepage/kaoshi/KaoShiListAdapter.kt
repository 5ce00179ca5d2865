/*
 * Binds the exam list rows: paper name, open- or closed-book type, total score once the exam is
 * taken, a state label, a time label and an action button. convert first restores the button's
 * default look and wires the row click. It then walks examStatus and, for statuses "1" and "2",
 * whetherExam to choose the texts and colours. The click handler reads the button text when the
 * click happens, so the labels set here also decide what the click reports.
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoshi

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiListModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.DisplayUtils
import java.text.SimpleDateFormat
import java.util.Date

class KaoShiListAdapter(mContext: Context, list: List<KaoShiListModel>, var status: String): BaseRVAdapter<KaoShiListModel>(mContext, list) {
    /**
     * Receives row clicks: enterType 0 means go answer, 1 means view the result.
     */
    var onItemClickListener: OnItemClickListener? = null
    override fun getLayoutId(viewType: Int): Int = R.layout.item_kaoshi_list

    override fun convert(vh: BaseRVVH, position: Int, data: KaoShiListModel) {
        val llMain = vh.getView<LinearLayout>(R.id.ll_item_kaoshi_list_main)
        val tvTitle = vh.getView<TextView>(R.id.tv_item_kaoshi_list_title)
        val tvState = vh.getView<TextView>(R.id.tv_item_kaoshi_list_state)
        val tvType = vh.getView<TextView>(R.id.tv_item_kaoshi_list_type)
        val tvTimeKey = vh.getView<TextView>(R.id.tv_item_kaoshi_list_time_key)
        val tvTime = vh.getView<TextView>(R.id.tv_item_kaoshi_list_time)
        val tvEnter = vh.getView<TextView>(R.id.tv_item_kaoshi_list_enter)
        val tvScore = vh.getView<TextView>(R.id.tv_item_kaoshi_list_score)

        // Only the first row gets a 10dp top margin; other rows are set back to 0 because rows are
        // recycled.
        if (position == 0) {
            (llMain.layoutParams as LinearLayout.LayoutParams).topMargin = DisplayUtils.dip2px(mContext, 10f)
        } else {
            (llMain.layoutParams as LinearLayout.LayoutParams).topMargin = DisplayUtils.dip2px(mContext, 0f)
        }

        tvTitle.text = data.paperName

        if (data.paper.isOpen) {
            tvType.text = "开卷考试"
        } else {
            tvType.text = "闭卷考试"
        }

        // When whetherExam is "1", the score's parent view is shown with the sum of both scores,
        // e.g. 12 subjective plus 30 objective shows "42"; otherwise that parent is hidden.
        if("1" == data.whetherExam){
            tvScore.parent.let {
                val view = it as View
                view.visibility = View.VISIBLE
            }
            tvScore.text = (data.subjectiveScore + data.objectivesScore).toString()
        }else{
            tvScore.parent.let {
                val view = it as View
                view.visibility = View.GONE
            }
        }

        // The default button colour and background are restored on every bind, because a recycled
        // row may still carry the "未结束" or "批阅中" style.
        tvEnter.visibility = View.VISIBLE
        tvEnter.setTextColor(mContext.resources.getColor(R.color.color_theme_blue_purple))
        tvEnter.setBackgroundResource(R.drawable.shape_kaoshi_list_enter_bg)

        // The comparison uses the button text at click time. An empty or other label reports
        // nothing, so changing the labels set below means changing these strings too.
        llMain.setOnClickListener {
            if("去答题" == tvEnter.text.toString()){
                onItemClickListener?.onItemClick(0, data)
            }else if("查看" == tvEnter.text.toString()){
                onItemClickListener?.onItemClick(1, data)
            }
        }

        // examStatus "0" (not started) hides the button, shows the start time and returns before
        // whetherExam is read. Any value other than "0", "1" or "2" returns at once with only the
        // defaults set above.
        when (data.paper.examStatus) {
            "0" -> {
                tvState.text = "未开始"
                tvState.setTextColor(mContext.resources.getColor(R.color.color_theme_text_gray))
                tvEnter.visibility = View.GONE
                tvEnter.text = ""
                tvTimeKey.text = "开始时间："
                tvTime.text = data.paper.startTime
                return
            }
            "1", "2" -> {
                // A limitTime of "0" shows "不限时" instead of the end time.
                if("0" == data.paper.limitTime){
                    tvTime.text = "不限时"
                }else{
                    tvTime.text = data.paper.endTime
                }
            }
            else -> {
                return
            }
        }
        // Status "1" labels the time as a deadline ("截止时间："); status "2" labels it as the end time
        // ("结束时间：").
        if ("1" == data.paper.examStatus) {
            tvTimeKey.text = "截止时间："
        } else {
            tvTimeKey.text = "结束时间："
        }

        // Not taken ("0"): status "1" shows in progress with "去答题", which reports click 0; status
        // "2" shows absent and hides the button.
        when (data.whetherExam) {
            "0" -> {
                if ("1" == data.paper.examStatus) { // 进行中
                    tvState.text = "进行中"
                    tvState.setTextColor(mContext.resources.getColor(R.color.color_da_ka_state_normal))
                    tvEnter.text = "去答题"
                } else { // 缺考
                    tvState.text = "缺考"
                    tvState.setTextColor(mContext.resources.getColor(R.color.color_kqtj_state_exception))
                    tvEnter.visibility = View.GONE
                    tvEnter.text = ""
                }
            }
            "1" -> { // 已考
                tvState.text = "已考"
                tvState.setTextColor(mContext.resources.getColor(R.color.color_theme_text_gray))
                // endTime must match yyyy-MM-dd HH:mm:ss; SimpleDateFormat.parse throws
                // ParseException on text it cannot parse.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = format.parse(data.paper.endTime)

                if ("0" == data.paper.examStatus) {
                    tvEnter.visibility = View.GONE
                    tvEnter.text = ""
                } else if(Date().before(date)){ // 未结束
                    tvEnter.visibility = View.VISIBLE
                    tvEnter.text = "未结束"
                    tvEnter.setTextColor(mContext.resources.getColor(R.color.color_kqtj_state_exception))
                    tvEnter.setBackgroundResource(R.drawable.shape_kaoshi_list_enter_piyue_bg)
                }else if("1" == data.readStatus){
                    tvEnter.visibility = View.VISIBLE
                    tvEnter.text = "批阅中"
                    tvEnter.setTextColor(mContext.resources.getColor(R.color.color_kqtj_state_exception))
                    tvEnter.setBackgroundResource(R.drawable.shape_kaoshi_list_enter_piyue_bg)
                }else{ // 批阅结束
                    tvEnter.setTextColor(mContext.resources.getColor(R.color.color_theme_blue_purple))
                    tvEnter.setBackgroundResource(R.drawable.shape_kaoshi_list_enter_bg)
                    tvEnter.visibility = View.VISIBLE
                    tvEnter.text = "查看"
                }
            }
            "2" -> { // 待重考
                // Awaiting a retake keeps the default button style with "去答题", so a click reports
                // 0.
                tvState.text = "待重考"
                tvState.setTextColor(mContext.resources.getColor(R.color.color_da_ka_state_normal))
                tvEnter.text = "去答题"
            }
        }
    }

    /**
     * Implemented by the owner of the list; enterType is 0 or 1, as sent by the row click handler.
     */
    public interface OnItemClickListener{
        fun onItemClick(enterType: Int, data: KaoShiListModel)
    }
}
