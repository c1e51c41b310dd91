/*
 * Keeps device identifiers in process-wide mutable fields: loadImei reads the IMEI from the
 * telephony service and stores it, and getIMEI then returns it. The value stays null before
 * loading, and a SecurityException from a missing permission is logged and leaves the field
 * unchanged.
 */
package com.dravibex.fiverse.utils

import timber.log.Timber

import android.telephony.TelephonyManager

import androidx.appcompat.app.AppCompatActivity

object DeviceInfo {

    var imei: String? = null
    var deviceName: String? = null

    fun getIMEI(): String? = imei

    @Suppress("DEPRECATION")
    fun loadImei(context: AppCompatActivity) {
        try {
            val telephonyManager =
                context.getSystemService(AppCompatActivity.TELEPHONY_SERVICE) as TelephonyManager
            this.imei = telephonyManager.imei
        } catch (e: SecurityException) {
            Timber.tag("DeviceInfo")
            Timber.e("Exception on fetching device imei ${e.message}")
        }
    }
}
