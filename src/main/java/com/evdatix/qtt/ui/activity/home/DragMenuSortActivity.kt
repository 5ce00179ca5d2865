package com.evdatix.qtt.ui.activity.home

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.evdatix.qtt.databinding.AcDraghomemenuBinding
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.HomePageViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.homepage.HomePageMenuAdapter
import com.evdatix.qtt.widget.DragItemTouchHelperCallBack
import org.greenrobot.eventbus.EventBus

/**
 * 首页 自定义快捷入口 的排序
 */
class DragMenuSortActivity : BaseVMActivity<AcDraghomemenuBinding, HomePageViewModel>() {

    private var listMenu: MutableList<MenuInfoEntity> = mutableListOf()
    private lateinit var adapterMenu: HomePageMenuAdapter

    override fun getViewBinding(inflater: LayoutInflater): AcDraghomemenuBinding {
        return AcDraghomemenuBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<HomePageViewModel> {
        return HomePageViewModel::class.java
    }

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "自定义菜单排序"

        // Throws if the "list" extra is missing. The adapter and the drag callback get this same
        // list object, so the order read when leaving is whatever order this list holds at that
        // moment.
        listMenu = intent.getParcelableArrayListExtra("list")!!
        var listId = mutableListOf<String>()
        listMenu.forEach {
            listId.add(it.id ?: "")
        }

        adapterMenu = HomePageMenuAdapter(mContext, listMenu)
        mVB.rvMenu.layoutManager = GridLayoutManager(mContext, 4)//列数
        mVB.rvMenu.adapter = adapterMenu
        val callback: ItemTouchHelper.Callback =
            DragItemTouchHelperCallBack(mContext, listMenu, adapterMenu)
        val helper: ItemTouchHelper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mVB.rvMenu)

        // After the new order is saved, the "menu_sort" event is posted on the default EventBus so
        // any subscriber can reload its menu, and the screen closes. The screen waits for the
        // reply, as its view model's request ends when it is destroyed; a failed save closes it too.
        mVM.updMenuSortData.observe(this, { _ ->
            var listId = mutableListOf<String>()
            listMenu.forEach {
                listId.add(it.id ?: "")
            }
            EventBus.getDefault().post("menu_sort")
            finishActivityCustom()
        })
        mVM.errorMessage.observe(this) { finishActivityCustom() }
    }

    override fun onFinishActivity(view: View) {
        var tempId = ""
        // Builds a comma-separated id string in list order. Entries before the first non-null id
        // are skipped, so ids [null, "a", "b"] give "a,b".
        listMenu.forEach {
            if (TextUtils.isEmpty(tempId)) {
                if (it.id == null) {
                    return@forEach
                }
                tempId = it.id!!
            } else {
                tempId += "," + it.id
            }
        }
        // If the list is empty or every id is null, no update is sent and the screen closes now.
        if (tempId.isNotEmpty()) {
            mVM.updMenuInfoSort(tempId)
        } else super.onFinishActivity(view)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key saves the order here too, and the title-bar finish path does the same.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var tempId = ""
            listMenu.forEach {
                if (TextUtils.isEmpty(tempId)) {
                    if (it.id == null) {
                        return@forEach
                    }
                    tempId = it.id!!
                } else {
                    tempId += "," + it.id
                }
            }
            if (tempId.isNotEmpty()) {
                mVM.updMenuInfoSort(tempId)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
