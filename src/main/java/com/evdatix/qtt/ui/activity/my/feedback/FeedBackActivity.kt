/*
 * Collects a feedback report: the user picks a type, types or dictates text, and attaches up to
 * four photos. Types load through FeedBackPresenter, and the first one returned is preselected.
 * Photos come from the camera, the gallery picker or the preview screen; their paths gather in
 * listPath and each result refreshes the grid. On submit, the input is checked, photos are
 * compressed with Luban into listFile and uploaded through UploadPicturePresenter, and the
 * returned url goes into FeedBackSaveParam. A successful save adds points through JiFenPresenter
 * and closes the screen.
 */
package com.evdatix.qtt.ui.activity.my.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.evdatix.photoselect.activity.PhotoListActivity
import com.evdatix.photoselect.activity.PhotoShowBigActivity
import com.evdatix.photoselect.entity.MediaData
import com.evdatix.photoselect.util.MediaUtil
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.BaiDuVoiceRecogResult
import com.evdatix.qtt.mvp.model.entity.UploadPicModel
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackSaveParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangModel
import com.evdatix.qtt.mvp.model.entity.jifen.SaveJiFenModel
import com.evdatix.qtt.mvp.presenter.FeedBackPresenter
import com.evdatix.qtt.mvp.presenter.JiFenPresenter
import com.evdatix.qtt.mvp.presenter.UploadPicturePresenter
import com.evdatix.qtt.mvp.view.FeedBackView
import com.evdatix.qtt.mvp.view.JiFenView
import com.evdatix.qtt.mvp.view.UploadPictureView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.my.feedback.FeedBackTypeAdapter
import com.evdatix.qtt.ui.adapter.my.feedback.GridPhotoAdapter
import com.evdatix.qtt.utils.BaiDuVoiceRecogUtil
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.evdatix.qtt.widget.dialog.VoiceInputDialog

import java.io.File

import kotlinx.android.synthetic.main.ac_feed_back.*

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 反馈
 */
class FeedBackActivity:BaseMVPActivity<FeedBackPresenter>(),FeedBackView,UploadPictureView,JiFenView {

    /**
     * Filled only by getTypeSucceed and shared with adapterType, so adapter refreshes show the
     * newest server list.
     */
    private val listType = mutableListOf<FeedBackTypeModel>()//问题类型

    private lateinit var adapterType: FeedBackTypeAdapter
    /**
     * Stays uninitialized until a type is loaded or clicked; the submit handler checks this with
     * isInitialized before building the request.
     */
    private lateinit var feedBackType: FeedBackTypeModel

    /**
     * Paths of the attached photos, in display order. The grid adapter reads this same list, so
     * every change must be followed by notifyDataSetChanged.
     */
    val listPath = mutableListOf<String>()
    /**
     * Used both for the grid size and to work out how many photos the gallery picker may still
     * return.
     */
    private var totalNum = 4//图片最大数量
    private lateinit var adapterPhoto: GridPhotoAdapter
    lateinit var selectPhotoPopup: SelectPhotoDialog//选择图片

    lateinit var voiceInputDialog: VoiceInputDialog

    /**==========图片压缩后===========*/
    val listFile = mutableListOf<File>()
    /**
     * Compressed copies of the photos in listPath, rebuilt on each submit attempt and handed to
     * the upload as one batch.
     */
    lateinit var presenterUploadPicture: UploadPicturePresenter


    private lateinit var presenterJiFen: JiFenPresenter//积分

    /**
     * Request code for the preview screen, matched in onActivityResult.
     */
    val REQUEST_CODE_EDIT_PHOTO = 1111

    /**
     * The two extra presenters are lateinit, so they are built here before any callback can use
     * them.
     */
    override fun createPresenter(): FeedBackPresenter {
        presenterJiFen = JiFenPresenter(this)
        presenterUploadPicture = UploadPicturePresenter(this)
        return FeedBackPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.ac_feed_back

    override fun isWantTitleBar(): Boolean = true

    override fun initData() {
        setTitleName("意见反馈")
        val tvTitleBarRight = findViewById<TextView>(R.id.tvTitleBarRight)
        tvTitleBarRight.text = "我的反馈"
        tvTitleBarRight.visibility = View.VISIBLE
        tvTitleBarRight.setOnClickListener {
            startActivityCustom(FeedBackListActivity::class.java)
        }

        /**==========问题类型===========*/
        adapterType = FeedBackTypeAdapter(mContext, listType)
        rvFeedBackType.layoutManager = GridLayoutManager(mContext, 4)
        rvFeedBackType.adapter = adapterType
        // Each tap replaces the chosen type; getTypeSucceed also sets it to the first entry when
        // the list loads.
        adapterType.onCallBack=(object : FeedBackTypeAdapter.OnCallBack {
            override fun itemOnClick(position: Int, data: FeedBackTypeModel) {
                feedBackType=data
            }
        })
        getPresenter().getFeedBackType()

        /**==========图片拍照选择===========*/
        selectPhotoPopup = SelectPhotoDialog(mContext as Activity)
        selectPhotoPopup.setOnCallback(object : SelectPhotoDialog.OnCallback() {

            override fun onSkipCamera() {
                super.onSkipCamera()
                PermissionUtil.init()
                    .setPermissions(Manifest.permission.CAMERA)
                    .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() {
                            PhotoUtil.toCamera(mContext as Activity)
                        }
                    })
                    .requestPermissions(mContext as Activity)
            }

            override fun onSkipAlbum() {
                super.onSkipAlbum()
                //可选数量为剩余可添加的数量
                val intent = Intent()
                intent.setClass(mContext, PhotoListActivity::class.java)
                // Limits the picker to the free slots, e.g. 4 allowed with 1 attached lets the
                // user pick 3 more.
                intent.putExtra(MediaUtil.IntentKey.totalNum, totalNum - listPath.size)
                intent.putExtra(MediaUtil.IntentKey.isShowPhoto, true)
                startActivityForResult(intent, PhotoListActivity.SELECT_PHOTO)
            }
        })

        adapterPhoto = GridPhotoAdapter(mContext, listPath, totalNum = totalNum)
        gvFeedBackPhoto.adapter = adapterPhoto
        // A click at index listPath.size is treated as the add cell; any lower index opens that
        // photo in the preview screen.
        gvFeedBackPhoto.setOnItemClickListener { parent, view, position, id ->
            if (position == listPath.size) {
                //点击添加
                PermissionUtil.init()
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .isDeniedFinish(false).isDeniedEnter(false)
                    .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() {
                            selectPhotoPopup.show()
                        }
                    })
                    .requestPermissions(this@FeedBackActivity)

            } else {
                val intent = Intent()
                intent.setClass(mContext, PhotoShowBigActivity::class.java)
                // The cast works because mutableListOf builds a java.util.ArrayList on the JVM.
                intent.putStringArrayListExtra(
                    PhotoShowBigActivity.IntentKey.listPath,
                    listPath as ArrayList<String>
                )
                intent.putExtra(PhotoShowBigActivity.IntentKey.currentPosition, position)
                intent.putExtra(PhotoShowBigActivity.IntentKey.operationState, 1)
                intent.putExtra(
                    PhotoShowBigActivity.IntentKey.photoDataSource,
                    1
                )
                // The preview screen returns its edited list under REQUEST_CODE_EDIT_PHOTO;
                // onActivityResult merges it into listPath.
                startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO)
            }
        }
        ivFeedBackVoice.setOnClickListener {
            requestPermission()
        }


        etFeedBackContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200, e.g. 37 characters reads 37/200.
                tvFeedBackContentNum.text = "${s.toString().length}/${200}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // The checks run in order: blank text, fewer than 10 characters, then a missing type. The
        // first one that fails shows a toast and stops the submit.
        btnFeedBacksubmit.setOnClickListener {
            if (etFeedBackContent.text.toString().isNullOrBlank()){
                showToast("请填写反馈内容")
                return@setOnClickListener
            }
            if (etFeedBackContent.text.toString().length<10){
                showToast("反馈内容不少于10个字")
                return@setOnClickListener
            }
            if (!::feedBackType.isInitialized){
                showToast("请选择反馈类型")
                // Asks for the types again, because a failed or empty earlier load leaves
                // feedBackType unset.
                getPresenter().getFeedBackType()
                return@setOnClickListener
            }
            // Cleared so compressed files from an earlier attempt are not uploaded again.
            listFile.clear()
            if (listPath.size>0){
                // Luban reports each file on its own, so this counter tells when all of listPath
                // has been handled.
                var index = 0
                showLoading()
                Luban.with(this)
                    .load(listPath)
                    .ignoreBy(200)
                    .setTargetDir(FileUtil.picTemporaryDir)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}

                        override fun onSuccess(file: File?) {
                            if (file != null) listFile.add(file)
                            index++
                            if (index == listPath.size) {
                                hideLoading()
                                presenterUploadPicture.uploadPicture(listFile)
                            }
                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                            showToast("上传图片出错")
                        }
                    }).launch()
            }else{
                //如果没有图片
                submit("")
            }
        }

        initVoiceRecog()
    }

    private fun requestPermission() {
        PermissionUtil.init()
            .setPermissions(Manifest.permission.RECORD_AUDIO)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    //准备语音识别
                    etFeedBackContent.setSelection(etFeedBackContent.text.length);
                    etFeedBackContent.requestFocus();
                    BaiDuVoiceRecogUtil.start()
                }
            }).requestPermissions(this)
    }

    /**
     * 设置EditText的值,光标处插入
     */
    private fun setEditTextContent(editText: EditText, content: String) {
        // The insert happens only while the cursor is inside the text. E.g. with "abc", a cursor
        // at 1 gives "aXbc", while a cursor at 3 or -1 falls back to append.
        val curPosition = editText.selectionStart
        val editable = editText.editableText
        if (curPosition in 0 until editText.length()) {
            editable.insert(curPosition, content)
        } else {
            editable.append(content)
        }
    }

    /**
     * The dialog must exist before the listener is set, because the listener shows and updates it
     * for recognizer events.
     */
    private fun initVoiceRecog() {
        initVoiceInputDialog()

        BaiDuVoiceRecogUtil.init(mContext)
        BaiDuVoiceRecogUtil.setEventListener { name, params, data, offset, length ->
            Log.i("ldd", "name=$name，params=$params，data=$data，offset=$offset，length=$length")
            // Only three event names are handled; any other event is logged and ignored.
            name?.let {
                when (name) {
                    "asr.ready" -> voiceInputDialog.show()
                    "asr.partial" -> {
                        val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                        result?.let {
                            // Partial results only update the dialog text; the field gets the text
                            // only when result_type is final_result, so each phrase is inserted
                            // once.
                            result.result_type?.let {
                                voiceInputDialog.getTvResult().text = result.best_result
                                // 识别结束： final_result;
                                if ("final_result".equals(result.result_type)) {
                                    setEditTextContent(etFeedBackContent, result.best_result)
                                }
                            }
                        }
                    }
                    "asr.volume" -> {
                        val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                        result?.let {
                            voiceInputDialog.setVolume(result.volume)
                        }
                    }
                }
            }
        }
    }

    private fun initVoiceInputDialog() {
        voiceInputDialog = VoiceInputDialog(mContext)
        // The stop button ends recognition and closes the dialog; any final result that arrives
        // still reaches the field through the listener.
        voiceInputDialog.getTvStop().setOnClickListener {
            BaiDuVoiceRecogUtil.stop()
            voiceInputDialog.dismiss()
        }
    }

    private fun submit(url:String) {
        // The trimmed content is passed in two argument slots, together with the chosen type and
        // the url from the upload, or an empty string when there are no photos.
        getPresenter().submitFeedBack(FeedBackSaveParam("0","2",etFeedBackContent.text.toString().trim(),etFeedBackContent.text.toString().trim(),url,feedBackType),btnFeedBacksubmit)
    }

    /**
     * Stops and releases the recognizer, then deletes the compressed copies written to the
     * temporary folder.
     */
    override fun onDestroy() {
        BaiDuVoiceRecogUtil.stop();
        BaiDuVoiceRecogUtil.onDestroy(mContext)
        FileUtil.deleteAllFile(FileUtil.picTemporaryDir)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The path is read from PhotoUtil.photoCameraPath instead of the intent and is added
            // to the gallery before it is attached.
            100-> {
                if (resultCode == Activity.RESULT_OK) {
                    //拍照图片路径
                    val originalPath = PhotoUtil.photoCameraPath
                    //刷新图片库
                    FileUtil.notificationGallery(mContext, originalPath)
                    Log.i("ldd","====feedback===="+originalPath)
                    listPath.add(originalPath)
                    adapterPhoto.notifyDataSetChanged()
                }
            }
            REQUEST_CODE_EDIT_PHOTO-> {
                if (resultCode == Activity.RESULT_OK) {
                    val list = data!!.getStringArrayListExtra(PhotoShowBigActivity.IntentKey.listPath)
                    val isDelete = data.getBooleanExtra(PhotoShowBigActivity.IntentKey.isDelete, false)
                    // When the preview reports a deletion, its returned list replaces listPath
                    // entirely.
                    if (isDelete) listPath.clear()
                    list?.let { listPath.addAll(it) }
                    adapterPhoto.notifyDataSetChanged()
                }
            }
            PhotoListActivity.SELECT_PHOTO -> {
                // This branch compares resultCode with SELECT_PHOTO itself, not with RESULT_OK.
                if (resultCode == PhotoListActivity.SELECT_PHOTO) {
                    //遍历添加
                    val list = data!!.getParcelableArrayListExtra<MediaData>("listMedia")
                    list?.let { listData ->
                        listData.forEach {
                            listPath.add(it.mediaPath)
                        }
                        adapterPhoto.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Required by FeedBackView; this screen does not load lists or details, so these callbacks are
     * left empty.
     */
    override fun getListSucceed(data: PageDataModel<FeedBackInfoModel>) {
    }

    override fun getDetailSucceed(data: FeedBackInfoModel) {
    }

    /**
     * The old types are cleared first; an empty or null reply leaves the grid empty and
     * feedBackType as it was.
     */
    override fun getTypeSucceed(list: MutableList<FeedBackTypeModel>) {
        listType.clear()
        if (list.isNullOrEmpty())return
        listType.addAll(list)
        // Preselects the first type so the user can submit without tapping one.
        feedBackType = listType[0]
        adapterType.selectPosition=0
        adapterType.notifyDataSetChanged()
    }

    override fun getCustomerServiceSucceed(data: MutableList<CustomerServiceModel>) {
    }

    /**
     * Points are requested before the screen finishes; addJiFenSucceed does nothing with the
     * reply.
     */
    override fun submitSucceed() {
        //成功,添加积分
        presenterJiFen.addJiFen(3)
        showToast("提交成功")
        finishActivityCustom()
    }

    /**
     * The single url from the upload response is passed on as the picture field of the saved
     * feedback.
     */
    override fun uploadPictureSucceed(data: UploadPicModel) {
        //上传成功
        submit(data.url)
    }

    override fun addJiFenSucceed(data: SaveJiFenModel) {

    }

    /**
     * JiFenView callbacks not used by this screen.
     */
    override fun getJiFenListPaiHangSucceed(data: JiFenPaiHangModel) {

    }

    override fun getJiFenGuiZeSucceed(data: String) {

    }

    override fun getJiFenDetailsListSucceed(data: PageModel<JiFenDetailsModel>) {

    }
}
