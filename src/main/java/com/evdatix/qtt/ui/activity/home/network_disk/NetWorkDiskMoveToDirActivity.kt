/*
 * Folder browsing uses a stack of entities. open() pushes an entity and show() lists the child
 * folders of the top one. Back pops until only the root is left, then closes. Browsing reads each
 * entity's own data without fetching. Submit moves the ids into the folder on top of the stack,
 * and editResult sends the result back and closes.
 */
package com.evdatix.qtt.ui.activity.home.network_disk

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity
import com.evdatix.qtt.mvvm.viewmodel.NetWorkDiskViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.homepage.network_disk.NetWorkDiskListAdapter
import com.evdatix.qtt.ui.fragment.homepage.network_disk.NetWorkDiskListFragment
import com.evdatix.qtt.utils.IntentKey

/**
 * 移动到：从空间根目录（dataModel）逐级选文件夹，把 dataId（逗号分隔）移到当前文件夹；
 * 成功时以 REQUEST_CODE_MOVE 为结果码返回。
 */
class NetWorkDiskMoveToDirActivity : BaseVMActivity<ViewBinding, NetWorkDiskViewModel>() {
    /**
     * The bottom entry is the root from the intent; the last entry is the folder on screen.
     */
    private val stack = mutableListOf<NetWorkDiskEntity>()
    private val listData = mutableListOf<NetWorkDiskEntity>()
    private lateinit var adapter: NetWorkDiskListAdapter
    /**
     * Split from the comma-joined dataId extra. It is empty when the extra is missing.
     */
    private var ids = listOf<String>()

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.ac_network_disk_move, null)
        // The inflated view becomes the binding root. Views are then looked up with findViewById
        // because no generated fields exist.
        return ViewBinding { root }
    }

    override fun getViewModelClass() = NetWorkDiskViewModel::class.java

    override fun initData() {
        val root: NetWorkDiskEntity? = intent.getParcelableExtra(IntentKey.dataModel)
        ids = intent.getStringExtra(IntentKey.dataId)?.split(",") ?: listOf()
        // With no root there is nothing to browse, so the screen closes before any view is set up.
        if (root == null) {
            showToast("数据为空")
            return finishActivityCustom()
        }
        adapter = NetWorkDiskListAdapter(this, listData)
        adapter.setOnCallBack(object : NetWorkDiskListAdapter.OnCallBack {
            override fun onItemClick(position: Int, data: NetWorkDiskEntity) = open(data)
            override fun onMoreSelectState(isMoreSelect: Boolean) {}
            override fun onShowSelectedCount(count: Int) {}
            override fun onFolderLongClick(position: Int, data: NetWorkDiskEntity) {}
        })
        findViewById<RecyclerView>(R.id.rv_network_disk_move_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<TextView>(R.id.btn_network_disk_move_submit).setOnClickListener {
            // stack.last() is the folder shown. It exists here because open(root) runs before any
            // click can happen.
            mVM.move(ids.joinToString(","), stack.last().id)
        }
        mVM.editResult.observe(this) {
            showToast("移动成功")
            setResult(NetWorkDiskListFragment.REQUEST_CODE_MOVE)
            finishActivityCustom()
        }
        open(root)
    }

    /** Shows the folders inside entity, leaving out the entries being moved. */
    private fun open(entity: NetWorkDiskEntity) {
        stack.add(entity)
        show()
    }

    private fun show() {
        val current = stack.last()
        findViewById<TextView>(R.id.tv_title_bar_title).text = current.value
        listData.clear()
        // Only folders are listed. Entries whose id is among the moved ids are left out, so a
        // moved folder is not offered as its own destination.
        listData.addAll(current.data.filter { "folder" == it.type && it.id !in ids })
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Back steps up one folder until only the root is left; then it leaves the screen.
        if (stack.size > 1) {
            stack.removeAt(stack.size - 1)
            show()
        } else super.onBackPressed()
    }
}
