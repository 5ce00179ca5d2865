/*
 * Callbacks for the verify-code request and the password update, each receiving the server's
 * BaseModel.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.base.BaseModel;

public interface UpdatePasswordView extends BaseView{

    void getVerifyCodeSucceed(BaseModel data);

    void updatePasswordSucceed(BaseModel data);
}
