package com.evdatix.qtt.mvp.view;

/**
 * 描述: 空实现 View
 */
public interface EmptyView extends BaseView{
}
