/*
 * Presenter that fetches the system configuration and passes it to ConfigView. getConfig first
 * points the API client at the saved main URL. It then subscribes through BasePresenter, so the
 * request runs on io and the result arrives on the main thread.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel;
import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.ConfigView;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

/**
 * 描述: 系统配置 presenter
 */
public class ConfigPresenter extends BasePresenter<ConfigView> {

    public ConfigPresenter(ConfigView baseView) {
        super(baseView);
    }

    /**
     * Reads the system config from the saved main URL.
     */
    public void getConfig() {
        // Order matters here: the shared ApiRetrofit is cleared and the main URL is set before
        // getInstance is called. apiServer is then reassigned, because the one taken at
        // construction came from the earlier instance.
        ApiRetrofit.apiRetrofit = null;
        AppConstant.setMainUrl(UserShared.getMainUrl());
        apiServer = ApiRetrofit.getInstance().getApiService();
        addDisposable(apiServer.getConfig("获取配置"), new BaseObserver<Model<SystemConfigInfoModel>>(baseView, false) {
            @Override
            public void onSuccess(Model<SystemConfigInfoModel> data) {
                // According to BaseModel's contract, onSuccess only receives envelopes with code
                // 200 and success set to true.
                baseView.getConfigSucceed(data.getData());
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }
}
