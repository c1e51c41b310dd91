/*
 * Opens the survey map with its own WorkManager, then raises two permission requests on order 1002
 * through the map's request flow. For a sub polygon it long-presses three corners and closes the
 * shape on the first one; for the entire polygon it accepts a warning and presses the send button.
 * After each request it finds the child order the backend created, reads that order's KML from the
 * server and waits for the app's local database to store the child with a file of the same bytes.
 * It also checks the KML coordinates: the drawn corners for the sub polygon and four set corners
 * for the whole order.
 */
package com.dravibex.fiverse.feature_permission_tracker

import android.app.Application
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.impl.WorkManagerImpl
import backend.list
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.texts
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RaiseRequestTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tracking flag is global, so its value before the test is kept and set back afterwards.
     */
    private val tracking = LocationService.isTracking.value
    private lateinit var work: WorkManagerImpl
    private lateinit var screen: SurveyorMap

    @Before
    fun open() {
        // The marked area's KML is written by queued work
        work = StoredSession.ownWorkManager(app)
        screen = SurveyorMap()
    }

    @After
    fun stop() {
        screen.stop()
        // It is written back only if the test changed it.
        if (LocationService.isTracking.value != tracking) LocationService.isTracking.value = tracking
        StoredSession.endWorkManager(work)
    }

    @Test
    fun eachOfferedRequestIsRaisedThroughTheSurveyMapAndKeptLocally() {
        val fragment = screen.fragment
        // A sheet counts as open only once its view is actually shown.
        fun shown(tag: String) = until { fragment.childFragmentManager.findFragmentByTag(tag)?.view?.takeIf { it.isShown } }

        // Request, then an option of those the master data offers, then Confirm
        fun choose(option: String) {
            click(fragment.requireView().findViewById<View>(R.id.floatingActionButton12).also { assertTrue(it.isShown) })
            val sheet = shown("RequestPermissionOptionsFragment")
            // Waits until exactly two option rows exist, the two named on the next line.
            val rows = until { sheet.findViewById<RecyclerView>(R.id.recyclerView).children.toList().takeIf { it.size == 2 } }
            assertEquals(listOf("Entire polygon", "Sub polygon"), rows.flatMap { it.texts() })
            click(rows.first { option in it.texts() })
            // The confirm button must be enabled by then, since an option has been picked.
            click(sheet.findViewById<View>(R.id.button).also { assertTrue(it.isEnabled) })
        }

        // Raise Request: the backend makes a child order of the area, which the app keeps with its KML
        fun raise(type: String): String {
            click(shown("RaiseRequestFragment").findViewById(R.id.button))
            // The server's store is read under a lock on the server object; the child is matched
            // by parent 1002 and a locality name ending in the request type in brackets.
            val child = until { synchronized(screen.server) { screen.server.db.list("orders").firstOrNull { it.s("_parent") == "1002" &&
                it.s("localityName") == "Hauz Khas ($type)" } } }.s("orderId")!!
            val kml = synchronized(screen.server) { screen.server.files["orders/$child/order.kml"]!! }
            // The app stores the child in its own Room database later on, so the DAO is polled
            // until a row with this child's id appears.
            val stored = until { runBlocking { screen.activity.database.permissionTrackerDao().getChildOrdersByParentId("1002") }
                .firstOrNull { it.childOrderId == child } }
            // The locally stored KML path must hold exactly the server's bytes.
            assertArrayEquals(kml, File(stored.kmlEndpoint!!).readBytes())
            return String(kml)
        }

        // Sub polygon: the surveyor draws the area by long presses and closes it on its first point
        choose("Sub polygon")
        // Three corners, each 0.0001 degrees from the one before.
        val corners = listOf(LatLng(28.55, 77.2), LatLng(28.5501, 77.2), LatLng(28.5501, 77.2001))
        corners.forEach { screen.map.longClick(it) }
        // Tapping the marker on the first corner closes the shape.
        screen.map.clickMarker(screen.map.markers().first { it.position == corners[0] })
        // KML gives longitude before latitude, so corner (28.55, 77.2) appears as 77.2,28.55; the
        // sub polygon is type 2.
        assertTrue(raise("2").contains("77.2,28.55 77.2,28.5501 77.2001,28.5501"))

        // Entire polygon: accepting the warning marks the whole order, which the map's send button sends
        choose("Entire polygon")
        // Entire polygon first shows a warning; its positive button accepts marking the whole
        // order.
        click(shown("showEntirePolygonWarningDialog").findViewById(R.id.positiveButton))
        click(fragment.requireView().findViewById<View>(R.id.floatingActionButton3).also { assertTrue(it.isShown) })
        val whole = raise("1")
        // The whole order's area is checked by its four expected corners, in KML's
        // longitude,latitude order.
        assertTrue(listOf("77.198,28.548", "77.204,28.548", "77.204,28.553", "77.198,28.553").all { it in whole })
    }
}
