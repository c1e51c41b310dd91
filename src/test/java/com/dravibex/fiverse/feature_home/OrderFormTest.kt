/*
 * Opens the read-only form of order 1001 from the "BOQ Form" document link in its submitted
 * history step. The test checks the counts and the single operator that the form shows, then
 * recreates the activity and expects the form, which is shown under the tag "polygon_form" in the
 * activity's fragment manager, to close.
 */
package com.dravibex.fiverse.feature_home

import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OrderFormTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun theSubmittedStepsFormLinkShowsTheOrdersFormWithItsOperators() {
        app = SignedIn("9876500002", "Plan@123")
        app.openOrder("ORD1001")
        val history = app.shown.requireView().findViewById<RecyclerView>(R.id.rvOrderProgress)
        waitFor("the history") { history.childCount == 2 }
        // Picks the history row whose texts include "Order Submitted". single fails if there is no
        // such row or more than one.
        val submitted = (0 until 2).map { history.getChildAt(it) }.single { "Order Submitted" in it.texts() }
        val rows = submitted.findViewById<ViewGroup>(R.id.documentListLayout)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "BOQ Form" in it.texts() }.tap()

        // The wait below assigns form on each check, so after it passes the variable holds the
        // view that satisfied it.
        var form: ViewGroup? = null
        waitFor("the order's form") {
            form = app.activity.supportFragmentManager.findFragmentByTag("polygon_form")?.view as ViewGroup?
            form?.findViewById<EditText>(R.id.etHouseholdCount)?.text?.toString() == "120"
        }
        // The other counts must read 110, 40, 6, 12 and 9, in the order of the listed fields.
        assertEquals(listOf("110", "40", "6", "12", "9"), listOf(R.id.etHomePassCount, R.id.etMobilityUserCount, R.id.etB2bUserCount,
            R.id.etVoWifiUserCount, R.id.etLeadsCount).map { form!!.findViewById<EditText>(it).text.toString() })
        val operators = form!!.findViewById<ViewGroup>(R.id.operatorRootLayout)
        // Exactly one operator row is built, with FiberNet selected and a count of 30.
        assertEquals(1, operators.childCount)
        assertEquals("FiberNet", operators.getChildAt(0).findViewById<Spinner>(R.id.operatorSpinner).selectedItem.toString())
        assertEquals("30", operators.getChildAt(0).findViewById<EditText>(R.id.operatorCountEditText).text.toString())

        // Rotating the device re-creates the screen: the read-only form has lost its order and how it may be used, so it closes
        app.main.recreate()
        // The wait first lets the recreated order details come back before checking for the form.
        waitFor("the order again") { app.shown.view != null }
        waitFor("the form to close") { app.activity.supportFragmentManager.findFragmentByTag("polygon_form") == null }
    }
}
