/*
 * Builds one shared Retrofit client and exposes the ApiServer proxy generated from it. Every
 * request passes through headInterceptor, which adds the saved user token as a query parameter and
 * a clienttype header before the call goes out. getInstance creates the single instance on first
 * use. The constructor reads the timeouts and AppConstant.BASE_URL only at that point, so later
 * changes to them do not reach the built client. printLog, formatJson and formatDuring turn a
 * request and its response into one log entry, using mLogInfo as a shared buffer.
 */
package com.evdatix.qtt.mvp.model.network;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 此类负责网络请求
 */

public class ApiRetrofit {
    private String TAG = "ApiRetrofit";

    /**
     * Seconds. Only the constructor reads these two values, so set them before the first
     * getInstance call.
     */
    public static int connectTimeout = 30; //默认连接超时时间
    public static int readTimeout = 30; //默认读取超时时间

    /**
     * Buffer reused across printLog calls. It is reset at the start of each call, and printLog is
     * synchronized so that two threads never write to it at once.
     */
    private StringBuilder mLogInfo = new StringBuilder();

    private ApiServer apiServer;

    private OkHttpClient client;
    private Retrofit retrofit;

    /**
     * volatile lets the unlocked first check in getInstance see the instance only after its
     * construction has finished.
     */
    public static volatile ApiRetrofit apiRetrofit;

    private Interceptor headInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            // The token is read from UserShared on every request, so a changed login is used by
            // the next call without rebuilding the client. addQueryParameter appends a parameter
            // rather than replacing one with the same name.
            HttpUrl httpUrl = original.url().newBuilder().addQueryParameter("token", UserShared.getUserToken()).build();
            original = original.newBuilder().addHeader("clienttype","1").url(httpUrl).build();
            return chain.proceed(original);
        }
    };


    private ApiRetrofit() {
        // Forwards the request unchanged. Because it is added after headInterceptor, it receives
        // the request with the token and header already applied.
        Interceptor interceptor = (Interceptor.Chain chain) -> chain.proceed(chain.request());

        client = new OkHttpClient.Builder()
                .addInterceptor(headInterceptor)
                .addInterceptor(interceptor)
                .proxy(Proxy.NO_PROXY) //禁用代理
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }


    /**
     * Assembles one entry from the String tag attached to the request, the method, the URL, any
     * POST parameters, the elapsed time and the response body. It then logs the entry under the
     * tag TAG-label.
     */
    private synchronized void printLog(Request request, Response response) throws IOException {
        mLogInfo.setLength(0);
        String tag = request.tag(String.class);
        mLogInfo.append("接口名称：").append(tag).append("\n");
        mLogInfo.append("请求方式：").append(request.method()).append("\n");
        mLogInfo.append("请求链接：");

        String url = request.url().toString();
        // Example: h/a?x=1&y=2 logs h/a, followed by indented lines ?x=1 and &y=2.
        if (url.contains("?")) {  //url 带参数，逐个打印
            String urlHead = url.substring(0, url.indexOf("?"));
            String params = url.substring(url.indexOf("?") + 1);
            mLogInfo.append(urlHead).append("\n");
            String[] urlParams = params.split("&");
            for (int i = 0; i < urlParams.length; i++) {
                mLogInfo.append("　　　　　");
                if (i == 0) {
                    mLogInfo.append("?");
                } else {
                    mLogInfo.append("&");
                }
                mLogInfo.append(urlParams[i]).append("\n");
            }

        } else {
            mLogInfo.append(url).append("\n"); //url 不带参数
        }

        if ("POST".equals(request.method())) {  // POST 请求参数
            if (request.body() instanceof FormBody) {
                mLogInfo.append("请求参数：");
                FormBody body = (FormBody) request.body();
                // Names are printed in encoded form and values in decoded form, as FormBody
                // returns them.
                for (int i = 0; i < body.size(); i++) {
                    String pStr = body.encodedName(i);
                    String valueStr = body.value(i);
                    if (i != 0) {
                        mLogInfo.append("　　　　　");
                    }
                    mLogInfo.append(pStr).append("=").append(valueStr).append("\n");
                }
            } else if( request.body() instanceof MultipartBody){
                mLogInfo.append("请求参数（上传文件操作，暂时不能打印请求参数>_<）：").append("\n");
            } else {  //POST 请求以 body 方式发送参数
                // For other bodies, the Invocation tag holds the service method's arguments. They
                // are serialized together as one JSON array, and only when there is more than one
                // argument.
                Invocation invocation = request.tag(Invocation.class);
                if (invocation != null && invocation.arguments().size() > 1) {
                    Gson gson = new Gson();
                    mLogInfo.append("Body请求参数：").append("\n");
                    mLogInfo.append(formatJson(gson.toJson(invocation.arguments()))).append("\n");
                }
            }
        }
        mLogInfo.append("响应耗时：");
        mLogInfo.append(formatDuring(response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
        mLogInfo.append("\n");
        // peekBody copies at most 1 MiB (1024 * 1024 bytes) without consuming the body, so the
        // caller can still read the full response.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        mLogInfo.append("响应数据：");
        mLogInfo.append("\n");
        mLogInfo.append(formatJson(responseBody.string()));
        Logger.t(TAG + "-" + tag);
        Logger.d(mLogInfo.toString());
    }


    /**
     * Indents by scanning characters rather than parsing JSON. Each { or [ adds a tab level, each
     * } or ] removes one, and each comma not preceded by a backslash starts a new line; brackets
     * inside string values count too. Example: {"a":[1,2]} becomes { / tab "a":[ / two tabs 1, /
     * two tabs 2 / tab ] / }. Null or empty input returns an empty string.
     */
    private String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        int length = json.length();
        int number = 0;
        char key;
        char prev = 0;
        for (int i = 0; i < length; i++) {
            key = json.charAt(i);

            //如果字符串带有{、}、[、]需要在它前后加上换行，增加结构感
            if (key == '{' || key == '[') {
                result.append(key).append('\n');
                number++;
                addIndentBlank(result, number);
            } else if (key == '}' || key == ']') {
                result.append('\n');
                number--;
                addIndentBlank(result, number);
                result.append(key);
            } else if (key == ',') {
                result.append(key);
                if (prev != '\\') {  //如果有\，则跳过换行
                    result.append('\n');
                    addIndentBlank(result, number);
                }
            } else {
                result.append(key);
            }
            //保存上一次key值
            prev = key;
        }

        return result.toString();
    }

    /**
     * 往StringBuilder里追加指定数量的制表符
     */
    private static void addIndentBlank(StringBuilder sb, int number) {
        for (int i = 0; i < number; i++) {
            sb.append('\t');
        }
    }




    /**
     * Truncates to one unit. 999 gives 999ms, 1500 gives 1s (1500 % 60000 / 1000), and 61500 gives
     * 1min. Whole hours are dropped, so 3700000 gives 1min.
     */
    private static String formatDuring(long mss) {
        final long hour = 60 * 60 * 1000;
        final long minute = 60 * 1000;
        final long second = 1000;
        if (mss < second) {
            return mss + "ms";
        } else if (mss < minute) {
            return mss % minute / second + "s";
        } else {
            return mss % hour / minute + "min";
        }
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two first callers from both constructing it.
     */
    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (Object.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    /**
     * Returns the same proxy on every call; it is created once in the constructor.
     */
    public ApiServer getApiService() {
        return apiServer;
    }
}
