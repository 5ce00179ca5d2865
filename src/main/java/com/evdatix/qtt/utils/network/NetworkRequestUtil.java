/*
 * Wraps xUtils HTTP calls for a single request at a time. setURL creates a new RequestParams and
 * parameter map, and the put and set methods then fill both. download sends a GET and upload sends
 * a POST, each after checking the network through CheckNetWork. Every xUtils callback is forwarded
 * to an OnCallback subclass, and onFinished then clears the params and resets link for the next
 * request. The fields requestParams, link, paramsMap and cancelable are shared by all calls on one
 * instance, so it cannot run overlapping requests.
 */
package com.evdatix.qtt.utils.network;

import android.content.Context;

import com.evdatix.qtt.utils.MessageUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求工具类
 */

public class NetworkRequestUtil {
    /**
     * Log tags are built as TAG plus the caller's info string, so the log for each request can be
     * filtered by call site.
     */
    public static final String TAG = "NetworkRequestUtil";
    public Context mContext = null;
    /**
     * Overwritten by every download or upload, so cancelRequest reaches only the most recently
     * started request.
     */
    public Callback.Cancelable cancelable = null;//网络请求任务
    public RequestParams requestParams = null;//请求的参数对象
    /**
     * Refreshed at the start of each download or upload, so it holds the state seen by the latest
     * call.
     */
    public boolean isNetWork = false;//网络状态
    /**
     * GET, POST and DELETE are the only codes getHttpMethod maps; they are plain ints, not xUtils
     * values.
     */
    public static final int GET = 1;//get请求
    public static final int POST = 2;//post请求
    public static final int DELETE = 3;//delete请求

    /**
     * Set to url plus "?" by setURL, extended with parameters by printRequestLink, and reset to ""
     * in onFinished. It is used for logging only, never for sending.
     */
    public String link = "";//拼接请求的链接
    /**
     * Copy of link taken just before printRequestLink appends the parameters.
     */
    public String oldLink = "";//拼接参数前的链接
    /**
     * A LinkedHashMap, so the logged link lists parameters in the order they were added. Putting
     * the same key twice keeps only the last value here.
     */
    public Map<String, Object> paramsMap;//参数数据

    public NetworkRequestUtil(Context context) {
        this.mContext = context;
    }

    public void setURL(String url) {
        link = "";
        requestParams = new RequestParams(url);
        link = url+"?";
        paramsMap = new LinkedHashMap<>();
    }

    //设置普通参数
    public void putParams(String key, String value) {
        // Checking requestParams is enough, because setURL creates paramsMap at the same time.
        if (requestParams != null) {
            paramsMap.put(key, value);
            requestParams.addBodyParameter(key, value);
        }
    }
    //设置查询字符串参数
    public void putQueryParameter(String key, String value) {
        if (requestParams != null) {
            paramsMap.put(key, value);
            // The parameter goes into the URL query instead of the body, but the log shows it in
            // the same key=value form.
            requestParams.addQueryStringParameter(key, value);
        }
    }

    //设置文件类型参数
    public void putParams(String key, File file) {
        if (requestParams != null) {
            paramsMap.put(key, file);
            // Multipart mode is needed so that xUtils can send the file as a separate part of the
            // body.
            requestParams.setMultipart(true);
            requestParams.addBodyParameter(key, file);
        }
    }

    //设置文件类型参数
    public void putParams(String key, File file, String fileName) {
        if (requestParams != null) {
            paramsMap.put(key, file);
            requestParams.setMultipart(true);
            // The extra fileName argument is passed to xUtils together with the file for this
            // part.
            requestParams.addBodyParameter(key, file, fileName);
        }
    }

    //设置文件保存路径
    public void setSaveFilePath(String filePath) {
        // download saves the GET response to this path and passes the resulting File to onSuccess.
        if (requestParams != null)
            requestParams.setSaveFilePath(filePath);
    }

    //设置消息体的字符串
    public void setBodyContent(String bodyContent) {
        if (requestParams != null)
            requestParams.setBodyContent(bodyContent);
    }

    /**
     * 获取返回的文件
     * @param info          日志标记
     * @param onCallback    回调接口
     */
    public void download(final String info, final OnCallback onCallback) {
        //判断网络是否可用
        isNetWork = CheckNetWork.getNetWorkState(mContext);
        // With no network, only a toast is shown and no OnCallback method runs, not even
        // onFinished.
        if (isNetWork) {
            //打印请求的链接
            printRequestLink(info);
            //请求网络
            cancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Forwards the byte totals from xUtils unchanged, for example total 1000 and
                    // current 250 for a quarter done.
                    if (onCallback != null)
                        onCallback.onLoading(total, current, isDownloading);
                }

                @Override
                public void onSuccess(File result) {
                    MessageUtil.log_i(TAG+"--" + info, "onSuccess------>" + result);
                    onCallback.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Every error shows the same generic toast to the user before the exception is
                    // logged and forwarded.
                    MessageUtil.showToast(mContext,"网络繁忙");
                    MessageUtil.log_i(TAG+"--" + info, "onError------>" + ex.toString());
                    onCallback.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    onCallback.onCancelled(cex);
                }

                @Override
                public void onFinished() {
                    // xUtils calls this after success, error or cancel. The caller's onFinished
                    // runs first, then the params are cleared so that the next request starts
                    // empty.
                    onCallback.onFinished();
                    //清除已添加的参数
                    requestParams.clearParams();
                    link = "";
                }
            });
        } else {
            //当前没有可用的网络
            MessageUtil.showToast(mContext,"当前没有可用的网络！");
        }
    }


    /**
     * 上传文件
     * @param info          日志标记
     * @param onCallback    回调接口
     */
    public void upload(final String info, final OnCallback onCallback) {
        //判断网络是否可用
        isNetWork = CheckNetWork.getNetWorkState(mContext);
        if (isNetWork) {
            //打印请求的链接
            printRequestLink(info);
            //请求网络
            cancelable = x.http().post(requestParams, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    if (onCallback != null)
                        onCallback.onLoading(total, current, isDownloading);
                }

                @Override
                public void onSuccess(File result) {
                    MessageUtil.log_i(TAG+"--" + info, "onSuccess------>" + result);
                    onCallback.onSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    MessageUtil.showToast(mContext,"网络繁忙");
                    MessageUtil.log_i(TAG+"--" + info, "onError------>" + ex.toString());
                    onCallback.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    onCallback.onCancelled(cex);
                }

                @Override
                public void onFinished() {
                    // Cleanup matches download: callback first, then the params and link are
                    // reset.
                    onCallback.onFinished();
                    //清除已添加的参数
                    requestParams.clearParams();
                    link = "";
                }
            });
        } else {
            //当前没有可用的网络
            MessageUtil.showToast(mContext,"当前没有可用的网络！");
        }
    }

    /** 取消网络请求 */
    public void cancelRequest() {
        // Does nothing until a download or upload has started a request.
        if (cancelable != null)
            cancelable.cancel();
    }

    public void printRequestLink(String title) {
        if (paramsMap == null) {
            return;
        }
        /*----------------------打印请求的链接，方便调试--------------------------*/
        oldLink = link;
        for (Map.Entry<String, Object> next : paramsMap.entrySet()) {
            // The newline before each pair puts every parameter on its own log line.
            link += "\n"+next.getKey()+"="+next.getValue()+"&";
        }
        // The length check keeps substring from running on an empty link.
        if (link.length() > 0)
            link = link.substring(0,link.length()-1);
        MessageUtil.log_i(TAG + title, "----请求链接：" + link);
        /*----------------------打印请求的链接，方便调试--------------------------*/
    }

    //设置连接的超时时长（毫秒）
    public void setConnectTimeout(int time) {
        // There is no null guard here, so setURL must have been called before this.
        requestParams.setConnectTimeout(time);
    }

    /**
     * Any code other than GET, POST or DELETE leaves httpMethod null and returns null.
     */
    public HttpMethod getHttpMethod(int connectMode) {
        HttpMethod httpMethod = null;
        switch (connectMode) {
            case GET:
                httpMethod = HttpMethod.GET;
                break;
            case POST:
                httpMethod = HttpMethod.POST;
                break;
            case DELETE:
                httpMethod = HttpMethod.DELETE;
                break;
        }
        return httpMethod;
    }

    /**
     * Every method has an empty default body, so subclasses override only the events they need.
     * download and upload call only the File overload of onSuccess.
     */
    public static abstract class OnCallback {

        //请求完成，返回File
        public void onSuccess(File file) {

        }

        public void onSuccess(String s) {

        }

        //进度信息
        public void onLoading(long total, long current, boolean isDownloading) {

        }

        public void onError(Throwable ex, boolean isOnCallback) {

        }

        public void onCancelled(Callback.CancelledException cex) {

        }

        public void onFinished() {

        }
    }
}
