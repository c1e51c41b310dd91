/*
 * Tests the profile tab and logging out, against a signed-in app built by SignedIn. Each test
 * creates its own instance, and close() tears it down afterwards. profile() switches the bottom
 * navigation to the profile tab and returns its view once the employee name has loaded. One test
 * checks the user's details, and that confirming log-out ends the server session, clears the
 * stored token and deletes the local user. The other checks that the low-battery warning shows
 * only once, and that logging out after the server has dropped the session still empties every
 * preference.
 */
package com.dravibex.fiverse.feature_profile

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.feature_user.presentation.next
import com.dravibex.fiverse.utils.PersistenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ProfileTest {
    /**
     * Every test must assign this first, because close() reads it after each test.
     */
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    private fun profile(): View {
        app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        // Selecting the menu item is not enough on its own: the wait also needs the fragment's
        // view to exist before anything is read from it.
        waitFor("profile") { app.nav.currentDestination?.id == R.id.profileFragment && app.shown.view != null }
        // A non-empty name is the sign that the user's data has reached the screen.
        return app.shown.requireView().also { v -> waitFor("the user") { v.findViewById<TextView>(R.id.tvEmpName).text.isNotEmpty() } }
    }

    @Test
    fun profileShowsTheUserAndLogsOut() {
        app = SignedIn("9876500002", "Plan@123")
        val token = PersistenceManager(app.activity).getBearerToken()
        val view = profile()
        assertEquals("Ravi Kumar", view.findViewById<TextView>(R.id.tvEmpName).text.toString())
        assertEquals(listOf("9876500002", "ravi@fiverse.test", "OLM102"),
            listOf(R.id.etPhoneNumber, R.id.etEmail, R.id.etOlmIdNumber).map { view.findViewById<EditText>(it).text.toString() })

        view.findViewById<View>(R.id.btnLogOut).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(app.activity, MobileLoginActivity::class.java)
        assertNull(app.server.sessions[token])
        assertEquals("", PersistenceManager(app.activity).getBearerToken())
        // runBlocking is needed because the repository lookup suspends; null means the local user
        // row was deleted.
        assertNull(runBlocking { UserRepositoryImpl(app.activity.database.userDao()).getUserById() })
    }

    @Test
    fun expiredSessionLogsOutAndLowBatteryWarnsOnce() {
        app = SignedIn("9876500001", "Survey@123")
        // Sends a sticky battery-changed broadcast that carries only a level extra, as the system
        // would on a battery reading.
        fun battery(level: Int) = app.activity.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level))
        // A level of 15 brings up the warning, which the test finds by its fragment tag.
        battery(15)
        val fragments = app.activity.supportFragmentManager
        waitFor("the warning") { fragments.findFragmentByTag("Battery Low Dialog")?.view != null }
        fragments.findFragmentByTag("Battery Low Dialog")!!.requireView().findViewById<View>(R.id.btnAction).performClick()
        waitFor("the warning to close") { fragments.findFragmentByTag("Battery Low Dialog") == null }
        // A second, lower reading after the warning was dismissed; waitFor { true } lets pending
        // work run before the check that no new warning appears.
        battery(14)
        waitFor { true }
        assertNull(fragments.findFragmentByTag("Battery Low Dialog"))

        // With every server session gone, the stored token no longer matches one when log-out is
        // confirmed.
        app.server.sessions.clear()
        profile().findViewById<View>(R.id.btnLogOut).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(app.activity, MobileLoginActivity::class.java)
        // Every preference is cleared, not just the token.
        assertTrue(PersistenceManager(app.activity).getPrefs().all.isEmpty())
    }
}
