/*
 * Binds each question row of a finished exam's detail list. Every optional section is hidden
 * first. Then, by question type, the row shows either the written answer with its graded score or
 * a nested option list with the correct answer, the user's result and an optional explanation. The
 * nested list is driven by KaoShiDetailAswerAdapter, which receives the question's answerSelect
 * string so it can highlight the chosen options.
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoshi

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class KaoShiDetailAdapter(mContext: Context, list: List<KaoShiDetailModel.Question>): BaseRVAdapter<KaoShiDetailModel.Question>(mContext, list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_kao_shi_detail

    override fun convert(vh: BaseRVVH, position: Int, data: KaoShiDetailModel.Question) {
        val flTop = vh.getView<FrameLayout>(R.id.fl_item_kao_shi_detail_top)
        val tvTitle = vh.getView<TextView>(R.id.tv_item_kao_shi_detail_title)
        val rvSelect = vh.getView<RecyclerView>(R.id.rv_item_kao_shi_detail_select)
        val tvWenDaContent = vh.getView<TextView>(R.id.tv_item_kao_shi_detail_wenDaContent)
        val tvWenDaDeFen = vh.getView<TextView>(R.id.tv_item_kao_shi_detail_wenDaDeFen)
        val llAnswer = vh.getView<LinearLayout>(R.id.ll_item_kao_shi_detail_answer)
        val tvRight = vh.getView<TextView>(R.id.tv_item_kao_shi_detail_right)
        val llResult = vh.getView<LinearLayout>(R.id.ll_item_kao_shi_detail_result)
        val tvResult = vh.getView<TextView>(R.id.tv_item_kao_shi_detail_result)
        val flJieXi = vh.getView<FrameLayout>(R.id.ll_item_kao_shi_detail_jieXi)
        val tvJieXi = vh.getView<TextView>(R.id.tv_item_kao_shi_detail_jieXi)

        // Rows are recycled, so every type-specific section is reset to GONE before the branch
        // below turns on only what this question needs; without the reset a reused row could keep
        // the previous question's option list or essay block.
        rvSelect.visibility = View.GONE
        tvWenDaContent.visibility = View.GONE
        tvWenDaDeFen.visibility = View.GONE
        llAnswer.visibility = View.GONE
        flJieXi.visibility = View.GONE

        // The first row hides its top area (flTop); every later row shows it.
        if(position == 0){
            flTop.visibility = View.GONE
        }else{
            flTop.visibility = View.VISIBLE
        }

        // The number is 1-based: position 2 with title "X" and score 5 shows "3. X (5分)".
        tvTitle.text = "${position + 1}. ${data.title} (${data.score}分)"

        // Type "4" is shown as a written answer: answerSelect holds the answer text and
        // actualScore the graded score.
        when(data.questionType) {
            "4" -> {
                tvWenDaContent.visibility = View.VISIBLE
                tvWenDaDeFen.visibility = View.VISIBLE

                tvWenDaContent.text = data.answerSelect
                tvWenDaDeFen.text = "批阅得分：${data.actualScore}"
            }
            else -> {
                rvSelect.visibility = View.VISIBLE
                llAnswer.visibility = View.VISIBLE

                // A fresh LayoutManager and option adapter are built on every bind of this row.
                rvSelect.layoutManager = LinearLayoutManager(mContext)
                val adapter = KaoShiDetailAswerAdapter(mContext, data.answerList)
                // selectIds is set before the adapter is attached, so the first bind of the
                // options already sees the user's choices.
                adapter.selectIds = data.answerSelect

                rvSelect.adapter = adapter

                tvRight.text = data.shiTiRightContent

                if(!data.daTiResultContent.isNullOrEmpty()){
                    tvResult.text = data.daTiResultContent
                    // The answer counts as correct only when shiTiRightId and answerSelect are
                    // equal as whole strings.
                    if(data.shiTiRightId == data.answerSelect){ // 回答正确
                        tvResult.setTextColor(mContext.resources.getColor(R.color.color_kao_shi_result_normal))
                    }else{ // 回答错误
                        tvResult.setTextColor(mContext.resources.getColor(R.color.color_kao_shi_result_exception))
                    }
                }else{ // 没回答
                    // An empty or null result text is shown as "未答" in the exception colour.
                    tvResult.text = "未答"
                    tvResult.setTextColor(mContext.resources.getColor(R.color.color_kao_shi_result_exception))
                }

                // The explanation block appears only when remarks is non-empty; otherwise it stays
                // GONE from the reset above.
                if(tvResult.text.isNotEmpty()){
                    if(data.remarks.isNotEmpty()){ // 有解析
                        flJieXi.visibility = View.VISIBLE
                        // The leading full-width spaces indent the first line of the explanation.
                        tvJieXi.text = "　　　　${data.remarks}"
                    }
                }
            }
        }
    }

}
