package com.dravibex.fiverse.surveyor.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorMapTest {
    private val screen = SurveyorMap()

    @After
    fun stop() = screen.stop()

    @Test
    fun openingAnOrderDrawsItsWorkAreaAndStartingPlacesTheStartPoint() {
        val area = listOf(LatLng(28.548, 77.198), LatLng(28.548, 77.204), LatLng(28.553, 77.204), LatLng(28.553, 77.198))
        assertTrue(screen.map.polygons().any { it.points.containsAll(area) })

        screen.startSurvey()
        val start = screen.rows("StartEndPointDetails").single()
        assertEquals(listOf("1002", "101", "START", "28.5529,77.201"), listOf(start["orderID"], start["userID"], start["type"], start["initialLatLng"]))
    }

    @Test
    fun anAddedElementIsStoredAndItsFormSaves() {
        screen.startSurvey()
        screen.addElement(AddNwLayerType.FAT_BOX, LatLng(28.5527, 77.2012))
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment") as? FatBoxDialogFragment }
        until { form.view }.apply {
            findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
            findViewById<TextView>(R.id.tietHomePassCount).setText("8")
            SurveyorMap.click(findViewById(R.id.btnSave))
        }
        val saved = until { screen.rows("fatDetails").singleOrNull()?.takeIf { it["homePassCount"] == "8" } }
        println("SAVED $saved VF ${screen.rows("visionFat")}")
        assertEquals(listOf("1002", "2"), listOf(saved["orderID"], saved["fatBoxType"]))
    }
}
