/*
 * Each method runs one call through BaseViewModel.request into a private lazy MutableLiveData.
 * Screens read it through a read-only property, or through a getter function for the paged list
 * and the filter list. getAllClient also rewrites the local Realm client cache before its reply is
 * posted, and getFiltrateData_2 chains four dictionary calls into one filter list.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.DictEntity
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.mvvm.model.client.ClientProjectEntity
import com.evdatix.qtt.widget.dialog.ClientFiltrateDialog.ClientFiltrateData
import io.realm.Realm

class ClientViewModel : BaseViewModel() {

    private val _listData by lazy { MutableLiveData<DataListCountEntity<ClientListEntity>>() }
    private val _listDataAll by lazy { MutableLiveData<DataListCountEntity<ClientAllEntity>>() }
    val listDataAll: LiveData<DataListCountEntity<ClientAllEntity>> get() = _listDataAll
    private val _dataDetail by lazy { MutableLiveData<DataEntity<ClientDetailEntity>>() }
    val dataDetail: LiveData<DataEntity<ClientDetailEntity>> get() = _dataDetail
    private val _projectData by lazy { MutableLiveData<DataListEntity<ClientProjectEntity>>() }
    val projectData: LiveData<DataListEntity<ClientProjectEntity>> get() = _projectData
    private val _editResult by lazy { MutableLiveData<BaseEntity>() }
    val editResult: LiveData<BaseEntity> get() = _editResult
    private val _addContactsResult by lazy { MutableLiveData<BaseEntity>() }
    val addContactsResult: LiveData<BaseEntity> get() = _addContactsResult
    private val _changYongResult by lazy { MutableLiveData<BaseEntity>() }
    val changYongResult: LiveData<BaseEntity> get() = _changYongResult
    private val _filtrateData by lazy { MutableLiveData<MutableList<ClientFiltrateData>>() }

    fun getListData(): LiveData<DataListCountEntity<ClientListEntity>> = _listData

    fun getFiltrateData(): LiveData<MutableList<ClientFiltrateData>> = _filtrateData

    /**
     * 获取客户列表；pageSourceType 1、2 用客户列表接口，其余用项目维护的客户列表接口
     */
    fun getList(map: LinkedHashMap<String, String>, isShowLoading: Boolean, pageSourceType: Int) {
        // isShowLoading becomes needLoading, so the caller decides whether the loading indicator
        // appears.
        request("获取客户列表", _listData, isShowLoading) {
            // Both endpoints post to the same _listData; for example, pageSourceType 3 is answered
            // by the project-maintenance list.
            if (pageSourceType == 1 || pageSourceType == 2) apiServer.getClientListNew("获取客户列表", map)
            else apiServer.getClientListByProjectNew("获取客户列表-项目维护", map)
        }
    }

    /**
     * 获取全部客户，存入 Realm 供名称搜索
     */
    fun getAllClient(isShowLoading: Boolean = false) {
        request("获取全部客户", _listDataAll, isShowLoading) {
            val result = apiServer.getClientListAll("获取全部客户", mapOf())
            // The cache is rewritten only for a successful reply; a failed reply leaves the stored
            // rows as they were.
            if (result.code == 200 && result.success) {
                // viewModelScope runs on the main thread, so this Realm instance and its
                // synchronous transaction run there too.
                val realm = Realm.getInstance(MyApp.getRealmConfiguration())
                realm.executeTransaction { r ->
                    r.delete(ClientAllEntity::class.java)
                    // Null data or a null list leaves the cache empty after the delete.
                    result.data?.list?.forEach {
                        // Only id and customerName are copied into each row.
                        val e = r.createObject(ClientAllEntity::class.java)
                        e.id = it.id
                        e.customerName = it.customerName
                    }
                }
                realm.close()
            }
            // The whole reply is returned, so request still checks code and success and posts it
            // to _listDataAll.
            result
        }
    }

    fun getDetail(id: String) {
        request("获取客户详情", _dataDetail) { apiServer.getClientDetailNew("获取客户详情", id) }
    }

    fun getProject(id: String) {
        request("获取客户项目", _projectData, false) { apiServer.getClientProjectNew("获取客户项目", id) }
    }

    fun saveClient(data: ClientDetailEntity) {
        request("保存客户", _editResult) { apiServer.saveClientNew("保存客户", data) }
    }

    fun saveClientContacts(map: Map<String, String>) {
        request("添加联系人", _addContactsResult) { apiServer.saveClientContacts("添加联系人", map) }
    }

    fun setChangYongClient(map: Map<String, String>) {
        request("设置常用客户", _changYongResult) { apiServer.setChangYongClient("设置常用客户", map) }
    }

    /**
     * 获取筛选条件：行业、类型、级别、性质取自字典，床位数为固定区间
     */
    fun getFiltrateData_2() {
        // The four dictionary calls run one after another inside a single request, so one loading
        // cycle covers them all. Any thrown exception drops the whole list and sets errorMessage.
        request("获取筛选条件", _filtrateData) {
            val list = mutableListOf<ClientFiltrateData>()
            // Each pair is a group title and the number that dictTypeOf maps to a dictType.
            for ((name, type) in listOf(AppConstant.clientTrade to 12, AppConstant.clientType to 2,
                    AppConstant.clientLeave to 3, AppConstant.clientCharacter to 4)) {
                val dict = apiServer.getDictInfoNew(name, DictEntity(DictEntity.DictType(dictType = DictViewModel.dictTypeOf(type))))
                // dict.code is not checked, and null data or a null list gives an empty group, so
                // a failed dictionary yields a group with no options; only the labels are kept.
                list.add(ClientFiltrateData(name, (dict.data?.list ?: listOf()).map {
                    ClientFiltrateData.FiltrateContent(it.label)
                }.toMutableList()))
            }
            // The five bed-count ranges are fixed here and always come last.
            list.add(ClientFiltrateData(AppConstant.clientBedNum, listOf("100以内", "100-200", "200-500", "500-1000", "1000以上")
                .map { ClientFiltrateData.FiltrateContent(it) }.toMutableList()))
            // A plain list is not a BaseEntity, so request posts it as it is.
            list
        }
    }
}
