/*
 * Tests the screens around sign-in. The splash activity must refuse to go on while developer
 * options are on, and must still show just one such dialog after being recreated. Onboarding pages
 * must end on a Start button that records completion, and the bottom navigation must show only the
 * tabs the user's navigation codes allow. The main looper is moved forward by hand with idleFor so
 * that the splash's delayed steps run.
 */
package com.dravibex.fiverse.feature_user.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.dravibex.fiverse.R
import com.dravibex.fiverse.SplashFragment
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity
import com.dravibex.fiverse.utils.PersistenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ShellScreensTest {
    @Test
    fun developerOptionsOnBlockTheStart() {
        // The app reads it through Settings.Secure, which Android sends on to Settings.Global; the test host keeps them apart
        Settings.Secure.putInt(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        // SplashFragment is started here as an activity.
        val splash = Robolectric.buildActivity(SplashFragment::class.java).setup().get()
        // Three seconds of looper time let the splash's delayed steps run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotNull(splash.supportFragmentManager.findFragmentByTag("DevelopmentSettingsEnabled"))
        // No activity was started, so the start is blocked.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun theDeveloperOptionsDialogShowsOnceWhenTheStartIsRecreated() {
        Settings.Secure.putInt(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        // The controller is kept, not its activity, so that recreate() can be called on it.
        val start = Robolectric.buildActivity(SplashFragment::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Rotating the device re-creates the start, which shows the dialog again: the old one, its texts and action
        // lost, closes
        start.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Every ViewActionMessageDialog left in the fragment manager is collected, so one title in
        // the list means exactly one dialog remains.
        val dialogs = start.get().supportFragmentManager.fragments.filterIsInstance<ViewActionMessageDialog>()
        assertEquals(listOf("Development Settings Enabled"), dialogs.map { it.requireView().findViewById<TextView>(R.id.tvTitle).text.toString() })
    }

    @Test
    fun onboardingPagesTurnToStartAndRecordCompletion() {
        // isFirstTime is set to true for the onboarding run.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OnboardingActivity::class.java).putExtra("isFirstTime", true)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        val next = onboarding.findViewById<TextView>(R.id.btnNext)
        val pages = pager.adapter!!.itemCount
        // One click fewer than the page count reaches the last page, with the looper run after
        // each click; with 3 pages, 2 clicks reach index 2.
        repeat(pages - 1) { next.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(pages - 1, pager.currentItem)
        assertEquals("Start", next.text.toString())
        // A click on the last page finishes onboarding with RESULT_OK instead of turning the page.
        next.performClick()
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        // The default is false, so a missing key fails the check.
        assertTrue(PersistenceManager(onboarding).getPrefs().getBoolean("ONBOARDING_COMPLETE_PREFS", false))
    }

    @Test
    fun mainShowsTheTabsTheUsersCodesAllow() {
        // The tasks tab's code only
        val app = SignedIn("9876500004", "Survey@456") { user("9876500004").add("navigations", JsonArray().apply { add("343N4640O82054NA") }) }
        // app is local to this test, so try/finally closes it in place of an @After method.
        try {
            val menu = app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            // The profile tab appears as well, though it is not among the user's codes.
            assertEquals(listOf(R.id.feasibilityTaskListFragment, R.id.profileFragment), (0 until menu.size()).map { menu.getItem(it).itemId })
            assertEquals(R.id.feasibilityTaskListFragment, app.nav.currentDestination?.id)
        } finally { app.close() }
    }
}
