/*
 * Seeds order 1005 with five steps and a stored survey by user 101, signs in as 9876500002 and
 * opens the order's progress history. It finds the single "Survey Submitted" row, taps its "Order
 * Charter" document and reads the summary dialog that opens. Each of the dialog's four rows pairs
 * a count with an item name, and the test compares those pairs with what the seeded survey holds.
 */
package com.dravibex.fiverse.feature_home

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class SurveySummaryTest {
    /**
     * Assigned inside the test because the seed block differs per test; close() needs it set.
     */
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun theSubmittedSurveysOrderCharterCountsWhatWasSurveyed() {
        app = SignedIn("9876500002", "Plan@123") {
            submittedOrders(1005, steps = """["ORDCRT", "101"], ["ORDSUB", "101"], ["CRPLRV", "102"], ["SRVASN", "102", "101"], ["SURSUB", "101"]""")
            // The survey is keyed by user "101" and holds two FAT entries and one pole, so the
            // summary should show FAT boxes 2 and Poles 1; Buildings and Roads have no list, so
            // their counts should be 0.
            orderOf("1005").add("_survey", JsonParser.parseString("""{"101": {"fat": [{"fatID": "1"}, {"fatID": "2"}], "poles": [{"poleID": "3"}]}}"""))
        }
        app.openOrder("ORD1005")
        val history = app.shown.requireView().findViewById<RecyclerView>(R.id.rvOrderProgress)
        // Five rows are expected, one for each seeded step.
        waitFor("the history") { history.childCount == 5 }
        // single() fails if no row, or more than one row, carries that title.
        val submitted = (0 until 5).map { history.getChildAt(it) }.single { "Survey Submitted" in it.texts() }
        val rows = submitted.findViewById<ViewGroup>(R.id.documentListLayout)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Order Charter" in it.texts() }.tap()

        // The charter opens as a dialog, so it is reached through the latest shown dialog and not
        // the fragment's view.
        val summary = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvViewSummary)
        waitFor("the summary") { (summary.adapter?.itemCount ?: 0) == 4 }
        // Each row: the item's name and, before it, its count
        val counts = (0 until 4).associate { i -> summary.row(i).let {
            it.findViewById<TextView>(R.id.secondTextView).text.toString() to it.findViewById<TextView>(R.id.firstTextView).text.toString() } }
        // Keyed by name, so the check does not depend on the order the adapter lists the rows in.
        assertEquals(mapOf("Buildings" to "0", "FAT boxes" to "2", "Poles" to "1", "Roads" to "0"), counts)
    }
}
