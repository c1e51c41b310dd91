/*
 * Signs in as 9876500001, logs one order-creation failure through LogManager and waits until it is
 * stored. It then switches the bottom navigation to the profile screen, taps the log-flush button
 * and confirms the dialog. It catches the chooser intent the activity starts and checks that the
 * wrapped send intent points at logs_attachment.txt. Finally it reads that file from the app's
 * external documents folder and checks that it holds the logged order id, event and details.
 */
package com.dravibex.fiverse.feature_log_manager

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.app.AlertDialog
import android.os.Environment
import java.io.File
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.waitFor
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ExportLogsTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun profileExportsTheStoredLogsToAShareSheet() {
        app = SignedIn("9876500001", "Survey@123")
        // What the order screens log as they work
        LogManager.logEvent("1003", "101", "CreateOrderBottomFragment", "Order creation failed", "No network", "15-12-2026 10:01")
        // getAllEventLogs suspends, so runBlocking wraps each poll; the event is stored off the
        // calling thread, so a single read could find nothing yet.
        waitFor("the stored log") { runBlocking { LogManager.getAllEventLogs() }.orEmpty().isNotEmpty() }

        // Changing the selected item makes the bottom navigation move to the profile destination.
        app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        // Both the destination and the fragment's view are awaited, since the view is needed next.
        waitFor("profile") { app.nav.currentDestination?.id == R.id.profileFragment && app.shown.view != null }
        app.shown.requireView().findViewById<View>(R.id.btnFlushLogs).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var share: Intent? = null
        // nextStartedActivity removes the intent from the queue it returns it from, so it is kept
        // in share on the poll that sees it.
        waitFor("the share sheet") { shadowOf(app.activity).nextStartedActivity?.also { share = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        // The chooser carries the actual send intent inside its EXTRA_INTENT extra.
        val send = share!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("logs_attachment.txt", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        val text = File(app.activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "logs_attachment.txt").readText()
        // The file's text is passed as the failure message, so a failed check prints what was
        // exported.
        assertTrue(text, "Order Id - 1003" in text && "Order creation failed" in text && "No network" in text)
    }
}
