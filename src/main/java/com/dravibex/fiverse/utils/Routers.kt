package com.dravibex.fiverse.utils

import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import com.dravibex.fiverse.interfaces.BatteryLow
import com.dravibex.fiverse.interfaces.UnAuthorizedToken

object Routers {
    var verifyOtpFragment: VerifyOtpFragment? = null
    var currentActivity: MainActivity? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    @get:JvmName("unAuthorizedToken")
    lateinit var unAuthorizedToken: UnAuthorizedToken
    lateinit var batteryLow: BatteryLow

    /**
     * MainActivity registers itself here; it handles an expired session and a low battery.
     */
    var mainActivity: MainActivity? = null
        set(value) {
            field = value
            if (value != null) {
                unAuthorizedToken = value
                batteryLow = value
            }
        }

    fun getUnAuthorizedToken(): UnAuthorizedToken = unAuthorizedToken

    // Some screens reach the router through its instance.
    @get:JvmName("instanceOf")
    val instance: Routers get() = this
    fun getInstance(): Routers = this
}
