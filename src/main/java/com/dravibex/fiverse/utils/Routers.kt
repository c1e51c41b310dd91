package com.dravibex.fiverse.utils

import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import com.dravibex.fiverse.interfaces.UnAuthorizedToken

object Routers {
    var verifyOtpFragment: VerifyOtpFragment? = null
    var currentActivity: MainActivity? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var unAuthorizedToken: UnAuthorizedToken
}
