/*
 * A countdown of 60000 ms that ticks every 1000 ms and forwards each tick and the finish to
 * Routers.verifyOtpFragment, which must be non-null at those moments.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp

import android.os.CountDownTimer
import com.dravibex.fiverse.utils.Routers

///timer

class OtpTimer : CountDownTimer(
    /* millisInFuture = */ 60000,
    /* countDownInterval = */ 1000
) {
    override fun onFinish() {
        Routers.verifyOtpFragment!!.onFinish()
    }

    override fun onTick(time: Long) {
        Routers.verifyOtpFragment!!.onTick(time)
    }

}
