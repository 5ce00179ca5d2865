package com.evdatix.qtt.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: init(), set what is needed and what a refusal does, then
 * requestPermissions(activity). The callback runs once every permission is granted (or, with
 * isDeniedEnter, also after a refusal); isDeniedFinish closes the screen on a refusal.
 */
object PermissionUtil {

    interface PermissionCheckCallBack {
        fun onEnterNextStep() {}

        /** Also called when everything is granted. */
        fun onSuccess() {}

        /** Called on a refusal. */
        fun onFail() {}

        /** Also called when everything is granted, with the permissions asked for. */
        fun onGranted(permissionsGranted: MutableList<String>?) {}

        /** Called on a refusal, with the permissions refused. */
        fun onDenied(permissionsDeniedForever: MutableList<String>?) {}

        /** Called last, whatever the answer. */
        fun onFinish() {}
    }

    private var permissions: Array<out String> = arrayOf()
    private var deniedFinish = false
    private var deniedEnter = false
    private var callBack: PermissionCheckCallBack? = null

    fun init(): PermissionUtil {
        permissions = arrayOf()
        deniedFinish = false
        deniedEnter = false
        callBack = null
        return this
    }

    fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

    fun isDeniedFinish(finish: Boolean) = apply { deniedFinish = finish }

    fun isDeniedEnter(enter: Boolean) = apply { deniedEnter = enter }

    fun setCallBack(callBack: PermissionCheckCallBack) = apply { this.callBack = callBack }

    /** For Java callers, whose lambda is the next step. */
    fun setCallBack(next: Runnable) = setCallBack(object : PermissionCheckCallBack {
        override fun onEnterNextStep() = next.run()
    })

    fun requestPermissions(context: Context) {
        val activity = context as FragmentActivity
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callBack?.onEnterNextStep()
            callBack?.onSuccess()
            callBack?.onGranted(permissions.toMutableList())
            callBack?.onFinish()
            return
        }
        val fragment = RequestFragment()
        fragment.request = Request(missing.toTypedArray(), deniedFinish, deniedEnter, callBack)
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission").commitAllowingStateLoss()
    }

    class Request(
        val permissions: Array<String>,
        val deniedFinish: Boolean,
        val deniedEnter: Boolean,
        val callBack: PermissionCheckCallBack?
    )

    /** Asks for the permissions and reports the answer; leaves once it has. */
    class RequestFragment : Fragment() {
        var request: Request? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            retainInstance = true
            if (savedInstanceState == null) request?.let { requestPermissions(it.permissions, 1) }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(code: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val r = request ?: return
            val activity: Activity = requireActivity()
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) r.callBack?.onSuccess() else r.callBack?.onFail()
            if (granted) r.callBack?.onGranted(r.permissions.toMutableList())
            else r.callBack?.onDenied(r.permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }.toMutableList())
            if (granted || r.deniedEnter) {
                r.callBack?.onEnterNextStep()
            } else {
                Toast.makeText(activity, "权限被拒绝", Toast.LENGTH_SHORT).show()
                if (r.deniedFinish) activity.finish()
            }
            r.callBack?.onFinish()
        }
    }
}
