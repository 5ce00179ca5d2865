/*
 * Wraps four server calls for the home page (carousel, menu, news list, menu reordering). Each
 * call hands a label, its own private MutableLiveData and a lambda calling apiServer to the
 * inherited request helper. Screens observe the read-only properties and trigger loads through the
 * methods, which are independent and need no calling order.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.ADInfoEntity
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.mvvm.model.NewsInfoEntity

/**
 * 首页
 */
class HomePageViewModel : BaseViewModel() {

    /**
     * Each holder is built on first access, so its public getter and the calls below share that
     * one instance.
     */
    private val _adData by lazy { MutableLiveData<DataListEntity<ADInfoEntity>>() }
    private val _menuData by lazy { MutableLiveData<DataListEntity<MenuInfoEntity>>() }
    private val _newData by lazy { MutableLiveData<PageListCountEntity<NewsInfoEntity>>() }
    private val _updMenuSortData by lazy { MutableLiveData<BaseEntity>() }
    /**
     * Typed as LiveData, so outside code can observe but cannot set values.
     */
    val adData: LiveData<DataListEntity<ADInfoEntity>>  //广告轮播
            get() = _adData
    val menuData: LiveData<DataListEntity<MenuInfoEntity>>  //获取菜单
        get() = _menuData
    val newData: LiveData<PageListCountEntity<NewsInfoEntity>>  //获取资讯
        get() = _newData
    val updMenuSortData: LiveData<BaseEntity>  //修改菜单排序
        get() = _updMenuSortData

    //获取轮播图
    fun getADInfo(carouselSetView: String, isShowLoading: Boolean = true) {
        request(
            "获取轮播图",
            _adData,
            isShowLoading
        ) {
            apiServer.getADInfoNew("获取轮播图", carouselSetView)
        }
    }

    //获取菜单
    fun getMenuInfo(type: String, isShowLoading: Boolean = true) {
        request(
            "获取菜单",
            _menuData,
            isShowLoading
        ) {
            apiServer.getMenuInfoNew("获取菜单", type)
        }
    }


    //修改菜单排序
    fun updMenuInfoSort(
        ids: String
    ) {
        // Unlike the other calls, the loading flag is fixed to true, so callers cannot hide it.
        request(
            "修改菜单排序",
            _updMenuSortData,
            true
        ) {
            apiServer.updMenuInfoSort(
                "修改菜单排序", ids
            )
        }
    }

    //获取资讯
    fun getList(map: Map<String, String>, isShowLoading: Boolean = true) {
        // The map goes unchanged to getNewsListNew.
        request(
            "获取资讯",
            _newData,
            isShowLoading
        ) {
            apiServer.getNewsListNew("获取资讯", map)
        }
    }

}
