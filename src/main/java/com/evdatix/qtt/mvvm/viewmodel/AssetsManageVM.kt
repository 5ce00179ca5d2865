/*
 * Holds the state of an asset-management screen. Each public method starts one apiServer call
 * through the inherited request helper. It passes that helper a label, the MutableLiveData that
 * receives the call's result, and whether a loading indicator is wanted. Views call a method and
 * observe the matching read-only LiveData. No method reads another method's stream, so the calls
 * need no fixed order. Asset saves and attribute saves share one stream, and only the two
 * user-info calls turn the loading indicator off.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.DictEntity
import com.evdatix.qtt.mvvm.model.assets.AssetsPageListCountEntity
import com.evdatix.qtt.mvvm.model.assets.AssetsRecordModel
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.model.assets.AssetsStaticticsTotalModel
import com.evdatix.qtt.mvvm.model.assets.AssetsStatisticsDtlModel
import com.evdatix.qtt.mvvm.model.assets.AssetsUserRecordModel
import com.evdatix.qtt.mvvm.model.assets.AttrSaveInfo
import com.evdatix.qtt.mvvm.model.assets.AttributeModel
import com.evdatix.qtt.mvvm.model.assets.UserDataEntity
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every backing field is created lazily, so a stream's MutableLiveData exists only once its getter
 * or a request method first touches it.
 */
class AssetsManageVM : BaseViewModel() {

    private val _userData: MutableLiveData<DataEntity<UserInfoEntity>> by lazy {
        MutableLiveData<DataEntity<UserInfoEntity>>()
    }

    private val _asssetsInfo: MutableLiveData<DataListEntity<AssetsScanResultModel>> by lazy {
        MutableLiveData<DataListEntity<AssetsScanResultModel>>()
    }

    /**
     * Both updAssetsManageInfo and setAssetsAttrsInfo target this stream, so an observer of
     * asssetsUpdInfo cannot tell from the stream alone which of the two saves produced a value.
     */
    private val _updAssetsInfo: MutableLiveData<BaseEntity> by lazy {
        MutableLiveData<BaseEntity>()
    }

    private val _assetsAttrsInfo: MutableLiveData<DataEntity<AttributeModel>> by lazy {
        MutableLiveData<DataEntity<AttributeModel>>()
    }

    private val _assetsStatisticsTotal: MutableLiveData<DataEntity<AssetsStaticticsTotalModel>> by lazy {
        MutableLiveData<DataEntity<AssetsStaticticsTotalModel>>()
    }

    private val _assetsStatisticsDtl: MutableLiveData<DataEntity<AssetsStatisticsDtlModel>> by lazy {
        MutableLiveData<DataEntity<AssetsStatisticsDtlModel>>()
    }

    private val _assetsRecordInfo: MutableLiveData<DataListEntity<AssetsRecordModel>> by lazy {
        MutableLiveData<DataListEntity<AssetsRecordModel>>()
    }

    /**
     * This has the same type as _assetsListForDtlData but is a separate stream, so the per-user
     * list and the detail list never overwrite each other.
     */
    private val _assetsForUserInfo: MutableLiveData<AssetsPageListCountEntity<AssetsUserRecordModel>> by lazy {
        MutableLiveData<AssetsPageListCountEntity<AssetsUserRecordModel>>()
    }

    private val _userDataNew: MutableLiveData<UserDataEntity<UserInfoModel>> by lazy {
        MutableLiveData<UserDataEntity<UserInfoModel>>()
    }

    private val _userRoleInfo: MutableLiveData<DataEntity<String>> by lazy {
        MutableLiveData<DataEntity<String>>()
    }

    private val _assetsUpdFileData: MutableLiveData<BaseEntity> by lazy {
        MutableLiveData<BaseEntity>()
    }

    private val _assetsDelFileData: MutableLiveData<BaseEntity> by lazy {
        MutableLiveData<BaseEntity>()
    }

    private val _checkPsInfo: MutableLiveData<BaseEntity> by lazy {
        MutableLiveData<BaseEntity>()
    }

    private val _dictAttrData: MutableLiveData<DataListCountEntity<DictEntity>> by lazy {
        MutableLiveData<DataListCountEntity<DictEntity>>()
    }

    private val _dictLevelData: MutableLiveData<DataListCountEntity<DictEntity>> by lazy {
        MutableLiveData<DataListCountEntity<DictEntity>>()
    }

    private val _assetsListForDtlData: MutableLiveData<AssetsPageListCountEntity<AssetsUserRecordModel>> by lazy {
        MutableLiveData<AssetsPageListCountEntity<AssetsUserRecordModel>>()
    }

    /**
     * Maintenance and depreciation pages share an entity type but keep separate streams, so both
     * can be loaded for the same asset at once.
     */
    private val _assetsListForMaintain: MutableLiveData<PageListCountEntity<AssetsUserRecordModel>> by lazy {
        MutableLiveData<PageListCountEntity<AssetsUserRecordModel>>()
    }

    private val _assetsListForDepreciation: MutableLiveData<PageListCountEntity<AssetsUserRecordModel>> by lazy {
        MutableLiveData<PageListCountEntity<AssetsUserRecordModel>>()
    }


    /**
     * Unlike the other getters, this one is typed as MutableLiveData, so callers outside the class
     * can set or post values on it directly.
     */
    val checkPsInfo: MutableLiveData<BaseEntity>
        get() = _checkPsInfo

    /**
     * Each getter returns the same backing instance typed as LiveData, so observers see every
     * value stored by request but cannot set one through this type.
     */
    val userData: LiveData<DataEntity<UserInfoEntity>>
        get() = _userData

    val asssetsInfo: LiveData<DataListEntity<AssetsScanResultModel>>
        get() = _asssetsInfo

    val asssetsUpdInfo: LiveData<BaseEntity>
        get() = _updAssetsInfo

    val assetsAttrsInfo: LiveData<DataEntity<AttributeModel>>
        get() = _assetsAttrsInfo

    val assetsStatisticsTotal: LiveData<DataEntity<AssetsStaticticsTotalModel>>
        get() = _assetsStatisticsTotal

    val assetsStatisticsDtl: LiveData<DataEntity<AssetsStatisticsDtlModel>>
        get() = _assetsStatisticsDtl

    val assetsRecordInfo: LiveData<DataListEntity<AssetsRecordModel>>
        get() = _assetsRecordInfo

    val assetsForUserInfo: LiveData<AssetsPageListCountEntity<AssetsUserRecordModel>>
        get() = _assetsForUserInfo

    val userDataNew: LiveData<UserDataEntity<UserInfoModel>>
        get() = _userDataNew

    val userRoleInfo: LiveData<DataEntity<String>>
        get() = _userRoleInfo

    val assetsUpdFileData: LiveData<BaseEntity>
        get() = _assetsUpdFileData

    val assetsDelFileData: LiveData<BaseEntity>
        get() = _assetsDelFileData

    val dictLevelData: LiveData<DataListCountEntity<DictEntity>>
        get() = _dictLevelData

    val dictAttrData: LiveData<DataListCountEntity<DictEntity>>
        get() = _dictAttrData

    val assetsListForDtlData: LiveData<AssetsPageListCountEntity<AssetsUserRecordModel>>
        get() = _assetsListForDtlData

    val assetsListForMaintain: LiveData<PageListCountEntity<AssetsUserRecordModel>>
        get() = _assetsListForMaintain


    val assetsListForDepreciation: LiveData<PageListCountEntity<AssetsUserRecordModel>>
        get() = _assetsListForDepreciation

    /**
     * The no argument is forwarded unchanged, and the response arrives as a DataListEntity of scan
     * results rather than a single model.
     */
    fun getAssetsManageInfo(no: String){
        request(
            name = "获取资产基本信息",
            requestData = _asssetsInfo,
            needLoading = true
        ) {
            apiServer.getAssetsManageInfo(
                tag = "获取资产基本信息",
                no = no
            )
        }
    }

    fun updAssetsManageInfo(bean: AssetsScanResultModel, statusType: String) {
        request(
            name = "保存资产操作",
            requestData = _updAssetsInfo,
            needLoading = true
        ) {
            // The bean argument is passed positionally between named arguments, which Kotlin
            // allows because it sits in its own parameter position.
            apiServer.updAssetsManageInfo(
                tag = "保存资产操作",
                bean,
                statusType = statusType
            )
        }
    }

    fun getAssetsAttrsList(smartId: String, itemId: String){
        request(
            name = "获取资产属性列表",
            requestData = _assetsAttrsInfo,
            needLoading = true
        ) {
            apiServer.getAssetsAttrsList(
                tag = "获取资产属性列表",
                smartId,
                itemId
            )
        }
    }

    /**
     * The result shares the update stream with updAssetsManageInfo, so a screen that issues both
     * saves must track which one it is waiting for.
     */
    fun setAssetsAttrsInfo(list: List<AttrSaveInfo>) {
        request(
            name = "保存资产属性",
            requestData = _updAssetsInfo,
            needLoading = true
        ) {
            apiServer.setAssetsAttrsInfo(
                tag = "保存资产属性",
                list
            )
        }
    }

    fun getAssetsStatisticsTotal_2() {
        request(
            name = "获取资产统计总数",
            requestData = _assetsStatisticsTotal,
            needLoading = true
        ) {
            apiServer.getAssetsStatisticsTotal(
                tag = "获取资产统计总数"
            )
        }
    }

    /**
     * The three filters are forwarded as given. Only type is named, and the other two rely on
     * matching the parameter order of apiServer.getAssetsStatisticsDtl.
     */
    fun getAssetsStatisticsDtl(type: String, priceOrNum: String, bigTypeId: String) {
        request(
            name = "获取资产统计详情",
            requestData = _assetsStatisticsDtl,
            needLoading = true
        ) {
            apiServer.getAssetsStatisticsDtl(
                tag = "获取资产统计详情",
                type = type,
                priceOrNum,
                bigTypeId
            )
        }
    }

    fun getAssetsRecords(no: String){
        request(
            name = "获取物资流转记录",
            requestData = _assetsRecordInfo,
            needLoading = true
        ) {
            apiServer.getAssetsRecords(
                tag = "获取物资流转记录",
                no = no
            )
        }
    }

    /**
     * The class keeps no page counter, so pageNo and pageSize go to the server exactly as given
     * and the caller must track which page it is on.
     */
    fun getAssetsForUser(pageNo: Int, pageSize: Int, userId: String, assetsName: String, status: String, type: String) {
        request(
            name = "获取个人资产",
            requestData = _assetsForUserInfo,
            needLoading = true
        ) {
            apiServer.getAssetsForUser(
                tag = "获取个人资产",
                pageNo = pageNo,
                pageSize = pageSize,
                userId = userId,
                assetsName = assetsName,
                status = status,
                type = type
            )
        }
    }

    /**
     * The filters match getAssetsForUser without userId, and results land in their own stream
     * rather than in assetsForUserInfo.
     */
    fun getAssetsListForDtl(pageNo: Int, pageSize: Int, assetsName: String, status: String, type: String) {
        request(
            name = "获取个人资产",
            requestData = _assetsListForDtlData,
            needLoading = true
        ) {
            apiServer.getAssetsListForDtl(
                tag = "获取资产明细",
                pageNo = pageNo,
                pageSize = pageSize,
                assetsName = assetsName,
                status = status,
                type = type
            )
        }
    }

    fun getUserRoleForAssets(id: String) {
        request(
            name = "获取资产管理用户权限",
            requestData = _userRoleInfo,
            needLoading = true
        ) {
            apiServer.getUserRoleForAssets(
                tag = "获取资产管理用户权限",
                id = id
            )
        }
    }

    /**
     * Loading is off here, so the fetch can run alongside another request without showing a second
     * indicator.
     */
    fun getUserInfoForAssets() {
        request(
            name = "获取用户信息",
            requestData = _userDataNew,
            needLoading = false
        ) {
            apiServer.getUserInfoForAssets(
                tag = "获取用户信息"
            )
        }
    }

    /**
     * The multipart parts are built inside the request block, so building them and sending them
     * both happen under the same request call.
     */
    fun uploadAssetsFile(files: List<File>) {
        request(
            name = "上传资产图片",
            requestData = _assetsUpdFileData,
            needLoading = true
        ) {
            // FORM sets the multipart type to form-data, which addFormDataPart needs so each part
            // carries a Content-Disposition name.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            if(!files.isNullOrEmpty()){
                for (file in files){
                    // Every file gets the media type multipart/form-data rather than one derived
                    // from the file itself.
                    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file!!)
                    builder.addFormDataPart("file", file!!.name, requestBody)
                    // This sits inside the loop, so an uploadPath field follows every file. Two
                    // files give four parts (file, uploadPath, file, uploadPath), with the value
                    // assets repeated each time.
                    builder.addFormDataPart("uploadPath", "assets")
                }
            }

            // Only the parts list is sent, not the built body. With an empty list no part is
            // added, and OkHttp's build() throws IllegalStateException for a body with no parts,
            // inside the request block.
            val parts = builder.build().parts()
            apiServer.uploadAssetsFile(
                tag = "上传资产图片",
                parts
            )
        }
    }

    fun delAssetsFileByUrl(url: String){
        request(
            name = "根据url删除资产图片",
            requestData = _assetsDelFileData,
            needLoading = true
        ) {
            apiServer.delAssetsFileByUrl(
                tag = "根据url删除资产图片",
                url
            )
        }
    }

    /**
     * The result goes to userData, which is separate from
     * the userDataNew stream filled by getUserInfoForAssets.
     */
    fun getUserInfo(applyId: String) {
        request(
            name = "获取用户信息",
            requestData = _userData,
            needLoading = false
        ) {
            apiServer.getUserInfoByUserId(
                tag = "获取用户信息",
                applyId
            )
        }
    }

    fun checkPassword(password: String) {
        // Positional arguments here map to name, requestData and needLoading in that order. The
        // string passed to checkPassword is its tag, and password is sent unchanged.
        request("获取轮播图", _checkPsInfo, true) {
            apiServer.checkPassword("在线验证密码", password)
        }
    }

    /**
     * Both branches call getDictInfoNew and differ only in the dictType key and the stream they
     * fill. Type 1 uses useLevel and fills dictLevelData; type 2 uses assetsAttribute and fills
     * dictAttrData.
     */
    fun getDict(type: Int) {
        // Any value other than 1 or 2 matches no branch, so no request starts and neither
        // dictionary stream changes.
        when (type) {
            1 -> {
                request(
                    name = "获取归属等级",
                    requestData = _dictLevelData,
                    needLoading = true
                ) {
                    // The dictType string is the only selector sent to the server. Changing it
                    // changes which dictionary is returned, while the target stream stays the
                    // same.
                    val entity = DictEntity(DictEntity.DictType(dictType = "useLevel"))
                    apiServer.getDictInfoNew(
                        tag = "获取归属等级",
                        entity
                    )
                }
            }
            2 -> {
                request(
                    name = "获取资产属性",
                    requestData = _dictAttrData,
                    needLoading = true
                ) {
                    val entity = DictEntity(DictEntity.DictType(dictType = "assetsAttribute"))
                    apiServer.getDictInfoNew(
                        tag = "获取资产属性",
                        entity
                    )
                }
            }
        }
    }

    /**
     * This takes the same arguments as getAssetsDepreciationRecords, with records keyed by
     * officeAssetsDetailsId. Each kind of record fills its own stream.
     */
    fun getAssetsMaintainRecords(pageNo: Int, pageSize: Int, officeAssetsDetailsId: String) {
        request(
            name = "获取个人资产",
            requestData = _assetsListForMaintain,
            needLoading = true
        ) {
            apiServer.getAssetsMaintainRecords(
                tag = "获取资产维修记录",
                pageNo = pageNo,
                pageSize = pageSize,
                officeAssetsDetailsId = officeAssetsDetailsId
            )
        }
    }

    /**
     * Paging values are forwarded unchanged, as in the maintenance call, so the caller keeps its
     * own page counter for this list.
     */
    fun getAssetsDepreciationRecords(pageNo: Int, pageSize: Int, officeAssetsDetailsId: String) {
        request(
            name = "获取个人资产",
            requestData = _assetsListForDepreciation,
            needLoading = true
        ) {
            apiServer.getAssetsDepreciationRecords(
                tag = "获取资产折旧记录",
                pageNo = pageNo,
                pageSize = pageSize,
                officeAssetsDetailsId = officeAssetsDetailsId
            )
        }
    }
}
