/*
 * Launch screen callbacks that LaunchPresenter calls: getVersion with the version payload, and
 * LoginSucc after autoLogin succeeds.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.entity.VersionInfoModel;

/**
 * 描述: 启动页 View
 */
public interface LaunchView extends BaseView {

    void getVersion(VersionInfoModel data);

    void LoginSucc(LoginModel data);
}
