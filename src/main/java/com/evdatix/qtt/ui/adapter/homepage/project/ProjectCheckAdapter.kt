/*
 * Shows key/value items as selectable text rows and reports the selection to a listener. When
 * checkedType is 1, it acts as single choice tracked by checkedPosition. Otherwise, it toggles
 * items in mapChecked, keyed by value, and reports the checked values joined by commas. Each click
 * updates state, redraws the whole list, then calls onCallBack with the current mode.
 */
package com.evdatix.qtt.ui.adapter.homepage.project

import android.content.Context
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH

class ProjectCheckAdapter(mContext: Context, list: List<KeyValueModel>) : BaseListAdapter<KeyValueModel>(mContext, list as MutableList<KeyValueModel>) {
    var onCallBack: OnCallBack? = null

    interface OnCallBack {
        fun onSelectChange(type: Int, ids: String?)
    }

    /**
     * 1 selects single-choice mode and any other number selects multi-choice mode; it is read on
     * every bind and click, so changing it only shows after a redraw.
     */
    var checkedType = 1
    var checkedPosition = -1
    /**
     * Keyed by item value, so items sharing a value toggle together; unchecked entries stay as
     * false, and LinkedHashMap keeps first-click order in the joined string.
     */
    private val mapChecked: MutableMap<String, Boolean> = LinkedHashMap()


    override fun getLayoutId(): Int {
        return R.layout.item_project_check
    }

    override fun convert(vh: BaseListVH, position: Int, data: KeyValueModel) {
        val view = vh.getView(R.id.tv_item_project_check_content) as TextView
        if (1 == checkedType) {
            view.isSelected = checkedPosition == position
        } else {
            val b: Boolean? = mapChecked[data.value]
            view.isSelected = b ?: false
        }

        view.setOnClickListener {
            if (1 == checkedType){
                checkedPosition = position;
                notifyDataSetChanged()
                if (null != onCallBack) {
                    onCallBack!!.onSelectChange(checkedType, data.value)
                }
            }else{
                // Inverts the state currently displayed rather than the stored one, so a value
                // clicked for the first time becomes true.
                mapChecked[data.value] = !view.isSelected
                notifyDataSetChanged()

                // Join the keys of all checked items with commas
                val buffer = StringBuffer()
                val iter: MutableIterator<Map.Entry<String, Boolean>> = mapChecked.entries.iterator()
                while (iter.hasNext()) {
                    val entry = iter.next()
                    val key: String = entry.key

                    if (true == entry.value) {
                        if ((0 == buffer.length)) {
                            buffer.append(key)
                        } else {
                            buffer.append(",")
                            buffer.append(key)
                        }
                    }
                }

                if (null != onCallBack) {
                    onCallBack!!.onSelectChange(checkedType, buffer.toString())
                }

            }
        };

        view.text = data.key;

    }

}
