/*
 * Binds meeting participants into grid-like rows that show an avatar, a name and a status icon,
 * and a tap opens the person's profile. type chooses the data source: 0 reads the participant's
 * user data and signStatus, while any other value reads the reader data and status. In type 0, a
 * non-empty workStatus together with isEnableSignIn switches the row from the read icon to the
 * sign-in icon plus an attendance label.
 */
package com.evdatix.qtt.ui.adapter.homepage.meeting

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailData
import com.evdatix.qtt.ui.activity.my.UserInfoActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class MeetingDetailPersonAdapter : BaseRVAdapter<MeetingDetailData.PersonnelListData> {
    var type = 0//0考勤，1已读
    /**
     * Consulted only when type is 0; when false, attendance lists also show the read-style icon.
     */
    var isEnableSignIn = false

    constructor(mContext: Context, list: MutableList<MeetingDetailData.PersonnelListData>) : super(mContext, list)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_meeting_detail_person
    }

    override fun convert(vh: BaseRVVH, position: Int, data: MeetingDetailData.PersonnelListData) {
        val llMain = vh.getView<LinearLayout>(R.id.ll_item_meeting_detail_person_main)
        val ivHead = vh.getView<YLCircleImageView>(R.id.iv_item_meeting_detail_person_headPic)
        val ivSignIn = vh.getView<ImageView>(R.id.iv_item_meeting_detail_person_signIn_state)
        val tvKaoQin = vh.getView<TextView>(R.id.tv_item_meeting_detail_person_kaoQin_state)
        val ivRead = vh.getView<ImageView>(R.id.iv_item_meeting_detail_person_read_state)
        val tvName = vh.getView<TextView>(R.id.tv_item_meeting_detail_person_name)
        // The first four positions get a 15dp top margin; all others are set back to 0 because a
        // recycled row keeps the margin from its previous bind.
        if (position < 4) {
            val layoutParams = llMain.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DisplayUtils.dip2px(mContext, 15.0f)
        } else {
            val layoutParams = llMain.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DisplayUtils.dip2px(mContext, 0.0f)
        }
        val photo: String
        val name: String
        val signStatus: String//0未签到,1已签到
        val imId: String
        if (type == 0) {
            photo = data.user.photo
            name = data.user.name
            signStatus = data.signStatus
            imId = data.user.imId
        } else {
            photo = data.reader.photo
            name = data.reader.name
            signStatus = data.status
            imId = data.reader.imId
        }
        // The avatar URL is the stored picture base URL followed by the photo path, with no
        // separator added.
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + photo, ivHead.drawable, ivHead)
        tvName.text = name
        if (type == 0 && !data.workStatus.isNullOrEmpty() && isEnableSignIn) {
            ivSignIn.visible()
            tvKaoQin.visible()
            ivRead.gone()
            // workStatus codes "0" to "4" map to fixed labels; any other value shows an empty
            // label.
            tvKaoQin.text = when (data.workStatus) {
                "0" -> "旷工"
                "1" -> "出勤"
                "2" -> "请假"
                "3" -> "外出"
                "4" -> "休假"
                else -> ""
            }
            // Only the exact string "0" counts as not signed; any other value, including an empty
            // one, gets the selected icon and label state.
            if ("0" == signStatus) {
                ivSignIn.setImageResource(R.drawable.ic_meeting_detail_no_selected)
                tvKaoQin.isSelected = false
            } else {
                ivSignIn.setImageResource(R.drawable.ic_meeting_detail_selected)
                tvKaoQin.isSelected = true
            }
        } else {
            ivSignIn.gone()
            tvKaoQin.gone()
            ivRead.visible()
            if ("0" == signStatus) {
                ivRead.setImageResource(R.drawable.ic_meeting_detail_no_selected)
            } else {
                ivRead.setImageResource(R.drawable.ic_meeting_detail_selected)
            }
        }
        // Unless the stored access key id equals this literal, the attendance label is hidden,
        // whatever the branch above chose.
        if (UserShared.getAccessKeyId() == "YOUR_ACCESS_KEY_ID") {
            tvKaoQin.visibility
        } else {
            tvKaoQin.gone()
        }

        llMain.setOnClickListener({
            // Opens the profile for the IM id picked above, so in read mode it is the reader's
            // profile.
            mContext.startActivity(Intent(mContext, UserInfoActivity::class.java).putExtra(IntentKey.contactsIMId, imId))
        })

    }
}
