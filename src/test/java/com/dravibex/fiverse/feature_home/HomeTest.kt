/*
 * Covers home: its three-section summary, navigation into my orders and order details, the
 * un-synced orders dialog, the initials built from the user name, and the location-settings prompt
 * behind the sync icon. openUnsyncedOrders writes a completed polygon into the app's Room database
 * through the polygon repository and use case. It then reselects home so that a new home instance
 * reads that order, and taps the un-synced orders icon. The helpers section and text read views of
 * whatever fragment app.shown returns at the moment of the call.
 */
package com.dravibex.fiverse.feature_home

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.s
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.usecase.SaveUnSyncPolygonUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class HomeTest {
    private lateinit var app: SignedIn

    @After
    fun close() = app.close()

    /**
     * Indexes 0 to 2 map to the summary's first, second and third section layouts.
     */
    private fun section(n: Int) = app.shown.requireView().findViewById<View>(
        listOf(R.id.orderLayout1, R.id.orderLayout2, R.id.orderLayout3)[n])

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheSummaryOfTheRoleAndOpensMyOrdersAndAnOrder() {
        app = SignedIn("9876500002", "Plan@123") { submittedOrders(1004, 1005, 1006) }
        // Waits on the third section because the assertion reads all three.
        waitFor("the summary") { section(2).visibility == View.VISIBLE }
        // Pairs each section's title with its count line: In Progress with 5 orders, Draft with 1
        // and Completed with 0.
        assertEquals(listOf("In Progress", "5 orders found", "Draft", "1 order found", "Completed", "0 order found"),
            (0..2).flatMap { listOf(text(section(it), R.id.section_title), text(section(it), R.id.order_status_count)) })
        assertEquals("Ravi Kumar", text(app.shown.requireView(), R.id.tvUserName))

        // The first section opens on a tap, and a row opens that order's details
        section(0).tap()
        val rows = section(0).findViewById<RecyclerView>(R.id.order_status_recycler)
        waitFor("the rows") { rows.isShown && rows.adapter?.itemCount == 5 }
        // Builds the first row through the adapter and taps it.
        rows.row(0).tap()
        waitFor("order details") { app.nav.currentDestination?.id == R.id.polygonStatusFragment }
        // The details screen receives the tapped order as the "orderDetails" parcelable, and here
        // it is order 1006.
        val order = app.nav.currentBackStackEntry!!.arguments!!.getParcelable<OrderResponse>("orderDetails")!!
        assertEquals("1006", order.orderId)

        // "View all" of a section lists it in my orders
        app.nav.popBackStack()
        waitFor("home") { app.shown.view != null && section(0).visibility == View.VISIBLE }
        section(0).findViewById<View>(R.id.order_status_view_all).tap()
        waitFor("my orders") { app.nav.currentDestination?.id == R.id.myOrderFragment }
        // "View all" passes the section's title as the "status" argument of my orders.
        assertEquals("In Progress", app.nav.currentBackStackEntry!!.arguments!!.getString("status"))
    }

    /**
     * Signs in as a surveyor with a polygon finished offline, which waits on this device for its
     * submission, and opens the un-synced orders.
     */
    private fun openUnsyncedOrders(): PolygonRepositoryImpl {
        app = SignedIn("9876500001", "Survey@123")
        // The repository uses the activity's own database, so the app and the test read the same
        // polygon table.
        val polygons = PolygonRepositoryImpl(app.activity.database.polygonDao())
        // Collecting the flow with toList runs the save to completion before home is reopened.
        runBlocking { SaveUnSyncPolygonUseCase(polygons)(UnSyncOrderEntity(orderId = "1003", localityName = "Saket", statusName = "COMPLETED")).toList() }
        val before = app.shown
        app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        // Reselecting home puts a new fragment in place, and the wait lasts until that new
        // instance has a view.
        waitFor("home again") { app.shown !== before && app.shown.view != null }
        val unsynced = app.shown.requireView().findViewById<View>(R.id.ivUnSyncOrders)
        waitFor("the un-synced orders icon") { unsynced.isShown }
        unsynced.tap()
        return polygons
    }

    @Test
    fun unsyncedOrdersShowOnHomeAndSyncFromTheirDialog() {
        val polygons = openUnsyncedOrders()
        val dialogs = app.activity.supportFragmentManager
        // The un-synced orders dialog is looked up in the activity's fragment manager under the
        // tag "AddNewFieldDialog".
        waitFor("the un-synced orders") { dialogs.findFragmentByTag("AddNewFieldDialog")?.view != null }
        val rows = dialogs.findFragmentByTag("AddNewFieldDialog")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the row") { rows.adapter?.itemCount == 1 }
        val row = rows.row(0)
        assertTrue("Saket" in row.texts())
        row.findViewById<View>(R.id.button).tap()
        // The row's button submits order 1003, and the backend then records ORDSUB.
        waitFor("the submission") { app.server.orderOf("1003").s("statusCode") == "ORDSUB" }
        waitFor("the dialog to close") { dialogs.findFragmentByTag("AddNewFieldDialog") == null }
        // After a successful sync the local copy is removed, leaving the table empty.
        assertTrue(runBlocking { polygons.getAllOrders() }.isEmpty())
    }

    @Test
    fun theUnsyncedOrdersDialogClosesWhenTheScreenIsRecreatedWhileItShows() {
        val polygons = openUnsyncedOrders()
        waitFor("the un-synced orders") { app.activity.supportFragmentManager.findFragmentByTag("AddNewFieldDialog")?.view != null }

        // Rotating the device re-creates the screen: the dialog has lost its orders, so it closes and the order stays to sync
        app.main.recreate()
        waitFor("home") { app.shown.view != null }
        waitFor("the dialog to close") { app.activity.supportFragmentManager.findFragmentByTag("AddNewFieldDialog") == null }
        // The order is still stored locally after the recreation, ready for a later sync.
        assertEquals(listOf("1003"), runBlocking { polygons.getAllOrders() }.map { it.orderId })
    }

    @Test
    fun aNameEndingInASpaceShowsTheInitialsOfItsWords() {
        // addProperty replaces the seeded user name with one that ends in a space. Initials must
        // come from its two words, giving "RK".
        app = SignedIn("9876500002", "Plan@123") { user("9876500002").addProperty("userName", "Ravi Kumar ") }
        waitFor("the initials") { text(app.shown.requireView(), R.id.tvShortName) == "RK" }
    }

    @Test
    fun yesOnTheLocationSettingsDialogOpensTheAppsSettings() {
        app = SignedIn("9876500001", "Survey@123")
        // The user refused location before, so the sync icon asks to allow it in the settings
        val application = app.activity.application
        // Granting notifications and denying both location permissions leaves location as the only
        // request.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A rationale to show marks location as refused before, which makes the sync icon open the
        // settings dialog.
        shadowOf(application.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        waitFor("the sync icon") { app.shown.view?.findViewById<View>(R.id.ivSync)?.isShown == true }
        app.shown.requireView().findViewById<View>(R.id.ivSync).tap()
        waitFor("the settings dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Drains the activities started so far, so the next one read is the one started by Yes.
        while (shadowOf(app.activity).nextStartedActivity != null) continue
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.activity).nextStartedActivity?.action)
    }
}
