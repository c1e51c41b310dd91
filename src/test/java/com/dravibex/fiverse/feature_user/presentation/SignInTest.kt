/*
 * Holds the sign-in helpers that the other test files share, and tests the sign-in paths. next()
 * waits for the next intent an activity starts that names a class and checks that class. type()
 * fills a text field, and login() opens the sign-in screen with the phone-state permission
 * granted. The tests cover a full OTP sign-in through SignedIn, errors for a bad number, password
 * or OTP, back closing the privacy policy, a password reset through the OTP, and a reset that
 * sends the number it was opened with. Each test sets either app or server, and close() shuts
 * whichever is set.
 */
package com.dravibex.fiverse.feature_user.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.Backend
import backend.BackendServer
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordFragment
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordFragment
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment
import com.dravibex.fiverse.utils.PersistenceManager
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The next screen [from] opens: it must be [expected] (permission requests, which name no class, are passed over). */
fun next(from: Activity, expected: Class<out Activity>): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes each started intent as it is read, so every poll looks at the
    // next one. Intents without a component are skipped, and the wait ends on the first that has
    // one.
    waitFor("${expected.simpleName}") { shadowOf(from).nextStartedActivity?.also { if (it.component != null) intent = it }; intent != null }
    // Classes are compared by their full name.
    assertEquals(expected.name, intent!!.component!!.className)
    return intent!!
}

/**
 * The !! fails if the id is not in the layout; a null text, such as a missing OTP, leaves the
 * field empty.
 */
fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id)!!.setText(text)

/** The sign-in screen, the phone-state permission it asks for granted. */
fun login(): MobileLoginActivity {
    // The permission is granted before the activity is built, so its request is already satisfied.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    return Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
}

@RunWith(AndroidJUnit4::class)
class SignInTest {
    /**
     * Both fields are nullable because each test uses only one of them, and close() skips
     * whichever is null.
     */
    private var app: SignedIn? = null
    private var server: BackendServer? = null

    @After
    fun close() { app?.close(); server?.stop() }

    @Test
    fun otpSignInOpensMainWithTheSessionStored() {
        app = SignedIn("9876500001", "Survey@123")
        val main = app!!.activity
        val prefs = PersistenceManager(main)
        assertEquals("101", prefs.getUserId())
        // The stored token's session on the server belongs to the same user, 101.
        assertEquals("101", app!!.server.sessions[prefs.getBearerToken()]?.user?.s("userId"))
        assertTrue(prefs.getPrefs().getBoolean("IS_LOGIN_PREFS", false))
        val user = runBlocking { UserRepositoryImpl(main.database.userDao()).getUserById() }!!
        assertEquals(listOf("Asha Verma", "9876500001"), listOf(user.userName, user.mobileNumber))
    }

    @Test
    fun wrongNumberPasswordOrOtpStaysWithItsError() {
        server = Backend.start()
        val login = login()
        // Five digits, so the number check fails before any request is sent.
        login.type(R.id.mobileNoInput, "98765")
        login.findViewById<View>(R.id.loginButton).tap()
        waitFor("the number's error") { login.findViewById<TextInputLayout>(R.id.mobileNoLayout).error == "Mobile Number must be of 10 digits!" }

        login.type(R.id.mobileNoInput, "9876500001")
        // A valid number with the wrong password.
        login.type(R.id.passwordInput, "Survey@000")
        login.findViewById<View>(R.id.loginButton).tap()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid mobile number or password" }

        login.type(R.id.passwordInput, "Survey@123")
        login.findViewById<View>(R.id.loginButton).tap()
        val otp = Robolectric.buildActivity(VerifyOtpFragment::class.java, next(login, VerifyOtpFragment::class.java)).setup().get()
        // Uses "0000", or "1111" when "0000" is the real code, so the entered OTP is always wrong.
        otp.type(R.id.pvOtp, if (server!!.otp("9876500001") == "0000") "1111" else "0000")
        otp.findViewById<View>(R.id.btnVerification).tap()
        waitFor("the OTP's refusal") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        // After the refusal no activity is started, no user id is stored and no local user row
        // exists.
        assertNull(shadowOf(otp).nextStartedActivity)
        assertEquals("", PersistenceManager(otp).getUserId())
        assertNull(runBlocking { UserRepositoryImpl(otp.database.userDao()).getUserById() })
    }

    @Test
    fun backClosesThePrivacyPolicyAndStaysOnSignIn() {
        server = Backend.start()
        val login = login()
        login.findViewById<View>(R.id.privacyPolicy).tap()
        val policy = login.findViewById<View>(R.id.webView)
        assertEquals(View.VISIBLE, policy.visibility)
        // Back while the policy is shown only hides it; the activity does not finish.
        login.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, policy.visibility)
        assertTrue(!login.isFinishing)
    }

    @Test
    fun forgotPasswordResetsItThroughTheOtp() {
        server = Backend.start()
        val login = login()
        login.findViewById<View>(R.id.forgotPassword).tap()
        val forgot = Robolectric.buildActivity(ForgotPasswordFragment::class.java, next(login, ForgotPasswordFragment::class.java)).setup().get()
        forgot.type(R.id.mobileNoEditText, "9876500004")
        forgot.findViewById<View>(R.id.sendOtpButton).performClick()
        val otp = Robolectric.buildActivity(VerifyOtpFragment::class.java, next(forgot, VerifyOtpFragment::class.java)).setup().get()
        otp.type(R.id.pvOtp, server!!.otp("9876500004"))
        otp.findViewById<View>(R.id.btnVerification).tap()
        val reset = Robolectric.buildActivity(ResetPasswordFragment::class.java, next(otp, ResetPasswordFragment::class.java)).setup().get()

        reset.type(R.id.etNewPassword, "Survey@789")
        // The confirmation differs in its last digit, so the update is refused.
        reset.type(R.id.confirmPassword, "Survey@780")
        reset.findViewById<View>(R.id.updateButton).performClick()
        waitFor("the mismatch") { ShadowToast.getTextOfLatestToast() == "Password not matched!" }
        reset.type(R.id.confirmPassword, "Survey@789")
        reset.findViewById<View>(R.id.updateButton).performClick()
        next(reset, MobileLoginActivity::class.java)
        // The server's record now holds the new password.
        assertEquals("Survey@789", server!!.user("9876500004").s("password"))
    }

    @Test
    fun resetSendsTheMobileNumberItWasOpenedWith() {
        server = Backend.start()
        // Opens the reset screen straight from an intent carrying MOBILE_NO_KEY, without the OTP
        // steps.
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPasswordFragment::class.java).putExtra("MOBILE_NO_KEY", "9876500004")
        val reset = Robolectric.buildActivity(ResetPasswordFragment::class.java, intent).setup().get()
        reset.type(R.id.etNewPassword, "Survey@789")
        reset.type(R.id.confirmPassword, "Survey@789")
        reset.findViewById<View>(R.id.updateButton).performClick()
        // received returns the recorded body of a request by method and path, or null until that
        // request arrives.
        waitFor("the reset request") { server!!.received("PUT v2/reset-password") != null }
        assertEquals("9876500004", server!!.received("PUT v2/reset-password")!!.s("mobileNumber"))
    }
}
