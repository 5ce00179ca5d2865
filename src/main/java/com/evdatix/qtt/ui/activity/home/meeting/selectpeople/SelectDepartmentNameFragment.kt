/*
 * Shows the department tree from SelectPeopleVM as a checkable tree list that keeps only "office"
 * nodes. On view creation it reads preselected ids from the host intent, requests the tree, builds
 * the adapter over peopleListData and then observes. Each emission may be narrowed by
 * getFilterTreeData, is flattened by setData into parent-linked nodes, then loaded into the
 * adapter and rechecked from ids. Each check change and each reload ends with
 * SelectPeopleActivity.setPeople(), so the host must be that activity.
 */
package com.evdatix.qtt.ui.activity.home.meeting.selectpeople

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.multilevel.treelist.Node
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.FmSelectPeopleDepartmentBinding
import com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.ui.adapter.common.SimpleTreeRecyclerAdapter
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * 选择人员-部门名称
 */
class SelectDepartmentNameFragment : BaseVMFragment<FmSelectPeopleDepartmentBinding, SelectPeopleVM>() {

    lateinit var adapter: SimpleTreeRecyclerAdapter
    private var ids: String? = null
    /**
     * Flat node list given to the adapter; setData fills it with each parent ahead of its
     * children.
     */
    private val peopleListData = mutableListOf<Node<*, *>>()
    /**
     * Top-level maps to flatten, holding either the whole emitted tree or one matching subtree.
     */
    private var filterTreeData = mutableListOf<Map<String, Any?>>()

    override fun onCreateViewFinish() {
        // ids stays null when the host intent has no such extra.
        if (activity?.intent?.hasExtra("ids") == true) {
            ids = activity?.intent?.getStringExtra("ids")
            if (ids != null) Log.d("Morgan,已选择的ids", ids!!)
        }

        //请求数据
        mVM.getPeopleDepartment()

        adapter = SimpleTreeRecyclerAdapter(
            mVB.rv,
            mContext,
            peopleListData,
            1,
            R.drawable.ic_company_icon,
            R.drawable.ic_company_icon_open
        )
        mVB.rv.adapter = adapter
        // Check changes go through the activity's selectDepartmentNameFragment adapter, and then
        // the activity recomputes its people.
        adapter.setOnSelectChangeListener { node, select ->
            val activity = activity as SelectPeopleActivity
            if (select) {
                activity.selectDepartmentNameFragment.adapter.setChecked(node)
            } else {
                activity.selectDepartmentNameFragment.adapter.setUnChecked(node)
            }

            //设置人员
            activity.setPeople()
        }

        // Registered after the adapter is assigned because the callback uses the lateinit adapter.
        observer()
    }

    private fun observer() {
        mVM.peopleDepartmentLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                Log.d("Morgan", it.treeData.firstOrNull().toString())
                getFilterTreeData(it.treeData.toMutableList())
                // Both lists are cleared first, so a repeated emission replaces the tree instead
                // of appending to it.
                peopleListData.clear()
                adapter.allNodes.clear()
                setData(filterTreeData, "-1")
                adapter.addData(peopleListData as List<Any?>)
                // Preselection is applied again after each reload because the nodes are rebuilt.
                adapter.setChecked(ids)

                //设置人员
                (activity as SelectPeopleActivity).setPeople()
            }
        }
    }

    /**
     * 筛选出要显示的树数据（只看首个节点）
     */
    private fun getFilterTreeData(listData: MutableList<Map<String, Any?>>) {
        var isOnlyQtyx = false
        if (UserShared.getAccessKeyId().equals("qtyxOA")) {
            if (SelectPeopleActivity.isOnlyQtyx) {
                isOnlyQtyx = true
            }
        }
        // Only the first element of each level is examined, and the siblings after it are ignored.
        if (isOnlyQtyx) {
            val iterator = listData.iterator()
            if (iterator.hasNext()) {
                val map = iterator.next()
                val label = map["label"].toString()
                // On a label match this subtree becomes the only top-level entry. Otherwise the
                // search descends into its children, and a missing children entry ends the search
                // without changing filterTreeData.
                if (label == "陕西启天医星科技有限公司") {
                    filterTreeData.clear()
                    filterTreeData.add(map)
                } else {
                    val children = (map["children"] ?: mutableListOf<Map<String, Any?>>()) as MutableList<Map<String, Any?>>
                    getFilterTreeData(children)
                }
            }
        } else {
            filterTreeData = listData
        }
    }

    /**
     * 设置数据
     */
    private fun setData(
        listData: List<Map<String, Any?>>,
        pid: String
    ) {
        for (map in listData) {
            // A missing id, label or type becomes an empty string.
            val id = (map["id"] ?: "").toString()
            val label = (map["label"] ?: "").toString()
            val type = (map["type"] ?: "").toString()
            // A node that is not an office is dropped together with its whole subtree. For
            // example, office A with a person B and an office C as children yields A (parent "-1")
            // and C (parent A).
            if (type == "office") {
                val node = Node(id, pid, label, type)
                peopleListData.add(node)
                if (map["children"] != null) {
                    val children = map["children"] as MutableList<Map<String, Any?>>
                    setData(children, id)
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FmSelectPeopleDepartmentBinding {
        return FmSelectPeopleDepartmentBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getViewModelClass(): Class<SelectPeopleVM> {
        return SelectPeopleVM::class.java
    }

    override fun initData() {
    }
}
