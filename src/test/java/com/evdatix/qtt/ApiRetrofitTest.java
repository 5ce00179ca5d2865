/*
 * Starts a local HTTP server on a free port, points the app's main URL at it, and sends real login
 * and logout calls through ApiRetrofit, recording each request's path, query and clienttype
 * header. ApiRetrofit.apiRetrofit and AppConstant.BASE_URL are static and outlive a test, so
 * tearDown stops the server and restores both. A second test checks which forms setMainUrl
 * accepts.
 */
package com.evdatix.qtt;

import android.app.Application;

import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every request carries the current token and the client type; the main URL setting's rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRetrofitTest {
    private HttpServer server;
    /**
     * Read when JUnit creates the instance for each test, so it is taken before that test changes
     * the URL.
     */
    private final String savedBaseUrl = AppConstant.BASE_URL;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        AppConstant.BASE_URL = savedBaseUrl;
        // Cleared so that a later getInstance does not reuse a client built for this test's
        // server.
        ApiRetrofit.apiRetrofit = null;
    }

    @Test
    public void everyRequestCarriesTokenAndClientType() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system choose a free port, which getAddress() reads back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen.add(ex.getRequestURI().getPath() + " " + ex.getRequestURI().getQuery() + " " + ex.getRequestHeaders().getFirst("clienttype"));
            // Every path gets the same success body, which carries the token that the login hands
            // back.
            byte[] body = "{\"code\":200,\"success\":true,\"token\":\"new\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        UserShared.init(RuntimeEnvironment.getApplication());
        UserShared.setUserToken("tok-1");
        AppConstant.setMainUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/qtoa");
        // Reset after setMainUrl, so the next getInstance builds its client with the new base URL.
        ApiRetrofit.apiRetrofit = null;

        LoginModel login = ApiRetrofit.getInstance().getApiService().login("登录", new HashMap<>()).blockingFirst();
        // Storing the returned token must change what the next request sends: the logout is
        // expected with token=new.
        UserShared.setUserToken(login.getToken());
        ApiRetrofit.getInstance().getApiService().logout("退出登录").blockingFirst();

        // The expected text has the base path "/qtoa" before the app path, the token as the query
        // and clienttype 1.
        assertEquals("/qtoa/app/sys/login token=tok-1 1", seen.get(0));
        assertEquals("/qtoa/app/sys/logout token=new 1", seen.get(1));
    }

    @Test
    public void mainUrlTakesOnlyHttpAddressesWithoutTrailingSlash() {
        AppConstant.setMainUrl("http://oa.test:8080/qtoa");
        assertEquals("http://oa.test:8080/qtoa/", AppConstant.BASE_URL);
        AppConstant.setMainUrl("ftp://host/qtoa");
        AppConstant.setMainUrl("http://host/qtoa/");
        AppConstant.setMainUrl("qtoa");
        // The accepted address gains a trailing slash. The three rejected forms (a scheme other
        // than http, a trailing slash, no scheme) each leave BASE_URL at that accepted value.
        assertEquals("http://oa.test:8080/qtoa/", AppConstant.BASE_URL);
    }
}
