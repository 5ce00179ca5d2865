/*
 * Fetches the pending-work count through the inherited apiServer and passes the unwrapped
 * MyWorkCountModel to MainFrameView. Failures go to showError. No client is rebuilt here, so it
 * targets whatever server the presenter's apiServer points to.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.MyWorkCountModel;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.MainFrameView;

public class MainFramePresenter extends BasePresenter<MainFrameView> {

    public MainFramePresenter(MainFrameView baseView) {
        super(baseView);
    }

    public void getBacklogCount() {
        addDisposable(apiServer.getBacklogCount("我的待办数量"), new BaseObserver<Model<MyWorkCountModel>>(baseView, false) {
            @Override
            public void onSuccess(Model<MyWorkCountModel> data) {
                baseView.getBacklogCount(data.getData());
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }
}
