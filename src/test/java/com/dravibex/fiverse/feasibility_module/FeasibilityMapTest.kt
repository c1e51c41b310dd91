/*
 * Robolectric UI tests for the feasibility map, run against a local fake backend. Before each test
 * the server starts, a session is signed in and the last location is set. Each test then opens
 * MainActivity, either with a grid task extra or through the bottom bar, and drives the map host
 * and fragments. Results are checked through the tags of drawn polygons, which are grid or
 * building ids, or through records the server stored. Most steps poll with waitFor, because
 * fetching and drawing finish later on the looper.
 */
package com.dravibex.fiverse.feasibility_module

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BackendServer
import backend.list
import backend.s
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.FilterFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment
import com.dravibex.fiverse.feature_home.tap
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.feature_polygon.StoredSession.waitFor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playservices.GoogleMapHost
import playservices.LocationHost
import playservices.MapHost

@RunWith(RobolectricTestRunner::class)
class FeasibilityMapTest {
    /**
     * These lateinit fields are set by start or open, so every test calls open before it touches
     * activity, feasibility or map.
     */
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity
    private lateinit var feasibility: FeasibilityModuleFragment
    private lateinit var map: GoogleMapHost

    /**
     * The server is started before signIn so that the session is made against it, and the last
     * location is set before any activity is created.
     */
    @Before fun start() {
        server = Backend.start()
        StoredSession.signIn(server)
        LocationHost.setLastLocation(LocationHost.at(28.5505, 77.201))
    }

    /**
     * JUnit runs this after each test, whether it passed or failed, so no server outlives its
     * test.
     */
    @After fun stop() = server.stop()

    /** Opens the feasibility map, from a grid-view task or (without one) through the bottom bar. */
    private fun open(task: XfeTaskResponseData?) {
        activity = StoredSession.main(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .apply { if (task != null) putExtra("xfe_feasibility_task_data", task) }).get()
        // With no task extra, selecting the syncFragment item is what brings up the
        // FeasibilityModuleFragment that the wait below expects.
        if (task == null) activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.syncFragment
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The wait covers both the fragment and the map host, because the two lines below cast and
        // use !! and would throw if either were missing.
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is FeasibilityModuleFragment && MapHost.of(activity.window.decorView) != null })
        feasibility = host.childFragmentManager.primaryNavigationFragment as FeasibilityModuleFragment
        map = MapHost.of(activity.window.decorView)!!
    }

    /**
     * A GRID_VIEW task centred on the same point as the last location set in start.
     */
    private fun gridView() = XfeTaskResponseData(task_type = "GRID_VIEW", grid_id = "TG-DL-11", grid_latitude = 28.5505, grid_longitude = 77.201, user_rec_type = "lead")

    private fun tags() = map.polygons().map { it.tag }

    /**
     * Polls until a fragment of type T with a view is in the list, then returns it; single() fails
     * if more than one T is present. The lambda is called again on each poll, since the fragment
     * list changes as transactions commit.
     */
    private inline fun <reified T : Fragment> shown(crossinline fragments: () -> List<Fragment>): T {
        assertTrue(waitFor { fragments().any { it is T && it.view != null } })
        return fragments().filterIsInstance<T>().single()
    }

    /**
     * Gives null while the row at that position is not bound, so callers can poll until it
     * appears.
     */
    private fun RecyclerView.row(at: Int): View? = findViewHolderForAdapterPosition(at)?.itemView

    @Test
    fun fwaGridIsDrawnWhenItsServerFilterIsSelected() {
        open(gridView())
        // The user pans once the task's grid is shown, i.e. once the screen's layers are set up
        assertTrue(waitFor { "TG-DL-11" in tags() })
        // The gesture move over the view, made after the task grid is drawn, is what leads to the
        // FWA grid and building tags awaited below.
        map.moveCameraByGesture(CameraPosition(LatLng(28.5507, 77.2012), 16f, 0f, 0f))
        assertTrue(waitFor { "FWA-DL-1" in tags() })
        // This is not polled, so the building must already be drawn by the time the FWA grid is.
        assertTrue("BLD-DL-0001" in tags())
    }

    @Test
    fun chosenFiltersDecideWhichTargetGridsAreFetched() {
        open(gridView())
        assertTrue(waitFor { "TG-DL-11" in tags() })
        activity.findViewById<View>(R.id.filterButton).performClick()
        val sheet = shown<XfeFilters> { feasibility.childFragmentManager.fragments }
        var row: View? = null
        assertTrue(waitFor {
            // The filter pages are child fragments of the sheet; the one for the "Grid Id" tab may
            // have no view yet, hence the null-safe chain.
            val page = sheet.childFragmentManager.fragments.filterIsInstance<FilterFragment>().firstOrNull { it.view != null && it.filterData.tabName == "Grid Id" }
            val list = page?.view?.findViewById<RecyclerView>(R.id.filterRecyclerView)
            // Only rows that are bound have a view holder, so only those are searched; the match
            // is kept in row for use after the wait.
            row = (0 until (list?.adapter?.itemCount ?: 0)).mapNotNull { list!!.row(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textView).text == "TG-DL-12" }
            row != null
        })
        // A row shows either a checkbox or a radio button, depending on the selection mode;
        // tapping whichever is visible selects TG-DL-12.
        listOf(R.id.checkBox, R.id.radioButton).map { row!!.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }.performClick()
        sheet.requireView().findViewById<View>(R.id.cancelButton).tap() // the sheet's "Apply"
        // The grid request carries the chosen grid, which is not of the selected (hot) category: the task's grid goes and stays gone
        assertTrue(waitFor { "TG-DL-11" !in tags() })
        // Counting polls to 20 makes waitFor act as a fixed delay. After it, the task grid must
        // still be absent and the building still drawn.
        var steps = 0
        assertTrue(waitFor { ++steps == 20 } && "TG-DL-11" !in tags() && "BLD-DL-0001" in tags())
    }

    @Test
    fun feedbackAfterACallIsSentAndAnEmptyOneIsRefused() {
        // Opens through the bottom bar, so no task extra is present.
        open(null)
        // Moves the camera by gesture to the grid's point, then waits for the grid's polygon
        // before clicking it.
        map.moveCameraByGesture(CameraPosition(LatLng(28.5505, 77.201), 16f, 0f, 0f))
        assertTrue(waitFor { "TG-DL-11" in tags() })
        // Clicking the grid polygon shows a popup window, and the user-list entry is looked up in
        // the content of the latest popup.
        map.clickPolygon(map.polygons().first { it.tag == "TG-DL-11" })
        var userList: View? = null
        assertTrue(waitFor {
            userList = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById(R.id.xfeGridUserList)
            userList?.visibility == View.VISIBLE
        })
        userList!!.performClick()
        val users = shown<XfeUserListingDialogFragment> { feasibility.childFragmentManager.fragments }
        var row: View? = null
        assertTrue(waitFor { row = users.view?.findViewById<RecyclerView>(R.id.recyclerViewUsers)?.row(0); row != null })
        row!!.findViewById<View>(R.id.callButton).tap()

        // Without a task the call opens the feedback form for the call's task
        val form = shown<XfeFeedback> { activity.supportFragmentManager.fragments }.requireView()
        // A submit with no calling status chosen must show the required-status error and leave the
        // stored call without a disposition code.
        form.findViewById<View>(R.id.mb_updateRecordsBtn).performClick()
        val error = form.findViewById<TextView>(R.id.tvRadioGroupError)
        assertTrue(waitFor { error.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.required_calling_status_message), error.text.toString())
        // single() also requires the server to hold exactly one call, the one placed above.
        assertEquals(null, server.db.list("calls").single().s("disposition_code"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the submit button takes one tap a second
        form.findViewById<View>(R.id.rg_customerInterested).performClick()
        form.findViewById<TextView>(R.id.textView2).text = "Wants the 300 Mbps plan"
        form.findViewById<View>(R.id.mb_updateRecordsBtn).performClick()
        // The call record gets a disposition code only after this second submit. The remarks text
        // is stored inside a nested remarks object.
        assertTrue(waitFor { server.db.list("calls").single().s("disposition_code") != null })
        val call = server.db.list("calls").single()
        assertEquals("Wants the 300 Mbps plan", call.getAsJsonObject("remarks").s("remarks"))
    }
}
