/*
 * Seeds orders 1004 to 1024 and signs in as 9876500002, then opens the tasks tab of the bottom
 * navigation. It checks that the first page plus a load-more row appear, that loading more brings
 * in all 24 orders, and that searching a block name leaves one order, which opens the polygon
 * status screen when tapped.
 */
package com.dravibex.fiverse.feature_orders

import androidx.appcompat.widget.SearchView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.submittedOrders
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_home.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AllOrdersTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    @Test
    fun theTasksTabListsEveryOrderOfTheCirclesSearchesLoadsMoreAndOpensOne() {
        // 21 orders are added here; with 1001 to 1003 the list reaches 24.
        app = SignedIn("9876500002", "Plan@123") { submittedOrders(*(1004..1024).toList().toIntArray()) }
        app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.feasibilityTaskListFragment
        waitFor("the orders tab") { app.nav.currentDestination?.id == R.id.feasibilityTaskListFragment && app.shown.view != null }

        // 24 orders of the circle, whoever holds them: a page of 20 and a row that loads the rest
        waitFor("the first page") { app.orderList.adapter?.itemCount == 21 }
        // Row 20 is the 21st row, the load-more row.
        app.orderList.row(20).findViewById<android.view.View>(R.id.loadMoreButton).tap()
        waitFor("the next page") { app.shownOrderIds.size == 24 }
        // Checks which orders are listed, not just how many: 1001 through 1024, in any order.
        assertEquals((1001..1024).map { it.toString() }.toSet(), app.shownOrderIds.toSet())

        // false only sets the query without submitting it, so the list filters as the text
        // changes.
        app.shown.requireView().findViewById<SearchView>(R.id.order_search).setQuery("Block 1010", false)
        waitFor("the search") { app.shownOrderIds == listOf("1010") }
        app.orderList.row(0).tap()
        // Tapping a listed order opens the polygon status screen.
        waitFor("order details") { app.nav.currentDestination?.id == R.id.polygonStatusFragment }
    }
}
