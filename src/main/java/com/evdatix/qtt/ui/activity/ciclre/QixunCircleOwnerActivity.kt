/*
 * Shows one user's paged list of circle posts under a scrolling header, and lets the owner of the
 * circle change the header background. initData reads the target user from intent extras, falling
 * back to stored user values. It then wires the adapter, the refresh and load-more listeners and
 * the scroll-linked title fade, and requests the first page. The observers in initObserve rebuild
 * the shared list as each page arrives. A background change runs through a permission check, the
 * photo dialog, a camera or album pick, uploadCircleFile and saveCircleUserBg, and the new image
 * is loaded into the header once the save result is observed.
 */
package com.evdatix.qtt.ui.activity.ciclre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcQixuncircleListOwnerBinding
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.EventClass
import com.evdatix.qtt.mvvm.viewmodel.QXCircleViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.circle.QixunCircleOwnerAdapter
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.GlideEngine
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

class QixunCircleOwnerActivity : BaseVMActivity<AcQixuncircleListOwnerBinding, QXCircleViewModel>() {

    /**
     * When true, the list gets a placeholder first entry so that position 0 opens the compose
     * screen, the notice icon is shown and the background image accepts clicks.
     */
    private var isSelf = false
    private var selectPhotoDialog: SelectPhotoDialog? = null
    lateinit var adapter: QixunCircleOwnerAdapter
    /**
     * This same instance is handed to the adapter, and the observer mutates it in place before
     * calling notifyDataSetChanged, so it must never be reassigned.
     */
    private val list = mutableListOf<CircleListBean>()
    private var userId = ""
    private var officialId = ""
    private var userName = ""
    private var userPhoto = ""
    private var userBgImage = ""
    private var userSign = ""

    /**
     * One-based page number, reset to 1 on refresh and incremented before load-more; the observer
     * reads it to decide between replacing and appending, so it must match the page just
     * requested.
     */
    private var pageIndex = 1
    private val pageSize = 15
    /**
     * Reused for every request; getList clears and refills it each time.
     */
    private val mapParam = mutableMapOf<String, String>()

    override fun getViewBinding(inflater: LayoutInflater): AcQixuncircleListOwnerBinding {
        return AcQixuncircleListOwnerBinding.inflate(inflater)
    }

    override fun initData() {
        // A missing extra defaults to true, so the activity shows the current user's own circle
        // unless told otherwise.
        isSelf = intent.getBooleanExtra("isSelf", true)

        // Missing extras fall back to the stored current-user values, which matches the isSelf
        // default.
        userId = intent.getStringExtra("userId") ?: UserShared.getUserIdWithCircle()
        officialId = intent.getStringExtra("officialId") ?: ""
        userName = intent.getStringExtra("userName") ?: UserShared.getUserName()
        userPhoto = intent.getStringExtra("userPhoto") ?: UserShared.getHeadPic()
        userBgImage = intent.getStringExtra("backgroundImage") ?: ""
        userSign = intent.getStringExtra("sign") ?: ""
        if (isSelf) {//自己的圈子列表
            mVB.llTitleBar.tvTitleBarTitle.setText("我的动态")
            mVB.llTitleBar.ivTitleBarRight.setImageResource(R.mipmap.ic_qixuncircle_notice)
            mVB.llTitleBar.ivTitleBarRight.visibility = View.VISIBLE
            mVB.tvTitleBarTitle.setText("我的动态")

            mVB.ivBg.isEnabled = true
        } else {//他人的信息
            mVB.llTitleBar.tvTitleBarTitle.setText("好友动态")
            mVB.tvTitleBarTitle.setText("好友动态")
            mVB.llTitleBar.ivTitleBarRight.visibility = View.INVISIBLE
            mVB.ivTitleBarRight.visibility = View.INVISIBLE

            mVB.ivBg.isEnabled = false
        }
        // An empty or failing background URL falls back to the bundled default header drawable.
        Glide.with(getMContext()).load(userBgImage).error(resources.getDrawable(R.mipmap.bg_qixuncircle_top))
            .into(mVB.ivBg)
        mImmersionBar.reset().keyboardEnable(true).init()
        ImageLoadUtil.loading(
            getMContext(),
            userPhoto,
            R.drawable.ic_default_head_pic,
            mVB.ivPersonalInfoIcon
        )
        mVB.tvName.setText(userName)
        // For the own circle, the signature comes from stored user data instead of the extra; the
        // description view is hidden whenever the resulting text is empty.
        mVB.tvDesc.setText(if (isSelf) UserShared.getUserSign() else userSign)
        mVB.tvDesc.visibility =
            if (mVB.tvDesc.text.toString().isEmpty()) View.GONE else View.VISIBLE

        // The isRegistered check prevents a double registration; onDestroy performs the matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initObserve()
        adapter = QixunCircleOwnerAdapter(getMContext(), list)
        mVB.rvCircle.layoutManager = LinearLayoutManager(getMContext())
        mVB.rvCircle.adapter = adapter

        adapter.onItemClickListener = (object : QixunCircleOwnerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: Any) {
                val pos = position
                // In the own circle, index 0 holds the placeholder bean from initEmptyList, so it
                // opens the add screen; every other position indexes list directly, placeholder
                // included.
                if (isSelf && pos == 0) {
                    startActivityCustom(QixunCircleAddActivity::class.java)
                } else {
                    val bundle = Bundle()
                    bundle.putString("id", list[pos].id)
                    bundle.putString("backgroundImage", userBgImage)
                    startActivityCustom(
                        QixunCircleDtlActivity::class.java,
                        bundle
                    )
                }
            }
        })

        // finishRefresh is called right after the request is sent, not when data arrives; the
        // observer finishes it again for the first page.
        mVB.refreshLayout.setOnRefreshListener { refreshlayout ->
            pageIndex = 1
            getList()
            refreshlayout.finishRefresh()
        }

        mVB.refreshLayout.setOnLoadMoreListener { refreshlayout ->
            pageIndex++
            getList()
            refreshlayout.finishLoadMore()
        }

        getList()

        // Title alpha follows scroll over a 70dp span. For example, scrolling 35dp gives alpha
        // 0.5, and past half that span the status bar switches to dark font.
        val flexibleSpace = DisplayUtils.dip2px(getMContext(), 70f);
        mVB.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val percent = scrollY / flexibleSpace.toFloat()
            mVB.llTitle.alpha = percent
            if (percent > 0.5f) {
                mImmersionBar.reset().statusBarDarkFont(true).init()
            } else {
                mImmersionBar.reset().init()
            }
        })

        //右上角消息
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            startNewMsgActivity()
        }
        //消息
        mVB.ivTitleBarRight.setOnClickListener {
            startNewMsgActivity()
        }
        //更换背景
        mVB.ivBg.setOnClickListener {
            // The dialog has a single item, so which is always 0.
            val alertDialog1 = AlertDialog.Builder(getMContext())
            val list = arrayOf("更换背景")
            alertDialog1.create()
            alertDialog1
                .setItems(list) { dialog, which ->
                    when (which) {
                        0 -> {
                            // The photo dialog opens only from onEnterNextStep, after the storage
                            // permission check passes.
                            PermissionUtil.init()
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .isDeniedFinish(false)
                                .isDeniedEnter(false)
                                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                    override fun onEnterNextStep() {
                                        showSelectPhotoDialog()
                                    }
                                })
                                .requestPermissions(this@QixunCircleOwnerActivity)
                        }

                    }
                }
                .show()
        }
    }

    /**
     * 弹框
     */
    fun showSelectPhotoDialog() {
        // The dialog and its callbacks are created on first use and reused afterwards.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog(getMContext() as Activity)
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipCamera() {
                    super.onSkipCamera()
                    PermissionUtil.init()
                        .setPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                val intent = Intent(getMContext(), CameraActivity::class.java)
                                intent.putExtra("camera_type", 257)
                                // The callback is stored statically on CameraActivity before
                                // launch. A resultCode of 1 is treated as success, with the string
                                // form of data used as the captured file path; that path is
                                // wrapped in a Photo and read back into a one-file upload list.
                                CameraActivity.mCameraCallBack =
                                    CameraActivity.CameraCallBack { resultCode, data ->
                                        if (resultCode == 1) {
                                            val path = data.toString()
                                            val file = File(data.toString())
                                            val uri = Uri.fromFile(file)
                                            val photo = Photo(
                                                file.getName(),
                                                uri, path,
                                                0, 0, 0, 0,
                                                file.length(), 0, "jpg"
                                            )
                                            val mList: MutableList<File> = ArrayList()
                                            val file2 = File(photo.path)
                                            mList.add(file2)
                                            //上传文件
                                            mVM.uploadCircleFile(
                                                mList
                                            )
                                        }
                                    }
                                (getMContext().startActivity(intent))
                            }
                        })
                        .requestPermissions(getMContext() as Activity)
                }

                override fun onSkipAlbum() {
                    super.onSkipAlbum()
                    // The album is limited to a single still image, with no camera button, puzzle
                    // or clean menus; each selected path becomes a File in the upload list.
                    EasyPhotos.createAlbum(
                        getMContext() as Activity,
                        false,
                        false,
                        GlideEngine.getInstance()
                    ) //参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                        .complexSelector(
                            true,
                            0,
                            1
                        )
                        .setVideo(false)
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(object : SelectCallback() {
                            override fun onResult(
                                photos: ArrayList<Photo>,
                                isOriginal: Boolean
                            ) {
                                val mList: MutableList<File> = ArrayList()
                                for (photo1 in photos) {
                                    val file1 = File(photo1.path)
                                    mList.add(file1)
                                }
                                //上传文件
                                mVM.uploadCircleFile(
                                    mList
                                )
                            }

                            override fun onCancel() {}
                        })
                }
            })
        }
        selectPhotoDialog!!.show()
    }

    private fun startNewMsgActivity() {
        val bundle = Bundle()
        bundle.putString("backgroundImage", userBgImage)
        startActivityCustom(NewMsgActivity::class.java, bundle)
    }

    /**
     * The placeholder bean has empty fields and is added only for the own circle, always at index
     * 0 after a list reset.
     */
    private fun initEmptyList() {
        if (isSelf) {
            val bean = CircleListBean(
                "", "", "", "", mutableListOf(),
                0, mutableListOf(), "", "", "", "",
                "", "", "", "", mutableListOf()
            )
            list.add(bean)
        }
    }

    /**
     * pageNo and pageSize are sent as strings built from the current pageIndex.
     */
    private fun getList() {
        mapParam.clear()
        mapParam["userId"] = userId
        mapParam["officialId"] = officialId
        mapParam["pageNo"] = "" + pageIndex
        mapParam["pageSize"] = "" + pageSize
        mVM.getQXCircleListByUser(mapParam)
    }

    private fun initObserve() {
        mVM.qxcircleByUserListData.observe(this) {
            // With no posts at all, the list is reduced to the placeholder (or emptied) and
            // load-more is turned off.
            if (it.page.count == 0) {
                list.clear()
                initEmptyList()
                adapter.notifyDataSetChanged()
                mVB.refreshLayout.finishRefresh()
                mVB.refreshLayout.finishLoadMore(0, true, true) //传入false表示加载失败  //设置true表示将不会再次触发加载更多事件
            } else {
                // Page 1 replaces the list and re-adds the placeholder; later pages append after
                // it.
                if (1 == pageIndex) {
                    list.clear()
                    initEmptyList()
                    mVB.refreshLayout.finishRefresh()
                }
                //更新完成，设置showNoMoreData属性为true
                if (pageIndex * pageSize < it.page.count) {
                    //未到最大页数，恢复上拉状态
                    mVB.refreshLayout.finishLoadMore()
                } else {
                    mVB.refreshLayout.finishLoadMore(0, true, true)
                }

                list.addAll(it.page.list)
                adapter.notifyDataSetChanged()
            }
            // For the own circle the placeholder keeps list non-empty, so the empty tip appears
            // only for other users.
            if (list.isEmpty()) {
                mVB.llDataEmpty.visibility = View.VISIBLE
                mVB.tvEmptyTip.setText("暂无动态")
            } else {
                mVB.llDataEmpty.visibility = View.GONE
            }

        }
        // bgUrl is captured by both observers. The upload result stores the relative URL and
        // triggers the save, and the save result prefixes the picture base URL, so the upload
        // result must arrive first or the header loads only the base URL.
        var bgUrl = ""
        mVM.qxCircleSignleFileData.observe(this) {
            bgUrl = "${it.url}"
            mVM.saveCircleUserBg(bgUrl)
        }
        // The full URL is persisted and also kept in userBgImage, so the detail and message
        // screens opened later receive the new background.
        mVM.qxCircleBgImgData.observe(this) {
            userBgImage = UserShared.getPicBaseUrl() + bgUrl
            UserShared.setUserBgImage(userBgImage)
            Glide.with(getMContext()).load(userBgImage)
                .error(resources.getDrawable(R.mipmap.bg_qixuncircle_top)).into(mVB.ivBg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getViewModelClass(): Class<QXCircleViewModel> {
        return QXCircleViewModel::class.java
    }

    @Subscribe()
    fun onMessageEvent(event: EventClass) {
        // Every event scrolls back to the top; type "1" also triggers autoRefresh, which goes
        // through the refresh listener and reloads page 1.
        mVB.scrollView.smoothScrollTo(0, 0)
        if (event.type == "1") {
            mVB.refreshLayout.autoRefresh()
        }
    }
}
