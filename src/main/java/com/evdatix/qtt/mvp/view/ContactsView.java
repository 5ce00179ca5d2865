/*
 * Callbacks for the contacts screen, each receiving one parsed result. Most take a list of
 * ContactsModel: friends, office list, and users found by name or by office. One takes the
 * new-friends count as an int, and one takes the online total.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.ContactsModel;
import com.evdatix.qtt.mvp.model.entity.TotalOnLineModel;

import java.util.List;

/**
 * 描述: 通讯录 View
 */
public interface ContactsView extends BaseView {
    void getFriendsList(List<ContactsModel> data);

    void getNewFriendsCount(int data);

    void getContactsOfficeList(List<ContactsModel> data);

    void getContactsUserListByName(List<ContactsModel> data);

    void getContactsUserListByOffice(List<ContactsModel> data);

    void getTotalOnLineNum(TotalOnLineModel data);
}
