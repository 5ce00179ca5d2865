/*
 * Shows the network-disk transfer queue, either downloads or uploads depending on type, by reading
 * waiting and running entries from Realm into a RecyclerView. initData opens the Realm instance
 * and wires the adapter, refreshData reloads the list through getList, and onDestroyView closes
 * Realm. getList rebuilds listData and mapData together, so updateTransmitData can find one row by
 * id and patch its progress without a reload. A finished transfer triggers a full reload instead.
 */
package com.evdatix.qtt.ui.fragment.homepage.network_disk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdatix.qtt.MyApp
import com.evdatix.qtt.databinding.FgNetworkDiskTransmitBinding
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskLocationEntity
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskTransmitEntity
import com.evdatix.qtt.ui._base_new.BaseVBFragment
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskTransmitActivity
import com.evdatix.qtt.ui.adapter.homepage.network_disk.NetWorkDiskDownloadAdapter

import io.realm.Realm

class NetWorkDiskTransmitFragment : BaseVBFragment<FgNetworkDiskTransmitBinding>() {

    /**
     * Must be set before initData, which picks the empty-hint text from it; getList reads it on
     * every call, and any value other than 1 counts as upload.
     */
    var type = 1    // 1、下载  2、上传
    private val listData = ArrayList<NetWorkDiskTransmitEntity>()
    /**
     * Maps each entry id to its index in listData and is rebuilt together with it; a duplicate id
     * keeps the later index.
     */
    private val mapData = LinkedHashMap<String, Int>()
    private var mRealm: Realm? = null
    private var adapter: NetWorkDiskDownloadAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FgNetworkDiskTransmitBinding {
        return FgNetworkDiskTransmitBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initData() {
        mRealm = Realm.getInstance(MyApp.getRealmConfiguration())
        adapter = NetWorkDiskDownloadAdapter(getMContext(), listData)
        mVB.rvList.layoutManager = LinearLayoutManager(getMContext())
        mVB.rvList.adapter = adapter
        // 取消动画防止刷新的时候闪烁
        val animator: RecyclerView.ItemAnimator? = mVB.rvList.itemAnimator
        if (animator != null) {
            animator.changeDuration = 0
        }

        if (1 == type) {
            mVB.tvDataEmptyHint.text = "暂无下载任务"
        } else {
            mVB.tvDataEmptyHint.text = "暂无上传任务"
        }
        mVB.tvDataEmptyAdd.setOnClickListener {
            // Closes the hosting screen through NetWorkDiskTransmitActivity's static instance, so
            // that instance must already be set.
            NetWorkDiskTransmitActivity.mInstance.finishActivityCustom()
        }
    }

    override fun refreshData() {
        super.refreshData()
        getList()
    }

    // 获取传输队列数据
    private fun getList() {
        val type = if (1 == this.type) {
            AppConstant.TRANSMIT_TYPE_DOWNLOAD
        } else {
            AppConstant.TRANSMIT_TYPE_UPLOAD
        }
        // The first query keeps rows of the chosen transfer type, and the nested query keeps those
        // in the await or run state, so the or joins only the two state conditions. mRealm!!
        // requires initData to have run first.
        val listDB = mRealm!!.where(NetWorkDiskLocationEntity::class.java)
            .equalTo("transmitType", type)
            .findAll()
            .where()
            .equalTo("transmitState", AppConstant.TRANSMIT_STATE_AWAIT)
            .or()
            .equalTo("transmitState", AppConstant.TRANSMIT_STATE_RUN)
            .findAll()
        listData.clear()
        mapData.clear()
        var index = 0
        for (info in listDB) {
            val item = NetWorkDiskTransmitEntity(
                info.id,
                info.name,
                info.size,
                info.type,
                info.transmitType,
                info.transmitState,
                info.downloadUrl,
                info.uploadPath,
                info.uploadFolderId,
                info.progress
            )
            listData.add(item)
            // index counts the rows added so far, so three entries map to 0, 1 and 2, matching
            // their positions in listData.
            mapData[item.id] = index++
        }
        if (listData.isNotEmpty()) {
            mVB.rvList.visibility = View.VISIBLE
            mVB.llDataEmpty.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        } else {
            mVB.rvList.visibility = View.GONE
            mVB.llDataEmpty.visibility = View.VISIBLE
        }
    }

    fun updateTransmitData(id: String, progress: Int, isFinish: Boolean) {
        if (adapter != null) {
            // An id missing from the current queue skips the progress update, but a finish still
            // reloads the list.
            val itemPosition = mapData[id]
            if (itemPosition != null) {
                val itemData = listData[itemPosition]
                itemData.progress = progress
                listData[itemPosition] = itemData
                adapter?.notifyItemChanged(itemPosition)
            }
            if (isFinish) {
                // The reload queries Realm again, so a transfer whose stored state is no longer
                // await or run drops out, and mapData is renumbered for the remaining rows.
                getList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mRealm != null && !mRealm!!.isClosed) {
            mRealm!!.close()
        }
    }
}
