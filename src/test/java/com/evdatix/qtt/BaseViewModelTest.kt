/*
 * Calls BaseViewModel.request with a new LiveData and idles the Robolectric main looper, so what
 * the request posted is in place before the assertions read it. entity() builds DataEntity
 * envelopes with a chosen code, success and msg, and a lambda that throws HttpException exercises
 * the failure path.
 */
package com.evdatix.qtt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import retrofit2.HttpException
import retrofit2.Response

/** request() hands on only good envelopes; failures and expiry reach errorMessage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {
    private val vm = BaseViewModel()

    private fun <T> run(api: suspend () -> T): MutableLiveData<T> {
        val data = MutableLiveData<T>()
        vm.request("t", data) { api() }
        // Idling runs what request posted to the main looper, so value and errorMessage hold its
        // results.
        shadowOf(Looper.getMainLooper()).idle()
        return data
    }

    private fun entity(code: Int, success: Boolean, msg: String?) =
        DataEntity("x").apply { this.code = code; this.success = success; this.msg = msg }

    @Test
    fun onlySuccessfulEnvelopesReachTheLiveData() {
        assertEquals("x", run { entity(200, true, null) }.value?.data)
        // A rejected envelope leaves the LiveData unset and puts its msg into the shared
        // errorMessage, which each later run overwrites.
        assertNull(run { entity(200, false, "无权限") }.value)
        assertEquals("无权限", vm.errorMessage.value)
        assertNull(run { entity(500, true, "出错") }.value)
        assertEquals("出错", vm.errorMessage.value)
        // Even after failures the request ends in REQUEST_FINISH, with the loading flag off.
        assertEquals(BaseViewModel.RequestState.REQUEST_FINISH, vm.requestStateEntity.value?.state)
        assertEquals(false, vm.loadingIsShow.value)
    }

    @Test
    fun http401MeansLoginExpired() {
        // A 401 failure also leaves the LiveData unset; the assertion after it gets the
        // login-expired text from errorMessage, not a server msg.
        assertNull(run<BaseEntity> { throw HttpException(Response.error<Any>(401, ResponseBody.create(null, ""))) }.value)
        assertEquals("登录失效，重新登录", vm.errorMessage.value)
    }
}
