/*
 * Robolectric tests that drive the surveyor map screen through SurveyorMap the way a user would:
 * taps, long presses and drags on the map host, and location fixes. After each action they poll
 * with until, which idles the main looper, and then check three things: rows of the app's SQLite
 * database, markers and polygons on the map host, and the backend's stored orders. Elements are
 * added only after startSurvey, which records the start point and delivers the user's fix at
 * 28.5529,77.2010. Each test leaves through stop.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.texts
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import playservices.LocationHost

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorMapTest {
    /**
     * JUnit makes a new instance of this class for each test, so every test gets its own
     * SurveyorMap. Its init has already opened order 1002 and waited for a SYNCED session.
     */
    private val screen = SurveyorMap()
    /**
     * This point is 0.0002° from the startSurvey fix in each axis;
     * anElementTooFarFromTheUserIsRefused uses a point farther off.
     */
    private val at = LatLng(28.5527, 77.2012)

    /**
     * This runs after every test, including failed ones. It destroys the running location service,
     * removes the fragment so its observers end, and stops the backend.
     */
    @After
    fun stop() = screen.stop()

    /** Starts the survey, adds a FAT box at [at] and saves its form with 8 homes passed: the stored form. */
    private fun addFatBox(): Map<String, String?> {
        // startSurvey must come first: it stores the START row and the fix that later adds are
        // measured against.
        screen.startSurvey()
        screen.addElement(AddNwLayerType.FAT_BOX, at)
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("FatBoxDialogFragment")?.view }
        // This waits until the type dropdown has options, so "16 port" is set on a filled list.
        until { form.findViewById<AutoCompleteTextView>(R.id.etFatBoxType).adapter?.count?.takeIf { it > 0 } }
        form.findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
        form.findViewById<TextView>(R.id.tietHomePassCount).setText("8")
        click(form.findViewById(R.id.btnSave))
        // This polls until the single fatDetails row holds the save: the text "16 port" is stored
        // as fatBoxType "2", with homePassCount "8". The row is returned so tests can reuse its
        // fatID.
        return until { screen.rows("fatDetails").singleOrNull()?.takeIf { it["homePassCount"] == "8" && it["fatBoxType"] == "2" } }
    }

    @Test
    fun openingAnOrderDrawsItsWorkAreaAndStartingPlacesTheStartPoint() {
        // These are the four corners of the order's work area; containsAll ignores point order and
        // any extra points.
        val area = listOf(LatLng(28.548, 77.198), LatLng(28.548, 77.204), LatLng(28.553, 77.204), LatLng(28.553, 77.198))
        assertTrue(screen.map.polygons().any { it.points.containsAll(area) })

        screen.startSurvey()
        // There is exactly one START row. Its initialLatLng is the fix 28.5529,77.2010, written as
        // "28.5529,77.201" because the Double drops the trailing zero.
        val start = screen.rows("StartEndPointDetails").single()
        assertEquals(listOf("1002", "101", "START", "28.5529,77.201"), listOf(start["orderID"], start["userID"], start["type"], start["initialLatLng"]))
    }

    @Test
    fun anAddedElementIsStoredAndItsFormSaves() {
        val form = addFatBox()
        assertEquals(listOf("1002", "2", "28.5527,77.2012"), listOf(form["orderID"], form["fatBoxType"], form["latLng"]))
        // A surveyor-added FAT also gets a visionFat row, linked by fat_id to the form's fatID.
        val fat = screen.rows("visionFat", "source = 'surveyor'").single()
        assertEquals(form["fatID"], fat["fat_id"])
        assertTrue(screen.map.markers().any { it.position == at })
        // A tap on it and the card's button open its form again, showing what was saved.
        screen.closed("FatBoxDialogFragment")
        screen.map.clickMarker(screen.map.markers().first { it.position == at })
        val again = screen.openFromCard("FatBoxDialogFragment")
        // This polls until both fields show the saved values "16 port" and "8".
        until { listOf(R.id.etFatBoxType, R.id.tietHomePassCount).map { again.findViewById<TextView>(it).text.toString() }.takeIf { it == listOf("16 port", "8") } }

        // A FAT the backend sent, its form saved from a tap near it and then dragged: its row, which its layer draws from, follows the drag.
        click(again.findViewById(R.id.btnSave))
        screen.closed("FatBoxDialogFragment")
        // This moves the user's fix beside the backend FAT at 28.5505,77.2010, so that FAT can be
        // opened from a nearby tap.
        LocationHost.deliver(LocationHost.at(28.5505, 77.2011))
        val sheet = screen.layers()
        // Row 2 of the planning vision layers is the FAT; tapping its layout toggles that layer
        // on.
        click(screen.visionLayer(sheet, 2).findViewById(R.id.layersParentLayout))
        click(sheet.findViewById(R.id.closeButton))
        // The backend FAT's marker is found by its tag, which combines the layer name and the id
        // 8001.
        val vision = until { screen.map.markers().firstOrNull { it.tag == "fat_vision_planning@8001" } }
        screen.map.clickMarker(vision)
        val visionForm = screen.openFromCard("FatBoxDialogFragment")
        until { visionForm.findViewById<AutoCompleteTextView>(R.id.etFatBoxType).adapter?.count?.takeIf { it > 0 } }
        visionForm.findViewById<TextView>(R.id.etFatBoxType).setText("16 port")
        click(visionForm.findViewById(R.id.btnSave))
        // Saving the backend FAT's form creates a fatDetails row under the backend's id 8001.
        until { screen.rows("fatDetails", "fatID = '8001'").singleOrNull() }
        screen.closed("FatBoxDialogFragment")
        screen.map.dragMarker(vision, LatLng(28.5506, 77.2011))
        // The drag must update both tables: fatDetails keeps the place as text, while visionFat
        // keeps numeric updatedLat and updatedLng.
        until { screen.rows("fatDetails", "fatID = '8001' AND latLng = '28.5506,77.2011'").singleOrNull() }
        until { screen.rows("visionFat", "fat_id = 8001 AND updatedLat = 28.5506 AND updatedLng = 77.2011").firstOrNull() }
    }

    @Test
    fun anElementIsMovedThenDeleted() {
        // The marker is fetched once at the added place, and this same object is dragged, tapped
        // and checked later in the test.
        val fatId = addFatBox()["fatID"]
        val marker = screen.map.markers().first { it.position == at }
        screen.map.dragMarker(marker, LatLng(28.5528, 77.2013))
        until { screen.rows("fatDetails").single().takeIf { it["latLng"] == "28.5528,77.2013" } }
        // The dragged FAT's visionFat row must hold the new place as well as its fatDetails row.
        until { screen.rows("visionFat", "fat_id = '$fatId' AND updatedLat = 28.5528 AND updatedLng = 77.2013").singleOrNull() }

        // A road closure added after it; a tap on the FAT box selects the FAT box again, and Delete removes it alone.
        screen.closed("FatBoxDialogFragment")
        // The road closure is placed near the fix at 28.5529,77.2010, at a different point from
        // the FAT.
        val closure = LatLng(28.5530, 77.2008)
        screen.addElement(AddNwLayerType.ROAD_CLOSURE, closure)
        val closureForm = until { screen.fragment.childFragmentManager.findFragmentByTag("RoadClosureFormFragment")?.view?.takeIf { it.isShown } }
        closureForm.findViewById<TextView>(R.id.remarksInput).setText("closed")
        click(closureForm.findViewById(R.id.saveDetails))
        until { screen.rows("roadClosureDetails").singleOrNull() }
        screen.closed("RoadClosureFormFragment")
        // This taps the FAT's marker object after the closure was added; selection must move back
        // to the FAT, not stay on the closure.
        screen.map.clickMarker(marker)
        screen.deleteSelected()
        // This polls until both the FAT's visionFat row and all fatDetails rows are gone.
        until { screen.rows("visionFat", "fat_id = '$fatId'").takeIf { it.isEmpty() && screen.rows("fatDetails").isEmpty() } }
        assertTrue(screen.map.markers().none { it.position == marker.position })
        // Deleting the FAT must leave the closure's row and marker in place.
        assertEquals(1, screen.rows("roadClosureDetails").size)
        assertTrue(screen.map.markers().any { it.position == closure })

        // The road closure, tapped and deleted in turn, leaves the map with its row.
        screen.map.clickMarker(screen.map.markers().first { it.position == closure })
        screen.deleteSelected()
        until { screen.rows("roadClosureDetails").takeIf { it.isEmpty() } }
        assertTrue(screen.map.markers().none { it.position == closure })

        // A FAT the backend sent, drawn from the layers sheet and dragged twice: its row, which its layer draws and the next drag measures from, holds the second place.
        val sheet = screen.layers()
        click(screen.visionLayer(sheet, 2).findViewById(R.id.layersParentLayout))
        // The backend FAT is found by its position, since that is where the layer draws it.
        var vision = until { screen.map.markers().firstOrNull { it.position == LatLng(28.5505, 77.2010) } }
        for (to in listOf(LatLng(28.5506, 77.2011), LatLng(28.5507, 77.2012))) {
            screen.map.dragMarker(vision, to)
            // Before the next drag, the marker is found again at the target and must be draggable,
            // so each drag starts from the marker the first drag left.
            vision = until { screen.map.markers().firstOrNull { it.position == to && it.isDraggable } }
        }
        // Only the second place, 28.5507,77.2012, must remain in the row.
        until { screen.rows("visionFat", "fat_id = 8001 AND updatedLat = 28.5507 AND updatedLng = 77.2012").firstOrNull() }
    }

    @Test
    fun draggedElementsFollowTheirDragAndATapWhileAnAddIsPendingSaysSo() {
        screen.startSurvey()
        val to = LatLng(28.5528, 77.2013)
        // Each is dragged as soon as it is placed; its row (found by the random Long id of its marker) holds the new place; its form is saved after
        val pole = listOf(Triple(AddNwLayerType.POLE, "PoleDetailsFragment", "poleDetails"), Triple(AddNwLayerType.OTB, "OtbFormFragment", "otbDetails"),
            Triple(AddNwLayerType.MANHOLE, "ManholeFormFragment", "manholeDetails"), Triple(AddNwLayerType.HANDHOLE, "HandholeFormFragment", "handholeDetails"),
            Triple(AddNwLayerType.ROAD_CLOSURE, "RoadClosureFormFragment", "roadClosureDetails"), Triple(AddNwLayerType.TENTATIVE_ODF, "OdfFormFragment", "visionOdf"),
            Triple(AddNwLayerType.HOUSE_PIN, "HousePinFormFragment", "housePin")).map { (type, tag, table) ->
            screen.addElement(type, at)
            // Placing an element opens its form under the given tag; the drag happens while that
            // form is still shown.
            val form = until { screen.fragment.childFragmentManager.findFragmentByTag(tag)?.view?.takeIf { it.isShown } }
            val marker = screen.map.markers().first { it.position == at }
            screen.map.dragMarker(marker, to)
            // This keeps the text after the first '@' of the marker tag as the element's id; a tag
            // with no '@' is kept whole.
            val id = marker.tag.toString().substringAfter('@')
            // The matching row is the one that has the id among its values and also the dragged
            // place as text.
            until { screen.rows(table).singleOrNull { id in it.values }?.takeIf { "28.5528,77.2013" in it.values } }
            // Each form has only some of these fields, and the nullable findViewById lets fields a
            // form lacks be skipped.
            listOf(R.id.etPoleNumber to "7", R.id.editTextHousePinsTotalFloors to "4", R.id.editTextHousePinsUnitsPerFloor to "3", R.id.editTextHousePinsNoOfBuildings to "2")
                .forEach { (field, text) -> form.findViewById<TextView?>(field)?.setText(text) }
            click(form.findViewById(R.id.saveDetails))
            // This waits until the fragment is removed altogether, which is stricter than closed,
            // since closed only needs it no longer added.
            until { true.takeIf { screen.fragment.childFragmentManager.findFragmentByTag(tag) == null } }
            marker
        }.first()

        // A null place leaves the FAT add pending, with no long press.
        screen.addElement(AddNwLayerType.FAT_BOX, null)
        screen.map.clickMarker(pole)
        // A marker tap during a pending add must only raise this toast.
        assertEquals("Finish the pending action first", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun syncSendsTheSurveyToTheBackend() {
        val fatId = addFatBox()["fatID"]
        // floatingActionButton17 starts the sync to the backend.
        click(screen.fragment.view!!.findViewById(R.id.floatingActionButton17))
        // The backend's database is read while holding a lock on the server object. The path is:
        // orders, the order 1002, _survey, the user key "101", then the fat array, which must hold
        // exactly one entry.
        val fat = until { synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" }.obj("_survey").obj("101").getAsJsonArray("fat") } }
            .single().asJsonObject
        assertEquals(listOf(fatId, "8"), listOf(fat.s("fatID"), fat.s("homePassCount")))
    }

    @Test
    fun backLeavesTheMapForTheOrder() {
        // A finger on the header's arrow, before the survey starts: the window hands the touch to whatever lies there
        val arrow = screen.fragment.requireView().findViewById<View>(R.id.btnBack)
        // The arrow's window coordinates are taken so the touch lands at its centre.
        val xy = IntArray(2).also { arrow.getLocationInWindow(it) }
        // This waits a second, as click does, so the app's 800 ms tap guard does not drop the
        // touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val now = SystemClock.uptimeMillis()
        // A DOWN and then an UP at the same point, both stamped with the same time, make a tap
        // routed by the window rather than by the view.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, it, xy[0] + arrow.width / 2f, xy[1] + arrow.height / 2f, 0))
        }
        // This polls until the nav host's primary fragment is anything other than the surveyor
        // screen.
        until { screen.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment?.takeIf { it !is SurveyorFragment } }
    }

    @Test
    fun housePinFormRefusesZeroCountsAndSavesTheirProduct() {
        screen.startSurvey()
        screen.addElement(AddNwLayerType.HOUSE_PIN, at)
        val form = until { screen.fragment.childFragmentManager.findFragmentByTag("HousePinFormFragment")?.view }
        fun field(id: Int) = form.findViewById<TextInputEditText>(id)
        // This waits for the construction status options before filling in the form.
        until { form.findViewById<AutoCompleteTextView>(R.id.constructionStatusACTV).adapter?.count?.takeIf { it > 0 } }
        field(R.id.editTextHousePinsTotalFloors).setText("0")
        click(form.findViewById(R.id.saveDetails))
        // With total floors set to 0, saving must put errors on both the total floors field and
        // the total units field.
        until { listOf(R.id.editTextHousePinsTotalFloors, R.id.editTextHousePinsTotalUnits).all {
            (field(it).parent.parent as TextInputLayout).error != null }.takeIf { it } }
        // The house pin's row already exists from placing it, but the refused save leaves its
        // totalUnits null.
        assertEquals(null, screen.rows("housePin").single()["totalUnits"])

        field(R.id.editTextHousePinsTotalFloors).setText("4")
        field(R.id.editTextHousePinsUnitsPerFloor).setText("3")
        field(R.id.editTextHousePinsNoOfBuildings).setText("2")
        // Total units is computed in the field as the counts are typed: 4 floors × 3 units × 2
        // buildings = 24.
        assertEquals("24", field(R.id.editTextHousePinsTotalUnits).text.toString())
        click(form.findViewById(R.id.saveDetails))
        val pin = until { screen.rows("housePin").singleOrNull()?.takeIf { it["totalUnits"] == "24" } }
        // The three counts are stored as typed, next to their product.
        assertEquals(listOf("4", "3", "2"), listOf(pin["floorCount"], pin["unitsPerFloor"], pin["noOfBuildings"]))
    }

    @Test
    fun aLayerToggledInTheLayersSheetDrawsItsElementsAndHidesThemAgain() {
        screen.startSurvey()
        // This opens the layers sheet and selects the tab at the given index; 0 holds the vision
        // layers and 1 holds the GIS filters.
        fun layers(tab: Int): View {
            val sheet = screen.layers()
            click(sheet.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view)
            return sheet
        }
        var sheet = layers(0)
        // This checks that row i shows only the given label before it is tapped.
        fun vision(i: Int, name: String) = screen.visionLayer(sheet, i).also { assertEquals(listOf(name), it.texts()) }
        val fat = LatLng(28.5505, 77.2010)
        click(vision(2, "FAT").findViewById(R.id.layersParentLayout))
        until { screen.map.markers().firstOrNull { it.position == fat } }
        // A second tap on the same row switches the FAT layer off, and its marker goes.
        click(vision(2, "FAT").findViewById(R.id.layersParentLayout))
        until { screen.map.markers().takeIf { m -> m.none { it.position == fat } } }

        // A GIS FAT shows once the map is zoomed in, and goes when switched off in the sheet opened again.
        fun gisFat(sheet: View) = until { sheet.findViewById<View>(R.id.secondFilters)?.findViewById<RecyclerView>(R.id.filter_section_recycler) }
            .row(0).findViewById<RecyclerView>(R.id.recyclerView).row(0).also { assertEquals(listOf("FAT"), it.texts()) }.findViewById<View>(R.id.layersParentLayout)
        sheet = layers(1)
        click(gisFat(sheet))
        click(sheet.findViewById(R.id.closeButton))
        val gis = LatLng(28.5510, 77.2005)
        // The camera moves by gesture to zoom 18 on the GIS FAT, which shows only once the map is
        // zoomed in.
        screen.map.moveCameraByGesture(CameraPosition(gis, 18f, 0f, 0f))
        until { screen.map.markers().firstOrNull { it.position == gis } }
        sheet = layers(1)
        click(gisFat(sheet))
        until { screen.map.markers().takeIf { m -> m.none { it.position == gis } } }

        // The order's vision buildings, switched off and on again, are drawn again.
        click(sheet.findViewById(R.id.closeButton))
        sheet = layers(0)
        // Vision buildings are the polygons that contain this point.
        fun buildings() = screen.map.polygons().filter { it.points.contains(LatLng(28.5499, 77.1999)) }
        click(vision(1, "Buildings").findViewById(R.id.layersParentLayout))
        until { buildings().takeIf { it.isEmpty() } }
        click(vision(1, "Buildings").findViewById(R.id.layersParentLayout))
        until { buildings().firstOrNull() }
    }

    @Test
    fun finalSubmitRefusesASurveyWithTooFewFatBoxes() {
        screen.startSurvey()
        // Final submit is pressed with no FAT boxes added.
        click(screen.fragment.requireView().findViewById(R.id.addFinalSubmitButton))
        val dialog = until { screen.fragment.childFragmentManager.findFragmentByTag("FinalValidationDialog")?.view }
        assertEquals("The permissible inter-FAT distance is not valid.", dialog.findViewById<TextView>(R.id.subTitle).text.toString())
        // A refused submit leaves the backend order at SRVASN.
        assertEquals("SRVASN", synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" }.s("statusCode") })
    }

    @Test
    fun anElementTooFarFromTheUserIsRefused() {
        screen.startSurvey()
        val far = LatLng(28.5500, 77.2000)
        // The far point is 0.0029° of latitude and 0.001° of longitude from the fix.
        screen.addElement(AddNwLayerType.FAT_BOX, far)
        until { screen.fragment.currentOperationType.value?.let { null } ?: true }
        assertTrue(screen.map.markers().none { it.position == far })
        // No marker and no fatDetails row may remain for the refused add.
        assertEquals(emptyList<Any>(), screen.rows("fatDetails"))
    }
}
