/*
 * Callback contract that delivers a QRCodeModel to its implementer.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.QRCodeModel;

public interface AboutUsView extends BaseView{
    void getQRCode(QRCodeModel data);
}
