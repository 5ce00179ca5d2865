/*
 * Shows a checkable list of friends loaded through SelectPeopleVM and keeps the current choice as
 * two comma-joined strings, one of ids and one of names. A preselection from the activity intent's
 * "ids" extra is applied when the list arrives. After that, each toggle flips the model's
 * isChecked and redraws that row. This happens on a row click or when the activity calls
 * setCheckedId. Each toggle then rebuilds both strings from every checked friend in list order and
 * calls SelectPeopleActivity.setPeople. getCheckIds and getCheckNames hand the strings out.
 */
package com.evdatix.qtt.ui.activity.home.meeting.selectpeople

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.FmSelectPeopleGroupBinding
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class SelectPeopleFriendFragment : BaseVMFragment<FmSelectPeopleGroupBinding, SelectPeopleVM>() {
    /**
     * Starts as the intent's preselected ids and is later replaced by the rebuilt ids of checked
     * friends; null until either happens.
     */
    private var ids: String? = null

    private var names: String? = null

    /**
     * Replaced wholesale on each LiveData emission and handed to the adapter, so adapter positions
     * index straight into this list.
     */
    private var friendsData: MutableList<ContactsModel> = mutableListOf()

    /**
     * Assigned only inside observer, so setCheckedId must not run before the first friend list has
     * arrived.
     */
    lateinit var adapter: FriendsAdapter

    private val operListener = object :OperListener{
        override fun onOper(position: Int) {
            val model = friendsData[position]
            model.isChecked = !model.isChecked
            adapter.notifyItemChanged(position)

            // Reset, then rebuild from scratch: checked friends A (id 1) and C (id 3) give ids
            // "1,3" and names "A,C". The isEmpty check keeps a leading comma off the first entry.
            ids = ""
            names = ""
            val checkedFriend = friendsData.filter { it.isChecked }
            for (dataBean in checkedFriend) {
                ids = if (TextUtils.isEmpty(ids)) dataBean.id else "$ids,${dataBean.id}"
                names = if (TextUtils.isEmpty(names)) dataBean.name else "$names,${dataBean.name}"
            }
            (activity as SelectPeopleActivity).setPeople()
        }
    }

    override fun initData() {
    }

    override fun onCreateViewFinish() {
        if (activity?.intent?.hasExtra("ids") == true) {
            ids = activity?.intent?.getStringExtra("ids")
            ids?.let { Log.d("Robin,已选择的ids", it) }
        }
        // The result comes back asynchronously through peopleFriendsLiveData, which observer
        // handles.
        mVM.getPeopleFriends()
        observer()
    }

    private fun observer() {
        mVM.peopleFriendsLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            friendsData = it.data.toMutableList()
            //已经勾选了
            ids?.let {
                // Marks the first friend whose id matches each preselected id. Because ids is
                // rebuilt below only from checked friends, unknown ids drop out: "2,9" with only
                // friend 2 loaded becomes "2".
                it.split(",").forEachIndexed { _, id ->
                    val listData = friendsData.filter { friend -> friend.id == id }
                    if (listData.isNotEmpty()) {
                        listData[0].isChecked = true
                    }
                }
            }

            ids = ""
            names = ""
            val checkedFriend = friendsData.filter { it.isChecked }
            checkedFriend.forEach {friend->
                ids = if (TextUtils.isEmpty(ids)) friend.id else "$ids,${friend.id}"
                names = if (TextUtils.isEmpty(names)) friend.name else "$names,${friend.name}"
            }

            // A fresh adapter is built on every emission, so rows always reflect the new
            // friendsData.
            adapter = FriendsAdapter(mContext, friendsData,operListener)

            mVB.rv.adapter = adapter
            (activity as SelectPeopleActivity).setPeople()
        }
    }

    /**
     * Toggles rather than sets, using the last friend with this id. An id not in the list does
     * nothing and does not call setPeople.
     */
    fun setCheckedId(id:String) {
        val index = friendsData.indexOfLast { it.id == id }
        if (index == -1)return
        val model = friendsData[index]
        model.isChecked = !model.isChecked
        adapter.notifyItemChanged(index)

        ids = ""
        names = ""
        val checkedFriend = friendsData.filter { it.isChecked }
        for (dataBean in checkedFriend) {
            ids = if (TextUtils.isEmpty(ids)) dataBean.id else "$ids,${dataBean.id}"
            names = if (TextUtils.isEmpty(names)) dataBean.name else "$names,${dataBean.name}"
        }
        (activity as SelectPeopleActivity).setPeople()
    }


    /**
     * Returns an empty string while ids is still null.
     */
    fun getCheckIds(): String {
        ids?.let {
            return it
        }
        return ""
    }

    fun getCheckNames(): String {
        names?.let {
            return it
        }
        return ""
    }

    override fun getViewModelClass(): Class<SelectPeopleVM> = SelectPeopleVM::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FmSelectPeopleGroupBinding {
        return FmSelectPeopleGroupBinding.inflate(inflater, container, attachToRoot)
    }

    interface OperListener{
        fun onOper(position: Int)
    }

    class FriendsAdapter(
        mContext: Context,
        list: MutableList<ContactsModel>,
        private var mListener: OperListener
    ) : BaseRVAdapter<ContactsModel>(mContext, list) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_for_select_people

        /**
         * The listener is given the position bound here; both the name and the checkbox route to
         * the same toggle.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: ContactsModel) {
            val icon = vh.getView(R.id.icon) as ImageView
            val cbCheck = vh.getView(R.id.cb_check) as CheckBox
            val tvName = vh.getView(R.id.tv_name) as TextView
            icon.visibility = View.GONE
            cbCheck.isChecked = data.isChecked
            tvName.text = data.name
            tvName.setOnClickListener {
                mListener.onOper(position)
            }
            cbCheck.setOnClickListener {
                mListener.onOper(position)
            }
        }
    }

}
