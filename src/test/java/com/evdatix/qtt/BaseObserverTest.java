/*
 * Builds a BaseObserver over a BaseView whose only recording method is token expiry, and logs
 * onSuccess, onError and expiry as strings in events. Envelopes go in through onNext and HTTP
 * failures through onError. JUnit makes a new instance for each test, so each test starts with an
 * empty events list.
 */
package com.evdatix.qtt;

import android.app.Application;

import com.evdatix.qtt.mvp.model.base.BaseModel;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

/** Only code 200 with success reaches onSuccess; 401/402 is the token-expiry path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseObserverTest {
    private final List<String> events = new ArrayList<>();

    private final BaseView view = new BaseView() {
        // Loading and error display do nothing, so events holds only what the observer decided.
        @Override public void onTokenShiXiao(String message) { events.add("token"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError(String message) { }
    };

    private final BaseObserver<Object> observer = new BaseObserver<Object>(view, false) {
        @Override public void onSuccess(Object data) { events.add("ok"); }
        @Override public void onError(String msg) { events.add("error " + msg); }
    };

    /**
     * Builds an envelope with just the three fields the observer checks.
     */
    private static BaseModel model(int code, boolean success, String msg) {
        BaseModel m = new BaseModel();
        m.setCode(code);
        m.setSuccess(success);
        m.setMsg(msg);
        return m;
    }

    @Test
    public void successNeedsCode200AndSuccessFlag() {
        observer.onNext(model(200, true, null));
        observer.onNext(model(200, false, "密码错误"));
        observer.onNext(model(500, true, "服务器错误"));
        observer.onNext(model(500, false, null));
        observer.onNext("not a model");
        // Trace: 200 with true gives ok; 200 with false and 500 with true give an error with the
        // server's msg; a null msg gives "error " with empty text; a value that is not a BaseModel
        // gets the fixed busy-network message.
        assertEquals(Arrays.asList("ok", "error 密码错误", "error 服务器错误", "error ", "error 网络繁忙，稍后再试"), events);
    }

    @Test
    public void http401And402MeanTokenExpired() {
        observer.onError(new HttpException(Response.error(401, ResponseBody.create(null, ""))));
        observer.onError(new HttpException(Response.error(402, ResponseBody.create(null, ""))));
        observer.onError(new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        // 401 and 402 go to onTokenShiXiao instead of onError; 404 becomes an error carrying the
        // not-found message.
        assertEquals(Arrays.asList("token", "token", "error 链接找不到"), events);
    }
}
