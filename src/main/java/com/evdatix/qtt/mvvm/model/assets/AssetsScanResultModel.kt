package com.evdatix.qtt.mvvm.model.assets

/**
 * desc :资产扫码查询model
 */
data class AssetsScanResultModel(
    val no: String,
    var borrowDays: String,           //借用天数
    val updateDate: String,
    val relatedRequests: String,
    var departOn: Depart,
    var maintenanceUnit: String,     //维保单位
    val num: String,
    val storageLocation: String,
    var dateOfReturn: String,        //归还日期
    val type: String,
    var departRecipient: Depart,     //部门
    val rateValue: String,
    var maintenanceAddress: String,  //维保地址
    val updateBy: CreateBy,          //负责人
    var price: String,               //价格
    var adjustDate: String,
    val id: String,
    var attribute: String,           //固定资产属性
    val officeAssetsAttributeVauleLists: List<OfficeAssetsAttributeVauleList>,
    val createDate: String,
    var group: String,               //组件名
    var maintenanceNum: String,      //维保合同号
    var useFor: UserFor,
    var photo: String,
    var collectionDate: String,      //领用日期
    var borrowDate: String,          //借用日期
    var barCode: String,
    val uselessNum: String,
    val depreciationYear: String,
    val createBy: CreateBy,
    var unit: String,                //单位
    var useLevel: String,
    var adjust: String,
    var recipient: CreateBy,         //领用人
    var departFor: Depart,           //领用部门
    var remarks: String,
    var account: String,             //出账名称
    var currentValue: String,        //当前价值
    var assetsId: AssetsID,
    var status: String,
    var maintenancePeriod: String,   //维保时间
    var previousStatus: String,
    var zhStatus: String = "",
    var changeStatus: String = "",
    //资产信息
    var model: String?,                       //型号
    var manufacturer: String?,                //生产厂家
    var buyLevel: String?,                    //购买档次
    var supplier: String?,                    //供应商
    var edition: String?,                       //版本号
    var productionDate: String?,                //生产日期
    var storageDate: String?,                     //入库日期
    var buyDate: String?,                     //购买日期
    var contractNo: String?,                      //采购合同编号
    var invoiceNo: String?,                       //发票号码
    var effectiveDate: String?,                   //生效日期
    var expirationDate: String?,                  //失效日期
    //维保信息
    var maintenanceDate: String,                 //维保日期
    var repairer: CreateBy,                  //维保人
    var maintainDetails: String,              //维保内容
    var maintainPrice: String,                //维保价格
    var maintainPrices: String               //维保价格
)
