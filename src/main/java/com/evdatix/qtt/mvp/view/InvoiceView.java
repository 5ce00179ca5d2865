/*
 * Invoice callbacks; both pass a title alongside the invoice list or update flag.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.my.InvoiceModel;

import java.util.List;

public interface InvoiceView extends BaseView {

    void getInvoiceListSucceed(List<InvoiceModel> data, String title);

    void updateInfoSucceed(int flag, String title);
}
