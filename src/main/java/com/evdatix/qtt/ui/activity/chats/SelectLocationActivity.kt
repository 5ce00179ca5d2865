/*
 * Lets the user view, pick or send a map location with the Baidu map, location and search SDKs.
 * Startup runs from initData through a location-permission and GPS check to initContent, which
 * picks a mode from the intent: view a given point with navigation (3), pick an address to return
 * as a result (1), or pick one to send into chat (2). In modes 1 and 2 the first fix centres the
 * map. Each finished pan reverse-geocodes the centre and refills the POI list, while typing runs a
 * keyword search instead. Both write the shared mCurrent* fields, which the confirm button returns
 * or sends. Sending snapshots the map, uploads a cropped image through the presenter, and
 * uploadPictureSucceed then posts the chat message.
 */
package com.evdatix.qtt.ui.activity.chats

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.UploadPicModel
import com.evdatix.qtt.mvp.presenter.UploadPicturePresenter
import com.evdatix.qtt.mvp.view.UploadPictureView
import com.evdatix.qtt.mvvm.model.ProvinceCityEntity
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.chats.helper.ChatLayoutCustom
import com.evdatix.qtt.ui.adapter.LocationPoiAdapter
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.JsonUtil
import com.evdatix.qtt.utils.MapUtil
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.SelectMapPopup

import kotlinx.android.synthetic.main.ac_select_location.*

import java.io.File

/**
 * @description: 选择地址界面
 */
class SelectLocationActivity : BaseMVPActivity<UploadPicturePresenter>(), UploadPictureView {

    /**
     * The presenter's upload is called from sendLocation, and its result comes back in
     * uploadPictureSucceed.
     */
    override fun createPresenter(): UploadPicturePresenter = UploadPicturePresenter(this)

    private lateinit var locationClient: LocationClient
    private lateinit var mBaiDuMap: BaiduMap
    /**
     * Set at the end of initContent. onDestroy checks it because locationClient and mBaiDuMap are
     * lateinit and stay unset if the permission or GPS check never reached initContent.
     */
    private var isInitFinish = false
    private lateinit var mGeoCoder: GeoCoder
    /**
     * Created by initSearch, which runs only in modes 1 and 2, so it stays null in mode 3 and is
     * destroyed with a safe call.
     */
    private var poiSearch: PoiSearch? = null
    /**
     * Built in initSearchList, so it exists only in modes 1 and 2. The search and geocode
     * callbacks that refresh it are registered only in those modes.
     */
    private lateinit var adapterPoi: LocationPoiAdapter
    /**
     * Built from the province/city asset on the first fix in modes 1 and 2. llCity opens it.
     */
    lateinit var optionsPickerView: OptionsPickerView<String>
    private var selectMapPopup: SelectMapPopup? = null

    /**
     * Backing list shared with adapterPoi. The search, reverse-geocode and clear-text paths empty
     * and refill it in place, then call notifyDataSetChanged, so the adapter must keep this same
     * instance.
     */
    private val listAllPoiInfo = mutableListOf<PoiInfo>()
    private var mCurrentProvince = ""//当前所在省份
    private var mCurrentCity = ""//当前所在城市
    /**
     * City that scopes keyword searches. It starts with a fixed default and is replaced by the
     * fix's city or the picker's choice.
     */
    private var city = "西安"
    /**
     * Coordinates of the current selection in the bd09ll type the location client requests. In
     * mode 3 they come from the intent; otherwise from the first search result, the first
     * reverse-geocode entry or a tapped row.
     */
    private var mCurrentLat = 0.0 //当前位置纬度
    private var mCurrentLon = 0.0 //当前位置经度
    /**
     * Name and address of the selected place, read by selectLocation and uploadPictureSucceed. A
     * name of "[位置]" marks the centre entry built by the reverse geocode.
     */
    private var mCurrentAddressName = ""
    private var mCurrentAddress = ""
    /**
     * Path of the temporary snapshot JPEG. It is kept from sendLocation until uploadPictureSucceed
     * so that method can delete the file.
     */
    private var picPath = ""
    /**
     * Only sendLocation sets this, and nothing resets it, so reverse-geocode results are ignored
     * for the rest of the screen's life.
     */
    private var isScreenshot = false//是否在截屏 截屏时不获取地图定位信息
    private var locationOperation = 1 //操作类型 1:获取到的并且能直接点击确定的地址，2：聊天中选中后能直接发送到聊天界面的地址 3：查看带有导航的地址
    /**
     * A single instance, so onDestroy unregisters the same object initLocationOption registered.
     */
    private val myLocationListener = MyLocationListener()

    override fun initData() {
        // Called before initLocationOption constructs the LocationClient. The rest of setup waits
        // for the permission and GPS check.
        LocationClient.setAgreePrivacy(true)
        isOpenGPS()
    }

    private fun initContent() {
        showLoading()
        initMap()
        val locationName = intent.getStringExtra(IntentKey.locationName)
        val locationLongitude = intent.getDoubleExtra(IntentKey.locationLongitude, 0.0)
        val locationLatitude = intent.getDoubleExtra(IntentKey.locationLatitude, 0.0)
        // Exactly 0.0 on either axis counts as absent, so view mode needs both extras. For
        // example, latitude 34.2 with longitude 0.0 opens the picker instead.
        if (locationLongitude != 0.0 && locationLatitude != 0.0) {
            locationOperation = 3
            setTitleName("查看地址")
            llLocationBottomSearch.visibility = View.GONE
            clNavigationAddress.visibility = View.VISIBLE
            mCurrentLat = locationLatitude
            mCurrentLon = locationLongitude
            // A name written by selectLocation has the form name + newline + address and is split
            // back into the two labels. "Park\n1 Road" gives the name "Park" and the address "1
            // Road"; any parts after the second are not shown.
            locationName?.let {
                if (it.contains("\n")) {
                    val addressNameList = it.split("\n")
                    tvNavigationAddressName.text = addressNameList[0]
                    tvNavigationAddress.text = addressNameList[1]
                } else {
                    tvNavigationAddress.text = it
                }
            }
            // View mode does not wait for a fix. The map shows at once, and the location callback
            // later only drops a marker on the stored point and centres it.
            hideLoading()
            baiDuMapView.visibility = View.VISIBLE
            llGetLocation.visibility = View.VISIBLE
        } else {
            setTitleName("选择地址")
            val tvTitleBarRight = findViewById<TextView>(R.id.tvTitleBarRight)
            tvTitleBarRight.visibility = View.VISIBLE
            tvTitleBarRight.text = "确定"
            // The right-hand title button is set up only in this branch. Mode 1 returns the
            // selection as a result, and mode 2 snapshots it and sends it to chat.
            tvTitleBarRight.setOnClickListener {
                if (locationOperation == 1) {
                    selectLocation()
                } else if (locationOperation == 2) {
                    sendLocation()
                }
            }
            val pageName = intent.getStringExtra(IntentKey.pageName)
            // Mode 2 applies only when pageName equals the chat activity's simple class name; any
            // other value or a missing one gives mode 1.
            if (!pageName.isNullOrEmpty() && ChatActivity::class.java.simpleName == pageName) {
                locationOperation = 2
                llCity.visibility = View.GONE
            } else {
                locationOperation = 1
                llCity.visibility = View.GONE
            }
            // initSearchList also creates the POI search and the reverse geocoder, so both exist
            // only in modes 1 and 2.
            initSearchList()
        }
        // The location client starts after initMap, so mBaiDuMap is already set when the fix
        // callback uses it.
        initLocationOption()
        initViewListener()
        isInitFinish = true
    }

    /**
     * 检测GPS定位是否开启
     */
    private fun isOpenGPS() {
        // onEnterNextStep checks the GPS provider. initContent runs only if GPS is on; otherwise a
        // dialog points to the system location settings.
        PermissionUtil
            .init()
            .isDeniedFinish(true)
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    //开始检测是否开启gps
                    val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                    // Only the GPS provider is checked, so network-only location still leads to
                    // the settings dialog.
                    val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (gps) {
                        initContent()
                    } else {
                        showOpenGPSHintDialog()
                    }
                }
            })
            .requestPermissions(this)
    }

    private fun showOpenGPSHintDialog() {
        val dialog = HintDialog(mContext as Activity)
        dialog.tvContent.text = "此功能需要开启位置信息权限，前往开启"
        dialog.setOnClickListener(object : HintDialog.OnClickListener {
            override fun onConfirm() {
                // The result is not examined. onActivityResult re-runs isOpenGPS, so the dialog
                // comes back while GPS stays off.
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCodeLocation)
            }

            // Cancelling leaves the screen without map content, because initContent has not run.
            override fun onCancel() {
            }
        })
        window.decorView.postDelayed({ dialog.show() }, 200)
    }

    // 打开位置信息设置页的请求码
    private var requestCodeLocation = 1000
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code triggers the recheck, including backing out of settings without changes.
        if (requestCode == requestCodeLocation) {
            //从设置页返回后重新检测
            isOpenGPS()
        }
    }

    /**
     * 初始化监听
     */
    private fun initViewListener() {
        llCity.setOnClickListener {
            optionsPickerView.show()
        }
        etSearcher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // initSearch adds a second watcher to this same box that runs the search. This one
            // only shows the clear icon while there is text.
            override fun afterTextChanged(s: Editable?) {
                s?.let { ivClose.setVisibility(if (s.isEmpty()) View.GONE else View.VISIBLE) }
            }
        })
        ivClose.setOnClickListener {
            // The empty text reaches the search watcher's blank branch, which empties the list and
            // later recentres on the last fix.
            etSearcher.setText("")
        }
        //重新定位
        llGetLocation.setOnClickListener {
            // Restarting asks for a new fix, and the callback stops the client again after one
            // result. In mode 3 that callback only re-centres on the stored point.
            locationClient.stop()
            locationClient.start()
        }
        //导航到该地址
        ivNavigation.setOnClickListener {
            val locationName = tvNavigationAddressName.text.toString()
            //高德地图需要用高德坐标
            val fromGcjToWgs = MapUtil.bdToGaoDe(mCurrentLat, mCurrentLon)
            // Index 0 is used as longitude and index 1 as latitude. Every app option receives this
            // converted pair, type 2 included.
            val finalLon = fromGcjToWgs[0]
            val finalLat = fromGcjToWgs[1]
            // The popup and its callback are created once. The callback captures finalLat,
            // finalLon and locationName from the first click, and later clicks reuse those
            // captured values.
            if (selectMapPopup == null) {
                selectMapPopup = SelectMapPopup(mContext as Activity)
                // Same dispatch as NavigationMapCallback, written inline: types 1 to 3 each check
                // for and launch one app, and other types do nothing.
                selectMapPopup?.setOnCallback(object : SelectMapPopup.OnCallback() {
                    override fun onSkipMap(type: Int) {
                        super.onSkipMap(type)
                        when (type) {
                            1 -> {
                                if (MapUtil.isGdMapInstalled()) {
                                    MapUtil.openGaoDeNavi(getMContext(), 0.0, 0.0, null, finalLat, finalLon, locationName)

                                } else {
                                    showToast("手机尚未安装高德地图")
                                }
                            }
                            2 -> {
                                if (MapUtil.isBaiduMapInstalled()) {
                                    MapUtil.openBaiDuNavi(getMContext(), 0.0, 0.0, null, finalLat, finalLon, locationName)

                                } else {
                                    showToast("手机尚未安装百度地图")
                                }
                            }
                            3 -> {
                                if (MapUtil.isTencentMapInstalled()) {
                                    MapUtil.openTencentMap(getMContext(), 0.0, 0.0, null, finalLat, finalLon, locationName)

                                } else {
                                    showToast("手机尚未安装腾讯地图")
                                }
                            }
                        }
                    }
                })
            }
            selectMapPopup?.show()
        }
    }

    /**
     * 选择该地址，然后跳转到上一个界面
     */
    private fun selectLocation() {
        // The reverse geocode's centre entry is treated as having no name, so only its address is
        // returned.
        if ("[位置]" == mCurrentAddressName) {
            mCurrentAddressName = ""
        }
        // The returned text is name + newline + address when both exist, otherwise whichever one
        // is non-empty. "Park" and "1 Road" give "Park\n1 Road", which initContent splits again in
        // view mode.
        val locationName = if (mCurrentAddressName.length > 0) {
            if (mCurrentAddress.length > 0) {
                mCurrentAddressName + "\n" + mCurrentAddress
            } else {
                mCurrentAddressName
            }
        } else {
            mCurrentAddress
        }
        val intent = Intent()
        intent.putExtra(IntentKey.locationName, locationName)
        intent.putExtra(IntentKey.locationLatitude, mCurrentLat)
        intent.putExtra(IntentKey.locationLongitude, mCurrentLon)
        // Province and city come from the fix or from the address parsing in the reverse-geocode
        // callback, whichever ran last.
        intent.putExtra(IntentKey.locationProvince, mCurrentProvince)
        intent.putExtra(IntentKey.locationCity, mCurrentCity)
        setResult(Activity.RESULT_OK, intent)
        finishActivityCustom()
    }

    /**
     * 发送位置信息
     */
    private fun sendLocation() {
        // Stops reverse-geocode updates, so the recentring below cannot replace the selection
        // before it is captured.
        isScreenshot = true
        // Turns off the my-location layer so the snapshot shows only the selected marker.
        mBaiDuMap.isMyLocationEnabled = false
        val latLon = com.baidu.mapapi.model.LatLng(mCurrentLat, mCurrentLon)
        // Recentring at zoom 18 puts the selection in the middle of the snapshot. A fixed marker
        // then replaces the floating centre pin, which is hidden.
        locationCentre(latLon)
        addMarker(latLon, false)
        ivLocationCenterMarker.visibility = View.GONE
        picPath = FileUtil.picTemporaryDir + "/thumb_" + System.currentTimeMillis() + ".jpg"
        // The snapshot is taken 500 ms after the recentring and marker were requested.
        window.decorView.postDelayed({//延时后截取地图
            runOnUiThread {
                mBaiDuMap.snapshot {
                    // Keeps a full-width band one third of the width tall, centred vertically. A
                    // 1080×1920 snapshot gives y = (1920 − 360) / 2 = 780 and a 1080×360 crop. The
                    // height must be at least width/3.
                    val bitmap = Bitmap.createBitmap(it, 0, (it.height - it.width / 3) / 2, it.width, it.width / 3, null, false)
                    FileUtil.saveBitmapFile(picPath, bitmap)
                    presenter.uploadPicture(File(picPath), 2)
                }
            }
        }, 500)
    }

    /**
     * Sends the selection to chat as a custom message of type "locat". Unlike selectLocation, this
     * path sends a "[位置]" name unchanged.
     */
    override fun uploadPictureSucceed(data: UploadPicModel) {
        val jsonData = ChatLayoutCustom.CustomMessageData.JsonData()
        jsonData.addressName = mCurrentAddressName
        jsonData.address = mCurrentAddress
        jsonData.latitude = mCurrentLat
        jsonData.longitude = mCurrentLon
        // The image URL is the upload's base URL joined directly to its returned path.
        jsonData.locationPic = data.baseUrl + data.url
        val customData = ChatLayoutCustom.CustomMessageData()
        customData.type = "locat"
        customData.jsonData = jsonData
        ChatLayoutCustom.getInstance().sendCustomMessage(customData)
        // The local snapshot is deleted only after a successful upload.
        FileUtil.deleteFile(picPath)
        finishActivityCustom()
    }

    /**
     * 初始化位置列表
     */
    private fun initSearchList() {
        rvAddress.layoutManager = LinearLayoutManager(mContext)
        adapterPoi = LocationPoiAdapter(mContext, listAllPoiInfo)
        rvAddress.adapter = adapterPoi
        // A tapped row becomes the selection without a reverse geocode. The map moves only while a
        // search term is present; with an empty box, the move would reverse-geocode and overwrite
        // both the list and this selection.
        adapterPoi.onItemClickListener = (object : LocationPoiAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: PoiInfo) {
                mCurrentLat = data.location.latitude
                mCurrentLon = data.location.longitude
                mCurrentAddressName = data.name
                mCurrentAddress = data.address
                ivLocationCenterMarker.visibility = View.GONE
                val mLatLng = LatLng(mCurrentLat, mCurrentLon)
                // Removes earlier markers so only the tapped place is marked.
                mBaiDuMap.clear()
                addMarker(mLatLng, true)
                if (!etSearcher.text.toString().isNullOrBlank()) {//用户在搜索时跳转到对应的地址
                    locationCentre(mLatLng)
                }
            }
        })
        initSearch()
        initGetGeoCode()
    }

    /**
     *  初始化地图
     */
    private fun initMap() {
        mBaiDuMap = baiDuMapView.map
        // Enables the layer that setMyLocationData feeds in the location callback; sendLocation
        // turns it off again.
        mBaiDuMap.isMyLocationEnabled = true
        baiDuMapView.showZoomControls(false)//不显示放大缩小按钮
        baiDuMapView.showScaleControl(false)//不显示缩放比例尺
        baiDuMapView.logoPosition = LogoPosition.logoPostionRightBottom//右下方显示百度标志
    }

    /**
     * 定位结果监听
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * Takes one fix and stops the client. The fix itself is used only in modes 1 and 2; the
         * centring it triggers fires the map-status listener, which reverse-geocodes the point and
         * fills the list.
         */
        override fun onReceiveLocation(location: BDLocation) {
            locationClient.stop()
            // View mode ignores the fix and marks the point from the intent instead.
            if (3 != locationOperation) {
                hideLoading()
                baiDuMapView.visibility = View.VISIBLE
                llGetLocation.visibility = View.VISIBLE
                // Rebuilt on every fix, and it preselects the fix's province when the name matches
                // exactly.
                initSelectCityDialog(location.province ?: "")
                tvCity.text = location.city
                llLocationBottomSearch.visibility = View.VISIBLE
                clNavigationAddress.visibility = View.GONE
                mCurrentProvince = location.province ?: ""
                mCurrentCity = location.city ?: ""
                city = location.city ?: ""
                val locData = MyLocationData.Builder().accuracy(location.radius).direction(0f).latitude(location.latitude).longitude(location.longitude).build()
                mBaiDuMap.setMyLocationData(locData)
                //移动到中心点
                val mLatLng = LatLng(location.latitude, location.longitude)
                // The only place currentLatLng is assigned. Clearing the search box recentres on
                // it.
                currentLatLng = mLatLng
                locationCentre(mLatLng)
            } else {
                val mLatLng = LatLng(mCurrentLat, mCurrentLon)
                addMarker(mLatLng, false)
                locationCentre(mLatLng)
            }
        }
    }

    lateinit var currentLatLng: LatLng

    /**
     * 定位配置
     */
    private fun initLocationOption() {
        locationClient = LocationClient(mContext)
        // The listener is registered before start so the first fix reaches it.
        locationClient.registerLocationListener(myLocationListener)
        //声明LocationClient类实例并配置定位参数
        val locationOption = LocationClientOption()
        //设置定位模式
        locationOption.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //设置返回经纬度坐标类型
        locationOption.setCoorType("bd09ll")
        //设置发起定位请求的间隔，单位ms
        locationOption.scanSpan = 0
        //设置需要地址信息
        locationOption.setIsNeedAddress(true)
        //设置需要地址描述
        locationOption.setIsNeedLocationDescribe(true)
        locationClient.setLocOption(locationOption)
        //开始定位
        locationClient.start()
    }

    /**
     * 初始化选择城市列表
     */
    private fun initSelectCityDialog(currentProvince: String) {
        // optionsItems holds province names and optionsItems2 the city list at the same index.
        // index is the position of the province equal to currentProvince, or 0 if none matches; a
        // match at the third entry gives 2.
        val optionsItems = mutableListOf<String>()
        val optionsItems2 = mutableListOf<MutableList<String>>()
        val json = JsonUtil.getAssetJson("json/provinceCity.json")
        val entityList = Gson().fromJson<MutableList<ProvinceCityEntity>>(json, object : TypeToken<MutableList<ProvinceCityEntity>>() {}.type)
        var index = 0
        entityList.forEach {
            if (currentProvince == it.name) {
                index = optionsItems.size
            }
            optionsItems.add(it.name)
            val sonItems = mutableListOf<String>()
            it.children.forEach { entity ->
                sonItems.add(entity.name)
            }
            optionsItems2.add(sonItems)
        }
        // The chosen city goes into tvCity and city, so the next keyword search is scoped to it.
        optionsPickerView = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, option2, options3, v ->
            tvCity.text = optionsItems2[options1][option2]
            city = tvCity.text.toString()
        }).setSelectOptions(index).build()
        optionsPickerView.setPicker(optionsItems, optionsItems2)
    }

    /**
     * 初始化搜索周边信息功能
     */
    private fun initSearch() {
            //创建POI检索实例
            val mPoiSearch = PoiSearch.newInstance()
            // Kept in a field so onDestroy can release it.
            poiSearch = mPoiSearch
            mPoiSearch.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(poiResult: PoiResult) {
                    val listPoiInfo = poiResult.allPoi
                    // With no results, the empty hint shows, while the list contents and the
                    // current selection stay as they were.
                    if (listPoiInfo.isNullOrEmpty()) {
                        tvSearchEmptyHint.visibility = View.VISIBLE
                        rvAddress.visibility = View.GONE
                        return
                    }
                    tvSearchEmptyHint.visibility = View.GONE
                    rvAddress.visibility = View.VISIBLE
                    listAllPoiInfo.clear()
                    listAllPoiInfo.addAll(listPoiInfo)
                    adapterPoi.notifyDataSetChanged()
                    // The first result becomes the selection. Because the search box is non-empty,
                    // the centring does not start a reverse geocode.
                    val data = listAllPoiInfo[0]
                    mCurrentLat = data.location.latitude
                    mCurrentLon = data.location.longitude
                    mCurrentAddressName = data.name
                    mCurrentAddress = data.address
                    val mLatLng = LatLng(mCurrentLat, mCurrentLon)
                    locationCentre(mLatLng)
                }

                override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}
                override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {}
                override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}
            })
            etSearcher.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Blank text empties the list at once and recentres on the last fix after 800
                    // ms. With the box empty, that move reverse-geocodes and refills the list.
                    if (s.toString().isBlank()) {
                        //搜索框清空后延时回到当前定位
                        window.decorView.postDelayed({
                            runOnUiThread {
                                val mLatLng = currentLatLng
                                locationCentre(mLatLng)
                            }
                        }, 800)
                        listAllPoiInfo.clear()
                        adapterPoi.notifyDataSetChanged()
                        return
                    }
                    // Every non-blank edit starts a new search in the current city;
                    // cityLimit(false) does not restrict results to that city.
                    mPoiSearch.searchInCity(PoiCitySearchOption().city(city).keyword(s.toString()).cityLimit(false))
                }
            })
    }

    /**
     *  初始化根据坐标获取地址信息
     */
    private fun initGetGeoCode() {
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) = Unit
            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
                // After sendLocation starts, results are dropped so the selection being sent stays
                // fixed.
                if (isScreenshot) return
                try {
                    val poiList = reverseGeoCodeResult.poiList
                    // With no nearby POIs, the list and the selection stay unchanged, even though
                    // a centre address exists.
                    if (poiList.isNullOrEmpty()) {
                        return
                    }
                    listAllPoiInfo.clear()
                    //将中心点的地址放在第一位
                    val mPoiInfo = PoiInfo()
                    // The centre point goes first as a synthetic entry, so the first row and the
                    // default selection are always the map centre.
                    mPoiInfo.setName("[位置]")
                    mPoiInfo.setAddress(reverseGeoCodeResult.address)
                    mPoiInfo.setLocation(reverseGeoCodeResult.location)
                    listAllPoiInfo.add(mPoiInfo)
                    //将搜索的地址添加到后面
                    listAllPoiInfo.addAll(poiList)
                    // Resets the adapter's highlighted row to the centre entry.
                    adapterPoi.selectPosition = 0
                    if (listAllPoiInfo.isEmpty()) return
                    adapterPoi.notifyDataSetChanged()
                    rvAddress.scrollToPosition(0)
                    val data = listAllPoiInfo[0]
                    mCurrentLat = data.location.latitude
                    mCurrentLon = data.location.longitude
                    mCurrentAddressName = data.name
                    mCurrentAddress = data.address
                    // The province is the address up to and including the first 省, and the city
                    // the text after it up to the first 市; "XX省YY市ZZ区" gives "XX省" and "YY市".
                    // Without 省, both keep their earlier values.
                    if (mCurrentAddress.contains("省")) {
                        mCurrentProvince = mCurrentAddress.substring(0, mCurrentAddress.indexOf("省") + 1)
                        if (mCurrentAddress.contains("市")) {
                            mCurrentCity = mCurrentAddress.substring(mCurrentAddress.indexOf("省") + 1, mCurrentAddress.indexOf("市") + 1)
                        }
                    }
                } catch (e: Exception) {
                    // An exception leaves any fields assigned before it as they were.
                    e.printStackTrace()
                }
            }
        })
        mBaiDuMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus) = Unit
            override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) = Unit
            // While the map moves, all markers are cleared and the floating centre pin is shown,
            // so the pin marks the point being picked.
            override fun onMapStatusChange(mapStatus: MapStatus) {
                mBaiDuMap.clear()
                ivLocationCenterMarker.visibility = View.VISIBLE
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                // With a search term present, moving to a result must not replace the search
                // results, so no reverse geocode runs.
                if (!etSearcher.text.toString().isNullOrBlank()) return
                //获取经纬度
                val latLng = mapStatus.target
                //反Geo搜索
                mGeoCoder.reverseGeoCode(ReverseGeoCodeOption().location(latLng).newVersion(1).radius(500))
                // The geocode looks for POIs within 500 m of the new centre, and the pin bounces
                // while the result is pending.
                centerMarkerAnimation()
            }
        })
    }

    /**
     * 移动地图到中心点
     */
    private fun locationCentre(latLng: LatLng) {
        val builder = MapStatus.Builder() //地图缩放比例
        // Every recentre also resets the zoom to 18 and fires the map-status listener.
        builder.target(latLng).zoom(18f)
        mBaiDuMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     *  移动地图中心点图标
     */
    private fun centerMarkerAnimation() {
        // Lifts the pin 50 px and drops it back over 800 ms.
        val animator = ObjectAnimator.ofFloat(ivLocationCenterMarker, "translationY", 0f, -50f, 0f)
        animator.duration = 800
        animator.start()
    }

    /**
     * 添加中心点大头针
     */
    private fun addMarker(latLng: LatLng, isAnimation: Boolean) {
        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location)
        val option = MarkerOptions().position(latLng).icon(bitmap).zIndex(0).perspective(true).visible(true)
        // Only a tapped row animates its marker. sendLocation and view mode add a still one.
        if (isAnimation) {
            option.animateType(MarkerOptions.MarkerAnimateType.jump)
        }
        mBaiDuMap.addOverlay(option)
    }

    override fun getLayoutId(): Int = R.layout.ac_select_location

    override fun isWantTitleBar(): Boolean = true

    override fun onPause() {
        baiDuMapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        baiDuMapView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Location teardown needs initContent to have finished, because locationClient and
        // mBaiDuMap are lateinit. The POI search and geocoder are checked separately, since they
        // exist only in modes 1 and 2.
        if (isInitFinish) {
            locationClient.unRegisterLocationListener(myLocationListener)
            locationClient.stop()
            mBaiDuMap.isMyLocationEnabled = false
        }
        poiSearch?.destroy()
        if (::mGeoCoder.isInitialized) mGeoCoder.destroy()
        baiDuMapView.onDestroy()
        if (ActivityManageUtil.currentActivity() == this)
            ActivityManageUtil.finishCurrentActivity()
        super.onDestroy()
    }
}
