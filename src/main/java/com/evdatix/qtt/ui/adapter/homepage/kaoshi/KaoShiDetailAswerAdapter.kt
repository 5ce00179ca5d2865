/*
 * Renders each answer option of a question: its number, its text, an optional picture, and a
 * selected state when the option's id appears in selectIds. The owner sets selectIds, and
 * KaoShiDetailAdapter sets it before attaching this adapter. Each picture goes through Glide
 * twice: first as a Bitmap so the ImageView can be sized within a 500-pixel box, then into the
 * view itself. The row's tag holds the requested URL, so a bitmap that arrives after the row was
 * rebound to another URL is ignored.
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoshi

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class KaoShiDetailAswerAdapter(mContext: Context, list: List<KaoShiDetailModel.Answer>): BaseRVAdapter<KaoShiDetailModel.Answer>(mContext, list){
    /**
     * Longest side, in pixels, an option image may take; larger images are scaled down with their
     * aspect ratio kept.
     */
    val maxVValue = 500F
    /**
     * Comma-separated ids of the chosen options, compared against each option's id in convert.
     */
    var selectIds: String = ""
    override fun getLayoutId(viewType: Int): Int = R.layout.item_kao_shi_ti_info_select

    override fun convert(vh: BaseRVVH, position: Int, data: KaoShiDetailModel.Answer) {
        val llMain = vh.getView<LinearLayout>(R.id.ll_item_kao_shi_ti_info_select_main)
        val tvNum = vh.getView<TextView>(R.id.tv_item_kao_shi_ti_info_select_num)
        val tvContent = vh.getView<TextView>(R.id.tv_item_kao_shi_ti_info_select_content)
        val ivImg = vh.getView<ImageView>(R.id.iv_item_kao_shi_ti_info_select_img)
        val ivSelected = vh.getView<ImageView>(R.id.iv_item_kao_shi_ti_info_select_selected)

        tvNum.text = "${data.answerNumber} :"
        tvContent.text = data.content
        // Picture-only options hide the text view when the content is empty.
        tvContent.visibility = if(tvContent.text.isEmpty()) View.GONE else View.VISIBLE
        // A picture path not starting with "http" has "/api" replaced by the base URL from
        // UserShared; a path already starting with "http" is used unchanged.
        val picUrl = if(!data.picture.startsWith("http")){
            data.picture.replace("/api", UserShared.getPicBaseUrl())
        }else{
            data.picture ?: ""
        }

        // The tag is written before loading so the callback can check that this view still belongs
        // to the same URL.
        llMain.tag = picUrl
        Glide.with(mContext).asBitmap().load(picUrl).error(R.mipmap.ic_empty).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (llMain.tag != picUrl) return
                var layoutParams = ivImg.layoutParams
                // Worked sizes: 1000x600 gives f = 2 and 500x300; 300x800 gives f = 1.6 and
                // 187x500; 400x300 stays 400x300.
                if (resource.width > maxVValue && resource.width >= resource.height) {
                    val f = resource.width / maxVValue
                    layoutParams.width = maxVValue.toInt()
                    layoutParams.height = (resource.height / f).toInt()
                } else if (resource.height > maxVValue) {
                    val f = resource.height / maxVValue
                    layoutParams.width = (resource.width / f).toInt()
                    layoutParams.height = maxVValue.toInt()
                } else {
                    layoutParams.width = resource.width
                    layoutParams.height = resource.height
                }
                ivImg.layoutParams = layoutParams

                // The second load puts the image into the view after its size has been fixed.
                Glide.with(mContext).load(picUrl).error(R.mipmap.ic_empty).into(ivImg)
            }
        })

        // Visibility depends only on whether the URL is empty, not on whether the load succeeds.
        ivImg.visibility = if(picUrl.isEmpty()) View.GONE else View.VISIBLE

        // An option is highlighted when its id is one of the comma-separated selectIds.
        llMain.isSelected = selectIds.split(",").contains(data.id)
        tvNum.isSelected = selectIds.split(",").contains(data.id)
        tvContent.isSelected = selectIds.split(",").contains(data.id)
        ivImg.isSelected = selectIds.split(",").contains(data.id)
        // The check mark appears only for the selected options, using the same id test as the
        // views above.
        ivSelected.visibility = if(selectIds.split(",").contains(data.id)) View.VISIBLE else View.GONE

    }

}
