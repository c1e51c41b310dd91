package com.dravibex.fiverse.feature_map_filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GisLayersTest {
    private val survey = SurveyorMap()

    @After
    fun close() = survey.stop()

    @Test
    fun zoomingInLoadsTheSelectedGisLayerOfTheVisibleArea() {
        click(survey.fragment.requireView().findViewById<View>(R.id.surveyorLayoutHeaderBinding).findViewById(R.id.imageView))
        val sheet = until { survey.fragment.childFragmentManager.findFragmentByTag("MapLayerBottomFragment")?.takeIf { it.view != null } }
        sheet.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val page = until { sheet.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.takeIf { v -> v.findViewById<View>(R.id.secondFilters) != null } } }
        val fat = page.findViewById<View>(R.id.secondFilters).findViewById<RecyclerView>(R.id.filter_section_recycler).row(0)
            .findViewById<RecyclerView>(R.id.recyclerView).row(0)
        click(fat.findViewById(R.id.layersParentLayout))

        // The map loads GIS layers from zoom 17, for the area it shows
        val box = LatLng(28.551, 77.2005)
        survey.map.moveCameraByGesture(CameraPosition(box, 18f, 0f, 0f))
        until { survey.map.markers().firstOrNull { it.position == box } }
    }
}
