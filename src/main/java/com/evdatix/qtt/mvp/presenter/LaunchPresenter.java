/*
 * Runs the launch-time server calls and hands each result to LaunchView. autoLogin posts the given
 * credentials and the device's Android ID through a client rebuilt with short timeouts. On success
 * it stores the token, IM id and signature in UserShared. It also clears the shared Retrofit
 * client and points AppConstant at the saved main address, so the next getInstance call builds a
 * client against that address. getVersion uses the presenter's current apiServer, which autoLogin
 * has replaced by then.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.MyApp;
import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.entity.VersionInfoModel;
import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.LaunchView;
import com.evdatix.qtt.utils.SystemUtil;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Description : 引导页
 */

public class LaunchPresenter extends BasePresenter<LaunchView> {


    public LaunchPresenter(LaunchView baseView) {
        super(baseView);
    }

    public void autoLogin(String userName, String password) {

        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        params.put("max", SystemUtil.getANDROID_ID(MyApp.getApp()));
        //使用较短的超时时间重新创建Retrofit
        ApiRetrofit.apiRetrofit = null;
        // Save the timeouts so they can be put back once the short-timeout client is built;
        // without this every client built later would keep the 3 and 1 values.
        int oldConnectTimeout = ApiRetrofit.connectTimeout;
        int oldReadTimeout = ApiRetrofit.readTimeout;
        ApiRetrofit.connectTimeout = 3;
        ApiRetrofit.readTimeout = 1;
        // Since the shared client was just nulled, getInstance builds a new one with the shortened
        // timeouts. Restoring the fields afterwards leaves this client short and affects only
        // clients built later.
        apiServer = ApiRetrofit.getInstance().getApiService();
        ApiRetrofit.connectTimeout = oldConnectTimeout;
        ApiRetrofit.readTimeout = oldReadTimeout;
        addDisposable(apiServer.login("自动登录", params), new BaseObserver<LoginModel>(baseView, false) {
            @Override
            public void onSuccess(LoginModel data) {
                // Drop the short-timeout client so the next getInstance builds one with the
                // restored timeouts and the address set on the next line.
                ApiRetrofit.apiRetrofit = null;
                AppConstant.setMainUrl(UserShared.getMainUrl());
                UserShared.setUserToken(data.getToken());
                UserShared.setUserImId(data.getImId());
                UserShared.setUserIMsig(data.getSign());
                baseView.LoginSucc(data);
            }

            @Override
            public void onError(String message) {
                // This handler checks for a missing view before reporting, unlike onSuccess.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * After autoLogin has run, this goes through the short-timeout service assigned there.
     */
    public void getVersion() {
        addDisposable(apiServer.getVersionInfo("查询版本信息"), new BaseObserver<Model<VersionInfoModel>>(baseView,
                false) {
            @Override
            public void onSuccess(Model<VersionInfoModel> model) {
                baseView.getVersion(model.getData());
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

}
