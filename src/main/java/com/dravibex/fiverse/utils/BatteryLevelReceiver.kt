/*
 * Watches battery-changed broadcasts and alerts once per drop: at level 15 or below it calls
 * Routers.batteryLow.onBatteryLow only if the stored BATTERY_STATUS flag is clear, setting the
 * flag first, and above 16 it clears the flag again.
 */
package com.dravibex.fiverse.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import androidx.core.content.edit

class BatteryLevelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                context?.let {
                    // A missing level extra reads as -1 and so counts as low.
                    val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    if (level <= 15) {
                        val currentStatus = PersistenceManager(it).getPreferences().getBoolean(
                            "BATTERY_STATUS",
                            false
                        )
                        if (!currentStatus) {
                            PersistenceManager(it).getPreferences().edit {
                                putBoolean("BATTERY_STATUS", true)
                            }
                            Routers.batteryLow.onBatteryLow()
                        }
                    }
                    // At exactly 16 the flag is left as it is, so a level wavering between 15 and
                    // 16 does not repeat the alert.
                    if (level > 16) {
                        PersistenceManager(it).getPreferences().edit {
                            putBoolean("BATTERY_STATUS", false)
                        }
                    }

                }
            }
        }
    }
}
