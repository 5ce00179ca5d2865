/*
 * Loads one meeting through MeetingViewModel, and show() redraws the whole page each time
 * detailData emits. Approve, reject, sign-in and mark-read each call the view model. Their result
 * observers reload the detail, so button visibility is worked out again from the server's state
 * rather than changed locally. When opened with isCanQRCode, the screen signs in inside initData
 * before the first load, and sends signKey when one was passed.
 */
package com.evdatix.qtt.ui.activity.home.meeting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailData
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailModel
import com.evdatix.qtt.mvvm.viewmodel.MeetingViewModel
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.ui.activity.my.qrcode.ScanQRCodeActivity
import com.evdatix.qtt.ui.adapter.homepage.meeting.MeetingDetailPersonAdapter
import com.evdatix.qtt.ui.adapter.homepage.meeting.MeetingJiYaoFileAdapter
import com.evdatix.qtt.ui.adapter.homepage.meeting.meetingStatus
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import kotlinx.android.synthetic.main.ac_meeting_detail.*

/**
 * One meeting: time, room, attendees and their sign-in, minutes with files and who has read them.
 * Waiting meetings can be approved or rejected; attendees sign in by button or QR scan; readers
 * confirm the minutes. Opened from a scanned code (isCanQRCode) it signs in at once.
 */
class MeetingDetailActivity : BaseNewVMActivity<MeetingViewModel>() {

    private val requestCodeScan = 10
    private var id = ""
    // Id of the current minutes, sent by the read button. It is empty until a detail with minutes
    // arrives.
    private var summaryId = ""
    private val persons = mutableListOf<MeetingDetailData.PersonnelListData>()
    private val readers = mutableListOf<MeetingDetailData.PersonnelListData>()
    // File URLs taken from the minutes; a tap opens one with ACTION_VIEW.
    private val files = mutableListOf<String>()
    private lateinit var personAdapter: MeetingDetailPersonAdapter
    private lateinit var readerAdapter: MeetingDetailPersonAdapter
    private lateinit var fileAdapter: MeetingJiYaoFileAdapter

    override fun getLayoutId() = R.layout.ac_meeting_detail

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("会议详情")
        id = intent.getStringExtra(IntentKey.dataId).orEmpty()
        personAdapter = MeetingDetailPersonAdapter(mContext, persons)
        personAdapter.isEnableSignIn = true
        rvMeetingDetailPerson.layoutManager = GridLayoutManager(mContext, 4)
        rvMeetingDetailPerson.adapter = personAdapter
        readerAdapter = MeetingDetailPersonAdapter(mContext, readers)
        readerAdapter.type = 1
        rvMeetingDetailReader.layoutManager = GridLayoutManager(mContext, 4)
        rvMeetingDetailReader.adapter = readerAdapter
        fileAdapter = MeetingJiYaoFileAdapter(mContext, files)
        fileAdapter.onItemClickListener = object : MeetingJiYaoFileAdapter.OnItemClickListener {
            override fun onItemClick(url: String) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        rvMeetingDetailFile.layoutManager = LinearLayoutManager(mContext)
        rvMeetingDetailFile.adapter = fileAdapter

        // The same shenPi call approves with status "1" and rejects with "2". show() treats "0" as
        // waiting for approval.
        tvMeetingDetailApprove.setOnClickListener { vm.shenPi(mapOf("id" to id, "status" to "1")) }
        tvMeetingDetailReject.setOnClickListener { vm.shenPi(mapOf("id" to id, "status" to "2")) }
        tvMeetingDetailSignIn.setOnClickListener { vm.signIn(mapOf("meeting.id" to id)) }
        tvMeetingDetailScan.setOnClickListener {
            // The scan screen gets the meeting id, and onActivityResult signs in only when it
            // returns result code 10000.
            startActivityForResult(Intent(mContext, ScanQRCodeActivity::class.java).putExtra(IntentKey.dataId, id), requestCodeScan)
        }
        tvMeetingDetailRead.setOnClickListener { vm.reader(summaryId) }

        vm.detailData.observe(this) { show(it.data) }
        // Each of the three action results reloads the detail, so the screen matches the new
        // state.
        vm.signInResult.observe(this) { showToast("签到成功"); vm.getDetail(id) }
        vm.shenPiResult.observe(this) { showToast("审批完成"); vm.getDetail(id) }
        vm.readerResult.observe(this) { showToast("已阅"); vm.getDetail(id) }

        if (intent.getBooleanExtra(IntentKey.isCanQRCode, false)) {
            val signKey = intent.getStringExtra(IntentKey.signKey)
            // A missing or empty signKey falls back to a plain sign-in.
            if (signKey.isNullOrEmpty()) vm.signIn(mapOf("meeting.id" to id))
            else vm.signIn2(mapOf("meeting.id" to id, "signKey" to signKey))
        }
        vm.getDetail(id)
    }

    private fun show(model: MeetingDetailModel?) {
        val meeting = model?.meeting ?: return
        tvMeetingDetailTitle.text = meeting.title
        tvMeetingDetailTime.text = "时间：${meeting.startTime.orEmpty()} ~ ${meeting.endTime.orEmpty()}"
        tvMeetingDetailRoom.text = "地点：${meeting.meetingRoom?.name.orEmpty()} ${meeting.meetingRoom?.address.orEmpty()}"
        tvMeetingDetailStatus.text = meetingStatus(meeting.status)
        persons.clear()
        persons.addAll(meeting.personnelList)
        personAdapter.notifyDataSetChanged()
        readers.clear()
        readers.addAll(meeting.readerList)
        readerAdapter.notifyDataSetChanged()

        // Users are matched by IM id. mine is this user's attendee entry, or null when the user is
        // not on the list.
        val me = UserShared.getUserImId()
        val mine = meeting.personnelList.firstOrNull { it.user.imId == me }
        val waiting = meeting.status == "0"
        tvMeetingDetailApprove.visibility = if (waiting) View.VISIBLE else View.GONE
        tvMeetingDetailReject.visibility = if (waiting) View.VISIBLE else View.GONE
        // Sign-in and scan appear only when the meeting status is "1" and this user is an attendee
        // whose signStatus is "0".
        val canSign = meeting.status == "1" && mine != null && mine.signStatus == "0"
        tvMeetingDetailSignIn.visibility = if (canSign) View.VISIBLE else View.GONE
        tvMeetingDetailScan.visibility = if (canSign) View.VISIBLE else View.GONE

        val summary = model.meetingSummary
        llMeetingDetailSummary.visibility = if (summary == null) View.GONE else View.VISIBLE
        summaryId = summary?.id.orEmpty()
        tvMeetingDetailSummary.text = summary?.summaryContent.orEmpty()
        files.clear()
        // files is a comma list, and blank pieces are dropped, so "a,,b," yields a and b.
        summary?.files?.split(",")?.filter { it.isNotBlank() }?.let { files.addAll(it) }
        fileAdapter.notifyDataSetChanged()
        // The read button needs both minutes and an entry for this user in readerList with status
        // "0".
        val unread = meeting.readerList.firstOrNull { it.reader.imId == me && it.status == "0" }
        tvMeetingDetailRead.visibility = if (summary != null && unread != null) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeScan && resultCode == 10000) vm.signIn(mapOf("meeting.id" to id))
    }
}
