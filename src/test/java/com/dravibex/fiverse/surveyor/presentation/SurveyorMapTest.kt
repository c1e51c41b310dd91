package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorMapTest {
    private val screen = SurveyorMap()
    private val at = LatLng(28.5527, 77.2012)

    @After
    fun stop() = screen.stop()

    /** Starts the survey, adds a FAT box at [at] and saves its form with 8 homes passed: the stored form. */
    private fun addFatBox(): Map<String, String?> {
        screen.startSurvey()
        screen.addElement(AddNwLayerType.FAT_BOX, at)
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment")?.view }
        form.findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
        form.findViewById<TextView>(R.id.tietHomePassCount).setText("8")
        click(form.findViewById(R.id.btnSave))
        return until { screen.rows("fatDetails").singleOrNull()?.takeIf { it["homePassCount"] == "8" } }
    }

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
        val form = addFatBox()
        assertEquals(listOf("1002", "2", "28.5527,77.2012"), listOf(form["orderID"], form["fatBoxType"], form["latLng"]))
        val fat = screen.rows("visionFat", "source = 'surveyor'").single()
        assertEquals(form["fatID"], fat["fat_id"])
        assertTrue(screen.map.markers().any { it.position == at })
    }

    @Test
    fun anElementIsMovedThenDeleted() {
        val fatId = addFatBox()["fatID"]
        val marker = screen.map.markers().first { it.position == at }
        screen.map.dragMarker(marker, LatLng(28.5528, 77.2013))
        until { screen.rows("fatDetails").single().takeIf { it["latLng"] == "28.5528,77.2013" } }

        screen.map.clickMarker(marker)
        click(screen.fragment.view!!.findViewById(R.id.btnDeleteMarker))
        val confirm = until { (screen.fragment.childFragmentManager.findFragmentByTag("ConfirmDeleteNwElementDialog") as? DialogFragment)?.view }
        click(confirm.findViewById(R.id.positiveButton))
        until { screen.rows("visionFat", "fat_id = '$fatId'").takeIf { it.isEmpty() } }
        until { screen.rows("fatDetails").takeIf { it.isEmpty() } }
        assertTrue(screen.map.markers().none { it.position == marker.position })
    }

    @Test
    fun syncSendsTheSurveyToTheBackend() {
        val fatId = addFatBox()["fatID"]
        click(screen.fragment.view!!.findViewById(R.id.floatingActionButton17))
        val fat = until { synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" }.obj("_survey").obj("101").getAsJsonArray("fat") } }
            .single().asJsonObject
        assertEquals(listOf(fatId, "8"), listOf(fat.s("fatID"), fat.s("homePassCount")))
    }

    @Test
    fun backLeavesTheMapForTheOrder() {
        click(screen.fragment.view!!.findViewById(R.id.btnBack))
        until { screen.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment?.takeIf { it !is SurveyorFragment } }
    }
}
