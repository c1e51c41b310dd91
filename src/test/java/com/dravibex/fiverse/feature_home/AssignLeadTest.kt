/*
 * Tests an order's assign action with a signed-in session against the fake backend. openAssign
 * seeds order 1004, sets the type of the CRPLRV flow's single action button, opens the order, taps
 * the action and waits for a two-row list. The tests then tap a surveyor and check either the
 * server's assignment or that no row is picked.
 */
package com.dravibex.fiverse.feature_home

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AssignLeadTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun theOrdersAssignButtonListsTheCirclesSurveyorsAndAssignsTheChosenOne() {
        val leads = openAssign("asnsur")
        // Exactly one of the two rows must hold the name; single throws otherwise.
        val kiran = (0..1).map { leads.getChildAt(it) }.single { "Kiran Das" in it.texts() }
        kiran.tap()
        app.shown.requireView().findViewById<View>(R.id.submitBtn).tap()
        // An assignment shows on the server as status SRVASN, with 104 under SRVR in the
        // assignees.
        waitFor("the assignment") { app.server.orderOf("1004").s("statusCode") == "SRVASN" }
        assertEquals("104", app.server.orderOf("1004").obj("_assignees").s("SRVR"))
        waitFor("back on the order") { app.nav.currentDestination?.id == R.id.polygonStatusFragment }
    }

    /** An assignCpl action lists the circle's surveyors from v1/surveyors, to be seen only: a tap picks none. */
    @Test
    fun anAssignCplActionListsTheSurveyorsWithoutPickingOne() {
        val leads = openAssign("assignCpl")
        val kiran = (0..1).map { leads.getChildAt(it) }.single { "Kiran Das" in it.texts() }
        assertTrue("9876500004" in kiran.texts())
        kiran.tap()
        assertFalse(kiran.findViewById<RadioButton>(R.id.rbAction).isChecked)
    }

    /** Opens order 1004 (approved by the planning lead) and its assign action, of the given type: the list of users. */
    private fun openAssign(type: String): RecyclerView {
        app = SignedIn("9876500002", "Plan@123") {
            submittedOrders(1004, steps = """["ORDCRT", "101"], ["ORDSUB", "101"], ["CRPLRV", "102"]""")
            // single() requires the flow to have exactly one action button; its type sets how the
            // list behaves.
            db.obj("flows").obj("CRPLRV").list("actionButtons").single().addProperty("type", type)
        }
        app.openOrder("ORD1004")
        val assign = app.shown.requireView().findViewById<TextView>(R.id.btnAction)
        waitFor("the action") { assign.isShown }
        assertEquals("Assign Surveyor", assign.text.toString())
        assign.tap()
        waitFor("assign lead") { app.nav.currentDestination?.id == R.id.assignLeadFragment && app.shown.view != null }

        val leads = app.shown.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for exactly two rows, which the tests index with 0..1.
        waitFor("the surveyors") { leads.childCount == 2 }
        return leads
    }
}
