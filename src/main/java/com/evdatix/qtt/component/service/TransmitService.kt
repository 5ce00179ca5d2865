/*
 * Runs a queue of transfers of one kind, kept as NetWorkDiskLocationEntity rows in Realm.
 * onStartCommand opens the Realm and calls next unless a transfer is already running. next takes
 * the first waiting row, marks it running and hands it to the subclass's transmit. The subclass
 * reports through progress and finish, and finish stores the end state, broadcasts it and calls
 * next again, so rows go one after another until none waits and the service stops itself. Both
 * reporting methods return early once onDestroy has set the shared realm field to null.
 */
package com.evdatix.qtt.component.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskLocationEntity
import com.evdatix.qtt.utils.IntentKey
import io.realm.Realm

/**
 * Works through the waiting NetWorkDiskLocationEntity rows of one transmitType, one at a time,
 * keeping each row's state and progress in Realm and broadcasting them
 * (AppConstant.ACTION_RECEIVER_TRANSMIT); stops when none is left.
 */
abstract class TransmitService(private val transmitType: String) : Service() {
    private var realm: Realm? = null
    /**
     * True while a row is being transferred, so a repeated start command leaves that transfer
     * alone instead of starting a second one.
     */
    private var running = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (realm == null) realm = Realm.getInstance(MyApp.getRealmConfiguration())
        if (!running) next()
        return START_NOT_STICKY
    }

    private fun next() {
        // Picks only rows of this service's type that still wait; the first row of the query
        // result goes next.
        val item = realm!!.where(NetWorkDiskLocationEntity::class.java)
            .equalTo("transmitType", transmitType)
            .equalTo("transmitState", AppConstant.TRANSMIT_STATE_AWAIT)
            .findAll().firstOrNull()
        running = item != null
        if (item == null) {
            stopSelf()
            return
        }
        // The row is marked running inside a transaction before transmit, so the next query for
        // waiting rows no longer returns it.
        realm!!.executeTransaction { item.transmitState = AppConstant.TRANSMIT_STATE_RUN }
        transmit(item)
    }

    /** Starts one transfer, which reports through progress and finish. */
    protected abstract fun transmit(item: NetWorkDiskLocationEntity)

    /**
     * progress is the percentage worked out by the subclass; it is stored on the row and sent as a
     * broadcast that is not final.
     */
    protected fun progress(item: NetWorkDiskLocationEntity, progress: Int) {
        if (realm == null) return
        realm?.executeTransaction { item.progress = progress }
        send(item, false)
    }

    /**
     * On success the progress is set to 100, so receivers see a full bar even if the last progress
     * report was lower; on failure the last progress is kept.
     */
    protected fun finish(item: NetWorkDiskLocationEntity, isSucceed: Boolean) {
        if (realm == null) return
        realm?.executeTransaction {
            item.transmitState = if (isSucceed) AppConstant.TRANSMIT_STATE_SUCCEED else AppConstant.TRANSMIT_STATE_ERROR
            if (isSucceed) item.progress = 100
        }
        send(item, true)
        if (realm != null) next()
    }

    private fun send(item: NetWorkDiskLocationEntity, isFinish: Boolean) {
        // setPackage keeps the broadcast inside this app; receivers tell rows apart by the data id
        // and the transmit type.
        sendBroadcast(Intent(AppConstant.ACTION_RECEIVER_TRANSMIT).setPackage(packageName)
            .putExtra(IntentKey.dataId, item.id)
            .putExtra(IntentKey.transmit_type, transmitType)
            .putExtra(IntentKey.transmit_progress, item.progress)
            .putExtra(IntentKey.transmit_is_finish, isFinish))
    }

    override fun onDestroy() {
        // After this, progress and finish return at once for any transfer that reports late, so
        // the queue does not go on.
        realm?.close()
        realm = null
        super.onDestroy()
    }
}
