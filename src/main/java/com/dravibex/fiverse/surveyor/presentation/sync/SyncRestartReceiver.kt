/*
 * Restarts order sync after the device finishes booting or when OrderSyncManager's restart alarm
 * fires, building the manager directly instead of through injection.
 */
package com.dravibex.fiverse.surveyor.presentation.sync

import timber.log.Timber
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager

class SyncRestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.tag("OrderSyncManager")
        Timber.e("Received Broadcast: ${intent?.action}")
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED ||
            intent?.action == "RESTART_ORDER_SYNC"
        ) {
            Timber.tag("OrderSyncManager")
            Timber.e("Restarting Order Sync")
            // Each call re-enqueues the work and can set another alarm ten seconds later.
            OrderSyncManager(WorkManager.getInstance(context), context).scheduleOrderSync()
        }
    }

}
