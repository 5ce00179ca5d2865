/*
 * Binds the network-disk listing and runs its multi-select mode. moreSelect and mapSelect hold the
 * shared state: a long press on a file switches the mode on, and taps then toggle files in
 * mapSelect. Every change is reported through OnCallBack as the mode flag and the count of
 * selected files. Folders never take part in selection: a tap goes to onItemClick and a long press
 * goes to onFolderLongClick.
 */
package com.evdatix.qtt.ui.adapter.homepage.network_disk

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.file.FileUtil
import java.io.File

/**
 * 网盘列表：点击打开；长按文件进入多选（mapSelect 记选中的 id），长按文件夹交给 onFolderLongClick。
 */
class NetWorkDiskListAdapter(mContext: Context, list: List<NetWorkDiskEntity>) :
    BaseRVAdapter<NetWorkDiskEntity>(mContext, list) {

    /**
     * Keyed by file id. Deselected files stay in the map as false entries, so the selected count
     * is taken over true values, not over the map's size.
     */
    val mapSelect = LinkedHashMap<String, Boolean>()
    var moreSelect = false
    private var onCallBack: OnCallBack? = null

    interface OnCallBack {
        fun onItemClick(position: Int, data: NetWorkDiskEntity)
        fun onMoreSelectState(isMoreSelect: Boolean)
        fun onShowSelectedCount(count: Int)
        fun onFolderLongClick(position: Int, data: NetWorkDiskEntity)
    }

    fun setOnCallBack(onCallBack: OnCallBack) {
        this.onCallBack = onCallBack
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_network_disk_list

    override fun convert(vh: BaseRVVH, position: Int, data: NetWorkDiskEntity) {
        val isFolder = "folder" == data.type
        vh.getView<TextView>(R.id.tv_item_network_disk_name).text = data.value
        // A folder shows how many entries its data list holds. A file shows its size, plus a
        // downloaded mark when a local file with the same name exists in the download directory.
        vh.getView<TextView>(R.id.tv_item_network_disk_info).text = if (isFolder) "${data.data.size}项" else
            (data.size ?: "") + if (File(FileUtil.downloadNetWorkDiskFileDir + data.value).exists()) "  已下载" else ""
        val ivSelect = vh.getView<ImageView>(R.id.iv_item_network_disk_select)
        // The check icon shows only on file rows, and only while in multi-select mode.
        ivSelect.visibility = if (moreSelect && !isFolder) View.VISIBLE else View.GONE
        ivSelect.setImageResource(if (mapSelect[data.id] == true) R.drawable.ic_meeting_detail_selected else R.drawable.ic_meeting_detail_no_selected)
        vh.itemView.setOnClickListener {
            if (moreSelect && !isFolder) {
                // Flips the entry: a missing or false entry becomes true, and a true one becomes
                // false.
                mapSelect[data.id] = mapSelect[data.id] != true
                notifyItemChanged(position)
                onCallBack?.onShowSelectedCount(mapSelect.count { it.value })
            } else onCallBack?.onItemClick(position, data)
        }
        vh.itemView.setOnLongClickListener {
            if (isFolder) {
                onCallBack?.onFolderLongClick(position, data)
            } else if (!moreSelect) {
                // The first long press on a file starts the mode, selects that file and redraws
                // every row, so all file rows show their check icons.
                moreSelect = true
                mapSelect[data.id] = true
                notifyDataSetChanged()
                onCallBack?.onMoreSelectState(true)
                onCallBack?.onShowSelectedCount(1)
            }
            // Returning true consumes the long press in every case, so no click follows it.
            true
        }
    }
}
