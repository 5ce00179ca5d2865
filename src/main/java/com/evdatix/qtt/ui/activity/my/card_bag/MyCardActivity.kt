/*
 * Shows the user's saved cards in a list, reloading from the view model on every resume and
 * switching between the list and an empty placeholder as each result arrives. Tapping a row opens
 * CardDetailActivity with the entry's id and type. The title-bar add icon and the empty-state
 * button both open one shared choice dialog, which starts the matching edit screen.
 */
package com.evdatix.qtt.ui.activity.my.card_bag

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcMyCardBagBinding
import com.evdatix.qtt.mvvm.model.card_bag.CardBagListEntity
import com.evdatix.qtt.mvvm.viewmodel.CardBagViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.my.card_bag.MyCardBagAdapter
import com.evdatix.qtt.utils.BaiDuTextRecogUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.widget.dialog.SelectListDialog
import com.evdatix.qtt.widget.dialog.SelectListDialog.ListDataModel

/**
 * @desc 我的卡包
 */
class MyCardActivity : BaseVMActivity<AcMyCardBagBinding, CardBagViewModel>() {

  /**
   * The adapter is given this same list, so it is changed in place and then notifyDataSetChanged
   * is called, rather than a new list being swapped in.
   */
  private val listData = ArrayList<CardBagListEntity>()
  private lateinit var adapter: MyCardBagAdapter
  private var selectListDialog: SelectListDialog? = null

  override fun getViewModelClass(): Class<CardBagViewModel> {
    return CardBagViewModel::class.java
  }

  override fun getViewBinding(inflater: LayoutInflater): AcMyCardBagBinding {
    return AcMyCardBagBinding.inflate(inflater)
  }

  override fun initData() {
    // When the intent has no title extra, the layout's own title text stays.
    intent.getStringExtra(IntentKey.titleName)?.let { mVB.llTitleBar.tvTitleBarTitle.text = it }
    mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_add)
    mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
    mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
      showSelectTypeDialog()
    }

    BaiDuTextRecogUtil.init(mContext)

    mVB.rvCardBagList.layoutManager = LinearLayoutManager(mContext)
    adapter = MyCardBagAdapter(mContext, listData)
    mVB.rvCardBagList.adapter = adapter
    adapter.onItemClickListener=(object : MyCardBagAdapter.OnItemClickListener {
      override fun onItemClick(position: Int, data: CardBagListEntity) {
        val b = baseBundle
        b.putString(IntentKey.dataId, data.id)
        b.putString(IntentKey.card_type, data.type)
        startActivityCustom(CardDetailActivity::class.java, b)
      }
    })

    mVB.tvDataEmptyAdd.setOnClickListener {
      showSelectTypeDialog()
    }

    // Each emission replaces every row: clearing first means a refresh never duplicates entries.
    // For example, if the reload after returning from an edit screen brings back empty data, the
    // list is emptied and hidden, and the placeholder is shown.
    mVM.listData.observe(this) {
      listData.clear()
      if (it.data.isNotEmpty()) {
        listData.addAll(it.data)
        mVB.rvCardBagList.visibility = View.VISIBLE
        mVB.llDataEmpty.visibility = View.GONE
      } else {
        mVB.rvCardBagList.visibility = View.GONE
        mVB.llDataEmpty.visibility = View.VISIBLE
      }
      adapter.notifyDataSetChanged()
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloading here rather than in initData means changes made on a detail or edit screen show up
    // when the user returns.
    mVM.getList()
  }

  private fun showSelectTypeDialog() {
    // The dialog is built once and reused, so its options and callback are attached only on first
    // creation.
    if (selectListDialog == null) {
      selectListDialog = SelectListDialog(mContext as Activity)
      selectListDialog?.apply {
        tvTitle.text = "请选择添加的类型"
        val list = listOf(
          ListDataModel("", "身份证"),
          ListDataModel("", "银行卡"),
          ListDataModel("", "驾驶证"),
        )
        setData(list as MutableList)
        onCallBack=(object : SelectListDialog.OnCallBack {
          override fun onItemClick(position: Int, data: ListDataModel) {
            // The choice is matched on its display name, so these strings must stay identical to
            // the names given in the list above.
            when (data.name) {
              "身份证" -> startActivityCustom(IDCardEditActivity::class.java)
              "银行卡" -> startActivityCustom(BankCardEditActivity::class.java)
              "驾驶证" -> startActivityCustom(DrivingCardEditActivity::class.java)
              "行驶证" -> startActivityCustom(XingShiCardEditActivity::class.java)
            }
            dismiss()
          }
        })
      }
    }
    selectListDialog?.show()
  }

}
