/*
 * Renders the answer options of one exam question in a RecyclerView and reports each selection
 * change as a DaTiResult through onCallBack. convert binds the text, loads the option picture with
 * its displayed size capped by maxVValue, and draws the selection state. selectType decides where
 * that state lives: in selectedPosition for single choice (value 1) or in mapSelected, keyed by
 * adapter position, for any other value. A click updates that state and calls notifyItemChanged so
 * convert redraws the affected rows. It then builds the result from the current selection.
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoshi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class KaoShiTiAnswerAdapter constructor(mContext: Context, list: MutableList<KaoShiTiInfoModel.Answer>) :
        BaseRVAdapter<KaoShiTiInfoModel.Answer>(mContext, list) {
    /**
     * Gets a result after every click that changes the selection; when null, the selection still
     * changes on screen but nothing is reported.
     */
    var onCallBack: OnCallBack? = null
    var selectType = 1                          //1单选,否则多选
    /**
     * Read only in the click handler, to rebind the row that loses the highlight.
     */
    private var lastSelectedPosition = -1       //上一个选中的item
    var selectedPosition = -1                   //选中的item
    /**
     * Multi-choice state mapping adapter position to a selected flag; a missing key counts as
     * unselected, and toggling never removes keys.
     */
    val mapSelected: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Pixel bound for the displayed picture size; see onResourceReady for how it is applied.
     */
    val maxVValue = 500f

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_kao_shi_ti_info_select
    }

    override fun convert(vh: BaseRVVH, position: Int, data: KaoShiTiInfoModel.Answer) {
        val llMain = vh.getView<LinearLayout>(R.id.ll_item_kao_shi_ti_info_select_main)
        val tvNum = vh.getView<TextView>(R.id.tv_item_kao_shi_ti_info_select_num)
        val tvContent = vh.getView<TextView>(R.id.tv_item_kao_shi_ti_info_select_content)
        val ivImg = vh.getView<ImageView>(R.id.iv_item_kao_shi_ti_info_select_img)
        val ivSelected = vh.getView<ImageView>(R.id.iv_item_kao_shi_ti_info_select_selected)
        tvNum.text = "${data.answerNumber} :"
        tvContent.text = data.content
        tvContent.visibility = if (data.content.isEmpty()) View.GONE else View.VISIBLE
        // Absolute http URLs are used as they are; otherwise every "/api" in the path is replaced
        // with the stored picture base URL.
        val s = if (data.picture.startsWith("http")) data.picture ?: "" else data.picture.replace(
            "/api", UserShared.getPicBaseUrl())
        // Cancels any load still pending on this recycled ImageView before a new one starts.
        Glide.with(mContext).clear(ivImg)
        // The tag records which URL this row now expects, so callbacks from a load started by an
        // earlier bind are ignored.
        ivImg.setTag(R.id.iv_item_kao_shi_ti_info_select_img, s)
        Glide.with(mContext)
                .asBitmap()
                .load(s)
                .error(R.mipmap.ic_empty)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (ivImg.getTag(R.id.iv_item_kao_shi_ti_info_select_img) != s) return
                        val layoutParams = ivImg.layoutParams
                        when {
                            // Example: a 1000x600 bitmap gives f = 2, so the view becomes 500x300;
                            // a 300x800 bitmap skips this case and gives f = 1.6, so the view
                            // becomes 187x500.
                            resource.width > maxVValue -> {
                                val f: Float = resource.width / maxVValue
                                layoutParams.width = maxVValue.toInt()
                                layoutParams.height = (resource.height / f).toInt()
                            }
                            resource.height > maxVValue -> {
                                val f: Float = resource.height / maxVValue
                                layoutParams.width = (resource.width / f).toInt()
                                layoutParams.height = maxVValue.toInt()
                            }
                            else -> {
                                layoutParams.width = resource.width
                                layoutParams.height = resource.height
                            }
                        }
                        ivImg.layoutParams = layoutParams
                        // After the view is sized, the same URL is loaded again straight into the
                        // view so the image fills the new bounds.
                        Glide.with(mContext).load(s).error(R.mipmap.ic_empty).into(ivImg)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (ivImg.getTag(R.id.iv_item_kao_shi_ti_info_select_img) != s) return
                        ivImg.setImageDrawable(errorDrawable)
                    }
                })
        // Visibility depends only on whether the resolved URL is empty, not on whether the load
        // succeeds.
        ivImg.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE

        // Marks the row and its children as selected and shows the check mark only for chosen
        // options.
        if (1 == selectType) {
//            单选
            llMain.isSelected = position == selectedPosition
            tvNum.isSelected = position == selectedPosition
            tvContent.isSelected = position == selectedPosition
            ivImg.isSelected = position == selectedPosition
            ivSelected.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        } else {
//            多选
            val boolean = mapSelected[position] ?: false
            llMain.isSelected = boolean
            tvNum.isSelected = boolean
            tvContent.isSelected = boolean
            ivImg.isSelected = boolean
            ivSelected.visibility = if (boolean) View.VISIBLE else View.GONE
        }

        llMain.setOnClickListener {
            if (1 == selectType) {
//                单选
                if (position == selectedPosition)
                    return@setOnClickListener
                lastSelectedPosition = selectedPosition
                selectedPosition = position
                // Both the old row and the new row are rebound, so only the new one is drawn as
                // selected.
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(selectedPosition)
                onCallBack?.let {
                    val daTiR = KaoShiTiInfoModel.DaTiResult()
                    daTiR.daTiContent = data.answerNumber
                    daTiR.daTiIsRight = data.isRight
                    // In single choice the positions string holds just one index, and the id is
                    // that option's id.
                    daTiR.daTiSelectPositions = position.toString()
                    daTiR.daTiSelectId = data.id
                    onCallBack?.onSelectFinish(daTiR)
                }
            } else {
//                多选

                val boolean = mapSelected[position] ?: false
                // Toggle, so a second tap deselects the option.
                mapSelected[position] = !boolean
                notifyItemChanged(position)
                var positionCount = 0
                var wrongCount = 0
                val sb = StringBuffer()
                val sbP = StringBuffer()
                val sbId = StringBuffer()
                // Rebuilds the result from the whole list in index order, so the strings follow
                // list order rather than click order.
                list.forEachIndexed { index, item ->
                    val boolean = mapSelected[index] ?: false
                    if (boolean) {
                        if (item.isRight) {
                            positionCount++
                        } else {
                            wrongCount++
                        }
                        // Example: with rows 0 and 2 selected, positions become "0,2" and ids are
                        // joined the same way, while answer numbers are appended with no
                        // separator.
                        sb.append(item.answerNumber)
                        if (sbP.isEmpty())
                            sbP.append(index.toString())
                        else
                            sbP.append(",").append(index.toString())
                        if (sbId.isEmpty())
                            sbId.append(item.id)
                        else
                            sbId.append(",").append(item.id)
                    }
                }
                // Also fires when the last option has just been deselected; the strings are then
                // empty.
                onCallBack?.let {
                    val daTiR = KaoShiTiInfoModel.DaTiResult()
                    daTiR.daTiContent = sb.toString()
                    // True when no wrong option is selected and the number of selected right
                    // options equals the number of right options in the list.
                    daTiR.daTiIsRight = wrongCount == 0 && positionCount == list.filter { it.isRight }.size
                    daTiR.daTiSelectPositions = sbP.toString()
                    daTiR.daTiSelectId = sbId.toString()
                    onCallBack?.onSelectFinish(daTiR)
                }
            }
        }
    }

    interface OnCallBack {
        fun onSelectFinish(daTiResult: KaoShiTiInfoModel.DaTiResult)
    }

}
