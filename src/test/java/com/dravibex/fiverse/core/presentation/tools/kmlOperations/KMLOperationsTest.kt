/*
 * Checks that KMLOperations.buildKml turns a list of "lon,lat" strings into exactly one polygon
 * whose coordinate ring is closed.
 */
package com.dravibex.fiverse.core.presentation.tools.kmlOperations

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class KMLOperationsTest {

    @Test
    fun childOrderPointsBecomeOneClosedPolygonRing() {
        val kml = KMLOperations.buildKml(listOf("77.1,28.5", "77.2,28.5", "77.2,28.6"))

        val ring = Regex("<coordinates>(.*)</coordinates>").find(kml)!!.groupValues[1]
        // Three points give four coordinates, separated by spaces: the first, 77.1,28.5, is added
        // again at the end to close the ring.
        assertEquals("77.1,28.5 77.2,28.5 77.2,28.6 77.1,28.5", ring)
        assertEquals(1, Regex("<Polygon>").findAll(kml).count())
    }
}
