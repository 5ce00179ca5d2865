package com.evdatix.qtt.mvvm._base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdatix.qtt.mvp.model.network.ApiRetrofit
import com.evdatix.qtt.mvp.model.network.ApiServer
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

open class BaseViewModel : ViewModel() {

    /** Read from the shared ApiRetrofit on each use, so a rebuilt instance (new main URL) applies. */
    val apiServer: ApiServer
        get() = ApiRetrofit.getInstance().apiService

    val loadingIsShow = MutableLiveData<Boolean>()

    /** The text "登录失效，重新登录" tells the screens to go back to login. */
    val errorMessage = MutableLiveData<String>()

    val requestStateEntity = MutableLiveData<RequestStateEntity>()

    enum class RequestState { REQUEST_START, REQUEST_FINISH }

    /** viewIsEnable is false while the request named tag runs. */
    data class RequestStateEntity(val state: RequestState, val viewIsEnable: Boolean, val tag: String)

    /**
     * Runs api on viewModelScope. A BaseEntity reaches requestData only with code 200 and success true;
     * otherwise its msg goes to errorMessage. Any other result type is passed on as it is.
     */
    fun <T> request(name: String, requestData: MutableLiveData<T>, needLoading: Boolean = true, api: suspend () -> T) {
        viewModelScope.launch {
            if (needLoading) loadingIsShow.value = true
            requestStateEntity.value = RequestStateEntity(RequestState.REQUEST_START, false, name)
            try {
                val data = api()
                if (data is BaseEntity && !(data.code == 200 && data.success)) {
                    errorMessage.value = data.msg ?: ""
                } else {
                    requestData.value = data
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                errorMessage.value = when (e) {
                    is HttpException -> when (e.code()) {
                        401, 402 -> "登录失效，重新登录"
                        404 -> "链接找不到"
                        else -> "网络问题"
                    }
                    is ConnectException, is UnknownHostException -> "连接错误"
                    is InterruptedIOException -> "连接超时"
                    is JsonParseException -> "解析数据失败"
                    else -> "网络异常"
                }
            } finally {
                if (needLoading) loadingIsShow.value = false
                requestStateEntity.value = RequestStateEntity(RequestState.REQUEST_FINISH, true, name)
            }
        }
    }
}
