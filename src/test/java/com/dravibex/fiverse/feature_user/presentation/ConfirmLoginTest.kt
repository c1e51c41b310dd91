/*
 * Tests signing in while the same user already has a session on another device, against a local
 * Backend that each test starts and close() stops. It plants that other session and then signs in
 * with number and password. It expects the multiple-session dialog before any OTP is issued,
 * confirms the dialog and completes the OTP step. Finally it checks that the old session was
 * removed and that the new token maps to user 101.
 */
package com.dravibex.fiverse.feature_user.presentation

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import backend.BackendServer
import backend.s
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import com.dravibex.fiverse.utils.PersistenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ConfirmLoginTest {
    private val server = Backend.start()

    @After
    fun close() = server.stop()

    @Test
    fun signingInWhileSignedInOnAnotherDeviceAsksAndTakesTheSessionOver() {
        // The other session is stored under a random 32-character hex token, for the same user on
        // a different device id.
        val other = server.hex(16).also { server.sessions[it] = BackendServer.Session(server.user("9876500001"), "session", "358240051111110") }
        val login = login()
        login.type(R.id.mobileNoInput, "9876500001")
        login.type(R.id.passwordInput, "Survey@123")
        login.findViewById<View>(R.id.loginButton).tap()
        var dialog: DialogFragment? = null
        waitFor("the multiple-session dialog") {
            dialog = login.supportFragmentManager.findFragmentByTag("HandleMultipleLoginAlertDialog") as DialogFragment?
            dialog?.view != null
        }
        // No OTP exists yet, so the dialog must be confirmed before one is sent.
        assertNull(server.otp("9876500001"))
        dialog!!.requireView().findViewById<View>(R.id.positiveButton).tap()

        // The OTP screen is built from the intent the login screen started, so it gets that
        // intent's extras.
        val otp = Robolectric.buildActivity(VerifyOtpFragment::class.java, next(login, VerifyOtpFragment::class.java)).setup().get()
        otp.type(R.id.pvOtp, server.otp("9876500001"))
        otp.findViewById<View>(R.id.btnVerification).tap()
        next(otp, MainActivity::class.java)
        // Confirming the dialog takes the session over: the other device's token no longer has a
        // session.
        assertNull(server.sessions[other])
        assertEquals("101", server.sessions[PersistenceManager(otp).getBearerToken()]?.user?.s("userId"))
    }
}
