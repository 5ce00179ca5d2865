/*
 * Shows an organization tree as a flat list of rows, where each Node is a company, department or
 * person row, and only the children of expanded nodes sit in nodeLinkedList. Tapping a department
 * row toggles it by splicing its direct children into or out of the list. recordExpandPosition
 * then snapshots which row indices are open into listExpand, so autoExpand can later replay those
 * toggles. Person rows show photo, online state, signature and phone. Tapping them opens a chat or
 * profile, or in select mode reports the model through OnCallBack instead.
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
import android.widget.ImageView;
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
import com.evdatix.qtt.ui.adapter.constacts.tree.Node;
import com.evdatix.qtt.utils.DisplayUtils;
import com.evdatix.qtt.utils.ImageLoadUtil;
import com.evdatix.qtt.utils.IntentKey;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 通讯录 --- 部门、通讯录适配器
 */

public class ContactsAdapter extends CommonBaseAdapter<Node> {

    /**
     * Visible rows in display order, edited in place by expandOrCollapse and collapse, so every
     * child block must sit directly after its parent row.
     */
    private LinkedList<Node> nodeLinkedList;

    /**
     * Select mode: person taps report the model through onCallBack instead of opening a chat or
     * profile.
     */
    private boolean isSelect = false;

    /**
     * Left indent per tree level in pixels, 15dp converted for this device; convert multiplies it
     * by level minus one.
     */
    private int retract;

    /**
     * Row indices that autoExpand toggles, kept in ascending order; rebuilt by isOpenQTYX and
     * recordExpandPosition.
     */
    public List<Integer> listExpand = new ArrayList<>();

    public ContactsAdapter(Context context, LinkedList<Node> nodeLinkedList) {
        super(context, nodeLinkedList, R.layout.item_contacts);
        this.nodeLinkedList = nodeLinkedList;

        // 一级目录边距
        retract = DisplayUtils.dip2px(context, 15f);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Clears listExpand and seeds it with rows that are always reopened. When the first row's name
     * equals the literal below, it records rows 0 and 1 and returns 1; otherwise it records only
     * row 0 and returns 0. An empty list records nothing and returns 0. The return value is the
     * last seeded index, which recordExpandPosition uses to skip those rows.
     */
    public int isOpenQTYX() {
        listExpand.clear();
        if (nodeLinkedList.size() > 0) {
            if ("启天集团".equals(nodeLinkedList.get(0).getContactsModel().getName())) {
                listExpand.add(0);
                listExpand.add(1);
                return 1;
            }
            listExpand.add(0);
        }
        return 0;
    }

    /**
     * Snapshots the tree state: after seeding, it appends each later index whose node is expanded,
     * so the indices stay ascending. Example: the first row's name matches and rows 0, 1 and 4 are
     * expanded, giving [0, 1, 4]. Without the match and with rows 0 and 2 expanded, the result is
     * [0, 2].
     */
    public void recordExpandPosition(){
        int openQTYX = isOpenQTYX();
        for (int i = 0; i < nodeLinkedList.size(); i++) {
            if (i > openQTYX) {
                if(nodeLinkedList.get(i).isExpand()) {
                    listExpand.add(i);
                }
            }
        }
    }

    /**
     * Toggles each recorded index in ascending order, so each earlier expansion restores the rows
     * that later indices were counted against. A call reopens a node only when it is currently
     * collapsed; an open node at that index is toggled shut instead.
     */
    public void autoExpand(){
        for (int i=0; i<listExpand.size(); i++) {
            expandOrCollapse(listExpand.get(i));
        }
    }

    /**
     * Toggles the node at position; leaf nodes are left unchanged. An index past the end of the
     * list throws from get rather than reaching the null check.
     */
    public void expandOrCollapse(int position) {
        Node node = nodeLinkedList.get(position);

        if (node != null) {
            if (!node.isLeaf()) {
                boolean isExpand = node.isExpand();
                if (isExpand) {
                    // Each direct child is found at position + 1 in turn, because removing one
                    // shifts the next one up. An expanded child first has its own descendants,
                    // which sit right after it, removed by collapse.
                    List<Node> children = node.get_childrenList();
                    for (int j = 0, size = children.size(); j < size; j++) {
                        Node childNode = children.get(j);
                        if (childNode.isExpand()) {
                            collapse(childNode, position + 1);
                        }
                        nodeLinkedList.remove(position + 1);
                    }
                } else {
                    // Only direct children are inserted; collapsing clears the flags of deeper
                    // descendants, so they stay hidden until tapped again.
                    nodeLinkedList.addAll(position + 1, node.get_childrenList());
                }

                node.setIsExpand(!isExpand);
            }
        }
    }

    /**
     * Marks node collapsed and recursively removes its visible descendants. Node sits at position
     * and its descendants occupy position + 1 onward; each removal at that index pulls the next
     * one up, the same scheme as expandOrCollapse.
     */
    private void collapse(Node node, int position) {
        node.setIsExpand(false);
        List<Node> children = node.get_childrenList();
        for (int j = 0, size = children.size(); j < size; j++) {
            Node childNode = children.get(j);
            if (childNode.isExpand()) {
                collapse(childNode, position + 1);
            }
            nodeLinkedList.remove(position + 1);
        }
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, Node item) {
        // Indents by tree depth: level 1 gets no padding, level 3 gets twice retract.
        holder.getConvertView().setPadding((item.get_level() - 1) * retract, 0, 0, 0);

        LinearLayout mainLayout = holder.getView(R.id.ll_item_contacts_main);

        LinearLayout companyMainLayout = holder.getView(R.id.ll_item_contacts_company_main);
        ImageView companyIconView = holder.getView(R.id.iv_item_contacts_company_icon);
        TextView companyNameView = holder.getView(R.id.tv_item_contacts_company_name);
        TextView companyOnlineNumView = holder.getView(R.id.tv_item_contacts_company_onlineNum);

        LinearLayout deptMainLayout = holder.getView(R.id.ll_item_contacts_dept_main);
        ImageView deptIconView = holder.getView(R.id.iv_item_contacts_dept_icon);
        TextView deptNameView = holder.getView(R.id.tv_item_contacts_dept_name);
        TextView deptOnlineNumView = holder.getView(R.id.tv_item_contacts_dept_onlineNum);
        LinearLayout deptTelLayout = holder.getView(R.id.ll_item_contacts_dept_tel);

        RelativeLayout personnelLayout = holder.getView(R.id.rl_item_contacts_personnel);
        YLCircleImageView photoView = holder.getView(R.id.iv_item_contacts_personnel_photo);
        TextView nameView = holder.getView(R.id.tv_item_contacts_personnel_name);
        TextView onlineStateView = holder.getView(R.id.tv_item_contacts_personnel_onLineState);
        TextView signView = holder.getView(R.id.tv_item_contacts_personnel_sign);
        LinearLayout telLayout = holder.getView(R.id.ll_item_contacts_personnel_tel);

        // The row kind comes from the model: type org with parentId "0" is a company, any other
        // org is a department, and user is a person. Each branch shows one of the three layouts
        // and hides the other two.
        ContactsModel model = item.getContactsModel();

        //公司
        if (model.getParentId().equals("0") && model.getType().equals("org")) {
            companyMainLayout.setVisibility(View.VISIBLE);
            deptMainLayout.setVisibility(View.GONE);
            personnelLayout.setVisibility(View.GONE);

            companyIconView.setSelected(item.isExpand());
            // The company name carries counts inline; for example, a name with 3 of 20 online
            // reads "name  (3/20)".
            companyNameView.setText(model.getName() + "  (" + model.getOnLineNum() + "/" + model.getTotalNum() + ")");
            companyOnlineNumView.setText(model.getOnLineNum() + "/" + model.getTotalNum());

        } else if (model.getType().equals("org")) {
            //部门
            companyMainLayout.setVisibility(View.GONE);
            deptMainLayout.setVisibility(View.VISIBLE);
            personnelLayout.setVisibility(View.GONE);

            deptIconView.setSelected(item.isExpand());
            deptNameView.setText(model.getName() + "  (" + model.getOnLineNum() + "/" + model.getTotalNum() + ")");
            deptOnlineNumView.setText("(" + model.getOnLineNum() + "/" + model.getTotalNum() + ")");

            // The department phone button shows only when the department has a mobile; a tap opens
            // the dialer without placing the call.
            deptTelLayout.setVisibility(TextUtils.isEmpty(model.getUserMobile()) ? View.GONE : View.VISIBLE);
            deptTelLayout.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getUserMobile()));
                mContext.startActivity(intent);
            });

        } else if (model.getType().equals("user")) {
            //人员
            companyMainLayout.setVisibility(View.GONE);
            deptMainLayout.setVisibility(View.GONE);
            personnelLayout.setVisibility(View.VISIBLE);

            // The photo URL is the stored base plus the relative photo path, and the default head
            // picture is passed to the loader.
            ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + model.getUserPhoto(), R.drawable.ic_default_head_pic, photoView);
            nameView.setText(model.getName());
            // Only status "1" counts as online; anything else, null included, grays the photo with
            // a multiply filter. The online branch clears the filter, since a reused row view may
            // still carry it from another person.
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

            String mobile = model.getUserMobile();
            // Joins both numbers with a comma: mobile "a" and backup "b" give "a,b", and a lone
            // backup gives "b". With no backup, the mobile value is left as it was.
            if (!TextUtils.isEmpty(model.getBackUpMobile())) {
                mobile = TextUtils.isEmpty(mobile) ? model.getBackUpMobile() : mobile + "," + model.getBackUpMobile();
            }
            //displayFlag:是否在APP中显示电话
            if ("1".equals(model.getDisplayFlag())) {
                //自己不显示电话
                if(!TextUtils.isEmpty(model.getUserImId()) && model.getUserImId().equals(UserShared.getUserImId())) {
                    telLayout.setVisibility(View.GONE);
                }else {
                    // Reached only when displayFlag is "1" and the row is not the signed-in user;
                    // the button then depends on having any number at all.
                    telLayout.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
                }
            } else {
                telLayout.setVisibility(View.GONE);
            }
            String finalMobile = mobile;
            telLayout.setOnClickListener(v -> {
                // Splitting the joined string picks the path: a single number dials directly,
                // while two numbers offer a list dialog and dial the chosen entry.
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

            // A photo tap opens the profile by IM id, or shows a toast when the id is empty.
            photoView.setOnClickListener(v -> {
                if(TextUtils.isEmpty(model.getUserImId())){
                    Toast.makeText(mContext,"聊天人员ID为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra(IntentKey.contactsIMId,model.getUserImId());
                mContext.startActivity(intent);
            });
            // In select mode this replaces the profile listener, because a view keeps only its
            // last click listener, so a photo tap reports the selection instead.
            if (isSelect) {
                photoView.setOnClickListener(v -> {
                    if (onCallBack != null){
                        onCallBack.onSelectItem(model);
                    }
                });
            }
        }


        // Whole-row tap. A person either reports the selection, or notifies contactCallBack with
        // isChat true and then opens a one-to-one chat. An org row with no children notifies
        // contactCallBack with isChat false; any other org row toggles.
        mainLayout.setOnClickListener(v -> {
            if(model.getType().equals("user")){
                if(isSelect){
                    if (onCallBack != null){
                        onCallBack.onSelectItem(model);
                    }
                }else {
                    if (contactCallBack != null){
                        contactCallBack.onContactClickItem(true,item.getContactsModel());
                    }
                    if(TextUtils.isEmpty(model.getUserImId())){
                        Toast.makeText(mContext,"聊天人员Id为空",Toast.LENGTH_SHORT).show();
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
            }else {
                if(item.get_childrenList().isEmpty()){
                    if (contactCallBack != null){
                       contactCallBack.onContactClickItem(false, item.getContactsModel());
                    }
                }else {
                    // Toggles, redraws, then records, so the snapshot in listExpand reflects the
                    // state after this tap.
                    expandOrCollapse(position);
                    notifyDataSetChanged();
                    recordExpandPosition();
                }
            }
        });
    }

    /**
     * Listener for person taps outside select mode and for childless org taps; may be null.
     */
    ContactCallBack contactCallBack;

    public void setContactCallBack(ContactCallBack contactCallBack) {
        this.contactCallBack = contactCallBack;
    }

    public interface ContactCallBack{
        void onContactClickItem(boolean isChat,ContactsModel model);
    }

    /**
     * Listener for selections in select mode; when it is null, the tap does nothing.
     */
    OnCallBack onCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack{
        void onSelectItem(ContactsModel model);
    }

}
