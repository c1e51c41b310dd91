package com.dravibex.fiverse.surveyor.presentation

import android.widget.CompoundButton
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import playservices.LocationHost

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnapToRoadTest {
    private val screen = SurveyorMap()
    /** Aurobindo Marg as the backend's road data has it. */
    private val marg = listOf(LatLng(28.5450, 77.2005), LatLng(28.5520, 77.2010), LatLng(28.5600, 77.2040))

    /** The screen outlives the test and watches the shared tracking state: snap goes off again, or later pauses would snap. */
    @After
    fun stop() {
        screen.fragment.view?.findViewById<CompoundButton>(R.id.switchSnapToRoad)?.isChecked = false
        screen.stop()
    }

    @Test
    fun pausingWithSnapOnStoresTheWalkSnappedOntoTheRoad() {
        screen.startSurvey()
        val view = screen.fragment.requireView()
        click(view.findViewById(R.id.switchSnapToRoad))
        // A walk some 20 m east of Aurobindo Marg
        for (lat in listOf(28.5510, 28.5500, 28.5490)) {
            LocationHost.deliver(LocationHost.at(lat, 77.2010))
            until { LocationService.currentLocation.takeIf { it.latitude == lat } }
        }
        click(view.findViewById(R.id.pauseButton))
        // The start and the three fixes, each moved onto the road, drawn and stored as the segments between them
        val roads = until { screen.rows("surveyorTraversedRoadEntity").takeIf { it.size == 3 } }
        val snapped = screen.map.polylines().single { it.zIndex == 5f }.points
        assertEquals(4, snapped.size)
        assertTrue(snapped.all { p -> marg.zipWithNext().any { (a, b) -> p.latitude in a.latitude..b.latitude &&
            abs(a.longitude + (p.latitude - a.latitude) / (b.latitude - a.latitude) * (b.longitude - a.longitude) - p.longitude) < 1e-6 } })
        assertEquals(snapped.zipWithNext().map { (a, b) -> listOf("${a.latitude}, ${a.longitude}", "${b.latitude}, ${b.longitude}") },
            roads.map { listOf(it["latLngStart"], it["latLngEnd"]) })
        assertEquals(listOf("1", "0", "0"), roads.map { it["isStartNode"] })
        assertEquals(listOf("0", "0", "1"), roads.map { it["isEndNode"] })
    }
}
