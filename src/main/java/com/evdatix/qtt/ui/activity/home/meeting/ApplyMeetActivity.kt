/*
 * Lets the user fill in and submit a meeting application form. initData binds the layout and sets
 * up four horizontal name lists (minutes taker, host, attendees, copy recipients). observer ties
 * ApplyMeetVM's LiveData to a loading dialog, a shared wheel picker and the finish step. Each form
 * field stores its display text in the view's text and the value to submit in the view's tag. The
 * picker callbacks and getPeople's result fill those tags, and applyMeet reads them back, checks
 * them in a fixed order and passes them to the view model only when every required field is set.
 */
package com.evdatix.qtt.ui.activity.home.meeting

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bjtsn.dylan.startactivityforresult.StartActivityForResult
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcApplyMeetBinding
import com.evdatix.qtt.mvvm.model.ResidueRoomList
import com.evdatix.qtt.mvvm.viewmodel.ApplyMeetVM
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.adapter.common.CommonRecyclerAdapter
import com.evdatix.qtt.ui.adapter.common.CommonViewHolder
import com.evdatix.qtt.widget.dialog.LoadingDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Screen state lives in the view tags and the four name lists below. The view model only receives
 * the final values and returns the room list, discipline list and submit result.
 */
class ApplyMeetActivity: BaseActivity() {

    lateinit var mDataBinding: AcApplyMeetBinding

    private lateinit var mViewModel: ApplyMeetVM

    var loadingDialog: LoadingDialog? = null

    private var selectedWheelDialog: SelectedWheelDialog? = null

    /**
     * Shared by hideLoading, which posts it, and by showLoading and the success path, which remove
     * it.
     */
    private val hideLoadingRunnable = Runnable { loadingDialog?.dismiss() }


    var peopleAdapter: CommonRecyclerAdapter<String>? = null
    /**
     * Each list is the live backing list of its adapter. getPeople clears and refills it in place
     * and then notifies the adapter, so the list object is never replaced.
     */
    var peopleList = mutableListOf<String>()

    var copyAdapter: CommonRecyclerAdapter<String>? = null
    var copyList = mutableListOf<String>()

    var minutesAdapter: CommonRecyclerAdapter<String>? = null
    var minutesList = mutableListOf<String>()

    var hostAdapter: CommonRecyclerAdapter<String>? = null
    var hostList = mutableListOf<String>()

    /**
     * Used both to show picked times and to parse them back in applyMeet, so both sides must keep
     * this pattern.
     */
    private val sdf by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }



    /**
     * Sets the inflated binding as the content view and exposes this activity and the view model
     * to the layout as binding variables, then registers the observers and adapters.
     */
    override fun initData() {
        mViewModel = ViewModelProvider(this).get(ApplyMeetVM::class.java)
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ac_apply_meet, null, false)
        setContentView(mDataBinding.root)
        mDataBinding.llTitleBar.tvTitleBarTitle.text = "会议申请"

        mDataBinding.activity = this
        mDataBinding.viewModel = mViewModel

        mViewModel.roomLiveData.observe(this) {
            Log.d("Morgan", "${it.residueRoom}")
        }

        observer()

        mDataBinding.rvMinutes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Tapping any name chip reopens the people picker for that role's TextView, so the current
        // tag is sent as the preselection.
        minutesAdapter = object : CommonRecyclerAdapter<String>(this, minutesList, R.layout.item_for_people) {
            override fun convert(holder: CommonViewHolder?, position: Int, t: String?) {
                holder?.getView<TextView>(R.id.tv_name)?.text = t
                holder?.itemView?.setOnClickListener {
                    getPeople(mDataBinding.tvMinutesPeople)
                }
            }
        }
        mDataBinding.rvMinutes.adapter = minutesAdapter

        mDataBinding.rvHost.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        hostAdapter = object : CommonRecyclerAdapter<String>(this, hostList, R.layout.item_for_people) {
            override fun convert(holder: CommonViewHolder?, position: Int, t: String?) {
                holder?.getView<TextView>(R.id.tv_name)?.text = t
                holder?.itemView?.setOnClickListener {
                    getPeople(mDataBinding.tvHostPeople)
                }
            }
        }
        mDataBinding.rvHost.adapter = hostAdapter


        mDataBinding.rvPeople.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        peopleAdapter = object : CommonRecyclerAdapter<String>(this, peopleList, R.layout.item_for_people) {
            override fun convert(holder: CommonViewHolder?, position: Int, t: String?) {
                holder?.getView<TextView>(R.id.tv_name)?.text = t
                holder?.itemView?.setOnClickListener {
                    getPeople(mDataBinding.tvSelectPeople)
                }
            }
        }
        mDataBinding.rvPeople.adapter = peopleAdapter


        mDataBinding.rvCopy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        copyAdapter = object : CommonRecyclerAdapter<String>(this, copyList, R.layout.item_for_people) {
            override fun convert(holder: CommonViewHolder?, position: Int, t: String?) {
                holder?.getView<TextView>(R.id.tv_name)?.text = t
                holder?.itemView?.setOnClickListener {
                    getPeople(mDataBinding.tvCopyPeople)
                }
            }
        }
        mDataBinding.rvCopy.adapter = copyAdapter
    }

    /**
     * Registers the LiveData observers and text watchers. Null values are ignored, so only a real
     * result opens a picker or finishes the screen.
     */
    private fun observer() {
        mViewModel.loadingIsShow.observe(this){
            if (it) showLoading() else hideLoading()
        }

        mViewModel.roomLiveData.observe(this) {
            if (it != null) selectRoomResult(it)
        }

        mViewModel.disciplineLiveData.observe(this) {
            if (it != null) selectDiscipline(it.page.list.toMutableList())
        }

        mViewModel.applyMeetLiveData.observe(this) {
            if (it != null) {
                showToast("申请成功")
                // Cancels any delayed dismiss and closes the dialog at once, because the activity
                // finishes right after.
                window.decorView.removeCallbacks(hideLoadingRunnable)
                loadingDialog?.dismiss()
                finish()
            }
        }

        mDataBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against the 200 limit. For example, 37 typed characters
                // shows "37/200".
                if (s != null) mDataBinding.tvTitleLimit.text = "${s.length}/200"
            }

        })

        mDataBinding.etIntroduction.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) mDataBinding.tvContentLimit.text = "${s.length}/400"
            }

        })
    }

    /**
     * Removing the pending dismiss first means a hide quickly followed by a show keeps the dialog
     * up instead of letting the 200 ms dismiss close it. The show itself is posted, so it runs
     * after the current message.
     */
    fun showLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(mContext as Activity)
        window.decorView.removeCallbacks(hideLoadingRunnable)
        window.decorView.post {
            loadingDialog?.show()
        }
    }

    fun hideLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(mContext as Activity)
        // The dismiss is delayed 200 ms. A showLoading call within that window cancels it.
        window.decorView.postDelayed(hideLoadingRunnable, 200)
    }

    /**
     * The picker opens at the current time with seconds set to 0. Since the seconds column is
     * hidden, formatted results always end in ":00".
     */
    fun selectStartTime() {

        var selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.SECOND, 0)
        TimePickerBuilder(
            this.mContext
        ) { date, v ->
            mDataBinding.tvRoom.text = ""
            // Changing a time clears the chosen room, since rooms are fetched for a start and end
            // range. This forces the user to pick a room again before applyMeet accepts the form.
            mDataBinding.tvRoom.tag = ""
            mDataBinding.tvStartTime.text = sdf.format(date)
        }.apply {
            setLineSpacingMultiplier(2f)
            setDate(selectedDate)
            setTextXOffset(0, 0, 0, 0, 0, 0)
            // The six flags pick the columns year, month, day, hour, minute and second, so seconds
            // cannot be chosen.
            setType(booleanArrayOf(true, true, true, true, true, false))

        }.build().show()
    }

    fun selectEndTime() {
        var selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.SECOND, 0)
        TimePickerBuilder(
            this.mContext
        ) { date, v ->
            mDataBinding.tvRoom.text = ""
            mDataBinding.tvRoom.tag = ""
            mDataBinding.tvEndTime.text = sdf.format(date)
        }.apply {
            setLineSpacingMultiplier(2f)
            setDate(selectedDate)
            setTextXOffset(0, 0, 0, 0, 0, 0)
            setType(booleanArrayOf(true, true, true, true, true, false))

        }.build().show()
    }

    /**
     * Opens the people picker with the view's current tag as "ids". The result writes the
     * comma-joined ids to the tag and the names to the list matching the view's id.
     */
    fun getPeople(v: View) {

        v as TextView

        val ids = v.tag?.toString() ?: ""

        val intent = intent.setClass(mContext, SelectPeopleActivity::class.java).putExtra("ids", ids)
        val startActivityForResult = StartActivityForResult(this)
        startActivityForResult.startActivityForResult(intent).setOnActivityResultCallBack(object : StartActivityForResult.CallBack {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                data?.apply {
                    val intent = if (resultCode == Activity.RESULT_OK) this else null
                    intent?.apply {
                        if (hasExtra("ids")) {
                            val ids = getStringExtra("ids") ?: ""

                            // These returns leave onActivityResult entirely, because apply is
                            // inline. An empty result, or more than one id for the minutes taker
                            // or host, keeps the previous tag and names unchanged.
                            if (TextUtils.isEmpty(ids)) return
                            Log.d("Morgan,返回的ids", ids.split(",").toString())

                            when {
                                // A single-person role is checked only by whether the id string
                                // holds a comma. For example, "12" passes and "12,15" is rejected.
                                v.id == mDataBinding.tvMinutesPeople.id && ids.contains(",") -> {
                                    showToast("纪要人员只能选择一个人")
                                    return
                                }

                                v.id == mDataBinding.tvHostPeople.id && ids.contains(",") -> {
                                    showToast("主持人只能选择一个人")
                                    return
                                }
                            }

                            v.tag = ids
                        }

                        if (hasExtra("names")) {

                            val names = getStringExtra("names") ?: ""
                            Log.d("Morgan", "$names")

                            v.text = " "

                            var namesList = names.split(",").toMutableList()
                            // When there are three names or fewer, showNames is the same list
                            // object as namesList.
                            var showNames = namesList
                            // Only the first three names are shown, followed by an ellipsis entry
                            if (namesList.size > 3) {
                                showNames = namesList.subList(0,3).toMutableList()
                                showNames.add(".........")
                            }

                            when {

                                v.id == mDataBinding.tvSelectPeople.id -> {
                                    peopleList.apply {
                                        clear()
                                        addAll(showNames)
                                    }
                                    // The count uses the full name list, not the shown one. For
                                    // example, "a,b,c,d,e" shows four chips (three names plus the
                                    // ellipsis) but reports 5.
                                    mDataBinding.tvPeopleNumber.text = "${namesList.size}人参加会议"
                                    peopleAdapter?.notifyDataSetChanged()
                                }

                                v.id == mDataBinding.tvCopyPeople.id -> {
                                    copyList.apply {
                                        clear()
                                        addAll(showNames)
                                    }
                                    copyAdapter?.notifyDataSetChanged()
                                }

                                v.id == mDataBinding.tvMinutesPeople.id -> {
                                    minutesList.apply {
                                        clear()
                                        addAll(showNames)
                                    }
                                    minutesAdapter?.notifyDataSetChanged()
                                }

                                v.id == mDataBinding.tvHostPeople.id -> {
                                    hostList.apply {
                                        clear()
                                        addAll(showNames)
                                    }
                                    hostAdapter?.notifyDataSetChanged()
                                }

                            }
                        }

                    }
                }
            }

        })
    }

    /**
     * Sends the raw time texts, which may still be empty. The view model decides what to do with
     * them and replies through roomLiveData.
     */
    fun selectRoom() {
        val startTime = mDataBinding.tvStartTime.text.toString()
        val endTime = mDataBinding.tvEndTime.text.toString()
        mViewModel.selectRoom(startTime, endTime)
    }

    /**
     * Each room map gives its "name" as the shown text and its "id" as the value. A missing key
     * becomes "", and only the id goes into tvRoom's tag.
     */
    private fun selectRoomResult(residueRoomList: ResidueRoomList) {
        val tempList = mutableListOf<SelectedWheelDialog.SelectData>()

        residueRoomList.residueRoom.forEach {
            val id = it["id"]?.toString() ?: ""
            val content = it["name"]?.toString() ?: ""
            tempList.add(SelectedWheelDialog.SelectData(content, id))
        }
        // One wheel dialog is shared by room and discipline choice. Each call replaces its data
        // and its callback, so the latest call decides which field a selection fills.
        if (selectedWheelDialog == null) selectedWheelDialog = SelectedWheelDialog(mContext as Activity)
        selectedWheelDialog?.apply {
            setData(tempList)
            show()
            setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(select: Int, selectData: SelectedWheelDialog.SelectData) {
                    mDataBinding.tvRoom.text = selectData.content
                    mDataBinding.tvRoom.tag = selectData.value
                }

            })
        }
    }

    /**
     * Same flow as selectRoomResult, but it reads "title" and "id" and fills tvDiscipline.
     */
    private fun selectDiscipline(tempList: List<Map<String, Any?>>) {

        val newList= mutableListOf<SelectedWheelDialog.SelectData>()
        tempList.forEach {
            val id = it["id"]?.toString()?:""
            val title = it["title"]?.toString()?:""

            newList.add(SelectedWheelDialog.SelectData(title,id))
        }
        if (selectedWheelDialog == null) selectedWheelDialog = SelectedWheelDialog(mContext as Activity)
        selectedWheelDialog?.apply {
            setData(newList)
            show()
            setOnCallback(object : SelectedWheelDialog.OnCallback{
                override fun onFinish(select: Int, selectData: SelectedWheelDialog.SelectData) {
                    mDataBinding.tvDiscipline.text = selectData.content
                    mDataBinding.tvDiscipline.tag = selectData.value
                }

            })
        }
    }

    private fun showSelectDialog(list:List<Map<String,Any>>){

    }

    /**
     * Collects text fields and tag ids, turns the checked radio buttons and checkboxes into codes,
     * then checks the values in order. Only the first failing check shows a message.
     */
    fun applyMeet() {

        val title = mDataBinding.etTitle.text.toString().trim()
        val startTime = mDataBinding.tvStartTime.text.toString().trim()
        val endTime = mDataBinding.tvEndTime.text.toString().trim()
        val room = (mDataBinding.tvRoom.tag ?: "").toString()
        // 0 when the QR-code option is checked, 1 for the other option, and -1 when neither is
        // checked, which the validation below rejects.
        var signInType = -1
        if (mDataBinding.rbQrcode.isChecked) {
            signInType = 0
        } else if (mDataBinding.rbSd.isChecked) {
            signInType = 1
        }
        val minutesPeople = (mDataBinding.tvMinutesPeople.tag ?: "").toString()
        val host = (mDataBinding.tvHostPeople.tag ?: "").toString()
        val discipline = (mDataBinding.tvDiscipline.tag ?: "").toString()
        val people = (mDataBinding.tvSelectPeople.tag ?: "").toString()
        val copyPeople = (mDataBinding.tvCopyPeople.tag ?: "").toString()
        val introduce = mDataBinding.etIntroduction.text.toString().trim()
        // 0: SMS only, 1: app only, 3: both, -1: none selected
        val noticeType = when {
            (mDataBinding.cbSms.isChecked && !mDataBinding.cbApp.isChecked) -> {
                0
            }
            (!mDataBinding.cbSms.isChecked && mDataBinding.cbApp.isChecked) -> {
                1
            }
            (mDataBinding.cbApp.isChecked && mDataBinding.cbSms.isChecked) -> {
                3
            }
            else -> -1
        }

        // Submission needs noticeType other than -1, so every submitted request carries 1 here.
        val qrOrPic = if (noticeType == -1) 0 else 1


        // Most failures show the field's own hint as the message. Host, copy recipients and
        // introduction are not checked and may be sent empty.
        when {
            TextUtils.isEmpty(title) -> {
                showToast(mDataBinding.etTitle.hint.toString())
            }
            TextUtils.isEmpty(startTime) -> {
                showToast(mDataBinding.tvStartTime.hint.toString())
            }
            TextUtils.isEmpty(endTime) -> {
                showToast(mDataBinding.tvEndTime.hint.toString())
            }
            // Both times must be in sdf's format, which the pickers ensure. Equal times pass,
            // because before is strict. For example, 10:00 to 10:00 is accepted, while 10:00 to
            // 09:30 is rejected.
            sdf.parse(endTime).before(sdf.parse(startTime)) -> {
                showToast("结束时间不能早于开始时间")
            }

            TextUtils.isEmpty(room) -> {
                showToast(mDataBinding.tvRoom.hint.toString())
            }

            signInType == -1 -> {
                showToast("请选择签到方式")
            }

            TextUtils.isEmpty(minutesPeople) -> {
                showToast(mDataBinding.tvMinutesPeople.hint.toString())
            }

            TextUtils.isEmpty(discipline) -> {
                showToast(mDataBinding.tvDiscipline.hint.toString())
            }

            TextUtils.isEmpty(people) -> {
                showToast(mDataBinding.tvSelectPeople.hint.toString())
            }

            noticeType == -1 -> {
                showToast("请选择通知方式")
            }

            else -> {
                // On success, applyMeetLiveData shows a toast and finishes the screen. The notice
                // and picture codes are sent as strings, for example "3" and "1".
                mViewModel.applyMeet(
                    title,
                    startTime,
                    endTime,
                    room,
                    signInType, minutesPeople,
                    host,
                    discipline,
                    people,
                    copyPeople,
                    introduce,
                    "$noticeType",
                    "$qrOrPic"
                )
            }
        }


    }

    override fun getLayoutId(): Int = R.layout.ac_apply_meet

    override fun isWantTitleBar(): Boolean = true

}
