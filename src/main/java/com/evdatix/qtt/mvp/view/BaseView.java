package com.evdatix.qtt.mvp.view;

/**
 * 描述: 基类 View
 */
public interface BaseView {

    /**
     * token失效处理
     * @param message  失效得文字提示
     * */
    void onTokenShiXiao(String message);
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 失败
     *
     * @param message message
     */
    void showError(String message);
}
