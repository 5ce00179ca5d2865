/*
 * Receives the count model that MainFramePresenter.getBacklogCount unwraps from the server
 * response.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.MyWorkCountModel;

/**
 * Description : MainFrame的View
 */

public interface MainFrameView extends BaseView{
    void getBacklogCount(MyWorkCountModel data);
}
