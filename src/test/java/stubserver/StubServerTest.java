/*
 * Runs the app's Retrofit API against a local StubServer under Robolectric and checks login, token
 * expiry and the seeded lists. setUp starts the server and points a freshly built API service at
 * its URL. Each test sends requests through call(), which subscribes a BaseObserver paired with a
 * recording BaseView and returns what reached onSuccess, onError or onTokenShiXiao as an Outcome.
 */
package stubserver;

import android.app.Application;
import android.util.Base64;

import com.evdatix.qtt.mvp.model.base.ListModel;
import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.CompanyModel;
import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.entity.MenuInfoModel;
import com.evdatix.qtt.mvp.model.entity.MyWorkCountModel;
import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.ApiServer;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.BaseView;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The stand-in company server, called through the app's own network layer as the presenters call it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {
    /**
     * Rebuilt in every setUp, so each test gets a service aimed at that run's server URL.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        System.setProperty("stubserver.port", "0");
        String mainUrl = StubServer.start();
        UserShared.init(RuntimeEnvironment.getApplication());
        // Each test starts with an empty token and sets its own when it needs one.
        UserShared.setUserToken("");
        // Clearing the cached instance and setting the main URL before getInstance ensures the
        // service below is built after the URL points at this server, not at one from an earlier
        // test.
        ApiRetrofit.apiRetrofit = null;
        AppConstant.setMainUrl(mainUrl);
        api = ApiRetrofit.getInstance().getApiService();
    }

    @Test
    public void loginChecksThePassword() {
        // A wrong password comes back through onError with the server's message, so data stays
        // null.
        Outcome<LoginModel> wrong = call(api.login("登录", form("zhangwei", "not-the-password")));
        assertNull(wrong.data);
        assertEquals("账号或密码错误", wrong.error);

        Outcome<LoginModel> good = call(api.login("登录", form("zhangwei", "Demo@2024")));
        assertNull(good.error);
        assertFalse(good.data.getToken().isEmpty());
        assertEquals("zhangwei", good.data.getImId());
    }

    @Test
    public void staleTokenSendsTheAppBackToLogin() {
        UserShared.setUserToken("stale-token");
        // With an unknown token, BaseObserver calls the view's onTokenShiXiao rather than
        // onSuccess, which sets expired and leaves data null.
        Outcome<Model<MyWorkCountModel>> out = call(api.getBacklogCount("我的待办数量"));
        assertTrue(out.expired);
        assertNull(out.data);
    }

    @Test
    public void listsComeFromTheSeedData() {
        Outcome<ListModel<CompanyModel>> companies = call(api.getCompanyList("选择单位"));
        // The seeded company URL lacks the trailing slash that BASE_URL carries, hence the
        // appended "/".
        assertEquals(AppConstant.BASE_URL, companies.data.getData().get(0).getUrl() + "/");

        // The menu call needs a valid token, so this logs in first and stores the returned token.
        UserShared.setUserToken(call(api.login("登录", form("zhangwei", "Demo@2024"))).data.getToken());
        Outcome<ListModel<MenuInfoModel>> menus = call(api.getMenuInfo("获取菜单", "2"));
        assertNull(menus.error);
        List<MenuInfoModel> list = menus.data.getData();
        assertEquals(9, list.size());
        assertTrue(list.stream().anyMatch(m -> "检查版本".equals(m.getAppMark()) && "1".equals(m.getMenuInType())));
    }

    private static Map<String, String> form(String user, String password) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userName", user);
        // NO_WRAP keeps Base64 from adding a line break to the encoded password.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        params.put("max", "test-device");
        return params;
    }

    /**
     * Fields not reached by a callback keep their defaults: null data and error, and expired
     * false.
     */
    private static class Outcome<T> {
        T data;
        String error;
        boolean expired;
    }

    /** Runs one call through BaseObserver, recording what it hands the presenter and the view. */
    private static <T> Outcome<T> call(Observable<T> o) {
        Outcome<T> out = new Outcome<>();
        BaseView view = new BaseView() {
            @Override public void onTokenShiXiao(String message) { out.expired = true; }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            @Override public void showError(String message) { }
        };
        // blockingSubscribe runs the request and delivers every callback on this thread before
        // returning, so out is complete when it is returned.
        o.blockingSubscribe(new BaseObserver<T>(view, false) {
            @Override public void onSuccess(T data) { out.data = data; }
            @Override public void onError(String msg) { out.error = msg; }
        });
        return out;
    }
}
