/*
 * Checks that the finance head can approve an order whose seeded steps end with BQDONE. The test
 * opens the order, expects the action to read "Approve", confirms the accept dialog and waits for
 * the backend to record FINAPR.
 */
package com.dravibex.fiverse.feature_home

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.s
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FinanceApprovalTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun theFinanceHeadApprovesAnOrderWhoseBoqIsDone() {
        // The steps end with BQDONE by user 102, which is what brings order 1006 to the finance
        // head.
        app = SignedIn("9876500003", "Fin@123") { submittedOrders(1006,
            steps = """["ORDCRT", "101"], ["ORDSUB", "101"], ["CRPLRV", "102"], ["SRVASN", "102", "101"], ["SURSUB", "101"], ["BQDONE", "102"]""") }
        app.openOrder("ORD1006")
        val approve = app.shown.requireView().findViewById<TextView>(R.id.btnAction)
        waitFor("the action") { approve.isShown }
        assertEquals("Approve", approve.text.toString())
        approve.tap()
        val dialogs = app.shown.childFragmentManager
        waitFor("the accept dialog") { dialogs.findFragmentByTag("accept")?.view != null }
        dialogs.findFragmentByTag("accept")!!.requireView().findViewById<View>(R.id.confirmButton).tap()
        // The order only reaches FINAPR in the backend once the confirm has been handled.
        waitFor("the approval") { app.server.orderOf("1006").s("statusCode") == "FINAPR" }
    }
}
