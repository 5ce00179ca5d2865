package com.evdatix.qtt.ui.adapter.circle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

/**
 * Attaches a popup to v; content is what gets copied, and the remaining arguments are passed
 * through to mListener on delete.
 */
fun showOperDialog(
    mContext: Context, mListener: CommentOperListener, isSelf: Boolean,
    v: View, isReply: Boolean, content: String, groupPosition: Int, commentPosition: Int, operType: Int,
    circleId: String, commentId: String, commentUserId: String, commentUserName: String
) {
    // Delete is offered only for the user's own comments, so position 1 can only be chosen when
    // isSelf is true.
    val strings = if (isSelf) arrayOf(
        "复制", "删除"
    ) else arrayOf<String>(
        "复制"
    )
    XPopup.Builder(mContext)
        .hasStatusBarShadow(false)
        .isCoverSoftInput(true)
        .hasShadowBg(false)
        .isLightStatusBar(true)
        .borderRadius(5f)
        .atView(v)
        .asAttachList(
            strings,
            null,
            { position, text ->
                when (position) {
                    0->{
                        //复制
                        val clipboard =
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("", content)
                        clipboard.setPrimaryClip(clipData)
                        // The toast is shown only below API 30.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            ToastUtil.toastShortMessage("已复制")
                        }
                    }
                    // The popup deletes nothing itself; the caller does it from these identifiers.
                    1->{
                        //删除
                        mListener.onCommentOper(groupPosition,commentPosition,operType,circleId,commentId,commentUserId,commentUserName)
                    }
                }
            },
            0,
            0
        )
        .show()
}
