/*
 * Renders a post's comment list and, inside each comment row, a nested list of its replies,
 * routing every action back through one CommentOperListener. A tap calls the listener at once with
 * operation 3. A long press goes through showOperDialog, which copies text itself and calls the
 * listener only when the delete entry is picked. Each call carries groupPosition, the comment's
 * index, the post id and the target user, so the listener can find the item in its own data.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.databinding.ItemQixuncircleCommentBinding
import com.evdatix.qtt.databinding.ItemQixuncircleReplyBinding
import com.evdatix.qtt.mvvm.model.circle.FriendsComment
import com.evdatix.qtt.mvvm.model.circle.FriendsFeedback
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.utils.EmojiUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

/**
 * Anchors a small popup menu to the pressed view v and maps the chosen row index to an action;
 * operType and the ids matter only if delete is picked.
 */
fun showOperDialog(
    mContext: Context, mListener: CommentOperListener, isSelf: Boolean,
    v: View, isReply: Boolean, content: String, groupPosition: Int, commentPosition: Int, operType: Int,
    circleId: String, commentId: String, commentUserId: String, commentUserName: String
) {
    // Delete is listed only when isSelf is true, so index 1 can be chosen only in that case.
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
                        // The toast is shown only below API 33.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            ToastUtil.toastShortMessage("已复制")
                        }
                    }
                    // The listener receives operType as given, which the callers in this file set
                    // to 2 for a comment or 4 for a reply.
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

/**
 * A post's comments, each with its replies below it. Tapping a comment or reply answers it
 * (operation 3); a long press offers copy, and delete (2 comment, 4 reply) on the user's own post
 * or own text.
 */
class CommentAdapter(
    mContext: Context, private val isSelf: Boolean, private val groupPosition: Int,
    list: List<FriendsComment>, private val mListener: CommentOperListener
) : BaseVBRVAdapter<FriendsComment, ItemQixuncircleCommentBinding>(mContext, list) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager already set by the host is kept; a linear one is added only when none
        // exists.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int) =
        ItemQixuncircleCommentBinding.inflate(LayoutInflater.from(mContext), parent, false)

    override fun convert(vh: BaseVBRVVH<ItemQixuncircleCommentBinding>, position: Int, data: FriendsComment) {
        val me = UserShared.getUserIdWithCircle()
        // Copied under a new name because the reply adapter's convert has its own position
        // parameter that hides this one.
        val commentPosition = position
        vh.vb.tvUser.text = data.applyUser
        vh.vb.tvContent.text = EmojiUtil().getEmojiText(mContext, data.content)
        vh.vb.tvDate.text = data.date
        vh.vb.llContent.setOnClickListener {
            mListener.onCommentOper(groupPosition, position, 3, data.circleId, data.id, data.applyId, data.applyUser)
        }
        vh.vb.llContent.setOnLongClickListener {
            // Delete is offered to the post owner through isSelf, or to the comment's author when
            // applyId matches the stored circle user id.
            showOperDialog(mContext, mListener, isSelf || data.applyId == me, it, false, data.content, groupPosition, position, 2,
                data.circleId, data.id, data.applyId, data.applyUser)
            true
        }
        // A new reply adapter is built for every bound comment, so a recycled row never shows
        // another comment's replies.
        vh.vb.rcvComment.layoutManager = LinearLayoutManager(mContext)
        // A null reply list is shown as an empty list.
        vh.vb.rcvComment.adapter = object : BaseVBRVAdapter<FriendsFeedback, ItemQixuncircleReplyBinding>(mContext, data.friendsFeedbackList ?: listOf()) {
            override fun getViewBinding(parent: ViewGroup, viewType: Int) =
                ItemQixuncircleReplyBinding.inflate(LayoutInflater.from(mContext), parent, false)

            override fun convert(vh: BaseVBRVVH<ItemQixuncircleReplyBinding>, position: Int, reply: FriendsFeedback) {
                vh.vb.tvUser.text = "${reply.applyUser} 回复 ${reply.commentUser}"
                vh.vb.tvContent.text = EmojiUtil().getEmojiText(mContext, reply.content)
                vh.vb.tvDate.text = reply.date
                vh.vb.llContent.setOnClickListener {
                    // Answering a reply still uses the parent comment's id and index, but targets
                    // the reply's author.
                    mListener.onCommentOper(groupPosition, commentPosition, 3, data.circleId, data.id, reply.applyUserId, reply.applyUser)
                }
                vh.vb.llContent.setOnLongClickListener {
                    // Delete targets the reply's own id with operation 4.
                    showOperDialog(mContext, mListener, isSelf || reply.applyUserId == me, it, true, reply.content, groupPosition, position, 4,
                        data.circleId, reply.id, reply.applyUserId, reply.applyUser)
                    true
                }
            }
        }
    }
}
