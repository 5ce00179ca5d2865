/*
 * The project-maintenance screens use this for their list, detail, save, maintainer list and
 * dictionary data. getDict fills five public MutableLiveData with dictionaries. It builds each
 * request with DictViewModel.dictTypeOf, then reports to dictDataIsSucceed. The other methods each
 * fill one private lazy LiveData through request.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.DictEntity
import com.evdatix.qtt.mvvm.model.project.ProjectDetailEntity
import com.evdatix.qtt.mvvm.model.project.ProjectListEntity
import com.evdatix.qtt.mvvm.model.project.ProjectListParamEntity
import com.evdatix.qtt.mvvm.model.project.ProjectWeiHuRenEntity

class ProjectViewModel : BaseViewModel() {

    /**
     * Each backing LiveData is only made the first time it is read.
     */
    private val _listData by lazy { MutableLiveData<DataListCountEntity<ProjectListEntity>>() }
    val listData: LiveData<DataListCountEntity<ProjectListEntity>> get() = _listData
    private val _detailData by lazy { MutableLiveData<DataEntity<ProjectDetailEntity>>() }
    val detailData: LiveData<DataEntity<ProjectDetailEntity>> get() = _detailData
    private val _editResult by lazy { MutableLiveData<BaseEntity>() }
    val editResult: LiveData<BaseEntity> get() = _editResult
    private val _weiHuRenData by lazy { MutableLiveData<DataListEntity<ProjectWeiHuRenEntity>>() }
    val weiHuRenData: LiveData<DataListEntity<ProjectWeiHuRenEntity>> get() = _weiHuRenData

    // 常规检查、客户评价完成情况、客户评价继续服务、部门考核完成情况、部门考核工作质量
    val dictData_cgjc = MutableLiveData<DataListCountEntity<DictEntity>>()
    /**
     * Unlike the private fields above, these dictionary holders are public and mutable, and
     * getDict writes them directly.
     */
    val dictData_khpjwcqk = MutableLiveData<DataListCountEntity<DictEntity>>()
    val dictData_khpjjxfw = MutableLiveData<DataListCountEntity<DictEntity>>()
    val dictData_bmkhwcqk = MutableLiveData<DataListCountEntity<DictEntity>>()
    val dictData_bmkhgzzl = MutableLiveData<DataListCountEntity<DictEntity>>()

    /** True once all five dictionaries above have loaded. */
    val dictDataIsSucceed = MutableLiveData<Boolean>()

    /**
     * Both the map and param go to getProjectListNew. isShowLoading is passed on as request's
     * third argument.
     */
    fun getList(map: Map<String, String>, param: ProjectListParamEntity, isShowLoading: Boolean) {
        request("获取项目维护列表", _listData, isShowLoading) { apiServer.getProjectListNew("获取项目维护列表", map, param) }
    }

    fun getDetail(id: String) {
        request("获取项目维护详情", _detailData) { apiServer.getProjectDetailNew("获取项目维护详情", id) }
    }

    fun getDict() {
        // All five dictionaries are fetched one after another inside a single request. The block's
        // Boolean becomes the value that goes with dictDataIsSucceed.
        request("获取字典", dictDataIsSucceed) {
            var ok = true
            // The numbers map to types through dictTypeOf. For example, 5 is crm_defend_check and
            // 11 is crm_dept_quality.
            for ((type, data) in listOf(5 to dictData_cgjc, 8 to dictData_khpjwcqk, 9 to dictData_khpjjxfw,
                    10 to dictData_bmkhwcqk, 11 to dictData_bmkhgzzl)) {
                val dict = apiServer.getDictInfoNew("获取字典", DictEntity(DictEntity.DictType(dictType = DictViewModel.dictTypeOf(type))))
                // A failed response leaves its LiveData unchanged and clears ok, but the loop goes
                // on. If only type 9 fails, four holders get data and the result is false.
                if (dict.code == 200 && dict.success) data.value = dict else ok = false
            }
            ok
        }
    }

    fun saveProjectInfo(map: Map<String, String>) {
        request("保存项目维护", _editResult) { apiServer.saveProjectInfoNew("保存项目维护", map) }
    }

    fun getWeiHuRenList() {
        request("获取维护人", _weiHuRenData) { apiServer.getProjectWeiHuRen("获取维护人") }
    }
}
