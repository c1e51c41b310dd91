package com.dravibex.fiverse.utils

import Ba.c_2

import android.telephony.TelephonyManager

import g.j_2

object DeviceInfo {

    var imei: String? = null
    var deviceName: String? = null

    @Suppress("DEPRECATION")
    fun loadImei(context: j_2) {
        try {
            val telephonyManager =
                context.getSystemService(j_2.TELEPHONY_SERVICE) as TelephonyManager
            // Only SecurityException is caught, so imei keeps its earlier value, null at first.
            // Other exceptions propagate.
            this.imei = telephonyManager.imei
        } catch (e: SecurityException) {
            c_2.a.l("DeviceInfo")
            c_2.a.e("Exception on fetching device imei ${e.message}")
        }
    }
}
