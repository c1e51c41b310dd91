/*
 * Tests that resending the OTP issues a new code that still signs in. After login opens the OTP
 * screen, the main looper is moved 61 seconds forward so that resend is enabled. The test then
 * taps resend, waits for the server's OTP to change and enters the new code, expecting
 * MainActivity to open.
 */
package com.dravibex.fiverse.feature_user.presentation

import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ResendOtpTest {
    private val server = Backend.start()

    @After
    fun close() = server.stop()

    @Test
    fun resendSendsANewOtpThatSignsIn() {
        val login = login()
        login.type(R.id.mobileNoInput, "9876500002")
        login.type(R.id.passwordInput, "Plan@123")
        login.findViewById<View>(R.id.loginButton).tap()
        val otp = Robolectric.buildActivity(VerifyOtpFragment::class.java, next(login, VerifyOtpFragment::class.java)).setup().get()
        val first = server.otp("9876500002")
        // Resend opens once the minute's countdown ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Sixty-one seconds leaves one second beyond the minute, so the countdown has surely
        // ended.
        assertTrue(otp.findViewById<View>(R.id.tvResendOtp).isEnabled)
        otp.findViewById<View>(R.id.tvResendOtp).tap()
        waitFor("the new OTP") { server.otp("9876500002") != first }

        // Only the newest code is entered, so reaching MainActivity shows that it is accepted.
        otp.type(R.id.pvOtp, server.otp("9876500002"))
        otp.findViewById<View>(R.id.btnVerification).tap()
        next(otp, MainActivity::class.java)
    }
}
