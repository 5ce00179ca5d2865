/*
 * Builds a tree of groups and their users from the group page fetched by SelectPeopleVM and shows
 * it in a SimpleTreeRecyclerAdapter. Each group map becomes a Node under parent "-1", followed by
 * one "user" Node per entry in its userIds. After each load, the intent's "ids" extra is passed to
 * adapter.setChecked. Each selection change in the tree is mirrored onto the activity's
 * selectPeopleDepartmentFragment adapter, and then setPeople is called. The adapter is created
 * before observer runs, so emissions always find it.
 */
package com.evdatix.qtt.ui.activity.home.meeting.selectpeople

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.multilevel.treelist.Node
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.FmSelectPeopleGroupBinding
import com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.ui.adapter.common.SimpleTreeRecyclerAdapter

class SelectPeopleGroupFragment : BaseVMFragment<FmSelectPeopleGroupBinding, SelectPeopleVM>() {
    lateinit var adapter: SimpleTreeRecyclerAdapter


    private var ids: String? = null

    private var peopleListData: MutableList<Node<*, *>> = mutableListOf()
    
    override fun initData() {}

    override fun onCreateViewFinish() {
        if (activity?.intent?.hasExtra("ids") == true) {
            ids = activity?.intent?.getStringExtra("ids")
            ids?.let { Log.d("Robin,已选择的ids", it) }
        }

        mVM.getPeopleGroup()
        // Built around the still-empty peopleListData; nodes are added later through addData.
        adapter = SimpleTreeRecyclerAdapter(
            mVB.rv,
            mContext,
            peopleListData,
            0,
            R.drawable.ic_company_icon,
            R.drawable.ic_company_icon_open
        )

        mVB.rv.adapter = adapter
        // Checks or unchecks the same id in the department fragment's adapter, keeping the two
        // tabs in step.
        adapter.setOnSelectChangeListener {id,isChecked->
            val activity = activity as SelectPeopleActivity
            if (isChecked) {
                activity.selectPeopleDepartmentFragment.adapter.setChecked(id)
            } else {
                activity.selectPeopleDepartmentFragment.adapter.setUnChecked(id)
            }
            activity.setPeople()
        }

        observer()
    }


    private fun observer() {
        mVM.peopleGroupLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A page without "list" is treated as an empty list, which clears the tree.
            val list = it.page["list"] ?: arrayListOf<Map<String, Any>>()
            (list as MutableList<Map<String, Any>>).apply {
                Log.d("Robin", toString())
                // Both lists are cleared first so a repeated emission does not duplicate nodes.
                peopleListData.clear()
                adapter.allNodes.clear()
                setData(this, "-1")
                adapter.addData(peopleListData)
                //根据ids设置已选择的
                adapter.setChecked(ids)
                (activity as SelectPeopleActivity).setPeople()
            }
        }
    }

    /**
     * Flat, not recursive: every group in listData gets the given pId. For example,
     * {"id":"g1","userIds":"u1,u2","userNames":"n1,n2"} yields Node(g1,-1), Node(u1,g1,n1,user)
     * and Node(u2,g1,n2,user).
     */
    private fun setData(listData: MutableList<Map<String, Any>>, pId: String) {
        listData.forEach {
            val id = (it["id"] ?: "").toString()
            val name = (it["name"] ?: "").toString()
            val type = (it["type"] ?: "").toString()
            peopleListData.add(Node(id, pId, name, type))

            // This local ids shadows the fragment's preselection field.
            val ids = (it["userIds"] ?: "").toString()
            val names = (it["userNames"] ?: "").toString()
            if (ids.isNotEmpty()) ids.split(",").apply {
                forEachIndexed { index, userId ->
                    val userName = names.split(",")[index]

                    val uNode = Node(userId, id, userName, "user")
                    peopleListData.add(uNode)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<SelectPeopleVM> = SelectPeopleVM::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FmSelectPeopleGroupBinding {
        return FmSelectPeopleGroupBinding.inflate(inflater, container, attachToRoot)
    }
}
