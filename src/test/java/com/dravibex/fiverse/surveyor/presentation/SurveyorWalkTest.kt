/*
 * Walks the survey map through a full survey under Robolectric, feeding location fixes through
 * LocationHost and waiting for their effects on the view model, the database and the backend. The
 * screen is built once per test instance with an order KML holding the work area and one
 * sub-polygon. Tests add FAT boxes, walk the order's vision road, and submit. Other tests trigger
 * and clear the out-of-area pause, and outline a sub-polygon picked from the header menu. Helpers
 * wait on fragments by tag, on the count of location fixes and on rows, and the screen is stopped
 * after each test.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import playservices.LocationHost

/**
 * JUnit creates a new instance for each test, so each test gets its own screen from the
 * initializer below.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorWalkTest {
    /**
     * The builder block stores orders/1002/order.kml in the backend's files. It has two
     * placemarks, main_c for the area and sub_1 inside it, each with subPolygonId 1 and a closed
     * ring of longitude,latitude pairs. sub_1 spans 28.549 to 28.551 in latitude.
     */
    private val screen = SurveyorMap {
        // The order's area with one sub-polygon, "Block A" (id 1), drawn inside it
        files["orders/1002/order.kml"] = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>" +
            listOf("main_c" to "77.198,28.548 77.204,28.548 77.204,28.553 77.198,28.553 77.198,28.548",
                "sub_1" to "77.199,28.549 77.201,28.549 77.201,28.551 77.199,28.551 77.199,28.549").joinToString("") { (name, ring) ->
                "<Placemark><name>$name</name><ExtendedData><Data name=\"subPolygonId\"><value>1</value></Data></ExtendedData>" +
                    "<Polygon><outerBoundaryIs><LinearRing><coordinates>$ring</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>"
            } + "</Document></kml>").toByteArray()
    }

    @After
    fun stop() = screen.stop()

    /** [view] and every view inside it. */
    private fun descendants(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children ?: emptySequence()).flatMap { descendants(it) }

    /**
     * Reads order 1002 while holding the server's lock, the same lock the sync tests take before
     * they read its data.
     */
    private fun order() = synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" } }

    /** Taps OK on the dialog the map shows under [tag]. */
    private fun confirm(tag: String) = click(until {
        (screen.fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isShown }
    }.findViewById(R.id.positiveButton))

    /** Walks to [at] as the location service reports it. */
    private fun walk(at: LatLng) {
        // The current number of fixes. The wait below ends once the view model holds more, so each
        // fix is processed before the next one is sent.
        val fixes = screen.fragment.viewModel.locationList.size
        LocationHost.deliver(LocationHost.at(at.latitude, at.longitude))
        until { screen.fragment.viewModel.locationList.takeIf { it.size > fixes } }
    }

    /** Adds a FAT box at [at] and saves its form. */
    private fun addFatBox(at: LatLng) {
        screen.addElement(AddNwLayerType.FAT_BOX, at)
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment")?.view?.takeIf { it.isShown } }
        // Waits until the FAT box type dropdown has at least one entry before 16 port is typed
        // into it.
        until { form.findViewById<AutoCompleteTextView>(R.id.etFatBoxType).adapter?.count?.takeIf { it > 0 } }
        form.findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
        form.findViewById<TextView>(R.id.tietHomePassCount).setText("8")
        click(form.findViewById(R.id.btnSave))
        // The row is matched by its home pass count and by latLng stored as latitude,longitude
        // text, for example '28.5527,77.2012', which tells the two boxes apart.
        until { screen.rows("fatDetails", "homePassCount = 8 AND latLng = '${at.latitude},${at.longitude}'").singleOrNull() }
        // The next box is added only after this form's fragment has been removed.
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
            // Each end of road 7001 must show in its covered points before the walk goes on.
            // until<Any> only fixes the result type, which is not used.
            until<Any> { screen.fragment.visionRoadMapping[7001]?.coveredLatLng?.takeIf { at in it } }
        }
        // A second fix is sent at the far end, and then the road's single row must be flagged
        // traversed.
        walk(LatLng(28.552, 77.203))
        until { screen.rows("visionRoad", "isTraversed = 1").singleOrNull() }

        // The first tap on the final submit button asks in SyncDataWarningDialog to sync. Once
        // confirmed, the wait ends when no FAT row and no traversed road row is left unsynced.
        click(screen.fragment.requireView().findViewById(R.id.addFinalSubmitButton))
        confirm("SyncDataWarningDialog")
        until { true.takeIf { screen.rows("fatDetails", "isSynced = 0").isEmpty() && screen.rows("visionRoad", "isSynced = 0 AND isTraversed = 1").isEmpty() } }
        // With everything synced, the second tap asks for final validation instead, and confirming
        // it submits.
        click(screen.fragment.requireView().findViewById(R.id.addFinalSubmitButton))
        confirm("FinalValidationDialog")
        // Waits until the backend's order records a submission under user 101.
        until { order().obj("_submitted").get("101") }
        assertEquals("SURSUB", order().s("statusCode"))
        // Both FAT rows are flagged validated after the submission.
        assertEquals(listOf("1", "1"), screen.rows("fatDetails").map { it["isValidated"] })
    }

    @Test
    fun aFixFarOutsideTheAreaPausesTheSurveyOnceUntilTheSurveyorIsBackAndResumes() {
        screen.startSurvey()
        // Tracking as it changes from here on: a pause that toggles back and forth fails at once
        val tracking = mutableListOf<Boolean>()
        val toggles = Observer<Boolean> { tracking += it; assertTrue("tracking went $tracking", tracking.size <= 4) }
        LocationService.isTracking.observeForever(toggles)
        try {
            // More than 500 m south of the work area
            LocationHost.deliver(LocationHost.at(28.540, 77.201))
            val sheet = until { screen.fragment.childFragmentManager.fragments.filterIsInstance<SurveyorAlertSheet>().firstOrNull()?.view?.takeIf { it.isShown } }
            // observeForever first delivers the current value, true, and the single pause adds
            // false.
            assertEquals(listOf(true, false), tracking)
            assertEquals("Survey paused", screen.fragment.binding.surveyControls.pauseSurvey.text.toString())
            assertEquals("You are outside the work area", sheet.findViewById<TextView>(R.id.alertMessage).text.toString())
            click(sheet.findViewById(R.id.btnProceed))
            // A far fix while paused (the screen restarts the service on coming back to the front) sets no second pause or timer
            val timer = screen.fragment.autoResumeSurveyTimer
            LocationHost.deliver(LocationHost.at(28.540, 77.202))
            // idle runs everything posted on the main looper, so any reaction to the fix has
            // happened before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(timer, screen.fragment.autoResumeSurveyTimer)

            // Back in the area, the periodic check offers to resume the survey, though the service the pause stopped ends
            screen.serviceStopped()
            // This fix at 28.5529 lies inside the area, and confirming SurveyResumeDialog turns
            // tracking back on, giving the third value, true.
            LocationHost.deliver(LocationHost.at(28.5529, 77.2010))
            confirm("SurveyResumeDialog")
            assertEquals(listOf(true, false, true), tracking)

            // Paused by hand with the service running again, a far fix leaves the survey paused
            screen.serviceStarted()
            // The pause button turns tracking off, giving the fourth value. The far fix afterwards
            // must add no further change.
            click(screen.fragment.binding.surveyorLayoutHeaderBinding.pauseButton)
            LocationHost.deliver(LocationHost.at(28.540, 77.201))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(true, false, true, false), tracking)
            assertEquals("Survey paused", screen.fragment.binding.surveyControls.pauseSurvey.text.toString())
        } finally {
            // isTracking is reached through LocationService itself rather than an instance, so the
            // observer is removed in finally to keep it from outliving the test.
            LocationService.isTracking.removeObserver(toggles)
        }
    }

    @Test
    fun aSubPolygonOpenedFromTheMenuIsOutlinedAndCollapsesAgain() {
        // The order's sub-polygons are loaded as the map does once a boundary polygon is saved
        screen.fragment.viewModel.onEvent(SurveyorEvents.GetSubPolygonEvent)
        // The header's sub-polygon button shows once the event has loaded the order's
        // sub-polygons.
        until { screen.fragment.binding.surveyorLayoutHeaderBinding.subPolygonButton.takeIf { it.isShown } }
        click(screen.fragment.requireView().findViewById<View>(R.id.surveyorLayoutHeaderBinding).findViewById(R.id.btnMenu))
        // The header menu is a popup window, so its list is found through Robolectric's latest
        // popup window rather than the fragment's views.
        val list = until { shadowOf(screen.app).latestPopupWindow?.contentView?.let { descendants(it).firstOrNull { it is ListView } } } as ListView
        // The menu item is chosen by its id rather than its title.
        val item = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == R.id.sub_polygon }
        list.performItemClick(null, item, 0)
        val sheet = until { screen.fragment.childFragmentManager.findFragmentByTag("SubPolygonBottomSheetFragment")?.view }
        /** Taps the sub-polygon's row in the sheet's list. */
        fun tapBlockA() {
            // The sheet's rows are Compose, so they are reached through the semantics tree of the
            // ViewRootForTest inside the sheet.
            val root = until { descendants(sheet).firstOrNull { it is ViewRootForTest } as ViewRootForTest? }
            fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
            // The row is the first clickable node with a text ending in Block A.
            val row = until { nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { n -> SemanticsActions.OnClick in n.config &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith("Block A") } } }
            // Runs the click action directly. !! fails if the action has no lambda.
            row.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tapBlockA()
        // The chosen sub-polygon is drawn with stroke width 6. Its first point comes from the
        // ring's first coordinate, 77.199,28.549, read as latitude 28.549.
        val outline = until { screen.map.polygons().firstOrNull { it.strokeWidth == 6f } }
        assertEquals(LatLng(28.549, 77.199), outline.points.first())
        tapBlockA()
        // A second tap sets the same polygon's stroke to 0.
        until { outline.takeIf { it.strokeWidth == 0f } }
    }
}
