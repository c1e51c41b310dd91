/*
 * Robolectric tests for two polygon paths: drawing a polygon by tapping markers on a live map, and
 * building KML from per-order coordinate files that a parser then reads back. The first test
 * places a SupportMapFragment and a listener fragment in a bare activity and waits for the map. It
 * then feeds points to PolygonCreatingManager and inspects markers, polylines and polygons through
 * MapHost. The second test writes coordinate text files under the app's files directory, turns
 * them into a document with Utility.buildKmlDocument and checks the polygons and sub-polygon
 * details that CustomKmlParser returns.
 */
package com.dravibex.fiverse.feature_polygon.presentation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonManagerState
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.CustomKmlParser
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import playservices.MapHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PolygonDrawingTest {

    /**
     * Headless fragment that records the points of every state change the manager reports.
     * ArrayList copies them, so a later change to the state's own list cannot alter a recorded
     * entry. The !! fails the test if a state arrives without points.
     */
    class Host : Fragment(), PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
        val finished = mutableListOf<List<LatLng>>()
        override fun onPolygonManagerStateChange(polygonManagerState: PolygonManagerState) {
            finished += ArrayList(polygonManagerState.polygonPoints!!)
        }
    }

    @Test
    fun polygonClosesOnItsFirstMarkerOnlyWithThreePoints() {
        // setup() takes the activity through create, start and resume, so the transaction below
        // can commit at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mapFragment = SupportMapFragment.newInstance()
        val host = Host()
        // commitNow adds both fragments synchronously: the map goes into the content view, and the
        // host has no container and only a tag.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, mapFragment).add(host, "host").commitNow()
        val manager = PolygonCreatingManager(activity, mapFragment, host, activity)
        var googleMap: GoogleMap? = null
        // The map is handed over through the main looper, so googleMap stays null until the idle()
        // on the next line runs that callback.
        mapFragment.getMapAsync { googleMap = it }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails here if the map callback never ran.
        val map = MapHost.of(googleMap!!)
        // a and b share a latitude and b and c share a longitude, so the three points form a right
        // triangle.
        val (a, b, c) = listOf(LatLng(28.60, 77.10), LatLng(28.60, 77.20), LatLng(28.70, 77.20))

        manager.addPoint(a)
        manager.addPoint(b)
        // With only two points, tapping the first marker must not close the shape: no polygon is
        // drawn and a toast explains why.
        map.clickMarker(map.markers().first())
        assertTrue(map.polygons().isEmpty())
        assertEquals("At least 3 points are needed to form a polygon", ShadowToast.getTextOfLatestToast())

        manager.addPoint(c)
        map.clickMarker(map.markers().first())
        // The drawn polygon repeats a at the end to close the ring, while the listener at the next
        // line receives only the three distinct points.
        assertEquals(listOf(a, b, c, a), map.polygons().single().points)
        assertEquals(listOf(listOf(a, b, c)), host.finished)
        // Closing the shape also removes the temporary markers and the polyline drawn while
        // collecting points.
        assertTrue(map.markers().isEmpty() && map.polylines().isEmpty())

        // Another marker tapped once the drawing is done leaves the drawing as it is
        assertTrue(map.clickMarker(googleMap.addMarker(MarkerOptions().position(b))!!))
        assertEquals(listOf(listOf(a, b, c)), host.finished)
    }

    @Test
    fun kmlBuiltFromCoordinateFilesReadsBackItsSubPolygons() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The folder is named with the same order id, "7001", that is passed to buildKmlDocument
        // below.
        val folder = File(context.filesDir, "7001").apply { mkdirs() }
        File(folder, "main_c.txt").writeText("77.1,28.6,0 77.2,28.6,0 77.2,28.7,0 ")
        // The file name carries 42, the same number as the subPolygonID of the entity passed
        // below, whose name and remarks are expected back from the parser.
        File(folder, "sub_42_c.txt").writeText("77.15,28.65,0 77.16,28.65,0 77.16,28.66,0 ")
        val kml = Utility.buildKmlDocument(
            listOf("main_c.txt", "sub_42_c.txt"), context, "7001",
            listOf(SubPolygonEntity(subPolygonID = 42, orderID = "7001", name = "Block A", remarks = "near gate"))
        )

        // The cast throws, failing the test, if the parser returns any state other than Success.
        val data = (CustomKmlParser().parseKmlData(kml.byteInputStream()) as ResponseState.Success).data!!
        assertEquals(2, data.polygons.size)
        assertEquals(LatLng(28.6, 77.1), data.polygons.first().coordinates.first())
        val sub = data.subPolygonDetails!!.single()
        assertEquals(42L, sub.subPolygonId)
        assertEquals("Block A" to "near gate", sub.name to sub.remarks)
        // The expected value is a set, so the order of the sub-polygon's points is not part of the
        // check.
        assertEquals(setOf(LatLng(28.65, 77.15), LatLng(28.65, 77.16), LatLng(28.66, 77.16)), sub.coordinates)
    }
}
