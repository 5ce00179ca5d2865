/*
 * Callbacks LoginPresenter drives: LoginSucc after the session values are stored in UserShared,
 * getCompanyList with the company list, and getConfigSucceed with the system configuration.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.CompanyModel;
import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel;

import java.util.List;

/**
 * 描述: 登录 View
 */
public interface LoginView extends BaseView{

    void LoginSucc(LoginModel data);

    void getCompanyList(List<CompanyModel> data);

    void getConfigSucceed(SystemConfigInfoModel data);
}
