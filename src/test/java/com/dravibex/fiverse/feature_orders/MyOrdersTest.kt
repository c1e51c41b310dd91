package com.dravibex.fiverse.feature_orders

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.submittedOrders
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.waitFor
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MyOrdersTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /** From the home summary's orders in progress to the my orders list. */
    private fun openMyOrders() {
        val inProgress = app.shown.requireView().findViewById<View>(R.id.orderLayout1)
        waitFor("the summary") { inProgress.isShown }
        inProgress.findViewById<View>(R.id.order_status_view_all).tap()
        waitFor("my orders") { app.nav.currentDestination?.id == R.id.myOrderFragment && app.shown.view != null }
    }

    /** The filter sheet lists the statuses; the surveyor-assigned one, applied, leaves the order assigned to this surveyor. */
    private fun filterBySurveyorAssigned() {
        app.shown.requireView().findViewById<View>(R.id.order_filter_button).tap()
        val fragments = app.shown.parentFragmentManager
        waitFor("the filter sheet") { fragments.findFragmentByTag("filter")?.view != null }
        val sheet = fragments.findFragmentByTag("filter")!!
        val statuses = sheet.requireView().findViewById<ChipGroup>(R.id.statusChipGroup)
        waitFor("the statuses") { statuses.childCount == 12 }
        (0 until statuses.childCount).map { statuses.getChildAt(it) as Chip }.single { it.tag == "SRVASN" }.isChecked = true
        sheet.requireView().findViewById<View>(R.id.applyButton).tap()
        waitFor("the filtered list") { app.shownOrderIds == listOf("1002") }
    }

    @Test
    fun myOrdersListSearchFilterByStatusAndLoadTheNextPage() {
        app = SignedIn("9876500001", "Survey@123") { submittedOrders(*(1004..1024).toList().toIntArray()) }
        openMyOrders()

        // 23 orders in progress: a page of 20 and a row that loads the rest
        waitFor("the first page") { app.orderList.adapter?.itemCount == 21 }
        app.orderList.row(20).findViewById<View>(R.id.loadMoreButton).tap()
        waitFor("the next page") { app.shownOrderIds.size == 23 }
        assertTrue(app.shownOrderIds.containsAll(listOf("1001", "1002", "1024")))

        app.shown.requireView().findViewById<SearchView>(R.id.order_search).setQuery("Block 1010", false)
        waitFor("the search") { app.shownOrderIds == listOf("1010") }
        app.shown.requireView().findViewById<SearchView>(R.id.order_search).setQuery("", false)
        waitFor("the list again") { app.shownOrderIds.size == 20 }

        filterBySurveyorAssigned()
        assertEquals(View.VISIBLE, app.shown.requireView().findViewById<View>(R.id.filterIndicator).visibility)
    }

    @Test
    fun theFilterSheetClosesWhenTheScreenIsRecreatedWhileItShowsAndOpensAgain() {
        app = SignedIn("9876500001", "Survey@123")
        openMyOrders()
        app.shown.requireView().findViewById<View>(R.id.order_filter_button).tap()
        waitFor("the filter sheet") { app.shown.parentFragmentManager.findFragmentByTag("filter")?.view != null }

        // Rotating the device re-creates the screen: the sheet has lost the list it reports to, so it closes
        app.main.recreate()
        waitFor("my orders again") { app.nav.currentDestination?.id == R.id.myOrderFragment && app.shown.view != null }
        waitFor("the sheet to close") { app.shown.parentFragmentManager.findFragmentByTag("filter") == null }

        // The filter button opens it again, and a status applied there filters the list
        filterBySurveyorAssigned()
    }
}
