/*
 * Lists flat search results where every row is a person, showing photo, name, department name,
 * online state, signature and phone. Row taps open a one-to-one chat and photo taps open the
 * profile, both keyed by the IM id. Select mode routes both taps to onCallBack instead. It mirrors
 * the person branch of ContactsAdapter, except that the phone button here ignores displayFlag.
 */
package com.evdatix.qtt.ui.adapter.constacts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.library.YLCircleImageView;
import com.evdatix.qtt.R;
import com.evdatix.qtt.mvp.model.entity.ContactsModel;
import com.evdatix.qtt.ui.activity.chats.ChatActivity;
import com.evdatix.qtt.ui.activity.my.UserInfoActivity;
import com.evdatix.qtt.ui.adapter.common.CommonBaseAdapter;
import com.evdatix.qtt.ui.adapter.common.CommonViewHolder;
import com.evdatix.qtt.utils.ImageLoadUtil;
import com.evdatix.qtt.utils.IntentKey;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * @Description: 通讯录 ---- 搜索联系人列表
 */

public class SearchContactsAdapter extends CommonBaseAdapter<ContactsModel>{

    /**
     * When true, row and photo taps report the model through onCallBack.
     */
    private boolean isSelect = false;

    public SearchContactsAdapter(Context context, List<ContactsModel> list) {
        super(context, list, R.layout.item_search_contachts);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, ContactsModel model) {
        RelativeLayout mainLayout = holder.getView(R.id.rl_item_contacts_personnel);
        YLCircleImageView photoView = holder.getView(R.id.iv_item_contacts_personnel_photo);
        TextView nameView = holder.getView(R.id.tv_item_contacts_personnel_name);
        TextView deptView = holder.getView(R.id.tv_item_contacts_personnel_dept);
        TextView onlineStateView = holder.getView(R.id.tv_item_contacts_personnel_onLineState);
        TextView signView = holder.getView(R.id.tv_item_contacts_personnel_sign);
        LinearLayout telLayout = holder.getView(R.id.ll_item_contacts_personnel_tel);

        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + model.getUserPhoto(), R.drawable.ic_default_head_pic, photoView);
        nameView.setText(model.getName());
        // The department line shows the parent org name taken from the model.
        deptView.setText(model.getParentName());
        // Only "1" is online; any other value grays the photo, and the online branch clears the
        // filter a reused row view may still hold.
        if ("1".equals(model.getUserOnlineStatus())) {
            onlineStateView.setText("(在线)");
            photoView.clearColorFilter();
        } else {
            photoView.setColorFilter(Color.GRAY,PorterDuff.Mode.MULTIPLY);
            onlineStateView.setText("(离线)");
        }
        if (TextUtils.isEmpty(model.getUserSign())) {
            signView.setText("");
        } else {
            signView.setText("" + model.getUserSign());
        }

        // Same joining as the tree list: mobile "a" and backup "b" give "a,b", and a lone backup
        // gives "b".
        String mobile = model.getUserMobile();
        if (!TextUtils.isEmpty(model.getBackUpMobile())) {
            mobile = TextUtils.isEmpty(mobile) ? model.getBackUpMobile() : mobile + "," + model.getBackUpMobile();
        }

        // Hidden for the signed-in user's own row or when no number exists; unlike the tree list,
        // there is no displayFlag check.
        if(!TextUtils.isEmpty(model.getUserImId()) && model.getUserImId().equals(UserShared.getUserImId())) {
            telLayout.setVisibility(View.GONE);
        }else {
            telLayout.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
        }
        String finalMobile = mobile;
        telLayout.setOnClickListener(v -> {
            // A single number dials directly, while a comma-joined pair opens a dialog and dials
            // the chosen entry. ACTION_DIAL only fills in the dialer and does not place the call.
            String[] mobiles = finalMobile.split(",");
            if (mobiles.length == 1) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalMobile));
                mContext.startActivity(intent);
            } else {
                new AlertDialog.Builder(mContext).setItems(mobiles, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobiles[which]));
                    mContext.startActivity(intent);
                }).create().show();
            }
        });
        photoView.setOnClickListener(v -> {
            if(TextUtils.isEmpty(model.getUserImId())){
                Toast.makeText(mContext,"聊天人员Id为空",Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(mContext, UserInfoActivity.class);
            intent.putExtra(IntentKey.contactsIMId,model.getUserImId());
            mContext.startActivity(intent);

        });
        // Overrides the profile listener set above, because a view keeps only its last click
        // listener.
        if (isSelect) {
            photoView.setOnClickListener(v -> {
                if (onCallBack != null){
                    onCallBack.onSelectItem(model);
                }
            });
        }

        // Outside select mode, an empty IM id stops with a toast; otherwise a C2C ChatInfo is
        // built and passed to ChatActivity.
        mainLayout.setOnClickListener(v -> {
            if (isSelect) {
                if (onCallBack != null) {
                    onCallBack.onSelectItem(model);
                }
            }else {
                if(TextUtils.isEmpty(model.getUserImId())){
                    Toast.makeText(mContext,"聊天人员ID为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(model.getUserImId());
                chatInfo.setChatName(model.getName());
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra(IntentKey.chatInfo, chatInfo);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Typed with ContactsAdapter's interface, so one listener object can be set on both adapters;
     * may be null.
     */
    ContactsAdapter.OnCallBack onCallBack;

    public void setOnCallBack(ContactsAdapter.OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack{
        void onSelectItem(ContactsModel model);
    }
}
