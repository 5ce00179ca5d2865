/*
 * Binds each circle post to one list row: avatar, name, emoji-rendered text, a photo grid or a
 * single video, mentions, location, date, likes and comments. Photo and avatar paths are prefixed
 * with a base URL read once when the adapter is built. Delete, like and comment taps go to the
 * CommentOperListener as a numeric code plus the post id. Taps on the row, avatar or video go to
 * the optional onItemClickListener. Posts with more than three comments show a trimmed list from
 * getMaxComment, and a label switches between the trimmed and full lists.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.FriendsComment
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.EmojiUtil
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

import de.hdodenhof.circleimageview.CircleImageView

class QixunCircleAdapter(
    mContext: Context, list: MutableList<CircleListBean>, listener: CommentOperListener, videoShowListener: VideoAdapter.VideoShowListener
) : BaseRVAdapter<CircleListBean>(mContext, list) {

    /**
     * Zero leaves the content TextView's maxLines as it already is; any other value is applied to
     * every row bound afterwards.
     */
    private var mContentMaxLine: Int = 0

    val mListener: CommentOperListener = listener

    private val mVideoShowListener: VideoAdapter.VideoShowListener = videoShowListener

    /**
     * Captured once as a string, so a later change to the stored base URL does not reach an
     * adapter that already exists.
     */
    private val picHeadUrl: String = UserShared.getPicBaseUrl()

    /**
     * Only rows bound after this call pick up the new limit.
     */
    fun setMaxLine(contentMaxLine: Int = 0) {
        mContentMaxLine = contentMaxLine
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_qixuncircle_list


    override fun convert(vh: BaseRVVH, position: Int, data: CircleListBean) {
        val ivIcon = vh.getView<CircleImageView>(R.id.iv_avatar)
        val tvName = vh.getView<TextView>(R.id.tv_user)
        val tvContent = vh.getView<TextView>(R.id.tv_content)
        val llLoc = vh.getView<LinearLayout>(R.id.ll_location)
        val tvLoc = vh.getView<TextView>(R.id.tv_location)
        val tvDate = vh.getView<TextView>(R.id.tv_date)
        val imvDel = vh.getView<ImageView>(R.id.iv_del)
        val rbZan = vh.getView<RadioButton>(R.id.rb_zan)
        val tvComment = vh.getView<TextView>(R.id.tv_comment)
        val llZan = vh.getView<LinearLayout>(R.id.ll_zan)


        val tvZanName = vh.getView<TextView>(R.id.tv_zan_name)

        val rcvPic = vh.getView<RecyclerView>(R.id.rcv_media)
        val rcvComment = vh.getView<RecyclerView>(R.id.rcv_comment)
        val ll_xian = vh.getView<View>(R.id.ll_xian)
        val llMoreComment = vh.getView<LinearLayout>(R.id.ll_more_comment)
        val tvMoreCmment = vh.getView<TextView>(R.id.tv_more_comment)

        val remindOtherView = vh.getView<TextView>(R.id.tv_show)
        // The divider is hidden under the last row only.
        ll_xian.visibility = if (position == list.size-1) View.GONE else View.VISIBLE

        if (mContentMaxLine != 0) {
            tvContent.maxLines = mContentMaxLine
        }

        ImageLoadUtil.loading(mContext, picHeadUrl + data.photo, R.drawable.ic_default_head_pic, ivIcon)
        tvName.text = data.applyUser
        tvContent.text = EmojiUtil().getEmojiText(mContext, data.sendContent)
        tvContent.visibility = if (TextUtils.isEmpty(data.sendContent)) View.GONE else View.VISIBLE

        // A non-empty video takes priority, and the photos field is ignored in that case.
        if (TextUtils.isEmpty(data.video)) {
            if (TextUtils.isEmpty(data.photos)) {
                rcvPic.visibility = View.GONE
            } else {
                // Photos arrive as one comma-separated string, and the span count follows their
                // number: 1 photo gives one column, 2 or 4 give two columns (a 1x2 or 2x2 grid),
                // and 3 or 5 and more give three columns.
                val photoAll = data.photos.split(",")
                val spanCount = when {
                    photoAll.size == 1 -> 1
                    photoAll.size == 2 || photoAll.size == 4 -> 2
                    else -> 3
                }
                rcvPic.layoutManager = GridLayoutManager(mContext, spanCount)
                val picList = mutableListOf<String>().apply {
                    photoAll.forEach {
                        add(picHeadUrl + it)
                    }
                }
                rcvPic.visibility = if (photoAll.isNullOrEmpty()) View.GONE else View.VISIBLE
                val adapter = ImageAdapter(mContext, false, picList)
                rcvPic.adapter = adapter
                adapter.onItemClickListener = (object : ImageAdapter.OnItemClickListener {
                    override fun onItemClick(index: Int, isShowClear: Boolean, data: String) {
                        // Opens a full-screen viewer over the list, using the tapped cell's
                        // imageView as the source view; when the viewer pages to another photo,
                        // the callback swaps the source to the grid child at that position.
                        XPopup.Builder(mContext)
                            .isTouchThrough(true)
                            .asImageViewer(rcvPic.getChildAt(index).findViewById(R.id.imageView),
                                index,
                                picList.toList(),
                                false,
                                true,
                                -1,
                                -1,
                                -1,
                                false,
                                Color.BLACK,
                                { popupView, position -> popupView.updateSrcView(rcvPic.getChildAt(position).findViewById(R.id.imageView)) },
                                SmartGlideImageLoader(R.mipmap.ic_img_default),
                                null)
                            .show()
                    }
                })
            }
        } else {
            rcvPic.visibility = View.VISIBLE
            rcvPic.layoutManager = GridLayoutManager(mContext, 1)
            // The video adapter gets a one-element list holding the whole post, and a tap on it is
            // reported through this adapter's onItemClickListener with the outer row position.
            val dataList = mutableListOf<CircleListBean>()
            dataList.add(data)
            val videoAdapter = VideoAdapter(mContext, false, dataList,mVideoShowListener)
            rcvPic.adapter = videoAdapter
            videoAdapter.onItemClickListener = (object : VideoAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, isShowClear: Boolean, res: String) {
                    onItemClickListener?.onItemClick(position, data)
                }
            })
        }
        val remindAll = data.reminds
        var remindBuild = ""
        if (remindAll != null) {
            // Names are joined with 、 and the current user's own entry is replaced by 我 wherever
            // it appears. For example, ids a, self, b give "a's name、我、b's name".
            for (item in remindAll) {
                remindBuild = if (remindBuild.isEmpty() && item.id == UserShared.getUserIdWithCircle()) {
                    "我"
                } else if (remindBuild.isEmpty()) {
                    item.name
                } else {
                    if (item.id == UserShared.getUserIdWithCircle()) {
                        "$remindBuild、我"
                    } else {
                        "$remindBuild、${item.name}"
                    }
                }
            }
        }
        remindOtherView.text = "提到了$remindBuild"
        remindOtherView.maxLines = 3
        remindOtherView.ellipsize = TextUtils.TruncateAt.END
        // The "提到了" prefix is always written, but the view is hidden when nobody was mentioned.
        remindOtherView.visibility = if (remindBuild.isEmpty()) View.GONE else View.VISIBLE

        //定位信息
        llLoc.visibility = if (TextUtils.isEmpty(data.position)) View.GONE else View.VISIBLE
        tvLoc.text = data.position ?: ""
        tvDate.text = data.date ?: ""

        imvDel.visibility = if (data.applyId == UserShared.getUserIdWithCircle()) View.VISIBLE else View.GONE


        val zanAll = data.friendsLikeList
        // The like button shows as checked when the current user's id appears in the like list.
        rbZan.isChecked = zanAll.any { it.applyId == UserShared.getUserIdWithCircle() }
        // Both counters cap their display: 0 likes shows the plain label, 42 shows "42", and 150
        // shows "99+".
        rbZan.text = if (zanAll.isNullOrEmpty()) "点赞" else if (zanAll.size > 99) "99+" else zanAll.size.toString()
        tvComment.text = if (data.commentCount == 0) "评论" else if (data.commentCount > 99) "99+" else data.commentCount.toString()
        var zanBuild = ""
        // Liker names are joined with commas, unlike the 、 used for mentions.
        zanAll?.forEach { zanBuild = if (zanBuild.isNullOrEmpty()) "${it.applyUser}" else "$zanBuild,${it.applyUser}" }
        tvZanName.text = zanBuild
        tvZanName.maxLines = 3
        tvZanName.ellipsize = TextUtils.TruncateAt.END
        llZan.visibility = if (zanAll == null || zanAll.isEmpty()) View.GONE else View.VISIBLE
        val commentAll = if (data.friendsCommentList == null) arrayListOf<FriendsComment>() else data.friendsCommentList
        rcvComment.visibility = if (commentAll.isEmpty()) View.GONE else View.VISIBLE

        var commentAdapter: CommentAdapter? = null
        // The choice uses the commentCount field rather than the list length. A count of 5 shows
        // the trimmed list and the "查看全部5条评论" label, while a count of 3 shows the full list and
        // hides the label.
        if (data.commentCount > 3) {
            val maxList = getMaxComment(data.friendsCommentList)
            commentAdapter = CommentAdapter(mContext, data.applyId == UserShared.getUserIdWithCircle(), position, maxList, mListener)
            rcvComment.adapter = commentAdapter
            llMoreComment.visibility = View.VISIBLE
            tvMoreCmment.text = if (data.commentCount > 99) "查看全部99+条评论" else "查看全部${data.commentCount}条评论"
        } else {
            commentAdapter = CommentAdapter(mContext, data.applyId == UserShared.getUserIdWithCircle(), position, commentAll, mListener)
            rcvComment.adapter = commentAdapter
            llMoreComment.visibility = View.GONE
        }

        vh.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
        ivIcon.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }

        imvDel.setOnClickListener {
            // Delete sends code 0 for this post; the -1 and empty strings fill parameters that
            // only the comment-level adapter uses.
            mListener.onCommentOper(position, -1, 0, data.id, "", "", "")
        }
        rbZan.setOnClickListener {
            // Like state is re-read from the current like list at tap time, not from the button's
            // checked state. It sends 6 when the user has already liked and 5 otherwise.
            val zanFlag = data.friendsLikeList.any { it.applyId == UserShared.getUserIdWithCircle() }
            mListener.onCommentOper(position, -1, if (zanFlag) 6 else 5, data.id, "", "", "")
        }
        tvComment.setOnClickListener {
            mListener.onCommentOper(position, -1, 1, data.id, "", "", "")
        }


        llMoreComment.setOnClickListener {
            // The toggle keeps no separate flag: the label prefix 查看全部 marks the trimmed state, so
            // changing these label strings changes the toggle's behaviour.
            if (tvMoreCmment.text.toString().contains("查看全部")) {
                commentAdapter = CommentAdapter(mContext, data.applyId == UserShared.getUserIdWithCircle(), position, data.friendsCommentList, mListener)
                rcvComment.adapter = commentAdapter
                llMoreComment.visibility = View.VISIBLE
                tvMoreCmment.text = if (data.commentCount > 99) "收起全部99+条评论" else "收起全部${data.commentCount}条评论"
            } else {
                val maxCommentAlls = getMaxComment(data.friendsCommentList)
                commentAdapter = CommentAdapter(mContext, data.applyId == UserShared.getUserIdWithCircle(), position, maxCommentAlls, mListener)
                rcvComment.adapter = commentAdapter
                llMoreComment.visibility = View.VISIBLE
                tvMoreCmment.text = if (data.commentCount > 99) "查看全部99+条评论" else "查看全部${data.commentCount}条评论"
            }
        }
    }

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: Any)
    }

    /**
     * Builds a preview of at most three rows, counting each comment and each reply as one row. For
     * example, A with 0 replies, then B with 3 replies, gives A followed by B with its first reply
     * (1+2=3). A first comment with 5 replies gives that comment with 2 replies.
     */
    private fun getMaxComment(commentAlls: List<FriendsComment>?): MutableList<FriendsComment> {
        var sum = 0
        val resultAll = mutableListOf<FriendsComment>()
        // Only the first three comments are ever looked at.
        for (item in commentAlls!!.filterIndexed { index, _ -> index < 3 }) {
            val itemAll = FriendsComment(item.applyId, item.applyUser, item.circleId, item.content, item.createDate, item.date, item.id, item.status, mutableListOf())
            resultAll.add(itemAll)
            sum += 1
            // Reaching three here keeps a copy of the comment with its replies stripped.
            if (sum >= 3) break
            if (item.friendsFeedbackList.size < 2) {
                resultAll.remove(itemAll)
                sum -= 1
                // With fewer than two replies, the original object is used, keeping all of its
                // replies; the running total then rises by the reply count plus one.
                resultAll.add(item)
                sum += (item.friendsFeedbackList.size + 1)
                if (sum >= 3) break
            } else {
                resultAll.remove(itemAll)
                sum--
                val tmpResult = item.friendsFeedbackList.filterIndexed { index, _ -> index < (2 - sum) }
                resultAll.add(FriendsComment(item.applyId, item.applyUser, item.circleId, item.content, item.createDate, item.date, item.id, item.status, tmpResult))
                sum += tmpResult!!.size + 1
                break
            }
        }
        return resultAll

    }
}
