/*
 * Checks order 1001's details screen as the planning lead. The first test reads the two history
 * steps, the bottom-sheet label and the three action buttons, then approves through the accept
 * dialog. The second test rejects through the reject dialog, whose remark must be at least 25
 * characters. The backend is checked for the new status and, on rejection, for the remark, reason
 * and code stored in the last history step.
 */
package com.dravibex.fiverse.feature_home

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.s
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class OrderDetailsTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /**
     * Looks the id up in the fragment shown now, so each call sees the current screen.
     */
    private fun view(id: Int) = app.shown.requireView().findViewById<View>(id)

    @Test
    fun detailsShowTheHistoryAndTheActionButtonsOfTheOrdersFlow() {
        app = SignedIn("9876500002", "Plan@123")
        app.openOrder("ORD1001")
        val history = view(R.id.rvOrderProgress) as RecyclerView
        // Order 1001 has two history steps, created and submitted.
        waitFor("the history") { history.childCount == 2 }
        assertEquals(listOf("Order Created", "Order Submitted"), (0..1).map { history.getChildAt(it).findViewById<TextView>(R.id.actionView).text.toString() })
        assertEquals(listOf("Review the polygon", "Approve", "Reject", "Send for Correction"),
            listOf(R.id.tvBottomSheetLabel, R.id.btnAction, R.id.btnReject, R.id.btnSendForCorrection).map { (view(it) as TextView).text.toString() })

        // Approve opens the accept dialog, whose confirm moves the order on
        view(R.id.btnAction).tap()
        val dialogs = app.shown.childFragmentManager
        waitFor("the accept dialog") { dialogs.findFragmentByTag("accept")?.view != null }
        dialogs.findFragmentByTag("accept")!!.requireView().findViewById<View>(R.id.confirmButton).tap()
        // Confirming the accept dialog moves the order to CRPLRV.
        waitFor("the approval") { app.server.orderOf("1001").s("statusCode") == "CRPLRV" }
    }

    @Test
    fun rejectionNeedsARemarkOfTwentyFiveCharactersAndSendsItWithItsCode() {
        app = SignedIn("9876500002", "Plan@123")
        app.openOrder("ORD1001")
        waitFor("the actions") { view(R.id.btnReject).isShown }
        view(R.id.btnReject).tap()
        val dialogs = app.shown.childFragmentManager
        waitFor("the reject dialog") { dialogs.findFragmentByTag("reject")?.view != null }
        val dialog = dialogs.findFragmentByTag("reject")!!.requireView()
        // This radio button's choice is later stored as the reason "Wrong locality" with the code
        // WRBPEL.
        dialog.findViewById<RadioButton>(R.id.wrbpelRadioButton).performClick()
        dialog.findViewById<EditText>(R.id.remarkInput).setText("Too small")
        dialog.findViewById<View>(R.id.confirmButton).tap()
        // "Too small" has 9 characters, under the 25 required, so nothing is sent and the toast
        // explains why.
        assertEquals("Please enter at least 25 characters", ShadowToast.getTextOfLatestToast())

        // This remark has 40 characters, so the rejection goes through.
        dialog.findViewById<EditText>(R.id.remarkInput).setText("This area is already covered by an order")
        dialog.findViewById<View>(R.id.confirmButton).tap()
        waitFor("the rejection") { app.server.orderOf("1001").s("statusCode") == "ORDREJ" }
        val step = app.server.orderOf("1001").list("_history").last()
        assertEquals(listOf("This area is already covered by an order", "Wrong locality", "WRBPEL"),
            listOf(step.s("remarks"), step.s("reason"), step.s("approvalStatus")))
        // The dialog closes only after the rejection succeeds.
        waitFor("the reject dialog to close") { dialogs.findFragmentByTag("reject") == null }
    }
}
