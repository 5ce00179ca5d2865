/*
 * Presenter for EmptyView that issues no requests; it carries only the BasePresenter setup.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.mvp.view.EmptyView;

public class EmptyPresenter extends BasePresenter<EmptyView> {

    public EmptyPresenter(EmptyView baseView) {
        super(baseView);
    }

}
