package com.evdatix.qtt.ui._base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout-id fragment base: initPresenter runs as the view is made, onCreateViewFinish once the
 * activity is created, initData on the first resume after each new view, refreshData on every
 * resume.
 */
public abstract class BaseFragment extends BaseLddFragment {
    private boolean isInit;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initPresenter() {
    }

    protected void onCreateViewFinish() {
    }

    protected void refreshData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isInit = false;
        initPresenter();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCreateViewFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit) {
            isInit = true;
            initData();
        }
        refreshData();
    }
}
