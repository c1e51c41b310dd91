/*
 * Opens the survey map, opens its layers sheet from the header icon and switches to the sheet's
 * second tab. It checks that the GIS section lists FAT, ODF and Fiber and that tapping the first
 * one selects it. Moving the camera to zoom 18 over a set point must then put a marker exactly
 * there, and choosing the satellite radio button must change the map's type. until repeats its
 * block until the block returns a non-null value, which it then hands back.
 */
package com.dravibex.fiverse.feature_map_filters

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.texts
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LayersSheetTest {
    private lateinit var survey: SurveyorMap

    @After
    fun close() = survey.stop()

    @Test
    fun theLayersSheetListsTheGisLayersDrawsTheSelectedOneAndReportsTheMapType() {
        survey = SurveyorMap()
        survey.startSurvey()
        click(survey.fragment.requireView().findViewById<View>(R.id.surveyorLayoutHeaderBinding).findViewById(R.id.imageView))
        // The sheet is found by tag and only counted once its view exists, since its views are
        // read next.
        val sheet = until { survey.fragment.childFragmentManager.findFragmentByTag("MapLayerBottomFragment")?.takeIf { it.view != null } }
        sheet.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The tab's page is found as whichever child fragment's view contains secondFilters, not
        // by its index among the fragments.
        val page = until { sheet.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.takeIf { v -> v.findViewById<View>(R.id.secondFilters) != null } } }

        // The GIS section lists the backend's GIS filters; tapping one selects it for the map
        val gis = page.findViewById<View>(R.id.secondFilters).findViewById<RecyclerView>(R.id.filter_section_recycler).row(0)
            .findViewById<RecyclerView>(R.id.recyclerView)
        val layers = (0 until gis.adapter!!.itemCount).map { gis.row(it) }
        // single() also checks that each layer row shows exactly one text.
        assertEquals(listOf("FAT", "ODF", "Fiber"), layers.map { it.texts().single() })
        click(layers[0].findViewById(R.id.layersParentLayout))
        assertTrue(layers[0].isSelected)

        // From zoom 17 the map loads the selected GIS layer for the area it shows
        val box = LatLng(28.551, 77.2005)
        // Zoom 18 is past the zoom-17 threshold named above, and moving by gesture is what the map
        // reacts to as a user's move.
        survey.map.moveCameraByGesture(CameraPosition(box, 18f, 0f, 0f))
        // The marker has to sit exactly on the camera's target point for the wait to end.
        until { survey.map.markers().firstOrNull { it.position == box } }

        // The map type is reported to the map
        sheet.requireView().findViewById<RadioButton>(R.id.satelliteMapType).performClick()
        // takeIf turns a non-matching map type into null, so until keeps waiting.
        until { survey.map.mapType.takeIf { it == GoogleMap.MAP_TYPE_SATELLITE } }
    }
}
