/*
 * Builds the home screen: a banner of ads, a grouped grid of feature menus, a short company news
 * list and a points pop-up, all filled from view-model LiveData. initData wires the views, then
 * initListener and initObserve, then starts the points animation, a points request and a user-info
 * request. refreshData decides which sections to reload, at most once per five minutes unless
 * forced or empty, and the observers rebuild the shared lists and notify the adapters. Unread
 * counts for notices and mail are cached in fields, because each menu reload creates new menu
 * objects that must get the counts again. EventBus and WeChat or Tencent IM calls link it to other
 * screens and services.
 */
package com.evdatix.qtt.ui.fragment.main

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.databinding.FgHomepageBinding
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.ADInfoEntity
import com.evdatix.qtt.mvvm.model.MenuGroupEntity
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.mvvm.model.NewsInfoEntity
import com.evdatix.qtt.mvvm.model.jifen.SaveJiFenEntity
import com.evdatix.qtt.mvvm.viewmodel.HomePageViewModel
import com.evdatix.qtt.mvvm.viewmodel.JiFenViewModel
import com.evdatix.qtt.mvvm.viewmodel.MainFrameViewModel
import com.evdatix.qtt.mvvm.viewmodel.UserInfoViewModel
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.MainFrameActivity
import com.evdatix.qtt.ui.activity.chats.ChatActivity
import com.evdatix.qtt.ui.activity.home.JiLiFenActivity
import com.evdatix.qtt.ui.activity.home.NewsActivity
import com.evdatix.qtt.ui.activity.home.VerifyPasswordActivity
import com.evdatix.qtt.ui.activity.home.assets.AssetsManageActivity
import com.evdatix.qtt.ui.activity.home.kaoqin.KaoQinActivity
import com.evdatix.qtt.ui.activity.home.kaoqin.KaoQinAddressListActivity
import com.evdatix.qtt.ui.activity.home.kaoshi.KaoShiListActivity
import com.evdatix.qtt.ui.activity.home.meeting.MeetingListActivity
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskListActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.XiaoGuanActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectListNewActivity
import com.evdatix.qtt.ui.activity.my.log.LogManageActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.ui.activity.webview.H5DataActivity
import com.evdatix.qtt.ui.adapter.homepage.HomePageMenuGroupAdapter
import com.evdatix.qtt.ui.adapter.homepage.NewsAdapter
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首页
 */
class HomePageFragment : BaseVMFragment<FgHomepageBinding, HomePageViewModel>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so the
     * observers in initObserve are what bring it into being.
     */
    private val vmMainFrame: MainFrameViewModel by lazy {
        ViewModelProvider(this).get(MainFrameViewModel::class.java)
    }
    private val vmUserInfo: UserInfoViewModel by lazy {
        ViewModelProvider(this).get(UserInfoViewModel::class.java)
    }

    private val vmJiFen: JiFenViewModel by lazy {
        ViewModelProvider(this).get(JiFenViewModel::class.java)
    }
    /**
     * Zero means the first timingRefreshData call sees a huge gap and always forces a full reload.
     */
    private var lastRequestTime: Long = 0
    /**
     * Set in initData before initListener runs, since initListener assigns its click listener and
     * would throw on an uninitialized lateinit.
     */
    private lateinit var adapterMenuGroup: HomePageMenuGroupAdapter
    /**
     * Full banner image URLs, in the same order as the ad list, so a banner position can index
     * back into that list.
     */
    private val images: MutableList<String> = ArrayList()
    /**
     * A linked map keeps groups in the order their type name first appears in the menu data.
     */
    var mapGroupMenu: MutableMap<String, MutableList<MenuInfoEntity>> = linkedMapOf()
    private val listMenuGroup: MutableList<MenuGroupEntity> = ArrayList()

    /**
     * Last unread notice count, kept so it can be put back onto the new menu objects after each
     * menu reload.
     */
    var gongGaoNoReadCount = 0
    var emailNoReadCount = 0
    private val listNews: MutableList<NewsInfoEntity> = ArrayList()
    lateinit var adapterNews: NewsAdapter
    /**
     * Built once in jiFenAnimation and attached to the points pop-up whenever a first-type award
     * succeeds.
     */
    var set: AnimationSet? = null
    /**
     * Records which kind of points request was sent last: 1 from initData, 2 from a news click;
     * the save observer only animates for 1.
     */
    var typeJiFen = 1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FgHomepageBinding = FgHomepageBinding.inflate(inflater, container, attachToRoot)

    override fun getViewModelClass(): Class<HomePageViewModel> = HomePageViewModel::class.java

    /**
     * Order matters: the adapters must exist before initListener assigns their listeners, and the
     * observers must be attached before the requests at the end emit.
     */
    override fun initData() {
        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels;        val screenHeight = dm.heightPixels
        Log.i("ldd", "============宽：" + screenWidth + "\t\t高：" + screenHeight);

        // The guard stops a second register call when initData runs again on the same instance;
        // onDestroy pairs it with unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //刷新数据
        mVB.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        // Pull-to-refresh forces every section to reload but does not touch lastRequestTime, so
        // the timed check keeps its own schedule.
        mVB.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshData(true)
            vmMainFrame.getGongGaoNoReadCount_2()
        }
        //功能
        adapterMenuGroup = HomePageMenuGroupAdapter(mContext, listMenuGroup)
        mVB.rvMenu.layoutManager = LinearLayoutManager(mContext)
        mVB.rvMenu.adapter = adapterMenuGroup
        //新闻
        adapterNews = NewsAdapter(mContext, listNews)
        mVB.rvNews.layoutManager = LinearLayoutManager(mContext)
        mVB.rvNews.adapter = adapterNews

        initListener()
        initObserve()
        jiFenAnimation()


        typeJiFen = 1
        vmJiFen.addJiFen(1)

        vmUserInfo.getUserInfo("",false)
    }

    private fun initListener() {
        // Title fade distance in pixels; scrolling 35dp gives alpha 0.5, and the value is not
        // clamped here, so it keeps rising past 1 beyond 70dp.
        val titleHeight = DisplayUtils.dip2px(mContext, 70f)
        //滚动监听
        mVB.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha = (scrollY.toFloat() / titleHeight)
            mVB.llTitle.alpha = alpha
            // The same alpha goes to the host activity so its own title stays in step with this
            // one.
            MainFrameActivity.instance?.let {
                it.homePageTitleAlpha(alpha)
            }
        })
        //功能点击
        adapterMenuGroup.onItemClickListener = (object : HomePageMenuGroupAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, menuInfoEntity: MenuInfoEntity) {
                // Type "1" opens a native screen picked by appMark, and an appMark with no branch
                // does nothing; any other type opens the menu URL in a web view.
                if ("1" == menuInfoEntity.menuInType) { //APP内
                    val bundle = baseBundle
                    bundle.putString(IntentKey.titleName, menuInfoEntity.name)
                    when (menuInfoEntity.appMark) {
                        //工作日志
                        "工作日志" -> startActivityCustom(LogManageActivity::class.java, bundle)
                        //个人工作
                        "个人工作" -> {
                            // Switches the main activity's pager to page index 2 instead of
                            // starting a new activity.
                            MainFrameActivity.instance?.getMVB()?.vpContent?.currentItem = 2
                        }
                        //启天CRM
                        "启天CRM" -> toWXMiniApp()
                        //会议中心
                        "会议中心" -> startActivityCustom(MeetingListActivity::class.java, bundle)
                        //消息中心
                        "消息中心" -> ChatActivity.goChat(mContext, "admin", "消息中心", false)
                        //销管系统
                        "销管系统" -> startActivityCustom(XiaoGuanActivity::class.java,bundle)
                        //日常考勤
                        "日常考勤" -> startActivityCustom(KaoQinActivity::class.java, bundle)
                        //考勤地址
                        "考勤地址" -> startActivityCustom(KaoQinAddressListActivity::class.java)
                        //资产管理
                        "资产管理" -> startActivityCustom(AssetsManageActivity::class.java)
                        //网盘中心
                        "网盘中心" -> startActivityCustom(NetWorkDiskListActivity::class.java, bundle)
                        //考试系统
                        "考试系统" -> startActivityCustom(KaoShiListActivity::class.java, bundle)
                        //项目维护
                        "项目维护" -> startActivityCustom(ProjectListNewActivity::class.java, bundle)
                        //激励分
                        "激励分" -> startActivityCustom(JiLiFenActivity::class.java, bundle)
                        //工资查询
                        "工资查询" -> {
                            // Salary lookup goes through password verification first, carrying the
                            // H5 URL and orientation for the page opened after it.
                            bundle.putString(IntentKey.screenOrientation, menuInfoEntity.screen)
                            bundle.putString(IntentKey.h5url, menuInfoEntity.urlAddress)
                            startActivityCustom(VerifyPasswordActivity::class.java, bundle)
                        }

                    }
                } else { //APP外
                    // An external menu with a null or blank URL only shows a toast.
                    if (menuInfoEntity.urlAddress.isNullOrBlank()) {
                        showToast("更新维护中")
                    } else {
                        val bundle = baseBundle
                        bundle.putString(IntentKey.screenOrientation, menuInfoEntity.screen)
                        bundle.putString(IntentKey.titleName, menuInfoEntity.name)
                        bundle.putString(IntentKey.h5url, menuInfoEntity.urlAddress)
                        startActivityCustom(H5Activity::class.java, bundle)
                    }
                }
            }
        })
        //公司新闻--更多
        mVB.tvNewsMore.setOnClickListener {
            startActivityCustom(NewsActivity::class.java)
        }
        //公司新闻--列表点击
        adapterNews.onItemClickListener = (
            object : NewsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, newsInfoEntity: NewsInfoEntity) {

                    // Points are requested on every news click, before and regardless of whether
                    // the item has a URL or content to open.
                    typeJiFen = 2
                    vmJiFen.addJiFen(2)

                    // A URL wins over inline content; an item with neither is clicked without
                    // opening anything.
                    if (newsInfoEntity.toUrl.isNotEmpty()) {
                        val bundle = baseBundle
                        bundle.putString(IntentKey.titleName, "详情")
                        bundle.putString(IntentKey.h5url, newsInfoEntity.toUrl)
                        startActivityCustom(H5Activity::class.java, bundle)
                    } else if (newsInfoEntity.newsContent.isNotEmpty()) {
                        // Inline HTML goes through the companion field h5Data rather than the
                        // bundle.
                        h5Data = newsInfoEntity.newsContent
                        startActivityCustom(H5DataActivity::class.java)
                    }
                }
            })

    }

    private fun initObserve() {
        //接口请求状态
        mVM.requestStateEntity.observe(this) { requestStateEntity: BaseViewModel.RequestStateEntity ->
            if (requestStateEntity.state == BaseViewModel.RequestState.REQUEST_FINISH) {
                mVB.refreshLayout.finishRefresh()
            }
        }
        //首页轮播
        mVM.adData.observe(this) { dataListEntityDataListEntity: DataListEntity<ADInfoEntity> ->
            images.clear()
            // Each relative picUrl gets the stored picture base URL put in front.
            for (adInfoEntity in dataListEntityDataListEntity.data) {
                images.add(UserShared.getPicBaseUrl() + adInfoEntity.picUrl)
            }
            val banner = mVB.banner
            // Every ad emission sets the lifecycle observer, indicator, adapter and click listener
            // on the same banner again.
            banner.addBannerLifecycleObserver(this)
            banner.setIndicator(CircleIndicator(mContext))
            //适配器
            banner.setAdapter(
                object : BannerImageAdapter<String>(images) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: String,
                        position: Int,
                        size: Int,
                    ) {
                        // FIT_XY stretches each image to the banner's bounds without keeping its
                        // aspect ratio.
                        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                        ImageLoadUtil.loading(mContext,data, holder.imageView)
                    }
                })
            //点击监听
            banner.setOnBannerListener { data, position ->
                val adInfoEntity: ADInfoEntity =
                    dataListEntityDataListEntity.data[position]
                if (!TextUtils.isEmpty(adInfoEntity.toUrl)) {
                    val bundle = baseBundle
                    bundle.putString(IntentKey.h5url, adInfoEntity.toUrl)
                    bundle.putString(IntentKey.titleName, adInfoEntity.title)
                    startActivityCustom(H5Activity::class.java, bundle)
                }
            }

        }
        //功能列表
        mVM.menuData.observe(this) { dataListEntityDataListEntity: DataListEntity<MenuInfoEntity> ->
            listMenuGroup.clear()
            // Both the group list and the map are cleared, so each emission fully replaces the
            // menu rather than adding to it.
            mapGroupMenu.clear()
            //分组
            for (i in dataListEntityDataListEntity.data.indices) {
                val menuInfoEntity = dataListEntityDataListEntity.data[i]
                // A null type name is grouped under the empty string; for example menus A(type X),
                // B(type Y), C(type X) give groups X:[A,C] and Y:[B].
                if (mapGroupMenu.containsKey(menuInfoEntity.menuTypeName ?: "")) {
                    val listMenu =
                        mapGroupMenu[menuInfoEntity.menuTypeName ?: ""] ?: continue
                    listMenu.add(menuInfoEntity)
                } else {
                    val listMenu: MutableList<MenuInfoEntity> = ArrayList()
                    listMenu.add(menuInfoEntity)
                    mapGroupMenu[menuInfoEntity.menuTypeName ?: ""] = listMenu
                }
            }
            //加入集合
            for ((key, value) in mapGroupMenu) {
                val menuGroupEntity = MenuGroupEntity(key, value)
                listMenuGroup.add(menuGroupEntity)
            }
            // The menu list is hidden entirely when no menus came back.
            if (listMenuGroup.isNotEmpty()) {
                mVB.rvMenu.visibility = View.VISIBLE
            } else {
                mVB.rvMenu.visibility = View.GONE
            }
            //通知公告
            setNoReadCount("通知公告", gongGaoNoReadCount)
            //内部邮箱
            setNoReadCount("内部邮箱", emailNoReadCount)
            adapterMenuGroup.notifyDataSetChanged()
        }
        //新闻列表
        mVM.newData.observe(this) { pageInfoEntity: PageListCountEntity<NewsInfoEntity> ->
            listNews.clear()
            // Only five items are requested, so "more" shows when the server reports a total above
            // five, for example a count of 8; a count of zero hides the whole news block.
            if (pageInfoEntity.page.count > 0) {
                if (pageInfoEntity.page.count > 5) {
                    mVB.tvNewsMore.visibility = View.VISIBLE
                } else {
                    mVB.tvNewsMore.visibility = View.GONE
                }
                mVB.llNews.visibility = View.VISIBLE
                listNews.addAll(pageInfoEntity.page.list)
                adapterNews.notifyDataSetChanged()
            } else {
                mVB.llNews.visibility = View.GONE
            }
        }
        //保存积分
        vmJiFen.saveJiFenData.observe(this) { dataEntity: DataEntity<SaveJiFenEntity> ->
            val saveJiFenEntity = dataEntity.data
            // Only a successful first-type award animates; a flag value of true or a news-click
            // award leaves the pop-up hidden.
            if (!saveJiFenEntity.flag && typeJiFen == 1) {
                mVB.llJiFenAnimation.setAnimation(set)
                mVB.llJiFenAnimation.visibility = View.VISIBLE
                mVB.tvJiFenAnimationHint.text = "积分+" + saveJiFenEntity.integral
            }
        }

        vmMainFrame.gongGaoNoReadCount.observe(this){
            // Cached first so a later menu reload can put it back, then applied at once in case
            // the menu is already shown.
            gongGaoNoReadCount = it.data.toInt()
            setNoReadCount("通知公告", it.data.toInt())
        }

        vmMainFrame.emailNoReadCount.observe(this){
            emailNoReadCount = it.data.toInt()
            setNoReadCount("内部邮箱", it.data.toInt())
        }

        vmUserInfo.userData.observe(this){
            // Stores the full head-picture URL, then pushes it to the Tencent IM profile image
            // field; success and failure are only logged.
            UserShared.setHeadPic(UserShared.getPicBaseUrl() + it.data.photo)
            val modify = HashMap<String, Any>()
            modify["Tag_Profile_IM_Image"] = UserShared.getHeadPic()
            TIMFriendshipManager.getInstance().modifySelfProfile(
                modify,
                object : TIMCallBack {
                    override fun onError(code: Int, desc: String) {
                        Log.i("ldd", "====IM上传头像Error code = $code, desc = $desc")
                    }
                    override fun onSuccess() {  //上传头像成功
                        Log.i(
                            "ldd", "====IM上传头像modifySelfProfile success=" + UserShared.getHeadPic()
                        )
                    }
                })
        }

    }

    /**
     * Matches menus by display name. The break leaves only the inner loop, so each group updates
     * at most its first matching menu. When the menu is not loaded yet it does nothing and relies
     * on the menu observer to apply the cached count.
     */
    private fun setNoReadCount(menuName: String, noReadCount: Int) {
        if (listMenuGroup.isNotEmpty()) {
            for (newItem in listMenuGroup) {
                for (oldItem in newItem.listMenu) {
                    if (menuName == oldItem.name) {
                        oldItem.messageCount = noReadCount
                        break
                    }
                }
            }
            adapterMenuGroup.notifyDataSetChanged()
        }
    }

    /**
     * Routes the base class's refresh through the five-minute check instead of reloading
     * unconditionally.
     */
    override fun refreshData() {
        super.refreshData()
        timingRefreshData()
    }

    /**
     * Example: the last forced reload at time T and a call at T+120s give residue 120, which is
     * not above 300, so only empty sections reload. Integer division truncates, so a gap of
     * exactly 300 seconds also does not force a reload.
     */
    private fun timingRefreshData() {
        val currentTimeMillis = System.currentTimeMillis()
        var isRefreshData = false
        val requestRefreshTime = 60 * 5
        val residue = (currentTimeMillis - lastRequestTime) / 1000
        Log.i("ldd", "====首页界面数据请求间隔时间====$residue")
        if (residue > requestRefreshTime) {
            lastRequestTime = System.currentTimeMillis()
            isRefreshData = true
        }
        refreshData(isRefreshData)
    }

    /**
     * Each section reloads when forced or when it has no data yet, so a section that failed before
     * is retried on the next call.
     */
    private fun refreshData(isRefreshData: Boolean) {
        if (images.isEmpty() || isRefreshData) {//轮播
            mVM.getADInfo("1")
        }
        if (listMenuGroup.isEmpty() || isRefreshData) {//功能
            mVM.getMenuInfo("1")
        }
        if (listNews.isEmpty() || isRefreshData) {//新闻
            // The page size of 5 matches the five-item check in the news observer.
            val map: MutableMap<String, String> = LinkedHashMap()
            map["pageNo"] = "1"
            map["pageSize"] = "5"
            map["isSelf"] = "true" //是否查询本人
            mVM.getList(map, false)
        }
    }

    //积分动画
    private fun jiFenAnimation() {
        // Uses the pop-up view's left and top as they are when this runs.
        val x = mVB.llJiFenAnimation.left
        val y = mVB.llJiFenAnimation.top
        val distence = 1000
        //起点 x,y：控件当前坐标       终点 x,y-distence：向上平移
        val anim1 = TranslateAnimation(
            x.toFloat(), x.toFloat(),
            y.toFloat(), (y - distence).toFloat()
        )
        // The animation moves the pop-up 1000 px upward over 2000 ms.
        anim1.duration = 2000
        // False lets each child animation keep its own interpolator.
        set = AnimationSet(false)
        set!!.addAnimation(anim1)
    }

    /**
     * Receives every String posted on the default EventBus; only "menu_sort" acts, reloading just
     * the menu and leaving the other sections as they are.
     */
    @Subscribe
    fun onMessageEvent(msgContent: String) {
        if ("menu_sort" == msgContent) { //刷新功能列表
            mVM.getMenuInfo("1")
        }
    }

    /**
     * Unregisters here, paired with the register in initData, so the bus stops delivering to this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun toWXMiniApp() {
        val api = WXAPIFactory.createWXAPI(mContext, AppConstant.WeChat_AppKey)
        val req = WXLaunchMiniProgram.Req()
        req.userName = AppConstant.Wx_Mini_program_Id
        // The mini program opens its index page with the logged-in account passed as the userNo
        // query parameter.
        req.path = "pages/index/index?userNo=" + UserShared.getLoginAccount()
        req.miniprogramType = 2
        api.sendReq(req)
    }

    /**
     * A static value shared across instances, so it still holds the last news content after the
     * screen that read it closes.
     */
    companion object {
        var h5Data: String = ""
    }
}
