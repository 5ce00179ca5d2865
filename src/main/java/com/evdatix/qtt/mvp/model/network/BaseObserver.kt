/*
 * Wraps a request's RxJava observer so each subclass only supplies onSuccess and onError(msg).
 * onStart shows the loading view if asked and disables requestView. onNext checks the result as a
 * BaseModel, and onError(Throwable) turns the exception type into a fixed message. Both ending
 * paths hide the loading view and re-enable requestView: at once after an error, and 500 ms after
 * completion.
 */
package com.evdatix.qtt.mvp.model.network

import android.os.Handler
import android.util.Log
import android.view.View
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.view.BaseView
import io.reactivex.observers.DisposableObserver
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * description 网络请求封装
 *
 * @param isShowDialog  加载动画
 */
abstract class BaseObserver<T>(
    private var baseView: BaseView?,
    private var isShowDialog: Boolean, // 加载动画
    private var requestView: View?     // 网络请求时候设置当前控件点击不可用,防止快速点击
) : DisposableObserver<T>() {

    private val TAG = BaseObserver::class.java.simpleName

    /**
     * These constructors default isShowDialog to true and requestView to null, so only the primary
     * constructor can hide the loading view while also passing a view.
     */
    constructor(view: BaseView?) : this(view, true, null)
    constructor(view: BaseView?, requestView: View?) : this(view, true, requestView)
    constructor(view: BaseView?, isShowDialog: Boolean) : this(view, isShowDialog, null)

    override fun onStart() {
        if (isShowDialog)
            baseView?.showLoading()
        requestView?.isEnabled = false
    }

    abstract fun onSuccess(data: T)

    abstract fun onError(msg: String)

    /**
     * Success needs code 200 and success true. Code 200 with success false, or code 500, goes to
     * onError(msg) with the server msg or "". A non-BaseModel value fails the cast, and any
     * exception here, including one thrown by onSuccess, gives a fixed message. The loading view
     * stays up until onComplete.
     */
    override fun onNext(o: T) {
        try {
            val m = o as BaseModel

            if (m.code == 200) {
                //                判断返回值是否成功
                if (m.success) {
                    onSuccess(o)
                } else {
                    onError(m?.msg ?: "")
                }
            } else {
                onError(m?.msg ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError("网络繁忙，稍后再试")
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()

        Log.e(TAG, "====onError===" + e.toString())

        if (isShowDialog)
            baseView?.hideLoading()

        requestView?.isEnabled = true

        // Each branch calls the abstract onError(String). Codes 401 and 402 instead go to the view
        // and skip it.
        when (e) {
            is HttpException -> {
                when (e.code()) {
                    //                    Token过期
                    401, 402 -> baseView?.onTokenShiXiao("")
                    404 -> onError("链接找不到")
                    else -> onError("网络问题")
                }
            }

//            连接错误
            is ConnectException, is UnknownHostException -> onError("连接错误")
//            连接超时
            is InterruptedIOException -> onError("连接超时")
//             解析错误
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> onError("解析数据失败")

            else -> onError("网络异常")
        }


    }

    /**
     * The 500 ms delay keeps requestView disabled for a moment, so a quick tap right after the
     * result is still ignored.
     */
    override fun onComplete() {
        if (isShowDialog)
            baseView?.hideLoading()
        if (requestView != null) {
            Handler().postDelayed({
                requestView?.isEnabled = true
            }, 500)
        }
    }


}
