/*
 * Shows a chat group's details screen using the Tencent IM SDK. It reads a group id from the
 * intent and requests two things: the group's profile, which fills the introduction, notice and
 * title, and the member list, whose identifiers are then used to fetch user profiles. Those
 * profiles become GroupInfoMemberBean entries. listMember is the one list the grid adapter
 * displays. It is refilled from either the full list or a 20-member preview, and a toggle switches
 * between the two. The adapter must exist before getData runs, because the SDK callbacks call
 * notifyDataSetChanged on it.
 */
package com.evdatix.qtt.ui.activity.chats

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.GroupInfoMemberBean
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.activity.my.UserInfoActivity
import com.evdatix.qtt.ui.adapter.GroupInfoMemberAdapter
import com.evdatix.qtt.utils.IntentKey
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupMemberInfo
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import kotlinx.android.synthetic.main.ac_group_info.*

class GroupInfoActivity : BaseActivity() {

    // Created in initData only after the group id check passes. getData and expansionMember both
    // depend on it being set.
    internal lateinit var adapter: GroupInfoMemberAdapter
    // Handed to the adapter by reference, so it is cleared and refilled rather than replaced. That
    // keeps the adapter reading the same instance.
    internal val listMember = ArrayList<GroupInfoMemberBean>()
    // Holds the first 20 entries of listAllMember and is filled only when there are more than 20
    // members.
    internal val listPartMember = ArrayList<GroupInfoMemberBean>()
    internal val listAllMember = ArrayList<GroupInfoMemberBean>()
    // True while the full member list is shown. It starts false, which matches the preview shown
    // first.
    var isExpansion = false
    private var groupId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.ac_group_info
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        setTitleName("")

        groupId = intent.getStringExtra(IntentKey.groupId)
        // A missing or empty id returns before the adapter is created or getData is called, so the
        // later groupId!! never sees null.
        if (groupId.isNullOrEmpty()) {
            showToast("群组id为空")
            return
        }


        adapter = GroupInfoMemberAdapter(mContext, listMember)
        // Five columns per row, so the 20-member preview fills exactly four rows.
        rvGroupInfo.layoutManager = GridLayoutManager(mContext, 5)
        rvGroupInfo.adapter = adapter
        adapter.onItemClickListener = (object : GroupInfoMemberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: GroupInfoMemberBean) {
                val bundle = Bundle()
                bundle.putString(IntentKey.contactsIMId, data.memberId)
                startActivityCustom(UserInfoActivity::class.java, bundle)
            }
        })
        tvGroupInfoShowAll.setOnClickListener {
            expansionMember()
        }
        getData()
    }

    private fun expansionMember() {
        // For example, with 25 members the first tap shows all 25 and relabels the button, and a
        // second tap goes back to the 20-member preview.
        isExpansion = !isExpansion
        listMember.clear()
        if (isExpansion) {
            listMember.addAll(listAllMember)
            tvGroupInfoShowAll.text = "收起全部"
        } else {
            listMember.addAll(listPartMember)
            tvGroupInfoShowAll.text = "展开全部"
        }
        adapter.notifyDataSetChanged()
    }

    // 获取群信息
    private fun getData() {
        val identifiers = listOf(groupId)
        TIMGroupManager.getInstance()
                .getGroupInfo(identifiers, object : TIMValueCallBack<List<TIMGroupDetailInfoResult>> {
                    // Errors here are ignored, so the title stays as the empty string set in
                    // initData.
                    override fun onError(code: Int, desc: String) {
                    }

                    override fun onSuccess(timGroupDetailInfoResults: List<TIMGroupDetailInfoResult>) {
                        Log.i("dev", "=======获取群资料========" + Gson().toJson(timGroupDetailInfoResults))
                        if (timGroupDetailInfoResults.isNotEmpty()) {
                            tvGroupInfoIntroduce.text = timGroupDetailInfoResults[0].groupIntroduction
                            tvGroupInfoNotice.text = timGroupDetailInfoResults[0].groupNotification
                            // The title is built as name(memberNum), for example Team(25).
                            setTitleName("${timGroupDetailInfoResults[0].groupName}(${timGroupDetailInfoResults[0].memberNum})")
                        }

                    }
                })

        // 获取群成员列表
        TIMGroupManager.getInstance().getGroupMembers(groupId!!, object : TIMValueCallBack<List<TIMGroupMemberInfo>> {
            override fun onSuccess(timGroupMemberInfos: List<TIMGroupMemberInfo>) {
                val listString = ArrayList<String>()
                // Identifiers are collected so all profiles can be requested in a single call.
                for (member in timGroupMemberInfos) {
                    listString.add(member.user)
                }
                // 获取群组成员资料
                TIMFriendshipManager.getInstance().getUsersProfile(listString, false, object : TIMValueCallBack<List<TIMUserProfile>> {
                    override fun onSuccess(timUserProfiles: List<TIMUserProfile>) {
                        for (profile in timUserProfiles) {
                            val info = GroupInfoMemberBean(profile.identifier, profile.nickName, profile.faceUrl)
                            // getData runs once from initData, so listAllMember starts empty here.
                            listAllMember.add(info)
                        }
                        // The threshold is strictly greater than 20. With exactly 20 members the
                        // button is hidden and all of them are shown.
                        if (listAllMember.size > 20) {
                            tvGroupInfoShowAll.visibility = View.VISIBLE
                            // The loop breaks after index 19, copying the first 20 profiles. For
                            // example, 25 profiles leave 20 here.
                            for ((i, item) in listAllMember.withIndex()) {
                                listPartMember.add(item)
                                if (i == 19) break
                            }
                            listMember.addAll(listPartMember)
                        } else {
                            tvGroupInfoShowAll.visibility = View.GONE
                            listMember.addAll(listAllMember)
                        }
                        adapter.notifyDataSetChanged()
                        // The main layout appears only after profiles load. If either member
                        // request fails, only a toast with desc is shown.
                        llGroupInfoMain.visibility = View.VISIBLE
                    }

                    override fun onError(code: Int, desc: String) {
                        showToast(desc)
                    }
                })
            }

            override fun onError(code: Int, desc: String) {
                showToast(desc)
            }
        })
    }
}
