/*
 * Enqueues one unique, network-bound run of OrderSyncWorker and sets a one-shot exact alarm that
 * fires SyncRestartReceiver ten seconds later, which calls scheduleOrderSync again. On Android 12+
 * without exact-alarm permission, it opens the system settings screen instead of setting the
 * alarm. It then watches the work's status, and a success cancels the pending alarm in onWorkInfo.
 */
package com.dravibex.fiverse.surveyor.presentation.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import timber.log.Timber
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OrderSyncManager @Inject constructor(
    private val workManager: WorkManager,
    @ApplicationContext
    private val context: Context
) {

    /**
     * Must run on the main thread, because it ends by calling observeForever on LiveData.
     */
    fun scheduleOrderSync() {
        Timber.tag("OrderSyncManager")
        Timber.e("Starting Order Sync")

        val workRequest = OneTimeWorkRequestBuilder<OrderSyncWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED
                )
            )
            .build()

        // With KEEP, an OrderSyncWork that is already enqueued or running stays and this new
        // request is dropped; the work starts only once the network is connected.
        workManager.enqueueUniqueWork(
            "OrderSyncWork",
            ExistingWorkPolicy.KEEP,
            workRequest
        )

        // canScheduleExactAlarms exists only from Android 12 (API 31); below that the check is
        // skipped and the alarm is always set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !context.getSystemService(AlarmManager::class.java).canScheduleExactAlarms()
        ) {
            Timber.tag("OrderSyncManager")
            Timber.e("Exact Alarm permission not granted. Redirecting to settings.")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an activity.
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            // The component, action and request code 0 identify the alarm; onWorkInfo rebuilds
            // exactly this intent to find and cancel it.
            val intent = Intent(context, SyncRestartReceiver::class.java)
                .apply { action = "RESTART_ORDER_SYNC" }

            // Prevent duplicate alarms
            val existingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                )

            // FLAG_NO_CREATE returns null when no matching PendingIntent exists; because
            // FLAG_ONE_SHOT cancels it once the alarm delivers it, a non-null result means an
            // earlier alarm is still pending.
            if (existingIntent != null) {
                Timber.tag("OrderSyncManager")
                Timber.d("Alarm already scheduled, skipping duplicate")
            } else {
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                    )

                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Ten seconds ahead in wall-clock time: a current time of 1,000,000 ms gives
                // 1,010,000 ms.
                val triggerTime = System.currentTimeMillis() + 10 * 1000

                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )

                Timber.tag("OrderSyncManager")
                Timber.d("AlarmManager Scheduled for Restart in 10 sec")
            }
        }

        // observeForever has no lifecycle owner, so the observer below removes itself once the
        // work has finished or has no WorkInfo.
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
        workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                onWorkInfo(value)
                if (value == null || value.state.isFinished) {
                    workInfoLiveData.removeObserver(this)
                }
            }
        })
    }

    /**
     * Logs the state of the sync work; once it succeeds the restart alarm, if one is set, is
     * cancelled.
     */
    private fun onWorkInfo(info: WorkInfo?) {
        when (info?.state) {
            WorkInfo.State.ENQUEUED -> Timber.tag("OrderSyncManager").d("Work Enqueued")
            WorkInfo.State.RUNNING -> Timber.tag("OrderSyncManager").d("Work Running")
            WorkInfo.State.SUCCEEDED -> {
                val intent = Intent(context, SyncRestartReceiver::class.java).apply { action = "RESTART_ORDER_SYNC" }
                val pendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                )
                if (pendingIntent != null) {
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
                    // Cancelling the PendingIntent itself, not just the alarm, lets the next
                    // NO_CREATE lookup in scheduleOrderSync return null, so a new alarm can be
                    // set.
                    pendingIntent.cancel()
                    Timber.tag("OrderSyncManager").d("AlarmManager Cancelled After Successful Sync")
                } else {
                    Timber.tag("OrderSyncManager").d("No Alarm Found to Cancel")
                }
                Timber.tag("OrderSyncManager").d("Sync Successful")
            }
            WorkInfo.State.FAILED -> Timber.tag("OrderSyncManager").d("Sync Failed")
            WorkInfo.State.CANCELLED -> Timber.tag("OrderSyncManager").d("Sync Cancelled")
            else -> Unit
        }
    }
}
