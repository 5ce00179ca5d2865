/*
 * Runs the login-screen server calls and passes the results to LoginView. login rebuilds the
 * shared Retrofit client against the address the caller supplies, then posts the credentials with
 * the device's Android ID. On success it stores the token, IM id and signature in UserShared
 * before calling LoginSucc. getConfig rebuilds the client against the address saved in UserShared
 * instead. getCompanyList performs no rebuild, so which server it reaches depends on whether login
 * or getConfig ran last.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.MyApp;
import com.evdatix.qtt.mvp.model.base.ListModel;
import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.CompanyModel;
import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel;
import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.LoginView;
import com.evdatix.qtt.utils.SystemUtil;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 描述: 登录 presenter
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(String userName, String password, String mobileIp) {

        // Nulling the shared client makes getInstance build a fresh one. The address has to be set
        // first, or the new client would keep the previous host.
        ApiRetrofit.apiRetrofit = null;
        AppConstant.setMainUrl(mobileIp);
        apiServer = ApiRetrofit.getInstance().getApiService();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        // The params map is a LinkedHashMap, so the fields keep the order they are put in.
        params.put("max", SystemUtil.getANDROID_ID(MyApp.getApp()));
        addDisposable(apiServer.login("登录", params), new BaseObserver<LoginModel>(baseView) {
            @Override
            public void onSuccess(LoginModel data) {
                // The session values are stored before the view is notified, so LoginSucc can
                // already read them from UserShared.
                UserShared.setUserToken(data.getToken());
                UserShared.setUserImId(data.getImId());
                UserShared.setUserIMsig(data.getSign());
                baseView.LoginSucc(data);
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });

    }

    public void getCompanyList() {
        // This uses whatever apiServer the last rebuild left, so call it after login or getConfig
        // to reach the intended host.
        addDisposable(apiServer.getCompanyList("选择单位"), new BaseObserver<ListModel<CompanyModel>>(baseView) {
            @Override
            public void onSuccess(ListModel<CompanyModel> data) {
                ((LoginView)baseView).getCompanyList(data.getData());
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }

    public void getConfig() {
        /*
        使用已保存的主地址重新创建Retrofit
         */
        ApiRetrofit.apiRetrofit = null;
        // The saved main address must be set before getInstance on the next line, because the
        // client is built from it.
        AppConstant.setMainUrl(UserShared.getMainUrl());

        apiServer = ApiRetrofit.getInstance().getApiService();
        addDisposable(apiServer.getConfig("获取配置"), new BaseObserver<Model<SystemConfigInfoModel>>(baseView, false) {
            @Override
            public void onSuccess(Model<SystemConfigInfoModel> data) {
                baseView.getConfigSucceed(data.getData());
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }
}
