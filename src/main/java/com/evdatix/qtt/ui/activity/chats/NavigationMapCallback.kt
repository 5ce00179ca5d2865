/*
 * Hands a chosen destination to an external navigation app. The popup reports which app the user
 * picked as a type code, and onSkipMap checks through MapUtil that the app is installed, then
 * launches its navigation or shows a toast; any type other than 1, 2 or 3 does nothing.
 */
package com.evdatix.qtt.ui.activity.chats

import com.evdatix.qtt.utils.MapUtil
import com.evdatix.qtt.widget.dialog.SelectMapPopup

class NavigationMapCallback(private val activity: SelectLocationActivity,
                            private val finalLat: Double,
                            private val finalLon: Double,
                            private val addressName: String) : SelectMapPopup.OnCallback() {
    override fun onSkipMap(type: Int) {
        super.onSkipMap(type)
        when (type) {
            1 -> {
                if (MapUtil.isGdMapInstalled()) {
                    // The start point is passed as 0.0, 0.0 with a null name. The destination is
                    // finalLat/finalLon exactly as given to the constructor; no coordinate
                    // conversion happens in this class.
                    MapUtil.openGaoDeNavi(activity.mContext, 0.0, 0.0, null, finalLat, finalLon, addressName)
                } else {
                    activity.showToast("手机尚未安装高德地图")
                }
            }
            2 -> {
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(activity.mContext, 0.0, 0.0, null, finalLat, finalLon, addressName)
                } else {
                    activity.showToast("手机尚未安装百度地图")
                }
            }
            3 -> {
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentMap(activity.mContext, 0.0, 0.0, null, finalLat, finalLon, addressName)
                } else {
                    activity.showToast("手机尚未安装腾讯地图")
                }
            }
        }
    }
}
