package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import android.widget.CompoundButton
import android.widget.AutoCompleteTextView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import playservices.LocationHost

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorWalkTest {
    private val screen = SurveyorMap()

    @After
    fun stop() = screen.stop()

    private fun order() = synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" } }

    /** Taps OK on the dialog the map shows under [tag]. */
    private fun confirm(tag: String) = click(until {
        (screen.fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isShown }
    }.findViewById(R.id.positiveButton))

    /** Walks to [at] as the location service reports it. */
    private fun walk(at: LatLng) {
        val fixes = screen.fragment.viewModel.locationList.size
        LocationHost.deliver(LocationHost.at(at.latitude, at.longitude))
        until { screen.fragment.viewModel.locationList.takeIf { it.size > fixes } }
    }

    /** Adds a FAT box at [at] and saves its form. */
    private fun addFatBox(at: LatLng) {
        screen.addElement(AddNwLayerType.FAT_BOX, at)
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment")?.view?.takeIf { it.isShown } }
        until { form.findViewById<AutoCompleteTextView>(R.id.etFatBoxType).adapter?.count?.takeIf { it > 0 } }
        form.findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
        form.findViewById<TextView>(R.id.tietHomePassCount).setText("8")
        click(form.findViewById(R.id.btnSave))
        until { screen.rows("fatDetails", "homePassCount = 8 AND latLng = '${at.latitude},${at.longitude}'").singleOrNull() }
        until { true.takeIf { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment") == null } }
    }

    @Test
    fun aCompleteSurveyIsSubmittedAndTheOrderMovesOn() {
        screen.startSurvey()
        addFatBox(LatLng(28.5527, 77.2012))
        addFatBox(LatLng(28.5531, 77.2008))
        // The order's vision road runs from 28.549,77.199 to 28.552,77.203: walking it marks it covered
        listOf(LatLng(28.549, 77.199), LatLng(28.552, 77.203)).forEach { at ->
            walk(at)
            until<Any> { screen.fragment.visionRoadMapping[7001]?.coveredLatLng?.takeIf { at in it } }
        }
        walk(LatLng(28.552, 77.203))
        until { screen.rows("visionRoad", "isTraversed = 1").singleOrNull() }

        click(screen.fragment.requireView().findViewById(R.id.addFinalSubmitButton))
        confirm("SyncDataWarningDialog")
        until { true.takeIf { screen.rows("fatDetails", "isSynced = 0").isEmpty() && screen.rows("visionRoad", "isSynced = 0 AND isTraversed = 1").isEmpty() } }
        click(screen.fragment.requireView().findViewById(R.id.addFinalSubmitButton))
        confirm("FinalValidationDialog")
        until { order().obj("_submitted").get("101") }
        assertEquals("SURSUB", order().s("statusCode"))
        assertEquals(listOf("1", "1"), screen.rows("fatDetails").map { it["isValidated"] })
    }

    @Test
    fun aWalkedPathIsRecordedAsATraversedRoadWhenTheSurveyPauses() {
        screen.startSurvey()
        screen.fragment.requireView().findViewById<CompoundButton>(R.id.switchSnapToRoad).performClick()
        // Along Aurobindo Marg, which the backend's road snapping knows
        val path = listOf(LatLng(28.5510, 77.2009), LatLng(28.5515, 77.20095), LatLng(28.5519, 77.2010))
        path.forEach { walk(it) }
        click(screen.fragment.requireView().findViewById<View>(R.id.surveyorLayoutHeaderBinding).findViewById(R.id.pauseButton))
        val segments = until { screen.rows("surveyorTraversedRoadEntity").takeIf { it.size >= 3 } }
        assertEquals(setOf("1002"), segments.map { it["orderID"] }.toSet())
        until { screen.map.polylines().firstOrNull { it.points.size >= 4 } }
    }
}
