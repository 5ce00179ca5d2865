/*
 * Shows each transfer's file name and progress bar. The state text reads as waiting only for a
 * queued transfer with no progress yet; otherwise it shows the percentage.
 */
package com.evdatix.qtt.ui.adapter.homepage.network_disk

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskTransmitEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/**
 * 传输列表：文件名、进度和状态
 */
class NetWorkDiskDownloadAdapter(mContext: Context, list: List<NetWorkDiskTransmitEntity>) :
    BaseRVAdapter<NetWorkDiskTransmitEntity>(mContext, list) {

    override fun getLayoutId(viewType: Int) = R.layout.item_network_disk_download

    override fun convert(vh: BaseRVVH, position: Int, data: NetWorkDiskTransmitEntity) {
        vh.getView<TextView>(R.id.tv_item_network_disk_download_name).text = data.name
        vh.getView<ProgressBar>(R.id.pb_item_network_disk_download).progress = data.progress
        // Both tests must hold for the waiting text. A transfer in the await state with progress
        // 30 shows 30%, and a transfer in any other state with progress 0 shows 0%.
        vh.getView<TextView>(R.id.tv_item_network_disk_download_state).text =
            if (AppConstant.TRANSMIT_STATE_AWAIT == data.transmitState && data.progress <= 0) "等待中" else "${data.progress}%"
    }
}
