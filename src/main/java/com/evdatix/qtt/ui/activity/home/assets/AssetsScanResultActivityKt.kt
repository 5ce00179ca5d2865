/*
 * Builds the ordered list of label/value rows that describes one scanned asset, taken from an
 * AssetsScanResultModel. Core rows always appear and show "--" when their value is missing. Many
 * optional rows are appended only when their text is non-empty, so the list length varies from
 * asset to asset. Two rows are resolved against the levelDict and attrDict lists held on
 * AssetsScanResultActivity, so those lists must be filled before this runs, or both rows show
 * "--". A null model yields an empty list.
 */
@file:JvmName("AssetsScanResultActivityKt")

package com.evdatix.qtt.ui.activity.home.assets

import android.text.TextUtils
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog.SelectData

/**
 * Each call returns a new list whose row order is the insertion order below; a null model gives an
 * empty list, never null.
 */
fun getInfoList(resultModel: AssetsScanResultModel?): MutableList<SelectData> {
    val list = ArrayList<SelectData>()
    if (resultModel != null) {
        list.clear()
        list.add(SelectData("资产编号", resultModel.no ?: "--"))
        list.add(SelectData("资产名称", "${resultModel.assetsId?.name ?: "--"}"))
        // Only the user's name decides the "--" fallback, and a null useFor counts as empty; a
        // name without a department renders as the name followed by a space and "--".
        list.add(SelectData("使用人", if (TextUtils.isEmpty(resultModel.useFor?.name)) "--" else "${resultModel.useFor?.name} ${resultModel.departFor?.name ?: "--"}"))
        list.add(SelectData("领用人", if (TextUtils.isEmpty(resultModel.recipient?.name)) "--" else "${resultModel.recipient?.name} ${resultModel.departRecipient?.name ?: "--"}"))
        // Type code "0" shows fixed asset; any other code, including null (coerced to ""), shows
        // non-fixed asset.
        list.add(SelectData("资产类型", "${
            when (resultModel.type ?: "") {
                "0" -> {
                    "固定资产"
                }
                else -> {
                    "非固定资产"
                }
            }
        }"))
        list.add(SelectData("资产大类", "${resultModel.assetsId?.officeAssetsClassBigName ?: "--"}"))
        list.add(SelectData("资产小类", "${resultModel.assetsId?.officeAssetsClassSmallName ?: "--"}"))
        // Date rows are added only when the string is neither null nor "", since TextUtils.isEmpty
        // treats both alike; blank dates leave no row at all.
        if (!TextUtils.isEmpty(resultModel.collectionDate)) {
            list.add(SelectData("领用日期", "${resultModel.collectionDate}"))
        }
        if (!TextUtils.isEmpty(resultModel.adjustDate)) {
            list.add(SelectData("调拨日期", "${resultModel.adjustDate}"))
        }
        if (!TextUtils.isEmpty(resultModel.borrowDate)) {
            list.add(SelectData("借用日期", "${resultModel.borrowDate}"))
        }
        if (!TextUtils.isEmpty(resultModel.maintenanceDate)) {
            list.add(SelectData("送修日期", "${resultModel.maintenanceDate}"))
        }
        val levelDicts = AssetsScanResultActivity.levelDict
        // Selects dictionary entries whose value equals useLevel; when several match, the first
        // wins, and no match shows "--".
        val levels = levelDicts.filterTo(ArrayList()) { it.value == resultModel.useLevel }
        list.add(SelectData("归属等级", if (levels.isEmpty()) "--" else levels[0].content))

        val attrDicts = AssetsScanResultActivity.attrDict
        // The purchase attribute uses the same first-match lookup, against attrDict and the
        // attribute field.
        val attrs = attrDicts.filterTo(ArrayList()) { it.value == resultModel.attribute }
        list.add(SelectData("采购属性", if (attrs.isEmpty()) "--" else attrs[0].content))
        // A price such as "12.5" becomes "12.5元"; a null or empty price shows "--" instead of a
        // bare unit.
        list.add(SelectData("单价", if (!TextUtils.isEmpty(resultModel.price ?: "")) "${resultModel.price}元" else "--"))
        list.add(SelectData("采购日期", "${resultModel.assetsId?.buyDate ?: "--"}"))
        list.add(SelectData("入库日期", "${resultModel.createDate ?: "--"}"))
        // Account code "0" shows in-account; every other value, null included, shows off-account.
        list.add(SelectData("帐内帐外", "${
            when (resultModel.account ?: "") {
                "0" -> {
                    "帐内"
                }
                else -> {
                    "帐外"
                }
            }
        }"))
        list.add(SelectData("所属部门", "${resultModel.departOn?.name ?: "--"}"))
        // Code "0" shows no independent accounting; any other value, null included, shows yes.
        list.add(SelectData("是否独立核算", "${
            when (resultModel.adjust ?: "") {
                "0" -> {
                    "否"
                }
                else -> {
                    "是"
                }
            }
        }"))
        // From here on, blank descriptive fields are skipped entirely rather than shown as "--".
        if (!TextUtils.isEmpty(resultModel.model)) {
            list.add(SelectData("规格型号", "${resultModel.model}"))
        }
        if (!TextUtils.isEmpty(resultModel.unit)) {
            list.add(SelectData("计量单位", "${resultModel.unit}"))
        }
        if (!TextUtils.isEmpty(resultModel.manufacturer)) {
            list.add(SelectData("制造厂商", "${resultModel.manufacturer}"))
        }
        if (!TextUtils.isEmpty(resultModel.productionDate)) {
            list.add(SelectData("出厂日期", "${resultModel.productionDate}"))
        }
        if (!TextUtils.isEmpty(resultModel.supplier)) {
            list.add(SelectData("供应商", "${resultModel.supplier}"))
        }
        if (!TextUtils.isEmpty(resultModel.buyLevel)) {
            // This row appears only when buyLevel is set; then "0" reads new and any other
            // non-empty code reads used.
            list.add(SelectData("购买等级", "${
                when (resultModel.buyLevel ?: "") {
                    "0" -> {
                        "新"
                    }
                    else -> {
                        "旧"
                    }
                }
            }"))
        }
        if (!TextUtils.isEmpty(resultModel.currentValue)) {
            // The current value gets the same yuan suffix as the price, but only when it is
            // non-empty.
            list.add(SelectData("当前价值", "${resultModel.currentValue}元"))
        }
        if (!TextUtils.isEmpty(resultModel.storageLocation)) {
            list.add(SelectData("存放地址", "${resultModel.storageLocation}"))
        }
        if (!TextUtils.isEmpty(resultModel.edition)) {
            list.add(SelectData("版本", "${resultModel.edition}"))
        }
        if (!TextUtils.isEmpty(resultModel.contractNo)) {
            list.add(SelectData("合同号", "${resultModel.contractNo}"))
        }
        if (!TextUtils.isEmpty(resultModel.invoiceNo)) {
            list.add(SelectData("发票号", "${resultModel.invoiceNo}"))
        }
        if (!TextUtils.isEmpty(resultModel.effectiveDate)) {
            list.add(SelectData("生效日", "${resultModel.effectiveDate}"))
        }
        if (!TextUtils.isEmpty(resultModel.expirationDate)) {
            list.add(SelectData("失效日", "${resultModel.expirationDate}"))
        }
        if (!TextUtils.isEmpty(resultModel.depreciationYear)) {
            list.add(SelectData("折旧年限", "${resultModel.depreciationYear}"))
        }
        if (!TextUtils.isEmpty(resultModel.rateValue)) {
            list.add(SelectData("折旧率", "${resultModel.rateValue}"))
        }
        if (!TextUtils.isEmpty(resultModel.group)) {
            list.add(SelectData("资产组", "${resultModel.group}"))
        }
        if (!TextUtils.isEmpty(resultModel.remarks)) {
            list.add(SelectData("备注信息", "${resultModel.remarks}"))
        }
        if (!TextUtils.isEmpty(resultModel.photo)) {
            // The photo string is passed through unchanged and, when present, is always the final
            // row.
            list.add(SelectData("资产图片", resultModel.photo ?: ""))
        }
    }
    return list
}
