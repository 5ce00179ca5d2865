/*
 * Binds each MsgBean notification to one row of a list, through the convert callback of
 * BaseRVAdapter. Each row shows an avatar, a name, and one of three things: a video thumbnail, the
 * first photo, or emoji-rendered text. Below that comes an action line chosen by the message type,
 * then the date in a new format. A click on a row goes to the listener passed to the constructor,
 * with the bound position and bean.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.circle.MsgBean
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.EmojiUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat

class NewMsgAdapter(mContext: Context, list: List<MsgBean>,private val mListener: NewMsgAdapter.OnItemClickListener) : BaseRVAdapter<MsgBean>(mContext, list) {


    var onItemClickListener: OnItemClickListener? = null
    /**
     * Read once, when the adapter is built. It is put in front of the relative paths in photo,
     * video and photos to make full image URLs.
     */
    private val picHeadUrl: String = UserShared.getPicBaseUrl()
    /**
     * Parses createDate, which must match "yyyy-MM-dd HH:mm". The next format then reprints the
     * value with the year dropped.
     */
    private val ymdhmsmFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val mdhmFormat1: SimpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_newmsg
    }

    override fun convert(vh: BaseRVVH, position: Int, data: MsgBean) {
        val iv_avatar = vh.getView<CircleImageView>(R.id.iv_avatar)
        val tv_name = vh.getView<TextView>(R.id.tv_name)
        val tv_comment = vh.getView<TextView>(R.id.tv_comment)
        val iv_zan = vh.getView<ImageView>(R.id.iv_zan)
        val tv_date = vh.getView<TextView>(R.id.tv_date)
        val iv_photo = vh.getView<ImageView>(R.id.iv_photo)
        val rl_media = vh.getView<RelativeLayout>(R.id.rl_media)
        val iv_play = vh.getView<ImageView>(R.id.iv_play)
        val tv_content = vh.getView<TextView>(R.id.tv_content)

        Glide.with(mContext)
                .load(picHeadUrl + data.photo)
                .error(R.drawable.ic_default_head_pic)
                .into(iv_avatar)


        // Shows applyUser, but uses replyUser when applyUser is null or empty.
        tv_name.text = if (!TextUtils.isEmpty(data.applyUser)) data.applyUser else data.replyUser


        // Media comes first in a fixed order: a non-empty video wins over photos, and text is
        // shown only when both are empty. The video path is loaded as an image into iv_photo, with
        // the play icon shown on top.
        if (!TextUtils.isEmpty(data.video)) {
            tv_content.visibility = View.GONE
            rl_media.visibility = View.VISIBLE
            iv_play.visibility = View.VISIBLE
            Glide.with(mContext)
                    .load(picHeadUrl + data.video)
                    .placeholder(R.mipmap.ic_img_default)
                    .error(R.mipmap.ic_img_default)
                    .into(iv_photo)
        } else if (!TextUtils.isEmpty(data.photos)) {
            tv_content.visibility = View.GONE
            rl_media.visibility = View.VISIBLE
            iv_photo.visibility = View.VISIBLE
            iv_play.visibility = View.GONE
            // Photos is a comma-separated list, and only the first entry is shown. split always
            // returns at least one element, so the check below passes for any non-empty string.
            val photos = data.photos.split(",")

            if (photos.isNotEmpty()) {
                Glide.with(mContext)
                        .load(picHeadUrl + photos[0])
                        .placeholder(R.mipmap.ic_img_default)
                        .error(R.mipmap.ic_img_default)
                        .into(iv_photo)
            }

        } else {
            tv_content.visibility = View.VISIBLE
            rl_media.visibility = View.GONE
            val util = EmojiUtil()


            // A null sendContent is rendered as empty text.
            tv_content.text = util.getEmojiText(mContext, data.sendContent ?: "")
        }

        // A null or unknown type goes to the else branch, which hides both the like icon and the
        // comment line.
        when (data.type ?: "") {
            "点赞" -> {
                tv_comment.visibility = View.GONE
                iv_zan.visibility = View.VISIBLE
            }
            "回评" -> {
                iv_zan.visibility = View.GONE
                tv_comment.visibility = View.VISIBLE

                val builder = SpannableStringBuilder()

                builder.append("回复 " + data.replyUser + " ")
                builder.append(EmojiUtil().getEmojiText(mContext, data.replyComment))


                // 高亮被回复人的名字
                val end = data.replyUser.length + 4
                // "回复 " takes three characters, so the name starts at index 3. The end index is
                // the name length plus 4, which also takes in the trailing space. For example, for
                // "Tom" the text is "回复 Tom " and indices 3 to 6 are colored.
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#654AFA")), 3, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                tv_comment.text = builder

            }
            "提醒" -> {
                iv_zan.visibility = View.GONE

                tv_comment.visibility = View.VISIBLE
                tv_comment.text = "提到了你"
            }
            "评论" -> {

                iv_zan.visibility = View.GONE
                tv_comment.visibility = View.VISIBLE
                tv_comment.text = EmojiUtil().getEmojiText(mContext, data.replyComment)
            }
            else -> {
                tv_comment.visibility = View.GONE
                iv_zan.visibility = View.GONE
            }
        }


        // Throws if createDate is null or does not match the pattern.
        tv_date.text = mdhmFormat1.format(ymdhmsmFormat.parse(data.createDate))

        // The position is captured when the row is bound and passed on with the bean.
        vh.mConvertView.setOnClickListener {
            // item 点击
            mListener.onItemClick(position, data)
        }
    }

    /**
     * data is typed Any, but this adapter always passes the row's MsgBean.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: Any)
    }

}
