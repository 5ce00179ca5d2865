/*
 * Shows a list of contact groups that can be either edited (add, rename, delete, add members) or
 * picked, depending on the boolean "isEdit" intent extra. When the view model's
 * peopleDepartmentLiveData emits, the nested map tree is flattened into Node objects, three sample
 * groups that share that node list are appended, and a GroupAdapter is attached. Each group row
 * reports taps to OnItemClickListener as a position, a one-character type code and a string, and
 * the activity's when-branch updates the shared GroupModel list and then notifies the adapter.
 * Expanded rows embed a GroupChildTreeAdapter that draws the nodes as a tree and forwards member
 * deletion as code "4".
 */
package com.evdatix.qtt.ui.contact

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.multilevel.treelist.Node
import com.multilevel.treelist.TreeRecyclerAdapter
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcCircleGroupListBinding
import com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.widget.dialog.HintEditDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import org.xutils.common.util.DensityUtil

class CircleGroupListActivity : BaseVMActivity<AcCircleGroupListBinding, SelectPeopleVM>() {

    private lateinit var selectPeopleVM: SelectPeopleVM
    private lateinit var groupAdapter: GroupAdapter
    /**
     * The same MutableList instance is passed to GroupAdapter, so changes made here show up after
     * a notify call without building a new adapter.
     */
    private var list = mutableListOf<GroupModel>()
    /**
     * Flat, depth-first list of every node built by setData; every group created in initObserve
     * points at this one instance.
     */
    private var peopleListData = mutableListOf<Node<*, *>>()
    /**
     * The initializer is replaced in initData by the intent extra, whose default is false, so a
     * missing extra opens the picking mode.
     */
    private var isEdit = true
    private var editDialog: HintEditDialog? = null
    var onItemClickListener: OnItemClickListener? = null

    override fun getViewBinding(inflater: LayoutInflater): AcCircleGroupListBinding = AcCircleGroupListBinding.inflate(inflater)

    override fun initData() {
        isEdit = intent.getBooleanExtra("isEdit", false)
        val titleBar = mVB.titleBar
        titleBar.tvTitleBarTitle.text = if (isEdit) "标签组" else "选择标签组"
        if (isEdit) {//编辑
            titleBar.ivTitleBarRight.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_add_people))
            titleBar.ivTitleBarRight.visibility = View.VISIBLE
        } else {//选择
            titleBar.tvTitleBarRight.text = "完成"
            titleBar.tvTitleBarRight.setBackgroundResource(R.drawable.shape_blue_bg_corners5)
            titleBar.tvTitleBarRight.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#654AFA"))
            titleBar.tvTitleBarRight.setTextColor(Color.WHITE)
            // Casting to RelativeLayout.LayoutParams assumes the title bar view sits inside a
            // RelativeLayout; any other parent throws ClassCastException here.
            titleBar.tvTitleBarRight.layoutParams = (titleBar.tvTitleBarRight.layoutParams as RelativeLayout.LayoutParams).apply {
                height = DensityUtil.dip2px(24f)
                marginEnd = DensityUtil.dip2px(16f)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            titleBar.tvTitleBarRight.textSize = 12f
            titleBar.tvTitleBarRight.visibility = View.VISIBLE
        }
        titleBar.ivTitleBarRight.setOnClickListener {
            // A blank group is appended only after the adapter exists and only when the last group
            // already has a name, so at most one unnamed row can be waiting for input, always at
            // the end.
            if (::groupAdapter.isInitialized && (list.isEmpty() || list[list.size - 1].groupName.isNotEmpty())) {
                list.add(GroupModel().apply {
                    groupName = ""
                    isSelected = false
                    treeList = mutableListOf()
                })
                // All selections are cleared whenever a blank row is added.
                list.forEach {
                    it.isSelected = false
                }
                groupAdapter.notifyDataSetChanged()
            }
        }
        titleBar.tvTitleBarRight.setOnClickListener {
            val groupSelect = list.filter { it.isSelected }
            var str = ""
            groupSelect.forEach {
                // Joins the names of the selected groups with commas, for example selected
                // hello111 and hello333 give "hello111,hello333".
                str = if (str.isEmpty()) it.groupName else ("$str,${it.groupName}")
            }
            ToastUtil.toastShortMessage("选中：$str")
        }
        mVB.llContent.flRefreshListMain.setBackgroundColor(resources.getColor(R.color.white))
        mVB.llContent.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mVB.llContent.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        // Pull-to-refresh and load-more are both switched off, so the header and footer set above
        // never appear.
        mVB.llContent.refreshLayout.setEnableRefresh(false)
        mVB.llContent.refreshLayout.setEnableLoadMore(false)
        mVB.llContent.recyclerView.layoutManager = LinearLayoutManager(mContext)
        selectPeopleVM = SelectPeopleVM()
        selectPeopleVM.getPeopleDepartment()
        initObserve()
        // Any touch on the scroll view or the list hides the keyboard and drops an unsaved blank
        // group.
        mVB.scrollView.setOnTouchListener { v, event ->
            delEmptyGroup()
            // Returning false leaves the touch unconsumed, so scrolling and child clicks still
            // work.
            return@setOnTouchListener false
        }
        mVB.llContent.recyclerView.setOnTouchListener { v, event ->
            delEmptyGroup()
            return@setOnTouchListener false
        }

    }

    /**
     * Undoes the add button: when the last group's name is still empty it is removed and all
     * selections are reset.
     */
    private fun delEmptyGroup() {
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.showKeyBoard(this, false)
        }
        if (list.isNotEmpty()) {
            if (list[list.size - 1].groupName.isEmpty()) {
                list.removeAt(list.size - 1)
                list.forEach {
                    it.isSelected = false
                }
                groupAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initObserve() {
        // Each emission appends to both peopleListData and list and creates a new adapter, so a
        // second emission adds three more groups and a second copy of every node.
        selectPeopleVM.peopleDepartmentLiveData.observe(this) {
            setData(it.treeData, "-1")
            (1..3).forEach {
                list.add(GroupModel().apply {
                    groupName = "hello${it}${it}${it}"
                    isSelected = false
                    treeList = peopleListData
                })
            }
            groupAdapter = GroupAdapter(mContext, isEdit, list, onItemClickLisntener)
            mVB.llContent.recyclerView.adapter = groupAdapter
        }
    }

    /**
     * Maps each type code from the rows to an action: "1" delete group, "2" save new name, "3"
     * expand, "4" delete tree member, "5" rename, "6" add member, "7" select.
     */
    private val onItemClickLisntener = object : OnItemClickListener {
        override fun onItemClick(position: Int, type: String, data: String) {
            when (type) {
                "1" -> {
                    ToastUtil.toastShortMessage("删除$data")
                }
                "2" -> {
                    ToastUtil.toastShortMessage("保存$data")
                }
                "3" -> {
                    // In edit mode expansion works like an accordion: tapping row 1 while row 0 is
                    // open sets row 0 to false and row 1 to true, and tapping an open row closes
                    // it. In picking mode each row toggles on its own.
                    if (isEdit) {
                        list.forEachIndexed { index, groupModel ->
                            groupModel.isExpand = (index == position) && (groupModel.isExpand != true)
                        }
                    } else {
                        list[position].isExpand = list[position].isExpand != true
                    }
                    groupAdapter.notifyDataSetChanged()
                }
                "4" -> {
                    ToastUtil.toastShortMessage("删除$data")
                }
                "5" -> {//编辑
                    // Opens a dialog filled with the current group name; on confirm it only shows
                    // the typed text in a toast and closes the dialog.
                    editDialog = HintEditDialog(mContext as Activity).apply {
                        this?.tvTitle?.text = "修改分组名称"
                        this?.etContent?.setText(data)
                        this?.etContent?.hint = "请输入分组名称"
                        this?.show()
                        this?.setOnCallback(object : HintEditDialog.OnCallback() {
                            override fun onConfirm() {
                                super.onConfirm()
                                ToastUtil.toastShortMessage(this@apply.etContent.text.toString())
                                this@apply.dismiss()
                            }
                        })
                    }
                }
                "6" -> {//添加分组成员
                    ToastUtil.toastShortMessage("$data 添加成员")
                }
                "7" -> {//分组选择
                    // Selection follows the same rule as expansion: single choice in edit mode,
                    // independent toggles in picking mode.
                    if (isEdit) {
                        list.forEachIndexed { index, groupModel ->
                            groupModel.isSelected = (index == position) && (groupModel.isSelected != true)
                        }
                    } else {
                        list[position].isSelected = list[position].isSelected != true
                    }
                    // Only the tapped row is rebound here, unlike the expand branch, which rebinds
                    // the whole list.
                    groupAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Recursively flattens the map tree depth-first, giving each Node its parent's id as pid, with
     * "-1" at the top level. For example {id 1, children [{id 2}]} yields Node("1","-1",…)
     * followed by Node("2","1",…).
     */
    private fun setData(listData: List<Map<String, Any>>, pid: String) {
        listData.forEach {
            // A missing id, label or type becomes an empty string instead of failing.
            val id = it["id"] ?: ""
            val label = it["label"] ?: ""
            val type = it["type"] ?: ""

            val node = Node(id.toString(), pid, label.toString(), type.toString())
            peopleListData.add(node)
            // A "children" entry must hold a list of maps; any other type makes the cast throw.
            if (it.containsKey("children")) {
                val children = it["children"] ?: mutableListOf<MutableMap<String, Any>>()
                setData(children as MutableList<MutableMap<String, Any>>, id.toString())
            }
        }
    }

    override fun getViewModelClass(): Class<SelectPeopleVM> = SelectPeopleVM::class.java

    /**
     * Row state for one group; an empty groupName marks the row that is still being typed in.
     */
    class GroupModel {
        var isExpand = false//是否展开
        var isSelected = false//是否选中
        var groupName = ""//分组名称
        /**
         * Node list shown as this group's tree; in initObserve every group gets the same instance.
         */
        var treeList = mutableListOf<Node<*, *>>()//树形结构数据
    }

    /**
     * Type is a one-character action code and data is a name, entered text or node id, depending
     * on that code.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, type: String, data: String)
    }

    /**
     * Binds group rows and sends every tap back through the listener as a position plus type code;
     * it never changes GroupModel itself.
     */
    class GroupAdapter(mContext: Context, isEdit: Boolean, list: MutableList<GroupModel>,
                       onItemClickListener: OnItemClickListener) : BaseRVAdapter<GroupModel>(mContext, list) {

        private val mIsEdit = isEdit
        private val mOnItemClickListener = onItemClickListener

        override fun getLayoutId(viewType: Int): Int = R.layout.item_circle_group_list

        override fun convert(vh: BaseRVVH, position: Int, data: GroupModel) {
            val swipeLayout = vh.getView<SwipeMenuLayout>(R.id.ll_swipe_del)
            val llGroup = vh.getView<LinearLayout>(R.id.ll_group)
            val etGroupName = vh.getView<EditText>(R.id.et_group_name)
            val tvSave = vh.getView<TextView>(R.id.tv_save)
            val tvGroupName = vh.getView<TextView>(R.id.tv_group_name)
            val tvEdit = vh.getView<TextView>(R.id.tv_edit)
            val tvDelete = vh.getView<TextView>(R.id.tv_delete)
            val ivAdd = vh.getView<ImageView>(R.id.iv_add)
            val ivCheck = vh.getView<ImageView>(R.id.iv_check)
            val llTree = vh.getView<LinearLayout>(R.id.ll_tree)
            val rcvTree = vh.getView<RecyclerView>(R.id.rcv_tree)
            // Add and check icons are mutually exclusive by mode, and only edit mode allows
            // swiping to reveal the edit and delete buttons.
            ivAdd.visibility = if (mIsEdit) View.VISIBLE else View.GONE
            ivCheck.visibility = if (!mIsEdit) View.VISIBLE else View.GONE
            swipeLayout.setSwipeEnable(mIsEdit)
            // An unnamed group is shown as an empty input with a save button, and the add icon is
            // hidden even in edit mode.
            if (data.groupName.isEmpty()) {//输入状态
                tvGroupName.visibility = View.GONE//不显示分组名称
                etGroupName.visibility = View.VISIBLE//显示分组编辑状态
                tvSave.visibility = View.VISIBLE//显示保存
                ivAdd.visibility = View.GONE//不显示添加+
                etGroupName.setText("")//清空文本内容
            } else {
                tvGroupName.visibility = View.VISIBLE//显示分组名称
                etGroupName.visibility = View.GONE//不显示分组编辑状态
                tvSave.visibility = View.GONE//不显示保存
                tvGroupName.text = data.groupName//展示分组名称
            }
            llTree.visibility = if (data.isExpand) View.VISIBLE else View.GONE//展开时显示树形结构
            ivCheck.isSelected = data.isSelected//是否选中
            // The tree adapter is rebuilt on every bind; an empty treeList leaves whatever adapter
            // the recycled view already had.
            if (data.treeList.isNotEmpty()) {//设置树形结构
                val groupChildAdapter = GroupChildTreeAdapter(mIsEdit, rcvTree, mContext, data.treeList,
                        0, R.drawable.ic_company_icon, R.drawable.ic_company_icon_open, object : GroupChildTreeAdapter.TreeItemClickListener {
                    override fun getTreeItemClick(position: Int, data: String) {
                        mOnItemClickListener.onItemClick(position, "4", data)
                    }

                })
                rcvTree.layoutManager = LinearLayoutManager(mContext)
                // The first node's isExpand is cleared before attaching; because trees are shared,
                // this affects every group.
                data.treeList[0].isExpand = false
                rcvTree.adapter = groupChildAdapter
            }
            // The swipe menu is closed before the callback so it does not stay open after a rename
            // or delete.
            tvEdit.setOnClickListener {//编辑
                swipeLayout.smoothClose()
                mOnItemClickListener.onItemClick(position, "5", data.groupName)
            }
            tvDelete.setOnClickListener {//删除
                swipeLayout.smoothClose()
                mOnItemClickListener.onItemClick(position, "1", "")
            }
            // The save code carries the trimmed input text, so blanks alone arrive as an empty
            // string.
            tvSave.setOnClickListener {//保存
                mOnItemClickListener.onItemClick(position, "2", etGroupName.text.toString().trim())
            }
            llGroup.setOnClickListener {//展开
                mOnItemClickListener.onItemClick(position, "3", "")
            }
            ivCheck.setOnClickListener {//选中
                mOnItemClickListener.onItemClick(position, "7", "")
            }
            ivAdd.setOnClickListener {//添加成员
                mOnItemClickListener.onItemClick(position, "6", data.groupName)
            }
        }

    }

    /**
     * tree列表
     */
    class GroupChildTreeAdapter(isEdit: Boolean, rcvTree: RecyclerView, context: Context, datas: List<Node<*, *>>,
                                defaultExpandLevel: Int, iconExpand: Int, iconNoExpand: Int,
                                treeItemClickListener: TreeItemClickListener) :
            TreeRecyclerAdapter(rcvTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand) {

        private val mIsEdit = isEdit
        private val mTreeItemClickListener = treeItemClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = View.inflate(mContext, R.layout.item_circle_group_tree_child, null)
            return MyHoder(inflate)
        }


        /**
         * Draws one visible node: the expand icon, the label, and a delete button for "user"
         * nodes.
         */
        override fun onBindViewHolder(data: Node<*, *>, holder: RecyclerView.ViewHolder, position: Int) {
            //适配布局
            val myHoder = holder as MyHoder
            //展开、闭合的图片
            if (data.icon == -1) {
                // INVISIBLE instead of GONE keeps the icon's space so labels stay aligned when a
                // node has no icon.
                myHoder.ivIcon.visibility = View.INVISIBLE
            } else {
                myHoder.ivIcon.visibility = View.VISIBLE
                myHoder.ivIcon.setImageResource(data.icon)
            }
            // The delete button is visible only in edit mode and only for nodes whose bean is
            // "user"; in every other case it takes up space but is hidden.
            myHoder.tvDel.visibility = if (mIsEdit && data.bean.toString() == "user") View.VISIBLE else View.INVISIBLE
            myHoder.tvLabel.text = data.name
            // The click handler is attached only to "user" nodes whose id is not "-1", and it
            // reports that id together with the position in the visible tree.
            if (data.bean as String == "user") {
                if (data.id as String != "-1") myHoder.tvDel.setOnClickListener { mTreeItemClickListener.getTreeItemClick(position, data.id.toString()) }
            }
        }

        /**
         * Holds the label, icon and delete views of one tree row.
         */
        class MyHoder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvLabel: TextView = itemView.findViewById(R.id.tv_name)
            var ivIcon: ImageView = itemView.findViewById(R.id.icon)
            var tvDel: TextView = itemView.findViewById(R.id.tv_del)
        }

        /**
         * Receives the visible tree position and the node id of the member to delete.
         */
        interface TreeItemClickListener {
            fun getTreeItemClick(position: Int, data: String)
        }

    }
}
