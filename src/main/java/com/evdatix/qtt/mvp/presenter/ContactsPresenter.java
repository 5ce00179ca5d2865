/*
 * Loads contact data for ContactsView. Each method sends one ApiServer request whose first
 * argument is a label string and registers it through addDisposable with a BaseObserver. The
 * response data goes to the matching view callback, and any failure message goes to showError.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.mvp.model.base.ListModel;
import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.ContactsModel;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.ContactsView;

public class ContactsPresenter extends BasePresenter<ContactsView> {

    public ContactsPresenter(ContactsView baseView) {
        super(baseView);
    }



    //获取联系人架构
    public void getContactsOfficeList() {
        addDisposable(apiServer.getContactsOfficeList("获取联系人架构"), new BaseObserver<ListModel<ContactsModel>>(baseView,false) {
            @Override
            public void onSuccess(ListModel<ContactsModel> modelListModel) {
                baseView.getContactsOfficeList(modelListModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取联系人-按架构
    public void getContactsUserListByOffice(String officeId) {
        // getContactsUserList serves both lookups. Here the office id is sent and the name is left
        // empty; getContactsUserListByName does the reverse.
        addDisposable(apiServer.getContactsUserList("获取联系人-按架构",officeId,""), new BaseObserver<ListModel<ContactsModel>>(baseView,false) {
            @Override
            public void onSuccess(ListModel<ContactsModel> modelListModel) {
                baseView.getContactsUserListByOffice(modelListModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取联系人-按名称
    public void getContactsUserListByName(String userName) {
        // Sends an empty office id with the name, so the same endpoint filters by name alone.
        addDisposable(apiServer.getContactsUserList("获取联系人-按名称","",userName), new BaseObserver<ListModel<ContactsModel>>(baseView,false) {
            @Override
            public void onSuccess(ListModel<ContactsModel> modelListModel) {
                baseView.getContactsUserListByName(modelListModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取我的好友
    public void getFriendsList() {
        addDisposable(apiServer.getFriendsList("获取我的好友"), new BaseObserver<ListModel<ContactsModel>>(baseView,false) {
            @Override
            public void onSuccess(ListModel<ContactsModel> modelListModel) {
                baseView.getFriendsList(modelListModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    //获取新好友个数（按钮红点）
    public void getNewFriendsCount() {
        // The count arrives as a String in the Model data field.
        addDisposable(apiServer.getNewFriendsCount("获取新的好友个数红点"), new BaseObserver<Model<String>>(baseView, false) {
            @Override
            public void onSuccess(Model<String> stringModel) {
                // Null data leaves the view untouched. Otherwise the string must be a decimal
                // integer such as "3", because Integer.parseInt throws NumberFormatException on
                // anything else, and it does so inside onSuccess.
                if (stringModel.getData()!=null) {
                    baseView.getNewFriendsCount(Integer.parseInt(stringModel.getData()));
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
