/*
 * Binds each EvaluateModel into a row showing the author's circular photo, name, creation date and
 * detail text. The photo path is prefixed with the picture base URL from UserShared. ImageLoadUtil
 * is also passed ic_default_head_pic alongside that URL.
 */
package com.evdatix.qtt.ui.adapter.homepage.call_on

import android.content.Context
import android.widget.TextView

import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class CallOnDetailsEvaluateAdapter(mContext: Context, list: MutableList<EvaluateModel>) :
    BaseRVAdapter<EvaluateModel>(mContext, list) {

    override fun convert(vh: BaseRVVH, position: Int, data: EvaluateModel) {
        val ivPhoto = vh.getView(R.id.iv_item_call_on_details_evaluate_photo) as YLCircleImageView
        val tvName = vh.getView(R.id.tv_item_call_on_details_evaluate_name) as TextView
        // Despite its name, this view shows the date and is filled from createDate below.
        val tvStatus = vh.getView(R.id.tv_item_call_on_details_evaluate_date) as TextView
        val tvContent = vh.getView(R.id.tv_item_call_on_details_evaluate_content) as TextView

        // Both the photo URL and the name are read from data.user, so each record needs its user
        // filled in.
        ImageLoadUtil.loading(
            mContext,
            UserShared.getPicBaseUrl() + data.user.photo,
            R.drawable.ic_default_head_pic,
            ivPhoto
        )
        tvName.text = data.user.name
        tvStatus.text = data.createDate
        tvContent.text = data.detail

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_call_on_details_evaluate
    }
}
