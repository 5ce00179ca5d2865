/*
 * Shows a profile fetched by IM id and, for the signed-in user, edits it through
 * UserInfoPresenter. Each edit sends a numbered updateType with a field name and the new value,
 * and updateInfoSucceed uses that number to refresh the matching view and the cached user data.
 * Phones and e-mails are kept as comma-joined strings. An addition sends the whole list plus the
 * new entry, and the returned value refills the list. A new avatar goes from the photo picker
 * through onActivityResult and Luban compression to uploadingHeadPic.
 */
package com.evdatix.qtt.ui.activity.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcUserInfoBinding
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.entity.UserBirthdayModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.presenter.UserInfoPresenter
import com.evdatix.qtt.mvp.view.UserInfoView
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.LoginActivity
import com.evdatix.qtt.ui.activity.chats.ChatActivity
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.HintEditDialog
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 个人资料 of the user with extra contactsIMId (the signed-in user without it). Someone else's
 * profile offers 发消息; one's own lets the avatar, signature, phones and e-mails be changed and
 * offers 退出登录.
 */
class UserInfoActivity : BaseMVPActivity<UserInfoPresenter>(), UserInfoView {
    private lateinit var vb: AcUserInfoBinding
    private var imId = ""
    private val phones = mutableListOf<String>()
    private val emails = mutableListOf<String>()
    /**
     * Created on first use and reused; updateInfoSucceed dismisses it.
     */
    private var editDialog: HintEditDialog? = null
    private var selectPhotoDialog: SelectPhotoDialog? = null

    override fun createPresenter() = UserInfoPresenter(this)

    override fun getLayoutId() = R.layout.ac_user_info

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("个人资料")
        // The binding root is the first child of ll_base_content.
        vb = AcUserInfoBinding.bind(findViewById<ViewGroup>(R.id.ll_base_content).getChildAt(0))
        // Without contactsIMId the signed-in user is shown, which makes isMine true.
        imId = intent.getStringExtra(IntentKey.contactsIMId) ?: UserShared.getUserImId()
        val isMine = imId == UserShared.getUserImId()
        val mine = if (isMine) View.VISIBLE else View.GONE
        vb.ivPersonalInfoSignEdit.visibility = mine
        vb.llPersonalInfoPhoneAdd.visibility = mine
        vb.llPersonalInfoEmailAdd.visibility = mine
        vb.tvUserInfoLoginOut.visibility = mine
        vb.tvPersonalInfoMessage.visibility = if (isMine) View.GONE else View.VISIBLE
        // The QR code and circle sections are hidden for every profile.
        vb.llPersonalInfoQrCode.visibility = View.GONE
        vb.llCircle.visibility = View.GONE
        if (isMine) {
            vb.ivPersonalInfoIcon.setOnClickListener { showSelectPhotoDialog() }
            vb.ivPersonalInfoSignEdit.setOnClickListener {
                // The dialog opens holding the current signature, ready to edit.
                edit("编辑签名", vb.tvPersonalInfoSign.text.toString()) { presenter.updateInfo(2, "sign", it, null) }
            }
            vb.llPersonalInfoPhoneAdd.setOnClickListener {
                edit("添加电话", "") {
                    // The whole list is sent, not just the new number: with phones [a, b], adding
                    // c sends "a,b,c".
                    if (!Tools.verifyTelephone(it)) presenter.updateInfo(4, "backUpMobile", (phones + it).joinToString(","), null)
                    else showToast("电话格式不正确")
                }
            }
            vb.llPersonalInfoEmailAdd.setOnClickListener {
                edit("添加邮箱", "") {
                    if (Tools.verifyEmail(it)) showToast("邮箱格式不正确")
                    else presenter.updateInfo(3, "email", (emails + it).joinToString(","), null)
                }
            }
            vb.tvUserInfoLoginOut.setOnClickListener { logout() }
        }
        presenter.getUserInfo(imId, true)
    }

    override fun getUserInfoSucceed(data: UserInfoModel) {
        // data.photo is joined to the picture base URL; the default head picture is the
        // placeholder.
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.photo, R.drawable.ic_default_head_pic, vb.ivPersonalInfoIcon)
        vb.tvName.text = data.name
        vb.tvPersonalInfoSign.text = data.sign
        vb.tvPersonalInfoCompany.text = "公司：${data.company.name ?: ""}"
        vb.tvPersonalInfoDept.text = "部门：${data.office.name ?: ""}"
        vb.tvPersonalInfoJob.text = "职务：${data.post.name ?: ""}"
        vb.tvUserInfoDefaultPhone.text = data.mobile
        showList(phones, data.backUpMobile)
        showList(emails, data.email)
        // This listener is set here because it needs the loaded name.
        vb.tvPersonalInfoMessage.setOnClickListener { ChatActivity.goChat(mContext, imId, data.name, false) }
    }

    /** Fills list from the comma-joined value and shows it in its grid. */
    private fun showList(list: MutableList<String>, value: String?) {
        list.clear()
        value?.split(",")?.filter { it.isNotBlank() }?.let { list.addAll(it) }
        // Reference identity tells which list was passed and picks the grid that belongs to it.
        val gv = if (list === phones) vb.gvPersonalInfoPhoneList else vb.gvPersonalInfoEmailList
        gv.adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1, list)
    }

    /** updateType 1 avatar (value: its path), 2 signature, 3 e-mails, 4 phones. */
    override fun updateInfoSucceed(updateType: Int, value: String) {
        editDialog?.dismiss()
        when (updateType) {
            1 -> {
                // The avatar is cached as the full URL, base plus the returned value, and reloaded
                // from that cache.
                UserShared.setHeadPic(UserShared.getPicBaseUrl() + value)
                ImageLoadUtil.loading(mContext, UserShared.getHeadPic(), R.drawable.ic_default_head_pic, vb.ivPersonalInfoIcon)
            }
            2 -> {
                UserShared.setUserSign(value)
                vb.tvPersonalInfoSign.text = value
            }
            3 -> showList(emails, value)
            4 -> showList(phones, value)
        }
    }

    private fun edit(title: String, content: String, onConfirm: (String) -> Unit) {
        // The dialog is reused across edits, and the callback is set on each call with this edit's
        // action.
        val dialog = editDialog ?: HintEditDialog(mContext as Activity).also { editDialog = it }
        dialog.tvTitle.text = title
        dialog.etContent.setText(content)
        dialog.setOnCallback(object : HintEditDialog.OnCallback() {
            override fun onConfirm() {
                // Input is trimmed, so spaces-only input counts as empty and only shows a hint.
                val text = dialog.etContent.text.toString().trim()
                if (text.isEmpty()) showToast("请输入内容") else onConfirm(text)
            }
        })
        dialog.show()
    }

    private fun showSelectPhotoDialog() {
        val dialog = selectPhotoDialog ?: SelectPhotoDialog(mContext as Activity).also { selectPhotoDialog = it }
        dialog.setOnCallback(object : SelectPhotoDialog.OnCallback() {
            override fun onSkipCamera() {
                // The camera needs the CAMERA permission first; the album path asks for none.
                PermissionUtil.init().setPermissions(Manifest.permission.CAMERA)
                    .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() = PhotoUtil.toCamera(mContext as Activity)
                    }).requestPermissions(mContext)
            }

            override fun onSkipAlbum() = PhotoUtil.toGallery(mContext as Activity)
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick does nothing.
        if (resultCode != Activity.RESULT_OK) return
        val path = when (requestCode) {
            100 -> PhotoUtil.photoCameraPath
            200 -> PhotoUtil.getGalleryPhotoPath(mContext as Activity, data)
            else -> null
        } ?: return showToast("未选择图片")
        // Luban leaves images under the 200 KB threshold uncompressed and writes output to the
        // temporary picture folder. Only a compressed file is uploaded.
        Luban.with(MyApp.getInstance()).load(path).ignoreBy(200).setTargetDir(FileUtil.picTemporaryDir)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File) = presenter.uploadingHeadPic(file)

                override fun onError(e: Throwable) = showToast("压缩图片失败")
            }).launch()
    }

    /** Signs out of the server and IM; the login screen then does not sign in again by itself. */
    private fun logout() {
        // The server logout is sent without waiting for it. Both IM outcomes lead to toLogin, so a
        // failed IM sign-out still ends the local session.
        presenter.logout()
        TIMManager.getInstance().logout(object : TIMCallBack {
            override fun onError(code: Int, desc: String?) = toLogin()

            override fun onSuccess() = toLogin()
        })
    }

    private fun toLogin() {
        UserShared.setIsTokenFailure(true)
        // The token flag is set before every open screen is finished and the login screen is
        // started.
        ActivityManageUtil.finishAllActivity()
        startActivityCustom(LoginActivity::class.java)
    }

    override fun getUserInfoWithCircleSucceed(data: UserInfoModel) {}

    override fun getCirclePhotos(list: ListModel<CircleListBean>) {}

    override fun getBirthdayUserListSucceed(list: MutableList<UserBirthdayModel>) {}
}
