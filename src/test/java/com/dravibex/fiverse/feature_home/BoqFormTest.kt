/*
 * Drives the BOQ form of order 1004 and checks both the screen and what the backend stores.
 * openBoqForm seeds the order with steps up to a submitted survey, signs in as the planning lead,
 * opens the order from home and follows its "Update BOQ" action to the form. Each test then works
 * on the form through app.shown and reads the backend through app.server. One test adds a row
 * through the new-field dialog and saves a draft; the other recreates the activity while that
 * dialog shows.
 */
package com.dravibex.fiverse.feature_home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.d
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BoqFormTest {
    /**
     * Set by openBoqForm at the start of each test and ended by close after it, which stops both
     * the activity and the backend that SignedIn started.
     */
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /** Signs in as the planning lead and opens the BOQ form of a surveyed order. */
    private fun openBoqForm() {
        app = SignedIn("9876500002", "Plan@123") {
            submittedOrders(1004, steps = """["ORDCRT", "101"], ["ORDSUB", "101"], ["CRPLRV", "102"], ["SRVASN", "102", "101"], ["SURSUB", "101"]""")
        }
        app.openOrder("ORD1004")
        val update = app.shown.requireView().findViewById<TextView>(R.id.btnAction)
        // The wait checks the label as well as the visibility, because the test expects the button
        // to read "Update BOQ" for this order's state.
        waitFor("the action") { update.isShown && update.text.toString() == "Update BOQ" }
        update.tap()
        waitFor("the BOQ form") { app.nav.currentDestination?.id == R.id.boqFormFragment && app.shown.view != null }
    }

    @Test
    fun theBoqFormAddsARowWithItsTotalAndSavesTheDraft() {
        openBoqForm()
        val form = app.shown.requireView()
        val rows = form.findViewById<ViewGroup>(R.id.boqListLayout)
        // The form starts with three rows, which the saved draft later lists as BQ01 to BQ03.
        waitFor("the BOQ rows") { rows.childCount == 3 }

        form.findViewById<View>(R.id.addFieldButton).tap()
        val dialogs = app.shown.childFragmentManager
        waitFor("the new field dialog") { dialogs.findFragmentByTag("AddNewFieldDialog")?.view != null }
        val dialog = dialogs.findFragmentByTag("AddNewFieldDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.newFieldNameInput).setText("Splitters")
        dialog.findViewById<EditText>(R.id.newFieldCountInput).setText("4")
        dialog.findViewById<EditText>(R.id.newFieldCostInput).setText("250")
        // The dialog fills in its total as count times cost before the row is added: 4 × 250 gives
        // "1000".
        assertEquals("1000", dialog.findViewById<EditText>(R.id.newFieldTotalInput).text.toString())
        dialog.findViewById<View>(R.id.newFieldAddButton).tap()

        waitFor("the new row") { rows.childCount == 4 }
        assertEquals("Splitters", rows.getChildAt(3).findViewById<TextView>(R.id.boq_field_name).text.toString())
        // The form's total is read from the cost input inside the totalCost view. It shows the
        // double 1000.0, so the three starting rows add nothing to it here.
        assertEquals("1000.0", form.findViewById<View>(R.id.totalCost).findViewById<EditText>(R.id.boq_cost_input).text.toString())
        form.findViewById<View>(R.id.saveDraftButton).tap()

        waitFor("the saved draft") { app.server.orderOf("1004").has("_boq") }
        val boq = app.server.orderOf("1004").obj("_boq")
        assertEquals(listOf("true", "1000.0"), listOf(boq.s("isDraft"), boq.d("totalCost").toString()))
        // Each starting row is named by its BQ-prefixed fieldId, and the added row by its
        // fieldName because its fieldId is absent or not BQ-prefixed. This keeps the list in the
        // saved order.
        assertEquals(listOf("BQ01", "BQ02", "BQ03", "Splitters"), boq.list("boqFormDetailModel").map { it.s("fieldId")?.takeIf { id -> id.startsWith("BQ") } ?: it.s("fieldName") })
        // Saving the draft also returns the app to the order's details.
        waitFor("back on the order") { app.nav.currentDestination?.id == R.id.polygonStatusFragment }
    }

    @Test
    fun theNewFieldDialogClosesWhenTheScreenIsRecreatedWhileItShows() {
        openBoqForm()
        app.shown.requireView().findViewById<View>(R.id.addFieldButton).tap()
        waitFor("the new field dialog") { app.shown.childFragmentManager.findFragmentByTag("AddNewFieldDialog")?.view != null }

        // Rotating the device re-creates the screen: the dialog has no form to add to, so it closes
        app.main.recreate()
        waitFor("the BOQ form again") { app.shown.view != null && app.nav.currentDestination?.id == R.id.boqFormFragment }
        // Waits until the fragment itself is gone from the manager, not just until its view is
        // detached.
        waitFor("the dialog to close") { app.shown.childFragmentManager.findFragmentByTag("AddNewFieldDialog") == null }
    }
}
