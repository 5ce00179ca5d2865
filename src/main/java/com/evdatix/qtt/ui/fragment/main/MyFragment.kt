/*
 * Shows the user's profile header and a menu list sent by the server, sends menu taps to native
 * screens or an H5 page, and runs the version check and APK download. The fragment is the view for
 * three presenters: MenuPresenter is the base presenter, and createPresenter also builds the
 * launch and user-info presenters, whose results come back through the overridden callbacks.
 * refreshData starts the user-info requests and, when allowed, the menu request. getMenuSucceed
 * then fills listMyMenu, which later callbacks edit in place before notifying the adapter. The
 * isZhuDongGetVersion flag decides whether a version result opens dialogs or only updates the
 * version row.
 */
package com.evdatix.qtt.ui.fragment.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.LoginModel
import com.evdatix.qtt.mvp.model.entity.MenuInfoModel
import com.evdatix.qtt.mvp.model.entity.UserBirthdayModel
import com.evdatix.qtt.mvp.model.entity.VersionInfoModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.presenter.LaunchPresenter
import com.evdatix.qtt.mvp.presenter.MenuPresenter
import com.evdatix.qtt.mvp.presenter.UserInfoPresenter
import com.evdatix.qtt.mvp.view.LaunchView
import com.evdatix.qtt.mvp.view.MenuView
import com.evdatix.qtt.mvp.view.UserInfoView
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean
import com.evdatix.qtt.ui._base.BaseMVPFragment
import com.evdatix.qtt.ui.activity.ciclre.QixunCircleListActivity
import com.evdatix.qtt.ui.activity.my.CustomerServiceActivity
import com.evdatix.qtt.ui.activity.my.InvoiceActivity
import com.evdatix.qtt.ui.activity.my.UserInfoActivity
import com.evdatix.qtt.ui.activity.my.card_bag.MyCardActivity
import com.evdatix.qtt.ui.activity.my.jifen.JiFenPaiHangActivity
import com.evdatix.qtt.ui.activity.my.log.LogManageActivity
import com.evdatix.qtt.ui.activity.my.qrcode.ScanQRCodeActivity
import com.evdatix.qtt.ui.activity.my.setting.AboutUsActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.ui.adapter.my.MyMenuListAdapter
import com.evdatix.qtt.utils.CacheDataManager
import com.evdatix.qtt.utils.DownloadUtil
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.InstallUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.network.NetworkRequestUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.NewVersionHintDialog
import com.evdatix.qtt.widget.dialog.VersionUpdateDialog
import kotlinx.android.synthetic.main.fg_my.*
import java.io.File

class MyFragment : BaseMVPFragment<MenuPresenter>(), LaunchView, MenuView, UserInfoView {
    /**
     * Epoch milliseconds of the last timed menu request; because it starts at 0, the first
     * interval is very large, so the first refresh always requests the menu.
     */
    private var lastRequestTime = 0L
    private lateinit var presenterLaunch: LaunchPresenter
    private lateinit var presenterUserInfo: UserInfoPresenter
    /**
     * Both extra presenters are assigned only here, so presenterLaunch and presenterUserInfo are
     * usable only after createPresenter has run.
     */
    override fun createPresenter(): MenuPresenter {
        presenterLaunch = LaunchPresenter(this)
        presenterUserInfo = UserInfoPresenter(this)
        return MenuPresenter(this)
    }

    /**
     * This list object is given to the adapter's constructor; callbacks refill or edit it and then
     * call notifyDataSetChanged instead of building a new list.
     */
    private val listMyMenu = mutableListOf<MenuInfoModel>()
    lateinit var adapterMenu: MyMenuListAdapter
    var userName = ""
    @SuppressLint("SetTextI18n")
    override fun initData() {
        llMyUserInfo.setOnClickListener {
            startActivityCustom(UserInfoActivity::class.java)
        }

        // The adapter and its click listener are set up once; the listener drops the position and
        // passes only the menu entry on.
        adapterMenu = MyMenuListAdapter(mContext, listMyMenu)
        rvMyMenu.layoutManager = LinearLayoutManager(mContext)
        rvMyMenu.adapter = adapterMenu
        adapterMenu.onItemClickListener = (object : MyMenuListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: MenuInfoModel) {
                this@MyFragment.onItemClick(data)
            }
        })

        llMyJiFen.setOnClickListener { startActivityCustom(JiFenPaiHangActivity::class.java) }
    }

    @SuppressLint("SetTextI18n")
    private fun onItemClick(data: MenuInfoModel) {
        // The title key is added for every target, native or H5, before the branch picks the
        // screen.
        var extras = baseBundle
        extras.putString(IntentKey.titleName, data.name)
        // Only a menuInType of exactly "1" counts as native, and the screen is chosen by appMark;
        // any other value, including null, goes to the H5 branch.
        if ("1" == data.menuInType) {//原生
            when (data.appMark) {
                "扫一扫"->startActivityCustom(ScanQRCodeActivity::class.java,extras)
                "发票抬头"->startActivityCustom(InvoiceActivity::class.java,extras)
                "关于我们"->startActivityCustom(AboutUsActivity::class.java,extras)
                "客服中心"->startActivityCustom(CustomerServiceActivity::class.java,extras)
                "清除缓存"->{
                    // The menu is requested again after clearing, so getMenuSucceed recomputes the
                    // cache size shown on the clear-cache row.
                    CacheDataManager.clearAllCache(mContext)
                    presenter.getMenuInfo("2")
                    showToast("清除成功")
                }
                "检查版本"->{
                    // The flag is set before the request so the next getVersion callback is
                    // treated as a user action and shows dialogs rather than only updating the
                    // row.
                    isZhuDongGetVersion = true
                    presenterLaunch.getVersion()
                }
                "我的日志"->startActivityCustom(LogManageActivity::class.java,extras)
                "我的卡包"->startActivityCustom(MyCardActivity::class.java,extras)
                else->{}
            }
            // This check uses the name, not appMark, so any native entry whose name contains the
            // circle character opens the circle list with the stored background image, even when a
            // when branch above has already started a screen.
            if(data.name.contains("圈")){
                extras.putString("backgroundImage", UserShared.getUserBgImage())
                startActivityCustom(QixunCircleListActivity::class.java,extras)
            }
        } else {//H5
            // A null, empty or whitespace-only URL shows a maintenance toast instead of opening
            // the web page.
            if(data.urlAddress.isNullOrBlank()){
                showToast("更新维护中")
            }else{
                extras.putString(IntentKey.h5url,data.urlAddress)
                startActivityCustom(H5Activity::class.java,extras)
            }
        }
    }

    /**
     * Cached sign and head picture are shown at once; the three user-info requests run on every
     * refresh, and only the menu request is limited by time.
     */
    override fun refreshData() {
        super.refreshData()
        tvMyUserSign.text = UserShared.getUserSign()
        ImageLoadUtil.loading(mContext, UserShared.getHeadPic(), R.drawable.ic_default_head_pic, ivMyHead)
        timingRefreshData()
        presenterUserInfo.getBirthdayUserList()
        presenterUserInfo.getUserInfo("", false)
        presenterUserInfo.getUserInfoWithCircle()
    }
    /**
     * Example: last request at 1,000,000 ms and now 1,301,000 ms gives 301 s, which is above 300,
     * so the menu is requested and the timestamp is reset; at 200 s it is requested only if
     * listMyMenu is empty.
     */
    private fun timingRefreshData() {
        val currentTimeMillis = System.currentTimeMillis()
        val spaceTime = (currentTimeMillis - lastRequestTime) / 1000
        Log.i("ldd", "====我的界面数据请求间隔时间====$spaceTime")
        var isRequest = false
        if (spaceTime > 5 * 60) {
            isRequest = true
            lastRequestTime = System.currentTimeMillis()
        }
        //5分钟请求一次
        if (listMyMenu.isEmpty() || isRequest)
            presenter.getMenuInfo("2")
    }

    /**
     * The whole list is replaced, then two rows are filled in locally: the version row gets "V"
     * plus the installed version name, and the clear-cache row gets the current cache size.
     */
    override fun getMenuSucceed(list: MutableList<MenuInfoModel>) {
        listMyMenu.clear()
        listMyMenu.addAll(list)
        for(tvData in listMyMenu){
            if("检查版本" == tvData.appMark){
                tvData.versionNumber = "V"+Tools.getVersionName(mContext)
                continue
            }
            if("清除缓存" == tvData.appMark){
                tvData.cacheSize = CacheDataManager.getTotalCacheSize(mContext)
            }
        }
        adapterMenu.notifyDataSetChanged()


        //检查是否显示圈子
        var hasCircle = list.any { it.name.contains("圈") }
        if(hasCircle){
            UserShared.setShowCircle(true)
            presenter.getCircleMsgCount(UserShared.getUserIdWithCircle())
        }else{
            UserShared.setShowCircle(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The unread count is fetched again on every resume, based on the flag saved by the last
        // menu load.
        if(UserShared.getShowCircle())  presenter.getCircleMsgCount(UserShared.getUserIdWithCircle())
    }
    /**
     * Only the first entry whose name contains the circle character gets the count; the cache size
     * is recomputed in the same call so one notify refreshes both.
     */
    override fun getCircleMsgCountSucceed(list: Model<MessageCountBean>) {
        for(tvData in listMyMenu){
            if(tvData.name.contains("圈")){
                tvData.messageCount = list.data.num
                break
            }
        }

        for(tvData in listMyMenu){
            if("清除缓存" == tvData.appMark){
                tvData.cacheSize = CacheDataManager.getTotalCacheSize(mContext)
            }
        }
        adapterMenu.notifyDataSetChanged()
    }


    /**
     * Sign, head picture and background are saved to UserShared, and picture paths get the picture
     * base URL in front; an empty background is saved as an empty string, not as the bare base
     * URL.
     */
    override fun getUserInfoSucceed(data: UserInfoModel) {
        userName = data.name
        tvMyUserName.text = userName
        tvMyUserPost.text = data.post.name
        tvMyUserSign.text = data.sign
        tvMyUserSign.visibility = View.VISIBLE
        UserShared.setUserSign(data.sign)
        UserShared.setHeadPic(UserShared.getPicBaseUrl()+data.photo)
        UserShared.setUserBgImage(if(TextUtils.isEmpty(data.backgroundImage)) "" else UserShared.getPicBaseUrl()+data.backgroundImage)
        ImageLoadUtil.loading(mContext, UserShared.getHeadPic(), R.drawable.ic_default_head_pic, ivMyHead)
        // A zero or negative total leaves the points row as it was; only a positive total shows it
        // and sets the text.
        if(data.sumIntegal>0){
            llMyJiFen.visibility = View.VISIBLE
            tvMyJiFen.text = data.sumIntegal.toString()+" 积分"
        }
    }

    /**
     * The id saved here is the one later getCircleMsgCount calls read through getUserIdWithCircle.
     */
    override fun getUserInfoWithCircleSucceed(data: UserInfoModel) {
        UserShared.setUserIdWithCircle(data.id)
    }

    /**
     * An empty list returns early and leaves the birthday icon unchanged; otherwise the icon is
     * shown if any entry's imId matches the current user's, and set INVISIBLE, keeping its space,
     * if none does.
     */
    override fun getBirthdayUserListSucceed(list: MutableList<UserBirthdayModel>) {
        if(list.isEmpty()){
            return
        }
        var isBirthday = false
        for(data in list){
            if(data.imId==UserShared.getUserImId()){
                isBirthday = true
            }
        }
        ivMyBirthdayBox.visibility = if(isBirthday) View.VISIBLE else View.INVISIBLE
    }

    //检查版本
    private var isZhuDongGetVersion = false
    var versionUpdateDialog: VersionUpdateDialog? = null
    var hintVersionDialog: NewVersionHintDialog? = null
    /**
     * The server's versionNumber is compared with the installed version code, while the dialog and
     * row text show versionId.
     */
    override fun getVersion(data: VersionInfoModel) {
        val versionId = data.versionNumber
        Log.i("ldd", "======本地版本号：${Tools.getVersionCode(mContext)}，网络版本号：${data.versionNumber}")
        // The flag is cleared at once, so only the one result after a menu tap opens dialogs;
        // later results take the silent branch.
        if (isZhuDongGetVersion) {
            isZhuDongGetVersion = false
            if (versionId > Tools.getVersionCode(mContext)) {
                    Log.i("ldd", "======本地字符版本号 < 网络字符版本号，升级")
                    hintVersionDialog = NewVersionHintDialog(mContext as Activity)
                    hintVersionDialog!!.tvTitle.text = "发现新版本V" + data.versionId
                    hintVersionDialog!!.tvContent.text = data.versionNote
                    hintVersionDialog!!.show()
                    hintVersionDialog!!.btnConfirm.setOnClickListener {
                        // On confirm, the target path is built in the download directory, the
                        // directory is made to exist and any old file at that path is deleted
                        // before downloading; the progress dialog is created here but shown only
                        // when progress arrives.
                        if (!TextUtils.isEmpty(data.apkurl)) {
                            val downloadInfo = DownloadUtil.DownloadInfo()
                            downloadInfo.url = UserShared.getPicBaseUrl()+data.apkurl
                            val saveFilePath = FileUtil.downloadFileDir + "qtt.apk"
                            downloadInfo.saveFilePath = saveFilePath
                            downloadInfo.fileType = "apk"
                            FileUtil.isDirExists(FileUtil.downloadFileDir)
                            FileUtil.deleteFile(saveFilePath)
                            hintVersionDialog!!.dismiss()
                            versionUpdateDialog = VersionUpdateDialog(mContext as Activity)
                            download(downloadInfo)
                        } else {
                            showToast("下载链接为空")
                        }
                    }
            } else {
                Log.i("ldd", "======本地字符版本号 > 网络字符版本号，不升级")
                var hintDialog = HintDialog(mContext as Activity)
                hintDialog.tvContent.text = "当前已是最新版本"
                hintDialog.ivTopPic.setImageResource(R.drawable.ic_hint_dailog_top_pic_finish)
                hintDialog.tvCancel.visibility = View.GONE
                hintDialog.tvConfirm.setBackgroundResource(R.drawable.shape_hint_dialog_confirm_full_bg)
                hintDialog.show()
            }
        } else {
            // indexOfLast picks the last version row if there are several; if there is none, only
            // the adapter's new-version flag changes before the notify.
            val index = listMyMenu.indexOfLast { "检查版本" == it.appMark }
            var tvVersion = ""
            if (versionId > Tools.getVersionCode(mContext)) {
                adapterMenu.isNewVersion = true
                tvVersion = "发现新版本 V"+data.versionId
            } else {
                adapterMenu.isNewVersion = false
                tvVersion = "V"+Tools.getVersionName(mContext)
            }
            if (-1 != index) listMyMenu[index].versionNumber = tvVersion
            adapterMenu.notifyDataSetChanged()
        }
    }

    var downloadInfo: DownloadUtil.DownloadInfo? = null

    /**
     * The info is kept in a field so onActivityResult can install again from the same saved path.
     */
    fun download(info: DownloadUtil.DownloadInfo) {
        this.downloadInfo = info
        val networkRequestUtil = NetworkRequestUtil(mContext)
        networkRequestUtil.setURL(info.url)
        networkRequestUtil.setSaveFilePath(info.saveFilePath)
        networkRequestUtil.download("下载", object : NetworkRequestUtil.OnCallback() {
            override fun onSuccess(result: File) {
                super.onSuccess(result)
                if ("apk" == info.fileType) {
                    installAPK(info.saveFilePath)
                }
            }

            override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
                super.onLoading(total, current, isDownloading)
                // The percentage uses integer division: 3,500 of 10,000 bytes gives 35, shown as
                // "35%".
                val progress = current * 100 / total
                versionUpdateDialog!!.setProgress(progress.toInt(), "$progress%")
                // The dialog is shown on the first progress callback, not when the download
                // starts.
                if (!versionUpdateDialog!!.isShowing) {
                    versionUpdateDialog!!.show()
                }
            }

            override fun onFinished() {
                versionUpdateDialog!!.dismiss()
            }
        }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 10101, installation starts again from the last download's path,
        // whatever the result code is.
        if (10101 == requestCode) {
            installAPK(downloadInfo!!.saveFilePath)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_my
    }

    /**
     * 跳转到系统安装界面
     */
    fun installAPK(apkPath: String?) {
        // Installation is handed to InstallUtil with this fragment and the given path.
        InstallUtil(this@MyFragment, apkPath).install()
    }

    /**
     * These callbacks are required by the implemented view interfaces but do nothing on this
     * screen.
     */
    override fun updateInfoSucceed(updateType: Int, value: String) {}
    override fun getCirclePhotos(list: ListModel<CircleListBean>) {}
    override fun LoginSucc(model: LoginModel) {}
}
