/*
 * Lets the user view, add and delete their custom chat emojis. initData asks ChatEmojiVM for the
 * list. Each result clears the selection flags, is cached in UserShared as JSON, and rebuilds the
 * grid with a blank entity at index 0 that acts as the add button. The title bar's right button
 * first switches the grid into select mode, and its next tap sends the selected ids for deletion.
 * A value on getIMCustomEmojiUpLoadLiveData marks the emojis as changed, resets the button and
 * reloads the list. When that has happened, onDestroy posts an EventBus refresh.
 */
package com.evdatix.qtt.ui.activity.chats

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.evdatix.qtt.databinding.AcEmojicusManageBinding
import com.evdatix.qtt.mvvm.model.emoji.CreateBy
import com.evdatix.qtt.mvvm.model.emoji.CusEmojiEntity
import com.evdatix.qtt.mvvm.model.emoji.UpdateBy
import com.evdatix.qtt.mvvm.viewmodel.ChatEmojiVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.utils.GlideEngine
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.tencent.qcloud.tim.uikit.qtt.EmojiEventConstants
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 自定义表情管理
 */
class EmojiCusManageActivity :
    BaseVMActivity<AcEmojicusManageBinding, ChatEmojiVM>() {

    companion object {
        // 请求所有文件访问权限（必须为非负数才会回调 onActivityResult）
        private const val REQUEST_CODE_MANAGE_STORAGE = 1
    }

    /**
     * Set when a value arrives on the upload live data; onDestroy reads it to decide whether to
     * post the refresh event.
     */
    private var isRefreshEmoji = false

    override fun getViewModelClass(): Class<ChatEmojiVM> {
        return ChatEmojiVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcEmojicusManageBinding {
        return AcEmojicusManageBinding.inflate(inflater);
    }

    /**
     * Rebuilt by initRcv on every list result; the edit tap returns early until it exists.
     */
    private lateinit var adapter: EmojiCusAdapter

    /**
     * Backing list shared with the adapter; index 0 is the add placeholder, and selection toggles
     * change these entities in place.
     */
    private var emojiList: MutableList<CusEmojiEntity> = ArrayList()

    override fun initData() {
        mVB.titleBar.tvTitleBarTitle.text = "表情管理"
        mVB.titleBar.tvTitleBarRight.visibility = View.VISIBLE
        mVB.titleBar.tvTitleBarRight.text = "编辑"
        initObserve()
        // Five columns match the adapter's sizing of each cell to a fifth of the screen width.
        mVB.rvEmoji.layoutManager = GridLayoutManager(this, 5)
        mVM.getIMCustomEmojiList()

        mVB.titleBar.tvTitleBarRight.setOnClickListener {
            // The current mode is read from the button's own text: 编辑 means select mode is still
            // off.
            if (mVB.titleBar.tvTitleBarRight.text == "编辑") {
                // Ignores taps made before the first list result has built the adapter.
                if (!::adapter.isInitialized) return@setOnClickListener
                mVB.titleBar.tvTitleBarRight.text = "删除"
                adapter.setIsSelected(true)
                // A full rebind is needed because select mode changes the radio visibility of
                // every cell.
                adapter.notifyDataSetChanged()

            } else {
                //判断列表的选中状态
                val selList = ArrayList<CusEmojiEntity>()
                emojiList.forEach {
                    if (it.isSelected) {
                        selList.add(it)
                    }
                }
                // Joins the selected ids with commas, so ids a, b and c become "a,b,c"; with
                // nothing selected the string stays empty.
                var emojiIds = ""
                selList.forEach {
                    if (TextUtils.isEmpty(emojiIds)) {
                        emojiIds = it.id
                    } else {
                        emojiIds += "," + it.id
                    }
                }

                mVM.delCustomEmoji(emojiIds)
            }
        }

    }

    private fun initObserve() {
        mVM.getIMCustomEmojiLiveData.observe(this) {

            // Selection is cleared on every reload, so the new grid starts with no radios checked.
            it.list.forEach {
                it.isSelected = false
            }

            // The cached list leaves out the add placeholder, which initRcv adds only to the
            // in-memory grid.
            UserShared.setCustomEmojis(GsonUtils.toJson(it.list))
            val customEmojis = GsonUtils.toJson(it.list)
            // Parsing the JSON again in initRcv gives the grid new entity objects, separate from
            // it.list.
            initRcv(customEmojis)
        }

        mVM.getIMCustomEmojiUpLoadLiveData.observe(this) {
            // Records that the emoji set changed, so the chat screen is told to refresh when this
            // activity is destroyed.
            isRefreshEmoji = true
            //刷新表情列表
            mVB.titleBar.tvTitleBarRight.text = "编辑"
            mVM.getIMCustomEmojiList()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        if (isRefreshEmoji) {
            //刷新聊天界面表情列表
            EventBus.getDefault().post(EmojiEventConstants.REFRESH)
        }

    }

    private fun initRcv(emojiJson: String) {
        // Clearing first keeps reloads from stacking old entries; the blank entity then pushes the
        // real emojis to index 1 and later.
        emojiList.clear()
        emojiList.add(
            CusEmojiEntity(
                CreateBy(false, "", ArrayList(), "", ""),
                "",
                "",
                "",
                "",
                UpdateBy(false, "", ArrayList(), "", ""),
                "",
                "",
                false
            )
        )
        emojiList.addAll(Gson().fromJson(emojiJson,
            object : TypeToken<List<CusEmojiEntity>>() {}.type))
        // A new adapter replaces the old one on every reload, which also turns select mode back
        // off.
        adapter = EmojiCusAdapter(this, emojiList, object : EmojiItemClickListener {
            override fun onEmojiItemClick(position: Int) {
                if (position == 0) {
                    // On Android 11 and later, picking a photo needs all-files access. Without it,
                    // the user is sent to this package's settings screen, and selPhoto runs from
                    // onActivityResult instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val manager = Environment.isExternalStorageManager()
                        val intent: Intent
                        if (!manager) {
                            intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse("package:" + mContext.packageName)
                            startActivityForResult(intent, REQUEST_CODE_MANAGE_STORAGE)
                            return
                        } else {
                            selPhoto()
                        }
                    } else {
                        selPhoto()
                    }
                } else {
                    //切换选中状态
                    emojiList[position].isSelected = !emojiList[position].isSelected
                    // Only the tapped cell is rebound, to update its radio icon.
                    adapter.notifyItemChanged(position)
                }
            }
        })
        mVB.rvEmoji.adapter = adapter
    }

    private fun selPhoto() {
        // Opens the album for a single item, with videos, puzzle and cleaning menus turned off and
        // GIFs allowed.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .complexSelector(true, 0, 1)
            .setVideo(false)//不显示视频
            .setCount(1)
            .setGif(true)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                    if (photos.isNotEmpty()) {

                        // The photo size is compared with 5 × 1024 × 1024 = 5,242,880; anything
                        // larger only shows a toast, and nothing is uploaded.
                        if (photos[0].size > 1024 * 1024 * 5) {
                            ToastUtil.toastShortMessage("文件大小不允许超过5M")
                            return
                        }
                        val file = File(photos[0].path)
                        mVM.uploadCustomEmoji(file)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker opens whenever the settings screen returns with this request code, whatever
        // the result code.
        if (requestCode == REQUEST_CODE_MANAGE_STORAGE){
            selPhoto()
        }
    }


}
