/*
 * Shows an asset-change form filled from an AssetsScanResultModel, which arrives as JSON in the
 * "bean" extra, and saves the edited model through AssetsManageVM. initData parses the model, then
 * setInfoData fills the views and builds two ImageAdapters, one over imgList for asset photos and
 * one over qrCodeList for the QR image. After that, initListener wires the edits and the save
 * button, and initObserver reacts to the view model's LiveData. Uploads and deletes finish
 * asynchronously, so isQrCode and imgPosition are set before each view-model call and tell the
 * observers which list to change. A trailing "add" entry in each list stands for the add-button
 * cell, and the top-level addTextWatcher limits decimal input in money fields.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bjtsn.dylan.startactivityforresult.StartActivityForResult
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsChangeBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.model.assets.Depart
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.GlideEngine
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.NoDoubleClickUtils
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import org.xutils.common.util.DensityUtil
import java.io.File

class AssetsChangeActivity : BaseVMActivity<AcAssetsChangeBinding, AssetsManageVM>() {

    /**
     * Null when the "bean" extra fails to parse; every scanResultModel?.run block is then skipped.
     * Listeners change this object in place, and the save button sends the whole object.
     */
    private var scanResultModel: AssetsScanResultModel? = null
    private var selectPhotoDialog: SelectPhotoDialog? = null
    /**
     * Index of the cell whose delete request was sent last; the assetsDelFileData observer removes
     * that index.
     */
    private var imgPosition = 0
    /**
     * Set by every add or delete click, so the next upload or delete result goes to the list that
     * was clicked last.
     */
    private var isQrCode = false // 是否上传二维码

    private var imgAdapter: ImageAdapter? = null
    /**
     * Server paths of asset photos, followed by the "add" placeholder while fewer than three real
     * entries exist.
     */
    private val imgList: MutableList<String> = mutableListOf()
    private var qrcodeAdapter: ImageAdapter? = null
    private val qrCodeList: MutableList<String> = mutableListOf()

    /**
     * Created on first use, then reused for both the level picker and the attribute picker.
     */
    private var wheelDialog: SelectedWheelDialog? = null

    override fun getViewModelClass(): Class<AssetsManageVM> {
        return AssetsManageVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsChangeBinding {
        return AcAssetsChangeBinding.inflate(inflater)
    }

    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "资产变更"
        mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(android.R.color.white).statusBarDarkFont(true)
            .keyboardEnable(true).init()
        scanResultModel = GsonUtils.fromJson(intent.getStringExtra("bean"), AssetsScanResultModel::class.java)
        // setInfoData runs before initListener, so its rgCheck.check and rgMoneyType.check calls
        // fire before the change listeners exist and do not write back into the model.
        setInfoData()
        initListener()
        initObserver()
    }

    private fun setInfoData() {
        scanResultModel?.run {
            // 信息
            mVB.tvNo.text = no ?: ""
            mVB.tvName.text = assetsId?.name ?: ""
            mVB.tvDepartment.text = departOn?.name ?: ""
            // Only "1" gets a label; any other value shows empty text while the model keeps its
            // value.
            mVB.tvLevel.text = if (useLevel == "1") "公司" else ""
            mVB.etPrice.setText(price ?: "")
            mVB.tvAttrs.text = if (attribute == "0") "采购" else "非采购"
            // Only "0" selects the "no" button; null or any other value selects "yes". rgMoneyType
            // at 93 follows the same rule.
            mVB.rgCheck.check(if (adjust == "0") R.id.rb_check_no else R.id.rb_check_yes)
            mVB.etGroup.setText(group ?: "")
            mVB.etMoneyTotal.setText(currentValue ?: "")
            mVB.etUnit.setText(unit ?: "")
            mVB.rgMoneyType.check(if (account == "0") R.id.rb_money_type_in else R.id.rb_money_type_out)
            // 描述
            mVB.etDesc.setText(remarks ?: "")
            // 图片
            imgList.clear()
            // photo holds comma-separated paths, so "a.jpg,b.jpg" becomes two entries before the
            // placeholder check.
            if (!photo.isNullOrEmpty()) {
                imgList.addAll(photo!!.split(","))
            }
            // With two photos the list becomes [a, b, add]; with three, no add cell is shown.
            if (imgList.size < 3) {
                imgList.add("add")
            }
            imgAdapter = ImageAdapter(mContext, imgList, object : ImageItemClickListener {
                override fun onImageItemClick(type: Int, position: Int, data: String) {
                    when (type) {
                        0 -> { // 删除
                            isQrCode = false
                            imgPosition = position
                            mVM.delAssetsFileByUrl(data)
                        }

                        1 -> { // 点击查看大图
                            // Takes the child view at the adapter position as the viewer's anchor
                            // image, then opens it with the base URL prefixed to the stored
                            // relative path.
                            val imageView = mVB.rcvImg.getChildAt(position).findViewById<ImageView>(R.id.imageView)
                            XPopup.Builder(mContext).isTouchThrough(true)
                                .asImageViewer(imageView, UserShared.getPicBaseUrl()+data, true, -1, -1, -1, false, Color.BLACK, SmartGlideImageLoader()) { _, _ -> }
                                .show()
                        }

                        2 -> { // 添加
                            isQrCode = false
                            checkPhotoPermission()
                        }
                    }
                }
            })
            mVB.rcvImg.adapter = imgAdapter
            // 二维码
            qrCodeList.clear()
            if (!barCode.isNullOrEmpty()) {
                qrCodeList.addAll(barCode!!.split(","))
            }
            // The QR list shows its add cell only when it holds no code image.
            if (qrCodeList.size < 1) {
                qrCodeList.add("add")
            }
            qrcodeAdapter = ImageAdapter(mContext, qrCodeList, object : ImageItemClickListener {
                override fun onImageItemClick(type: Int, position: Int, data: String) {
                    when (type) {
                        0 -> { // 删除
                            isQrCode = true
                            imgPosition = position
                            mVM.delAssetsFileByUrl(data)
                        }

                        1 -> { // 点击查看大图
                            val imageView = mVB.rcvQrcode.getChildAt(position).findViewById<ImageView>(R.id.imageView)
                            XPopup.Builder(mContext).isTouchThrough(true)
                                .asImageViewer(imageView, UserShared.getPicBaseUrl()+data, true, -1, -1, -1, false, Color.BLACK, SmartGlideImageLoader()) { _, _ -> }
                                .show()
                        }

                        2 -> { // 添加
                            isQrCode = true
                            checkPhotoPermission()
                        }
                    }
                }
            })
            mVB.rcvQrcode.adapter = qrcodeAdapter
        }
    }

    private fun initListener() {
        mVB.btnSave.setOnClickListener {
            // Ignores a second tap that comes right after the first, so the update is not sent
            // twice.
            if (NoDoubleClickUtils.isDoubleClick()) return@setOnClickListener
            scanResultModel?.run {
                // Form text is copied into the model before validation, so the model already holds
                // the edits even when a check below stops the save.
                group = mVB.etGroup.text.toString().trim()
                currentValue = mVB.etMoneyTotal.text.toString().trim()
                unit = mVB.etUnit.text.toString().trim()
                remarks = mVB.etDesc.text.toString().trim()
                // 信息
                price = mVB.etPrice.text.toString().trim()
                // 图片、二维码
                val photoSB = StringBuilder()
                // Joins the real entries with commas and drops the placeholder: [a, b, add]
                // becomes "a,b", and a list holding only "add" becomes "".
                imgList.filter { it != "add" }.forEach {
                    if (TextUtils.isEmpty(photoSB)) {
                        photoSB.append(it)
                    } else {
                        photoSB.append(",").append(it)
                    }
                }
                val barCodeSB = StringBuilder()
                qrCodeList.filter { it != "add" }.forEach {
                    if (TextUtils.isEmpty(barCodeSB)) {
                        barCodeSB.append(it)
                    } else {
                        barCodeSB.append(",").append(it)
                    }
                }
                photo = photoSB.toString()
                barCode = barCodeSB.toString()

                // Checks run in a fixed order (department, price, level, attribute). The first
                // failing check shows that field's hint as a toast and ends the click.
                if (TextUtils.isEmpty(departOn?.name) || TextUtils.isEmpty(departOn?.id)) {
                    showToast(mVB.tvDepartment.hint.toString())
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(price)) {
                    showToast(mVB.etPrice.hint.toString())
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(useLevel)) {
                    showToast(mVB.tvLevel.hint.toString())
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(attribute)) {
                    showToast(mVB.tvAttrs.hint.toString())
                    return@setOnClickListener
                }
                // Saves the previous status into changeStatus only when it is not already "8". A
                // repeated save therefore keeps the earlier status instead of overwriting it with
                // "8".
                if (status != "8") changeStatus = status
                status = "8" // 资产变更
                // The whole model is sent. The asasssetsUpdInfo observer shows success and closes
                // the screen.
                mVM.updAssetsManageInfo(this, "")
            }
        }

        mVB.tvDepartment.setOnClickListener {
            openSelectDepartment(mVB.tvDepartment)
        }

        mVB.tvLevel.setOnClickListener {
            // levelDict is shared through AssetsScanResultActivity. When it is empty it is fetched
            // first, and the dictLevelData observer opens the wheel once the data arrives.
            if (AssetsScanResultActivity.levelDict.isEmpty()) {
                mVM.getDict(1)
            } else {
                showWheelDialog(1, mVB.tvLevel)
            }
        }

        mVB.tvAttrs.setOnClickListener {
            if (AssetsScanResultActivity.attrDict.isEmpty()) {
                mVM.getDict(2)
            } else {
                showWheelDialog(2, mVB.tvAttrs)
            }
        }

        mVB.etDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Updates the character counter, for example "12/800", in a posted runnable after
                // the edit is applied.
                mVB.tvDescCount.post {
                    mVB.tvDescCount.text = "${s.toString().length}/800"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Writes "1" or "0" into the model on every radio change, matching the mapping setInfoData
        // used when reading.
        mVB.rgCheck.setOnCheckedChangeListener { group, checkedId ->
            scanResultModel?.adjust = if (checkedId == R.id.rb_check_yes) "1" else "0"
        }
        mVB.rgMoneyType.setOnCheckedChangeListener { group, checkedId ->
            scanResultModel?.account = if (checkedId == R.id.rb_money_type_out) "1" else "0"
        }

        // Both money fields get the shared decimal watcher; etMoneyTotal also gets the extra
        // watcher below, which applies the same two rules.
        mVB.etPrice.addTextWatcher()
        mVB.etMoneyTotal.addTextWatcher()
        // 金额输入范围
        mVB.etMoneyTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // ".5" becomes "0.5", and "12.345" is cut to "12.34". Each setText fires this method
            // again, but the second pass finds nothing to change and stops.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val temp = mVB.etMoneyTotal.text.toString()
                var newTemp = temp.trim()
                if (!TextUtils.isEmpty(newTemp)) {
                    if (newTemp.substring(0, 1) == ".") {
                        mVB.etMoneyTotal.setText("0" + mVB.etMoneyTotal.text.toString().trim())
                        mVB.etMoneyTotal.setSelection(mVB.etMoneyTotal.text.toString().length)
                    }
                }
                if (newTemp.contains(".")) {
                    if (newTemp.length - 1 - newTemp.indexOf(".") > 2) {
                        newTemp = newTemp.substring(0, newTemp.indexOf(".") + 3)
                        mVB.etMoneyTotal.setText(newTemp)
                        mVB.etMoneyTotal.setSelection(newTemp.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


    }

    private fun initObserver() {
        mVM.asssetsUpdInfo.observe(this) {
            showToast("操作成功")
            finishActivityCustom()
        }

        // An upload result removes the placeholder, appends the new path, and adds the placeholder
        // back if there is room: [a, add] becomes [a, b, add], and a third photo leaves no add
        // cell.
        mVM.assetsUpdFileData.observe(this) {
            if (isQrCode) {
                // 上传二维码照片
                qrCodeList.remove("add")
                qrCodeList.add(it.url.toString())
                // After an append the QR list holds at least one entry, so no placeholder is added
                // here.
                if (qrCodeList.size < 1) {
                    qrCodeList.add("add")
                }
                qrcodeAdapter?.notifyDataSetChanged()
            } else {
                // 上传资产照片
                imgList.remove("add")
                imgList.add(it.url.toString())
                if (imgList.size < 3) {
                    imgList.add("add")
                }
                imgAdapter?.notifyDataSetChanged()
            }
        }

        // The entry at imgPosition is removed before the placeholder is removed, so the stored
        // index still matches the clicked cell. The placeholder is then added again below the size
        // limit.
        mVM.assetsDelFileData.observe(this) {
            if (isQrCode) { // 删除二维码照片
                qrCodeList.removeAt(imgPosition)
                qrCodeList.remove("add")
                if (qrCodeList.size < 3) {
                    qrCodeList.add("add")
                }
                qrcodeAdapter?.notifyDataSetChanged()
            } else { // 删除资产照片
                imgList.removeAt(imgPosition)
                imgList.remove("add")
                if (imgList.size < 3) {
                    imgList.add("add")
                }
                imgAdapter?.notifyDataSetChanged()
            }
        }

        // Refills the shared level list from the response, then opens the picker that the click
        // asked for.
        mVM.dictLevelData.observe(this) {
            AssetsScanResultActivity.levelDict.clear()
            it.data.list.forEach { item ->
                AssetsScanResultActivity.levelDict.add(SelectedWheelDialog.SelectData(item.label, item.value))
            }
            showWheelDialog(1, mVB.tvLevel)
        }
        mVM.dictAttrData.observe(this) {
            AssetsScanResultActivity.attrDict.clear()
            it.data.list.forEach {item ->
                AssetsScanResultActivity.attrDict.add(SelectedWheelDialog.SelectData(item.label, item.value))
            }
            showWheelDialog(2, mVB.tvAttrs)
        }
    }

    /**
     * The keyboard is hidden first so the wheel is not covered. The data list is set on each call
     * because the one dialog serves both pickers.
     */
    private fun showWheelDialog(type: Int, textView: TextView) {
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.showKeyBoard(this, false)
        }
        if (null == wheelDialog) wheelDialog = SelectedWheelDialog(mContext as Activity)
        wheelDialog?.run {
            setData(when (type) {
                1 -> AssetsScanResultActivity.levelDict
                2 -> AssetsScanResultActivity.attrDict
                else -> mutableListOf()
            })
            show()
            // The chosen label goes into the TextView text, and its value goes into the tag and
            // into the model field for this picker type.
            setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    textView.text = data.content
                    textView.tag = data.value
                    when (type) {
                        1 -> { // 使用层级
                            scanResultModel?.useLevel = data.value
                        }
                        2 -> { // 属性
                            scanResultModel?.attribute = data.value
                        }
                    }
                }
            })
        }
    }

    /**
     * 打开选择组织架构
     */
    private fun openSelectDepartment(textView: TextView) {
        // setClass changes this activity's own intent, so the extras it already carries are sent
        // to SelectPeopleActivity along with the ones added here. The ids of the current pick are
        // passed in from the view tag.
        StartActivityForResult(this)
            .startActivityForResult(
                intent.setClass(mContext, SelectPeopleActivity::class.java)
                    .putExtra("ids", textView.tag?.toString()?:"")
                    .putExtra("isOnlyDepartmentName", true) // 只能选择部门
                    .putExtra("isOnlyQtyx", true)
            ).setOnActivityResultCallBack { resultCode, data ->
                data?.takeIf { resultCode == Activity.RESULT_OK }?.run {
                    // names:部门名称，ids:部门ID（o_），多个用逗号隔开
                    val ids = getStringExtra("ids") ?: ""
                    // No selection leaves everything unchanged; several ids are refused with a
                    // toast.
                    if (TextUtils.isEmpty(ids)) return@run
                    if (ids.contains(",")) {
                        showToast("只能选择一个部门")
                        return@setOnActivityResultCallBack
                    }
                    textView.tag = ids
                    // An asset without a department gets an empty one to hold the pick.
                    scanResultModel?.apply { if (departOn == null) departOn = Depart("", false, "", 0L, "", "") }
                    if (hasExtra("names")) {
                        val names = getStringExtra("names") ?: ""
                        textView.text = names
                        scanResultModel?.departOn?.name = names
                    }
                    // Drops the "o_" prefix before storing the id, so "o_12" is stored as "12".
                    scanResultModel?.departOn?.id = ids.replace("o_", "")
                }
            }
    }

    /**
     * 检测磁盘读写权限
     */
    private fun checkPhotoPermission() {
        // The storage permission comes first; the callback's onEnterNextStep opens the source
        // dialog.
        PermissionUtil.init().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).isDeniedFinish(false)
            .isDeniedEnter(false).setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    showSelectPhotoDialog()
                }
            }).requestPermissions(this)
    }

    /**
     * 显示图片选择Dialog
     */
    private fun showSelectPhotoDialog() {
        // The dialog and its callbacks are created only once; later calls just show it again.
        if (null == selectPhotoDialog) {
            selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipCamera() {
                    super.onSkipCamera()
                    // The camera path needs the camera and audio permissions. The callback is
                    // registered before CameraActivity starts, and the captured file is then
                    // uploaded like an album pick.
                    PermissionUtil.init().setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                val intent = Intent(mContext, CameraActivity::class.java)
                                intent.putExtra("camera_type", 0x0101)
                                CameraActivity.setCameraCallBack { cameraType, path ->
                                    val file = File(path.toString())
                                    val uri = Uri.fromFile(file)
                                    val photo = Photo(file.name, uri, path.toString(), 0, 0, 0, 0, file.length(), 0, "jpg")
                                    val files: MutableList<File> = arrayListOf()
                                    files.add(File(photo.path))
                                    mVM.uploadAssetsFile(files)
                                }
                                mContext.startActivity(intent)
                            }
                        }).requestPermissions(mContext as Activity)
                }

                override fun onSkipAlbum() {
                    super.onSkipAlbum()
                    // The album is set up for a single still image, with video, GIF, puzzle and
                    // clean menus turned off.
                    EasyPhotos.createAlbum(mContext as Activity, false, false, GlideEngine.getInstance() as ImageEngine)
                        .complexSelector(true, 0, 1)
                        .setVideo(false).setCount(1).setPuzzleMenu(false)
                        .setGif(false)
                        .setCleanMenu(false)
                        .start(object : SelectCallback() {
                            override fun onResult(
                                photos: ArrayList<Photo>,
                                isOriginal: Boolean
                            ) {
                                if (photos.isNotEmpty()) {
                                    // 单张图片不超过20M
                                    if (photos[0].size > 20971520) {
                                        ToastUtil.toastShortMessage("只能上传20M以内图片")
                                        return
                                    }
                                    val files: MutableList<File> = arrayListOf()
                                    photos.forEach {
                                        files.add(File(it.path))
                                    }
                                    // The result reaches the assetsUpdFileData observer, which
                                    // uses isQrCode to pick the list.
                                    mVM.uploadAssetsFile(files)
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                }
            })
        }
        selectPhotoDialog!!.show()
    }

    /**
     * 资产图片Adapter
     */
    class ImageAdapter(mContext: Context, list: MutableList<String>, private val mListener: ImageItemClickListener) : BaseRVAdapter<String>(mContext, list) {
        private val context: Context = mContext
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_qixuncircle_img_add
        }

        /**
         * The "add" cell shows the camera icon and hides the delete button. Tapping an image sends
         * type 1, tapping the add cell sends 2, and tapping delete sends 0, always with the
         * adapter position.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: String) {
            val imageV = vh.getView(R.id.imageView) as ImageView
            val delV = vh.getView(R.id.iv_clear) as ImageView
            if (data == "add") { // 添加按钮
                ImageLoadUtil.loading(context, R.mipmap.ic_camera_qixuncircle, imageV)
            } else {
                ImageLoadUtil.loading(context, UserShared.getPicBaseUrl()+data, imageV)
            }
            delV.visibility = if (data == "add") View.GONE else View.VISIBLE
            val layoutParams = imageV.layoutParams
            // Three square cells share the screen width minus 64dp: on a 1080px screen at density
            // 3 each side is (1080 − 192) / 3 = 296px.
            val width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(64f)) / 3
            layoutParams.height = width
            layoutParams.width = width
            imageV.layoutParams = layoutParams
            imageV.setOnClickListener {
                mListener.onImageItemClick(if (data == "add") 2 else 1, position, data)
            }
            delV.setOnClickListener {
                mListener.onImageItemClick(0, position, data)
            }
        }
    }

    /**
     * Type is 0 for delete, 1 for preview, 2 for add; data is the stored path or "add".
     */
    interface ImageItemClickListener {
        fun onImageItemClick(type: Int, position: Int, data: String)
    }

}

/**
 * The extension and the top-level function would both compile to a static
 * addTextWatcher(EditText), so JvmName gives the extension a different JVM name.
 */
@JvmName("addTextWatcherExt")
fun EditText.addTextWatcher() = addTextWatcher(this)

fun addTextWatcher(editText: EditText) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Works on the trimmed text; the empty check keeps substring(0, 1) from failing on
            // empty input.
            val trim: String = s.toString().trim()
            /**如果第一个字符如果是“.”，就动态补“0”*/
            if (!TextUtils.isEmpty(trim) && trim.substring(0, 1) == ".") {
                // setText fires onTextChanged again; on that pass the text "0.5" needs no change,
                // so it stops.
                editText.setText("0${editText.text.toString().trim()}")
                editText.setSelection(editText.text.toString().length)
            }

            /**小数点后最多保留两位*/
            if (trim.contains(".") && (trim.length - 1 - trim.indexOf(".")) > 2) {
                val substring: String = trim.substring(0, trim.indexOf(".") + 3)
                editText.setText(substring)
                editText.setSelection(substring.length)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}
