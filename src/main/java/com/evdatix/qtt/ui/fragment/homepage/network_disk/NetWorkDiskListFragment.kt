/*
 * Shows one level of a network-disk folder tree in a RecyclerView and drives multi-select
 * download, delete, rename, move, folder creation and upload from that list. Each load from the
 * view model stores the whole tree in NetWorkDiskListActivity.listAllData. At the root level the
 * fragment picks the top-level space that matches status; in a sub-folder it searches the cached
 * tree for currentFolderId. Either way, setList fills listData, mapData and enabledSelectedCount.
 * Downloads and uploads become NetWorkDiskLocationEntity rows in Realm, handed to DownloadService
 * or UpLoadService, whose finish broadcasts redraw or reload the list while it is shown.
 */
package com.evdatix.qtt.ui.fragment.homepage.network_disk

import android.Manifest
import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.evdatix.photoselect.activity.FileListActivity
import com.evdatix.photoselect.activity.PhotoListActivity
import com.evdatix.photoselect.entity.MediaData
import com.evdatix.photoselect.util.MediaUtil
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.component.service.DownloadService
import com.evdatix.qtt.component.service.UpLoadService
import com.evdatix.qtt.databinding.FgNetworkDiskListBinding
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskLocationEntity
import com.evdatix.qtt.mvvm.viewmodel.NetWorkDiskViewModel
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskDetailActivity
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskListActivity
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskMoveToDirActivity
import com.evdatix.qtt.ui.adapter.homepage.network_disk.NetWorkDiskListAdapter
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.OpenFileUtil
import com.evdatix.qtt.utils.network.CheckNetWork
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.HintEditDialog
import com.evdatix.qtt.widget.dialog.SelectListDialog

import io.realm.Realm
import io.realm.RealmAsyncTask

import java.io.File

/**
 * 网盘列表
 */
class NetWorkDiskListFragment : BaseVMFragment<FgNetworkDiskListBinding, NetWorkDiskViewModel>() {
    /**
     * Delete confirmation, created on the first showDeleteHitDialog and reconfigured with new
     * texts and a new callback on every call.
     */
    private var hintDialog: HintDialog? = null
    /**
     * Built once, on the first showAddTypeDialog; its callback reads currentFolderId at click
     * time, so it still targets the folder being listed.
     */
    private var selectListDialog: SelectListDialog? = null
    /**
     * Folder long-press menu; its item callback is rebuilt on each showFolderEditSelectDialog so
     * it acts on the id passed in that call.
     */
    private var folderEditDialog: SelectListDialog? = null
    /**
     * Opened in onCreateViewFinish and closed in onDestroyView; download, isShowRemind and
     * onActivityResult all query it and must run between those two.
     */
    private lateinit var mRealm: Realm
    /**
     * Holds only the most recent async insert from download or onActivityResult; onDestroyView
     * cancels that one if it is still pending.
     */
    private var realmAsyncTask: RealmAsyncTask? = null
    /**
     * Mirrors the select-all button state; it becomes true from adapter callbacks only when a
     * non-zero selectedCount equals enabledSelectedCount.
     */
    private var isSelectAll = false
    /**
     * Number of selected entries, reported by the adapter or set by select-all; it controls rename
     * visibility and how many fly-to-title dots download starts.
     */
    private var selectedCount = 0
    /**
     * True while the bottom operation bar is shown; the editResult observer checks it to close the
     * bar after a successful edit.
     */
    private var isShowOperation = false
    /**
     * Number of non-folder entries in the current listing, set in setList; select-all marks
     * exactly these. Example: 2 folders and 3 files give 3.
     */
    private var enabledSelectedCount = 0
    /**
     * Passed to the adapter by reference in onCreateViewFinish, so setList refills it in place and
     * then notifies the adapter.
     */
    private val listData = mutableListOf<NetWorkDiskEntity>()
    /**
     * Id-to-entry lookup for the current listing, rebuilt in setList; download maps the adapter's
     * selected ids through it, so ids not in the listing are skipped.
     */
    private val mapData: LinkedHashMap<String, NetWorkDiskEntity> = LinkedHashMap()
    private lateinit var adapterList: NetWorkDiskListAdapter
    /**
     * Picks which top-level space is listed and which root name is matched; only value 1 gets
     * delete, rename, move and the empty-view add button. It must be set before
     * onCreateViewFinish, which fixes those visibilities.
     */
    var status = 0 //0共享文档，1我的文档，其他部门文档
    /**
     * True for a top-level listing fetched from the view model; false for a sub-folder, which is
     * read from the cached tree instead.
     */
    var isRoot = true
    /**
     * Top-level entries found by setRootDirData; all three are reset to null at the start of each
     * call.
     */
    private var commonNetWorkDisk: NetWorkDiskEntity? = null
    private var myNetWorkDisk: NetWorkDiskEntity? = null
    private var partNetWorkDisk: NetWorkDiskEntity? = null
    /**
     * Output of findCurrentEntity; stays null when currentFolderId is not found under the space
     * root.
     */
    var currentEntity: NetWorkDiskEntity? = null
    var searchContent = ""
    /**
     * Id of the folder being listed; setList writes it, updateCacheData searches for it, and new
     * folders and uploads are placed under it.
     */
    var currentFolderId = ""
    /**
     * True from refreshData until onPause; transfer broadcasts that arrive while it is false are
     * ignored.
     */
    var isShow = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FgNetworkDiskListBinding {
        return FgNetworkDiskListBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initData() {
    }

    companion object {
        /**
         * Request code for NetWorkDiskMoveToDirActivity; onActivityResult closes the operation bar
         * only when the same value also comes back as the result code.
         */
        var REQUEST_CODE_MOVE = 1000
    }

    /**
     * Order matters here: the adapter must exist before initListener registers its callback, and
     * mRealm must be open before any Realm query.
     */
    override fun onCreateViewFinish() {
        super.onCreateViewFinish()
        mRealm = Realm.getInstance(MyApp.getRealmConfiguration())
        adapterList = NetWorkDiskListAdapter(getMContext(), listData)
        mVB.rvList.layoutManager = LinearLayoutManager(getMContext())
        mVB.rvList.adapter = adapterList
        // Status 1 gets the edit controls. For the others, INVISIBLE keeps the bar's spacing while
        // GONE removes the empty-view add button entirely.
        if (1 == status) {
            mVB.operationLayout.tvDelete.visibility = View.VISIBLE
            mVB.operationLayout.tvReName.visibility = View.VISIBLE
            mVB.operationLayout.tvMove.visibility = View.VISIBLE
            mVB.tvDataEmptyAdd.visibility = View.VISIBLE
        } else {
            mVB.operationLayout.tvDelete.visibility = View.INVISIBLE
            mVB.operationLayout.tvReName.visibility = View.INVISIBLE
            mVB.operationLayout.tvMove.visibility = View.INVISIBLE
            mVB.tvDataEmptyAdd.visibility = View.GONE
        }
        initListener()
        // Every load first replaces the shared tree cache, so the sub-folder path in
        // updateCacheData works on the fresh tree, not an old one.
        mVM.listData.observe(viewLifecycleOwner) {
            NetWorkDiskListActivity.listAllData.clear()
            NetWorkDiskListActivity.listAllData.addAll(it.data)
            if (isRoot) {
                setRootDirData(it.data)
            } else {
                updateCacheData()
            }
        }
        //修改/删除成功
        mVM.editResult.observe(viewLifecycleOwner) {
            // A successful create, rename or delete reloads the list; the reload then goes through
            // the listData observer above.
            showToast("操作成功")
            mVM.getList()
            if (isShowOperation) {
                showOperation(false)
            }
        }
        mVM.requestStateEntity.observe(viewLifecycleOwner) {
        }
        // Receives transfer progress broadcasts from the services; the same receiver instance is
        // unregistered in onDestroyView.
        val filter = IntentFilter().apply {
            addAction(AppConstant.ACTION_RECEIVER_TRANSMIT)
        }
        getActivity()?.registerReceiver(transmitBroadcastReceiver, filter)
    }

    /**
     * 广播
     */
    private val transmitBroadcastReceiver: TransmitBroadcastReceiver by lazy { TransmitBroadcastReceiver() }

    override fun getViewModelClass(): Class<NetWorkDiskViewModel> =
        NetWorkDiskViewModel::class.java

    /**
     * The pending async insert is cancelled before Realm is closed, because its success callback
     * queries Realm and touches views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (realmAsyncTask != null && !realmAsyncTask!!.isCancelled) {
            realmAsyncTask!!.cancel()
        }
        if (!mRealm.isClosed) {
            this.mRealm.close()
        }
        getActivity()?.unregisterReceiver(transmitBroadcastReceiver)
    }

    inner class TransmitBroadcastReceiver : BroadcastReceiver() {
        /**
         * Only finished transfers count. A finished download changes no server data, so the
         * adapter just redraws; any other type reloads from the view model so the new entries
         * appear.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val type = it.getStringExtra(IntentKey.transmit_type)
                val isFinish = it.getBooleanExtra(IntentKey.transmit_is_finish, false)
                if (isShow && isFinish) {
                    Log.i(
                        "netdisk",
                        "========NetWorkDiskListFragment==========type：${type}，isRoot：${isRoot}"
                    )
                    // At the root level the title-bar badge is recomputed from the rows that are
                    // still queued or running.
                    if (isRoot) isShowRemind()
                    if (AppConstant.TRANSMIT_TYPE_DOWNLOAD == type) {
                        adapterList.notifyDataSetChanged()
                    } else {
                        mVM.getList()
                    }
                }
            }
        }
    }


    /**
     * Wires the adapter callbacks and the operation bar buttons; the buttons read
     * adapterList.mapSelect, which maps ids to selected flags and can keep deselected ids with
     * false.
     */
    private fun initListener() {
        adapterList.setOnCallBack(object : NetWorkDiskListAdapter.OnCallBack {
            override fun onItemClick(position: Int, data: NetWorkDiskEntity) {
                // Folders open a detail screen with the same status. Files open only if a local
                // copy exists at the download directory plus the entry's value; otherwise a toast
                // asks for a long press.
                if ("folder" == data.type) {
                    startActivityCustom(NetWorkDiskDetailActivity::class.java, getBaseBundle().apply {
                        putParcelable(IntentKey.dataModel, data)
                        putInt(IntentKey.status, status)
                    })
                } else {
                    //用打开本地文件的方式来处理
                    val downLoadFilePath = FileUtil.downloadNetWorkDiskFileDir + data.value
                    if (File(downLoadFilePath).exists()) {
                        OpenFileUtil.getInstance().openFile(downLoadFilePath)
                    } else showToast("文件还未下载，长按下载")
                }
            }

            override fun onMoreSelectState(isMoreSelect: Boolean) {
                showOperation(isMoreSelect)
            }

            override fun onShowSelectedCount(count: Int) {
                // Example: with enabledSelectedCount 3, a count of 3 turns select-all on, 2 turns
                // it off, and 0 restores the plain download label.
                selectedCount = count
                if (count > 0) {
                    mVB.operationLayout.tvDownload.text = "下载($count)"
                    isSelectAll = selectedCount == enabledSelectedCount
                } else {
                    mVB.operationLayout.tvDownload.text = "下载"
                    isSelectAll = false
                }
                mVB.operationLayout.tvSelectAll.isSelected = isSelectAll
                isShowReName()
            }

            override fun onFolderLongClick(position: Int, data: NetWorkDiskEntity) {
                // Folder editing is offered only in status 1; long presses in other spaces do
                // nothing.
                if (1 == status) {
                    showFolderEditSelectDialog(data.id)
                }
            }
        })
        mVB.tvDataEmptyAdd.setOnClickListener {
            showAddTypeDialog()
        }
        mVB.operationLayout.tvDownload.setOnClickListener {
            // Any network type other than WIFI asks for confirmation before download runs; on WIFI
            // download runs at once.
            if ("WIFI" != CheckNetWork.getNetworkType(getMContext())) {
                HintDialog(getMContext() as Activity).apply {
                    tvContent.text = "非wifi网络，使用流量下载？"
                    setOnClickListener(object : HintDialog.OnClickListener {
                        override fun onConfirm() {
                            download()
                        }

                        override fun onCancel() {}
                    })
                }.show()
            } else {
                download()
            }
        }
        mVB.operationLayout.tvDelete.setOnClickListener {
            // The delete handler first copies the current selection into mapDeleteId.
            mapDeleteId.clear()
            mapDeleteId.putAll(adapterList.mapSelect)
            val sbTemp = StringBuffer()
            // Only true flags are joined, comma-separated: ids a, b, c with b false give "a,c". An
            // empty result shows a toast; otherwise type 1 selects the file-deletion wording.
            for ((key, value) in adapterList.mapSelect) {
                if (value) {
                    if (0 == sbTemp.length) {
                        sbTemp.append(key)
                    } else sbTemp.append(",").append(key)
                }
            }
            if (0 == sbTemp.length) {
                showToast("请选择文件")
                return@setOnClickListener
            }
            showDeleteHitDialog(1, sbTemp.toString())
        }
        mVB.operationLayout.tvReName.setOnClickListener {
            // Rename needs exactly one true flag. The id is then taken as the only key of a second
            // filtered map, and it is passed to the rename dialog.
            val mapTemp = mutableMapOf<String, Boolean>()
            adapterList.mapSelect.forEach { map ->
                if (map.value) {
                    mapTemp[map.key] = map.value
                }
            }
            if (1 == mapTemp.size) {
                val mapTemp1 = mutableMapOf<String, Boolean>()
                adapterList.mapSelect.forEach { map ->
                    if (map.value) {
                        mapTemp1[map.key] = map.value
                    }
                }
                var id = ""
                for ((key) in mapTemp1) {
                    id = key
                }
                showContentEditDialog(2, id)
            } else showToast("多个不可重命名")
        }
        mVB.operationLayout.tvMove.setOnClickListener {
            // Selected ids are joined the same way as for delete; the destination picker receives
            // them as one comma-separated string.
            val sbTemp = StringBuffer()
            for ((key, value) in adapterList.mapSelect) {
                if (value) {
                    if (0 == sbTemp.length) {
                        sbTemp.append(key)
                    } else sbTemp.append(",").append(key)
                }
            }
            if (0 == sbTemp.length) {
                showToast("请选择文件")
                return@setOnClickListener
            }
            // The space root is found in the cached tree by its root name and the "files" parent;
            // the same status mapping is used in updateCacheData and setRootDirData.
            when (status) {
                0 -> {
                    NetWorkDiskListActivity.listAllData.filter { "共享文档" == it.value && "files" == it.pId }
                }
                1 -> {
                    NetWorkDiskListActivity.listAllData.filter { "我的文档" == it.value && "files" == it.pId }
                }
                else -> {
                    NetWorkDiskListActivity.listAllData.filter { "部门文档" == it.value && "files" == it.pId }
                }
            }.apply rootList@{
                if (this.isEmpty()) {
                    when (status) {
                        0 -> {
                            showToast("公共网盘根目录为空")
                        }
                        1 -> {
                            showToast("个人网盘根目录为空")
                        }
                        else -> {
                            showToast("部门网盘根目录为空")
                        }
                    }
                } else {
                    // The first matching root is passed both as the starting folder id and as the
                    // top-level entry; the result returns with REQUEST_CODE_MOVE.
                    startActivityCustom(
                        NetWorkDiskMoveToDirActivity::class.java,
                        getBaseBundle().apply {
                            putString(IntentKey.currentFolderId, this@rootList[0].id)//父级目录id
                            putParcelable(IntentKey.dataModel, this@rootList[0])//最顶级的空间数据
                            putString(IntentKey.dataId, sbTemp.toString())//需要移动的数据id
                            putInt(IntentKey.status, status)
                        }, REQUEST_CODE_MOVE
                    )
                }
            }

        }
        // Select-all toggles only file entries; folder flags stay as they were. Deselecting also
        // closes the bar, which clears mapSelect entirely.
        mVB.operationLayout.tvSelectAll.setOnClickListener {
            isSelectAll = !isSelectAll
            mVB.operationLayout.tvSelectAll.isSelected = isSelectAll
            listData.forEach {
                if ("folder" != it.type) {
                    adapterList.mapSelect.put(it.id, isSelectAll)
                }
            }
            if (isSelectAll) {
                // The label shows enabledSelectedCount, the number of files in the listing, rather
                // than a count of mapSelect.
                mVB.operationLayout.tvDownload.text = "下载($enabledSelectedCount)"
                selectedCount = enabledSelectedCount
            } else {
                mVB.operationLayout.tvDownload.text = "下载"
                selectedCount = 0
                showOperation(false)
            }
            adapterList.notifyDataSetChanged()
            isShowReName()
        }
    }

    /**
     * Applies only to status 1; in other spaces rename stays hidden as set in onCreateViewFinish.
     */
    private fun isShowReName() {
        if (1 == status) {
            if (selectedCount == 1) {
                mVB.operationLayout.tvReName.visibility = View.VISIBLE
            } else mVB.operationLayout.tvReName.visibility = View.INVISIBLE
        }
    }

    /**
     * Selected ids are turned into entries through mapData, then a download row is queued for each
     * entry. The Realm calls below need the mRealm instance opened in onCreateViewFinish.
     */
    fun download() {
        val list = mutableListOf<NetWorkDiskEntity>()
        for ((key, value) in adapterList.mapSelect) {
            if (value) {
                mapData[key]?.let { list.add(it) }
            }
        }
        // NetWorkDiskLocationEntity rows that are neither waiting nor running are removed in their
        // own synchronous transaction before the async insert; waiting and running rows stay
        // queued.
        mRealm.executeTransaction {
            it.where(NetWorkDiskLocationEntity::class.java)
                .notEqualTo("transmitState", AppConstant.TRANSMIT_STATE_AWAIT)
                .notEqualTo("transmitState", AppConstant.TRANSMIT_STATE_RUN)
                .findAll().deleteAllFromRealm()
        }
        // One row is written per entry on Realm's background thread. The id is the entry value
        // plus the current milliseconds: value "a.pdf" at time 1000 gives "a.pdf_1000".
        // downloadUrl stores the server entry id.
        realmAsyncTask = mRealm.executeTransactionAsync({
            list.forEach { entity ->
                it.createObject(NetWorkDiskLocationEntity::class.java).apply {
                    this.id = "${entity.value}_${System.currentTimeMillis()}"
                    this.name = entity.value
                    this.size = entity.size
                    this.type = entity.type
                    this.downloadUrl = entity.id
                    this.transmitType = AppConstant.TRANSMIT_TYPE_DOWNLOAD
                    this.transmitState = AppConstant.TRANSMIT_STATE_AWAIT
                }
            }
        }, {
            Log.i("netdisk", "=====新增下载数据成功=====")
            // The service is started only after the rows are committed, so it finds them in Realm.
            getActivity()?.startService(
                Intent(
                    getMContext(),
                    DownloadService::class.java
                )
            )
            // At the root level, one dot flies to the title bar for each selected item, up to
            // five. All dots start together, and the shorter durations make later ones arrive
            // first. Example: 3 selected run 650, 530 and 480 ms.
            if (isRoot) {
                if (selectedCount >= 1) downloadAnimator(
                    mVB.operationLayout.tvDownload,
                    650
                )
                if (selectedCount >= 2) downloadAnimator(
                    mVB.operationLayout.tvDownload,
                    530
                )
                if (selectedCount >= 3) downloadAnimator(
                    mVB.operationLayout.tvDownload,
                    480
                )
                if (selectedCount >= 4) downloadAnimator(
                    mVB.operationLayout.tvDownload,
                    450
                )
                if (selectedCount >= 5) downloadAnimator(
                    mVB.operationLayout.tvDownload,
                    400
                )
                (getActivity() as NetWorkDiskListActivity).mVB.llTitleBar.tvTitleBarRemind.visibility =
                    View.VISIBLE
                isShowRemind()
            } else {
                // In a sub-folder there is no title bar to animate toward, so only a toast is
                // shown.
                showToast("已添加到下载列表中")
            }
            // Closing the bar also clears the selection, so the same items cannot be queued twice
            // by a second tap.
            showOperation(false)
        }, {
            Log.i("netdisk", "=====新增下载数据失败=====" + Gson().toJson(it))
        })
    }

    /**
     * The badge stays visible while any row, upload or download, is waiting or running. The host
     * activity must be NetWorkDiskListActivity for the cast.
     */
    private fun isShowRemind() {
        val results = mRealm.where(NetWorkDiskLocationEntity::class.java)
            .equalTo("transmitState", AppConstant.TRANSMIT_STATE_AWAIT)
            .or()
            .equalTo("transmitState", AppConstant.TRANSMIT_STATE_RUN)// 或
            .findAll()
        (getActivity() as NetWorkDiskListActivity).apply {
            results.apply {
                if (this.isNotEmpty()) {
                    mVB.llTitleBar.tvTitleBarRemind.visibility = View.VISIBLE
                } else mVB.llTitleBar.tvTitleBarRemind.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops transfer broadcasts from reloading or redrawing the list while the fragment is not
        // in front.
        isShow = false
    }

    /**
     * The root level fetches from the server; a sub-folder rebuilds from the cached tree that the
     * last fetch stored.
     */
    override fun refreshData() {
        super.refreshData()
        isShow = true
        if (isRoot) {
            mVM.getList()
            isShowRemind()
        } else {
            updateCacheData()
        }
    }

    /**
     * Finds the root of the current space in the cached tree, then searches below it for
     * currentFolderId. A missing root only shows a toast.
     */
    private fun updateCacheData() {
        when (status) {
            0 -> {
                NetWorkDiskListActivity.listAllData.filter { "共享文档" == it.value && "files" == it.pId }
            }
            1 -> {
                NetWorkDiskListActivity.listAllData.filter { "我的文档" == it.value && "files" == it.pId }
            }
            else -> {
                NetWorkDiskListActivity.listAllData.filter { "部门文档" == it.value && "files" == it.pId }
            }
        }.apply {
            if (this.isEmpty()) {
                when (status) {
                    0 -> {
                        showToast("公共网盘根目录为空")
                    }
                    1 -> {
                        showToast("个人网盘根目录为空")
                    }
                    else -> {
                        showToast("部门网盘根目录为空")
                    }
                }
            } else {
                // The result is reset first because findCurrentEntity stops at the first non-null
                // value and never clears it.
                currentEntity = null
                findCurrentEntity(this[0].data)
                currentEntity?.let {
                    setList(it)
                } ?: apply {
                    if (isRoot) {
                        showToast("根目录不存在了")
                        mVB.rvList.visibility = View.GONE
                        mVB.llDataEmpty.visibility = View.GONE
                    } else {
                        showToast("此目录已不存在了")
                        ActivityManageUtil.finishActivity(NetWorkDiskDetailActivity::class.java)
                    }
                }
            }
        }

    }

    /**
     * Depth-first search that only enters folder entries and compares only the entries below the
     * given list. After each item every level checks currentEntity, so a match deep down unwinds
     * all loops. Example: in A containing B containing C, a search for C visits A, B and C, then
     * stops.
     */
    private fun findCurrentEntity(list: List<NetWorkDiskEntity>) {
        for (it in list) {
            if ("folder" == it.type) {
                Log.i("netdisk", "======遍历目录=========" + it.id)
                if (it.id == currentFolderId) {
                    currentEntity = it
                } else {
                    if (it.data.isNotEmpty()) {
                        findCurrentEntity(it.data)
                    }
                }
            }
            if (currentEntity != null) {
                break
            }
        }
    }

    /**
     * Filled with a copy of mapSelect each time delete is tapped.
     */
    private var mapDeleteId = mutableMapOf<String, Boolean>()

    /**
     * The dialog is built only on the first call; the item handler matches on the shown item name,
     * so the labels and the when branches must match.
     */
    fun showAddTypeDialog() {
        if (null == selectListDialog) {
            selectListDialog = SelectListDialog(getMContext() as Activity)
            selectListDialog?.apply {
                tvTitle.text = "新建文件夹/上传文件"
                setData(
                    mutableListOf(
                        SelectListDialog.ListDataModel("", "新建文件夹"),
                        SelectListDialog.ListDataModel("", "上传图片/视频"),
                        SelectListDialog.ListDataModel("", "上传文档"),
                    )
                )
                onCallBack = object : SelectListDialog.OnCallBack {
                    override fun onItemClick(position: Int, data: SelectListDialog.ListDataModel) {
                        dismiss()
                        when (data.name) {
                            "新建文件夹" -> {
                                showContentEditDialog(1, currentFolderId)
                            }
                            "上传图片/视频" -> {
                                // 1 opens the photo and video picker and 2 the document picker;
                                // both results come back to onActivityResult.
                                uploadCheckNetwork(1)
                            }
                            "上传文档" -> {
                                uploadCheckNetwork(2)
                            }
                        }
                    }
                }
            }
        }
        selectListDialog?.show()
    }

    /**
     * The picker starts only after the storage write permission is granted. On any network type
     * other than WIFI the user must confirm first. Type 1 uses the photo picker with SELECT_PHOTO,
     * and any other value uses the file picker with SELECT_FILE.
     */
    fun uploadCheckNetwork(type: Int) {
        PermissionUtil.init()
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .isDeniedFinish(false)
            .isDeniedEnter(false)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    if ("WIFI" != CheckNetWork.getNetworkType(getMContext())) {
                        HintDialog(getMContext() as Activity).apply {
                            tvContent.text = "非wifi网络，使用流量上传？"
                            setOnClickListener(object : HintDialog.OnClickListener {
                                override fun onConfirm() {
                                    if (1 == type) {
                                        startActivityCustom(
                                            PhotoListActivity::class.java,
                                            getBaseBundle().apply {
                                                //最多选择20个
                                                putInt(MediaUtil.IntentKey.totalNum, 20)
                                            }, PhotoListActivity.SELECT_PHOTO
                                        )
                                    } else
                                        startActivityCustom(
                                            FileListActivity::class.java,
                                            getBaseBundle().apply {
                                                //最多选择20个
                                                putInt(MediaUtil.IntentKey.totalNum, 20)
                                            }, FileListActivity.SELECT_FILE
                                        )
                                }

                                override fun onCancel() {}
                            })
                        }.show()
                    } else {
                        if (1 == type) {
                            startActivityCustom(
                                PhotoListActivity::class.java,
                                getBaseBundle().apply {
                                    //最多选择20个
                                    putInt(MediaUtil.IntentKey.totalNum, 20)
                                }, PhotoListActivity.SELECT_PHOTO
                            )
                        } else
                            startActivityCustom(
                                FileListActivity::class.java,
                                getBaseBundle().apply {
                                    //最多选择20个
                                    putInt(MediaUtil.IntentKey.totalNum, 20)
                                }, FileListActivity.SELECT_FILE
                            )
                    }
                }
            })
            .requestPermissions(getMContext() as Activity)
    }

    /**
     * 相册选择图片跳转
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Photo- and file-picker results are queued here. Each upload row records the source path
        // and the folder id current when the row is written.
        if (null != data && (requestCode == PhotoListActivity.SELECT_PHOTO || requestCode == FileListActivity.SELECT_FILE) && data.getStringArrayListExtra(
                "listMedia"
            ) != null
        ) {
            // The picked items are read as MediaData parcelables under "listMedia".
            val selectList: MutableList<MediaData> =
                data.getParcelableArrayListExtra("listMedia")!!
            // Before the new rows are added, the same synchronous cleanup as in download removes
            // rows that are neither waiting nor running.
            mRealm.executeTransaction {
                it.where(NetWorkDiskLocationEntity::class.java)
                    .notEqualTo("transmitState", AppConstant.TRANSMIT_STATE_AWAIT)
                    .notEqualTo("transmitState", AppConstant.TRANSMIT_STATE_RUN)
                    .findAll().deleteAllFromRealm()
            }
            realmAsyncTask = mRealm.executeTransactionAsync({
                selectList.forEach { mediaData ->
                    val type = Tools.getFileType(mediaData.getFileName())
                    it.createObject(NetWorkDiskLocationEntity::class.java).apply {
                        // Row ids use the same name-plus-milliseconds scheme as download rows.
                        this.id = "${mediaData.getFileName()}_${System.currentTimeMillis()}"
                        this.name = mediaData.getFileName()
                        this.size = mediaData.getFileSize()
                        this.type = type
                        this.transmitType = AppConstant.TRANSMIT_TYPE_UPLOAD
                        this.transmitState = AppConstant.TRANSMIT_STATE_AWAIT
                        this.uploadPath = mediaData.getMediaPath()
                        this.uploadFolderId = currentFolderId
                    }
                }
            }, {
                Log.i("netdisk", "=====新增上传数据成功=====")
                getActivity()?.startService(
                    Intent(
                        getMContext(),
                        UpLoadService::class.java
                    )
                )
                showToast("已添加到上传列表中")
                // Only the badge is updated here; uploads play no flying-dot animation.
                if (isRoot) {
                    isShowRemind()
                }
            }, {
                Log.i("netdisk", "=====新增上传数据失败=====" + Gson().toJson(it))
            })
        }
        // Both the request code and the result code must equal REQUEST_CODE_MOVE before the
        // operation bar closes.
        if (requestCode == REQUEST_CODE_MOVE && resultCode == REQUEST_CODE_MOVE) {
            showOperation(false)
        }
    }

    /**
     * Created on first use and shared by folder creation and rename.
     */
    var contentEditDialog: HintEditDialog? = null

    //type:1 新建文件夹,2 重命名
    fun showContentEditDialog(type: Int, idx: String) {
        // idx is the parent folder id when type is 1, and the entry id to rename when type is 2.
        contentEditDialog ?: apply {
            contentEditDialog = HintEditDialog(getMContext() as Activity)
        }
        // For a rename, the field is prefilled with the entry's current value found in listData;
        // if the id is not in the listing, it stays empty.
        var current = ""
        if (2 == type) {
            for (it in listData) {
                if (idx == it.id) {
                    current = it.value
                    break
                }
            }
        }
        contentEditDialog?.apply {
            tvTitle.text = if (1 == type) "新建文件夹" else "重命名"
            etContent.setText(if (1 == type) "" else current)
            etContent.hint = "请输入名称"
            show()
            // The callback is replaced on every call, so a confirm uses this call's type and idx.
            // A blank name shows the hint as a toast and keeps the dialog open; otherwise the
            // trimmed name is sent.
            setOnCallback(object : HintEditDialog.OnCallback() {
                override fun onConfirm() {
                    super.onConfirm()
                    if (etContent.text.toString().trim().isEmpty()) {
                        showToast(etContent.hint)
                    } else {
                        if (1 == type) {
                            mVM.createFolder(etContent.text.toString().trim(), idx)
                        } else {
                            mVM.reName(etContent.text.toString().trim(), idx)
                        }
                        this@apply.dismiss()
                    }
                }

                override fun onDismiss() {
                    super.onDismiss()
                    // The soft keyboard opened for the text field is hidden when the dialog
                    // closes.
                    if (KeyboardUtils.isSoftShowing(getActivity() as Activity)) {
                        KeyboardUtils.showKeyBoard(getActivity() as Activity, false)
                    }
                }
            })
        }
    }

    /**
     * Type 1 deletes files whose ids are comma-joined; any other type is used for one folder and
     * warns that its contents go too. The outcome arrives through the editResult observer.
     */
    fun showDeleteHitDialog(type: Int, ids: String) {
        hintDialog ?: apply { hintDialog = HintDialog(getMContext() as Activity) }
        hintDialog?.apply {
            ivTopPic.setImageResource(R.drawable.ic_hint_dailog_top_pic_inquiry)
            tvTitle.text = if (1 == type) "删除文件" else "删除文件夹"
            tvTitle.visibility = View.VISIBLE
            tvContent.text = if (1 == type) "确定删除？" else "此文件夹下所有文件会被删除？"
            setOnClickListener(object : HintDialog.OnClickListener {
                override fun onConfirm() {
                    mVM.delete(ids)
                }

                override fun onCancel() {
                }
            })
            show()
        }
    }

    /**
     * 编辑文件夹
     */
    fun showFolderEditSelectDialog(id: String) {
        // The dialog is created once, but its data and callback are set again on every call.
        if (null == folderEditDialog) {
            folderEditDialog = SelectListDialog(getMContext() as Activity)
        }
        folderEditDialog?.apply {
            tvTitle.text = "编辑文件夹"
            setData(
                mutableListOf(
                    SelectListDialog.ListDataModel("", "重命名"),
                    SelectListDialog.ListDataModel("", "删除"),
                )
            )
            onCallBack = object : SelectListDialog.OnCallBack {
                override fun onItemClick(position: Int, data: SelectListDialog.ListDataModel) {
                    this@apply.dismiss()
                    when (data.name) {
                        "重命名" -> {
                            showContentEditDialog(2, id)
                        }
                        "删除" -> {
                            showDeleteHitDialog(2, id)
                        }
                    }
                }
            }
        }
        folderEditDialog?.show()
    }

    //下载时小圆点沿贝塞尔曲线从下载按钮飞向标题栏
    private fun downloadAnimator(view: View, duration: Long) {
        // The dot starts at the center of the download button. It ends at the title-bar icon
        // center shifted up and left by 7dp, about half the 15dp dot, so the dot centers on the
        // icon.
        val viewLocation = IntArray(2)
        val globalLocation = IntArray(2)
        val l = IntArray(2)
        view.getLocationInWindow(viewLocation)
        viewLocation[0] =
            viewLocation[0] + mVB.operationLayout.tvDownload.width / 2 //找到view的正中心
        viewLocation[1] =
            viewLocation[1] + mVB.operationLayout.tvDownload.height / 2 //找到view的正中心;
        (getActivity() as NetWorkDiskListActivity).mVB.llTitleBar.ivTitleBarRight1.getLocationInWindow(
            globalLocation
        )
        //控件的正中处理
        globalLocation[0] =
            globalLocation[0] + (getActivity() as NetWorkDiskListActivity).mVB.llTitleBar.ivTitleBarRight1.width / 2 - DisplayUtils.dip2px(
                getMContext(), 7f
            )
        globalLocation[1] =
            globalLocation[1] + (getActivity() as NetWorkDiskListActivity).mVB.llTitleBar.ivTitleBarRight1.height / 2 - DisplayUtils.dip2px(
                getMContext(), 7f
            )
        (getActivity() as NetWorkDiskListActivity).mVB.llMain.getLocationInWindow(l)

        val startPointF = PointF()
        val endPointF = PointF()
        val controlPointF = PointF() //控制点自定义
        startPointF.x = viewLocation[0].toFloat()
        // Both y values subtract llMain's window y, because the dot is positioned inside llMain.
        startPointF.y = (viewLocation[1] - l[1]).toFloat()

        endPointF.x = globalLocation[0].toFloat()
        endPointF.y = (globalLocation[1] - l[1]).toFloat()

        // Putting the control point at the end's x and the start's y makes the dot move sideways
        // first and then curve up. Example: start (100,900), end (600,80) and control (600,900)
        // put the midpoint at (475,695).
        controlPointF.x = endPointF.x
        controlPointF.y = startPointF.y

        // The dot is a temporary view added to the activity layout and removed when its animation
        // ends.
        val mShowView = ImageView(getMContext())
        (getActivity() as NetWorkDiskListActivity).mVB.llMain.addView(mShowView)
        mShowView.setImageResource(R.drawable.shape_blue_purple_circle)
        mShowView.layoutParams.width = DisplayUtils.dip2px(getMContext(), 15F)
        mShowView.layoutParams.height = DisplayUtils.dip2px(getMContext(), 15F)
        mShowView.x = startPointF.x
        mShowView.y = startPointF.y

        val valueAnimator = ValueAnimator.ofObject(
            NetWorkDiskListFragment.BezierTypeEvaluator(
                controlPointF
            ), startPointF, endPointF
        )

        valueAnimator.addUpdateListener { animation ->
            val pointF = animation.animatedValue as PointF
            mShowView.x = pointF.x
            mShowView.y = pointF.y
        }
        valueAnimator.duration = duration
        // The activity is captured before the animation starts, so the end listener does not have
        // to look it up again.
        val pActivity = getActivity() as NetWorkDiskListActivity
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                pActivity.mVB.llMain.removeView(mShowView)
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        valueAnimator.start()
    }

    /**
     * Quadratic Bézier evaluator, (1-t)²·start + 2t(1-t)·control + t²·end for each axis, returning
     * a new PointF on each frame.
     */
    class BezierTypeEvaluator(private val mControllerPoint: PointF) :
        TypeEvaluator<PointF> {
        override fun evaluate(
            fraction: Float,
            startValue: PointF,
            endValue: PointF
        ): PointF {
            val pointF = PointF()
            pointF.x = (1 - fraction) * (1 - fraction) * startValue.x +
                    2 * fraction * (1 - fraction) * mControllerPoint.x + fraction * fraction * endValue.x
            pointF.y = (1 - fraction) * (1 - fraction) * startValue.y +
                    2 * fraction * (1 - fraction) * mControllerPoint.y + fraction * fraction * endValue.y
            return pointF
        }
    }

    /**
     * Showing slides the bar up. Hiding slides it down and sets it GONE only when the animation
     * ends. The selection map, multi-select mode and the list redraw are reset at once, not at the
     * end of the animation.
     */
    private fun showOperation(isShow: Boolean) {
        isShowOperation = isShow
        if (isShow) {
            mVB.operationLayout.llMain.visibility = View.VISIBLE
            val animation_in =
                AnimationUtils.loadAnimation(getMContext(), R.anim.down_to_top)
            mVB.operationLayout.llMain.startAnimation(animation_in)
        } else {
            val animation_out =
                AnimationUtils.loadAnimation(getMContext(), R.anim.top_to_down)
            animation_out.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    mVB.operationLayout.llMain.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            mVB.operationLayout.llMain.startAnimation(animation_out)
            adapterList.mapSelect.clear()
            adapterList.moreSelect = false
            adapterList.notifyDataSetChanged()
        }
    }

    fun searchContent(content: String) {
        // Both search methods only store the text in searchContent.
        searchContent = content
    }

    fun searchContentChanged(content: String) {
        searchContent = content
    }

    /**
     * Scans top-level entries whose parent is "files" for the three root names. The scan stops as
     * soon as the "my documents" root is found after the shared root, so entries after that point
     * are not read.
     */
    private fun setRootDirData(list: List<NetWorkDiskEntity>) {
        commonNetWorkDisk = null
        partNetWorkDisk = null
        myNetWorkDisk = null
        run label@{
            list.forEach {
                if ("共享文档" == it.value && "files" == it.pId) {
                    commonNetWorkDisk = it
                }
                if ("部门文档" == it.value && "files" == it.pId) {
                    partNetWorkDisk = it
                }
                if ("我的文档" == it.value && "files" == it.pId) {
                    myNetWorkDisk = it
                    if (commonNetWorkDisk != null) {
                        return@label
                    }
                }
            }
        }
        // Lists the root that matches status. If it was not found, only a toast is shown and the
        // current listing stays on screen.
        when (status) {
            0 -> {
                commonNetWorkDisk?.apply {
                    setList(this)
                } ?: apply {
                    showToast("公共网盘根目录为空")
                }
            }
            1 -> {
                myNetWorkDisk?.apply {
                    setList(this)
                } ?: apply {
                    showToast("个人网盘根目录为空")
                }
            }
            else -> {
                partNetWorkDisk?.apply {
                    setList(this)
                } ?: apply {
                    showToast("部门网盘根目录为空")
                }
            }
        }
    }

    //根据找到的数据，把数据放进去
    private fun setList(data: NetWorkDiskEntity) {
        // currentFolderId is updated even when the folder is empty, so new folders and uploads
        // still go to the folder just opened.
        currentFolderId = data.id
        if (data.data.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llDataEmpty).visibility = View.VISIBLE
            mVB.rvList.visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llDataEmpty).visibility = View.GONE
            mVB.rvList.visibility = View.VISIBLE
            // The listing, the id lookup and the file count are rebuilt together, because download
            // and select-all rely on all three matching.
            listData.clear()
            listData.addAll(data.data)
            adapterList.notifyDataSetChanged()
            mapData.clear()
            listData.forEach {
                mapData[it.id] = it
            }
            // Folders are not counted, since select-all and the selection count cover files only.
            enabledSelectedCount = listData.count {
                "folder" != it.type
            }
        }
    }
}
