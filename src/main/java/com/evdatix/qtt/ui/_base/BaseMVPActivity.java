package com.evdatix.qtt.ui._base;

import android.os.Bundle;

import com.evdatix.qtt.mvp.presenter.BasePresenter;
import com.evdatix.qtt.mvp.view.BaseView;
import com.evdatix.qtt.ui.activity.LoginActivity;
import com.evdatix.qtt.utils.ActivityManageUtil;
import com.evdatix.qtt.widget.dialog.LoadingDialog;

/**
 * MVP activity base: the presenter is created before initData runs and detached on destroy.
 */
public abstract class BaseMVPActivity<P extends BasePresenter<?>> extends BaseActivity implements BaseView {
    protected P presenter;
    private LoadingDialog loadingDialog;
    private boolean isFirstToLogin = true;

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Requests may start on a timer thread (LoginActivity's re-login); the dialog needs the main one.
        runOnUiThread(() -> {
            if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null) loadingDialog.dismiss();
        });
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /** Only the first expiry closes every screen and opens login. */
    @Override
    public void onTokenShiXiao(String message) {
        if (isFirstToLogin) {
            isFirstToLogin = false;
            showToast("登录失效，重新登录");
            ActivityManageUtil.finishAllActivity();
            startActivityCustom(LoginActivity.class);
        }
    }
}
