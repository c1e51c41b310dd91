/*
 * Drives the survey map screen under Robolectric through its sheets and dialogs: a lane survey on
 * a hand-drawn missing road, the lane form across a recreate, the legend, the alert sheet and the
 * unsynced-elements sheet. Each test builds a SurveyorMap, sometimes seeding its backend data
 * first, then taps real views and polls with until for the expected view, fragment or database
 * row. Dialogs are found by their tag in the map fragment's child fragment manager. The shared
 * screen field is stopped after each test.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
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
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The survey map's lane-survey sheet and form, legend, alert sheet and unsynced sheet. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorSheetsTest {
    /**
     * Assigned inside each test rather than here, because drawnRoad builds the screen with seed
     * data that the other tests do not use.
     */
    private lateinit var screen: SurveyorMap

    @After
    fun stop() = screen.stop()

    /**
     * Waits until the fragment under tag is a DialogFragment with a shown view, and returns that
     * view. A fragment that is added but not yet shown keeps until polling.
     */
    private fun dialog(tag: String): View =
        until { (screen.fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isShown } }

    /**
     * Depth-first list of this view and every descendant, with the view itself first. A view that
     * is not a ViewGroup yields only itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Texts of every TextView in the same depth-first order. Assertions use this to find a sheet's
     * labels without knowing their ids.
     */
    private fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }

    /** A marketing surveyor's survey, with a missing road drawn from 28.5529 to 28.5530: the road on the map. */
    private fun drawnRoad(): Polyline {
        // The surveyor is a marketing surveyor, assigned to the order, whose survey then submits as MRSRSB.
        screen = SurveyorMap(seed = {
            db.list("users").first { it.s("userId") == "101" }.addProperty("roleCode", "MRSR")
            db.list("orders").first { it.s("orderId") == "1002" }.obj("_assignees").addProperty("MRSR", "101")
            db.obj("flows").obj("SRVASN").apply {
                // Granting the MRSR role on the SRVASN flow and setting its first action button's
                // status to MRSRSB lets the seeded surveyor 101 survey order 1002. The drawn road
                // is then found by the road_missing_marketing@ tag prefix.
                add("roles", JsonArray().apply { add("MRSR") })
                list("actionButtons")[0].addProperty("statusCode", "MRSRSB")
            }
        })
        // The survey is started first, and addElement then places the missing road's first point
        // at 28.5529.
        screen.startSurvey()
        screen.addElement(AddNwLayerType.MISSING_ROAD, LatLng(28.5529, 77.2010))
        // After the info dialog is confirmed, the long-click adds the road's second point at
        // 28.5530 on the same longitude, so the road is a two-point line.
        click(dialog("MissingRoadInfoDialog").findViewById(R.id.positiveButton))
        screen.map.longClick(LatLng(28.5530, 77.2010))
        // The tap on this button is followed by a confirmation in MissingRoadSubmitDialog, and
        // then the road polyline is looked for.
        click(screen.fragment.requireView().findViewById(R.id.floatingActionButton13))
        click(dialog("MissingRoadSubmitDialog").findViewById(R.id.positiveButton))
        // Reading a polyline's tag is wrapped in runCatching, so a tag that cannot be read counts
        // as null. The string "null" never matches the prefix, so until goes on polling.
        return until { screen.map.polylines().firstOrNull { runCatching { it.tag }.getOrNull().toString().startsWith("road_missing_marketing@") } }
    }

    @Test
    fun aLaneSurveyOnADrawnRoadSaves() {
        val road = drawnRoad()
        // The road keeps exactly the two points that were placed, in drawing order.
        assertEquals(listOf(LatLng(28.5529, 77.2010), LatLng(28.5530, 77.2010)), road.points)

        // Tapping the road shows the lane-survey sheet; tapping the sheet selects the road, and the card opens its lane form.
        fun laneForm(): View {
            // Each call repeats the whole path from the map, so the form can be opened again after
            // it has been closed.
            screen.map.clickPolyline(road)
            click(until { screen.fragment.requireView().findViewById<View>(R.id.bottomsheetLaneSurveyControlBinding).takeIf { it.isShown } })
            return screen.openFromCard("LaneSurveyDialogFragment")
        }
        val form = laneForm()
        form.findViewById<TextView>(R.id.etLowUnitCount).setText("12")
        form.findViewById<TextView>(R.id.etShopsCount).setText("3")
        click(form.findViewById(R.id.btnSave))
        // singleOrNull keeps until waiting both while no row exists and if more than one row
        // appears.
        val lane = until { screen.rows("laneSurveyDetails").singleOrNull() }
        // The row links the counts to order 1002 and user 101 from the seed, with survey type id
        // 1.
        assertEquals(listOf("12", "3", "1002", "101", "1"), listOf(lane["lowUnitCount"], lane["shopsCount"], lane["orderID"], lane["userID"], lane["surveyTypeId"]))

        // Opened again, the lane's form shows its counts, and no lane type, as none was chosen; saving again updates the row.
        screen.closed("LaneSurveyDialogFragment")
        // The first form has closed at this point, so this opens a new form for the same road.
        val again = laneForm()
        val counts = listOf(R.id.etLowUnitCount, R.id.etShopsCount, R.id.etLowLaneType).map { again.findViewById<TextView>(it) }
        // The wait ends only once the low-unit count is filled, because the saved values may
        // arrive after the form shows. The empty third value means no lane type.
        assertEquals(listOf("12", "3", ""), until { counts.map { it.text.toString() }.takeIf { it[0].isNotEmpty() } })
        counts[1].setText("5")
        click(again.findViewById(R.id.btnSave))
        // The id stays the same and there is still a single row, so the second save updated the
        // first row instead of adding another.
        assertEquals(lane["id"], until { screen.rows("laneSurveyDetails").singleOrNull()?.takeIf { it["shopsCount"] == "5" } }["id"])
    }

    @Test
    fun theLaneFormClosesWhenTheScreenIsRecreatedWhileItShowsAndTheScreenGoesOn() {
        val road = drawnRoad()
        // This is the same path as laneForm in the first test, written out in full.
        screen.map.clickPolyline(road)
        click(until { screen.fragment.requireView().findViewById<View>(R.id.bottomsheetLaneSurveyControlBinding).takeIf { it.isShown } })
        screen.openFromCard("LaneSurveyDialogFragment")

        // Rotating the device re-creates the screen: the form has lost its lane, order and map, so it closes
        screen.recreate()
        // After the recreate, the form must be gone rather than restored without its lane, order
        // and map.
        screen.closed("LaneSurveyDialogFragment")

        // The screen goes on: its legend button opens the legend
        click(screen.fragment.requireView().findViewById(R.id.floatingActionButton))
        // Finding the legend shows that the recreated fragment still reacts to its buttons.
        dialog("LegendsFragment")
    }

    @Test
    fun theLegendListsTheElementIcons() {
        screen = SurveyorMap()
        // The same floatingActionButton opens the legend in the recreate test.
        click(screen.fragment.requireView().findViewById(R.id.floatingActionButton))
        val legend = dialog("LegendsFragment")
        // The rows come first and their icons after them
        val names = until { legend.all().filter { it.id == R.id.name }.takeIf { it.isNotEmpty() &&
            legend.all().filter { v -> v.id == R.id.icon }.all { v -> (v as ImageView).drawable != null } } }
        // Each of these six labels must be among the row names. Extra rows are allowed.
        assertTrue(listOf("Roads", "Buildings", "FAT", "Poles", "Manholes", "House pins").all { it in names.map { n -> (n as TextView).text } })
        // After imageView is tapped, the wait below ends only when the legend's fragment is
        // removed from the manager.
        click(legend.findViewById(R.id.imageView))
        // Unit.takeIf turns the boolean check into the non-null value that until waits for.
        until { Unit.takeIf { screen.fragment.childFragmentManager.findFragmentByTag("LegendsFragment") == null } }
    }

    @Test
    fun theAlertSheetClosesOnProceedAndOpensAgain() {
        screen = SurveyorMap()
        // Finds the first SurveyorAlertSheet among the child fragments by type rather than by tag,
        // and waits until its view is shown.
        fun sheet() = until { screen.fragment.childFragmentManager.fragments.filterIsInstance<SurveyorAlertSheet>().firstOrNull()?.view?.takeIf { it.isShown } }
        val alert = screen.fragment.requireView().findViewById<View>(R.id.btnAlert)
        click(alert)
        click(sheet().findViewById(R.id.btnProceed))
        // The sheet must be removed from the fragment manager after Proceed, not just hidden.
        until { Unit.takeIf { screen.fragment.childFragmentManager.fragments.none { it is SurveyorAlertSheet } } }
        // A second tap must bring up a sheet again, with the location alert title.
        click(alert)
        assertEquals(screen.fragment.getString(R.string.location_alert), sheet().findViewById<TextView>(R.id.alertTitle).text.toString())
    }

    /** Picks "Pin" in the header's overflow menu: the unsynced elements of the survey. */
    private fun showUnsynced() {
        // btnMenu opens a popup menu. The popup's window lies outside the fragment's view tree, so
        // its list is searched for across all windows below.
        click(screen.fragment.requireView().findViewById(R.id.btnMenu))
        // The popup menu's list, in the windows the window manager holds.
        val global = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) }
        // The last shown ListView found across the windows is taken as the menu's list.
        val menu = until { (global as List<*>).filterIsInstance<View>().flatMap { it.all() }.filterIsInstance<ListView>().lastOrNull { it.isShown } }
        // The item is chosen by its title, Pin. first throws if no item has that title.
        menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == "Pin" }, 0)
    }

    @Test
    fun theUnsyncedSheetListsUnsyncedElementsUntilTheyAreSynced() {
        screen = SurveyorMap()
        screen.startSurvey()
        screen.addElement(AddNwLayerType.POLE, LatLng(28.5528, 77.2010))
        // Adding a pole opens its details form, which is found by tag once it is shown.
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("PoleDetailsFragment")?.view?.takeIf { it.isShown } }
        // Pole number 7 is how the test finds the pole's row afterwards.
        form.findViewById<TextView>(R.id.etPoleNumber).setText("7")
        click(form.findViewById(R.id.saveDetails))
        until { screen.rows("poleDetails", "poleNumber = '7'").singleOrNull() }

        showUnsynced()
        val sheet = dialog("UnSyncSurveyorDialog")
        // The message argument prints all of the sheet's texts if the expected line is missing.
        assertTrue(sheet.texts().toString(), "Poles: 1 waiting to sync" in sheet.texts())
        click(sheet.findViewById(R.id.imageView))

        // After this tap, the test waits for the pole's row to be flagged synced.
        click(screen.fragment.requireView().findViewById(R.id.floatingActionButton17))
        // Each failed check advances the main looper by 100 ms so that delayed work can run.
        // null.also keeps the result null, so until goes on polling.
        until { screen.rows("poleDetails", "isSynced = 1").singleOrNull() ?: null.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        showUnsynced()
        // With nothing left unsynced, the menu choice shows a snackbar, and the assertion below
        // checks that the sheet was not added.
        until { screen.activity.window.decorView.all().firstOrNull { it is Snackbar.SnackbarLayout } }
        assertEquals(null, screen.fragment.childFragmentManager.findFragmentByTag("UnSyncSurveyorDialog"))
    }
}
