/*
 * Reacts to phone-state and outgoing-call broadcasts by showing or hiding a caller popup. For an
 * outgoing call, onReceive only logs the dialed number. For a broadcast that carries an incoming
 * number, it reads the current call state: it closes the popup when the line is idle or the call
 * is answered. While the phone is ringing, it hands the number to findContacts, which looks up a
 * stored user contact in Realm and fills and shows the popup.
 */
package com.evdatix.qtt.thirdpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log

import com.evdatix.qtt.MyApp
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.utils.ShowCallPersonUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

import io.realm.Realm

/*****广播接收者，用于弹出来电信息*******/
class PhoneStateReceiver: BroadcastReceiver() {
    /**
     * A null context ends processing, since both the telephony service and the popup need it. A
     * null intent makes both extras null, so only a non-empty incoming number reaches the state
     * check.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        val phone = intent?.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
        if (intent?.action == Intent.ACTION_NEW_OUTGOING_CALL)
            Log.i("ldd","==========PhoneStateReceiver==拨号电话："+phone+"===========")
        else {
            val number = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            if (!number.isNullOrEmpty()) {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The state is read from TelephonyManager rather than from the broadcast extras,
                // so the branch follows the state at the moment onReceive runs.
                when (manager.callState) {
                    TelephonyManager.CALL_STATE_IDLE -> {
                        Log.i("ldd","==========PhoneStateReceiver==挂断===========")
                        ShowCallPersonUtil.getInstance(context).close()
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        Log.i("ldd","==========PhoneStateReceiver==来电，号码："+number+"===========")
                        findContacts(context,number)
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        Log.i("ldd","==========PhoneStateReceiver==接听===========")
                        ShowCallPersonUtil.getInstance(context).close()
                    }
                }
            }
        }
    }
    /**
     * The second query narrows the user contacts with a wildcard like pattern, so an incoming 1234
     * matches any stored mobile containing 1234 anywhere. Only the first match is shown, and the
     * photo address is built by prefixing the stored userPhoto with the picture base URL.
     */
    private fun findContacts(context: Context,phone:String){
        val mRealm = Realm.getInstance(MyApp.getRealmConfiguration())
        val listAll = mRealm.where(ContactsModel::class.java).equalTo("type", "user").findAll()
            .where().like("userMobile", "*$phone*").findAll()
        if (listAll.isNotEmpty()) {
            val model = listAll[0]
            if (model!=null){
                Log.i("ldd","==========PhoneStateReceiver==来电，姓名："+model.name+"===========")
                Log.i("ldd","==========PhoneStateReceiver==来电，部门："+model.parentName+"===========")
                ShowCallPersonUtil.getInstance(context).setData(UserShared.getPicBaseUrl()+model.userPhoto,model.name,model.parentName)
                ShowCallPersonUtil.getInstance(context).show()
            }
        }
        // The Realm is closed only after the model's fields have been copied into the popup,
        // because managed Realm objects cannot be read once their instance is closed.
        mRealm.close()

    }
}
