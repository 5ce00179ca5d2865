/*
 * Fills each chat-group row with the group's face image and its name, followed by a count looked
 * up by group id in mapIdByCount.
 */
package com.evdatix.qtt.ui.adapter.constacts

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.CommonBaseAdapter
import com.evdatix.qtt.ui.adapter.common.CommonViewHolder
import com.evdatix.qtt.utils.ImageLoadUtil
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo

class ChatGroupAdapter(context: Context, list: List<TIMGroupBaseInfo>) :
        CommonBaseAdapter<TIMGroupBaseInfo>(context, list, R.layout.item_chat_group_list) {

    /**
     * Nothing in this adapter writes to this map. A group id with no entry is rendered as null
     * inside the brackets.
     */
    var mapIdByCount : HashMap<String, Int> = hashMapOf()

    override fun convert(holder: CommonViewHolder, position: Int, data: TIMGroupBaseInfo) {
        val ivPic = holder.getView<ImageView>(R.id.iv_item_chat_group_list_pic)
        val tvName = holder.getView<TextView>(R.id.tv_item_chat_group_list_name)

        ImageLoadUtil.loading(mContext, data.faceUrl, ivPic)
        tvName.text = "${data.groupName}   (${mapIdByCount[data.groupId]})"
    }

}
