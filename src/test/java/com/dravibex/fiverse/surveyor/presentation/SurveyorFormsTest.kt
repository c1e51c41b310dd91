/*
 * Drives the surveyor map screen through SurveyorMap: adding elements, filling and saving their
 * forms, drawing buildings and syncing them, and taking and zooming a picture. Each step acts on a
 * view and then polls with until for the fragment, database row, toast or server state it expects,
 * because saves and screen changes finish later. Rows are read through screen.rows by table and
 * condition, and the checks expect order 1002 and user 101. One test checks ShaftDataAdapter on
 * its own, with no screen flow. The screen is stopped after every test.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import backend.list
import backend.obj
import backend.s
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.photoview.PhotoView
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.presentation.adapters.ShaftDataAdapter
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.dravibex.fiverse.surveyor.presentation.imagePreview.ImagePreviewFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyorFormsTest {
    private val screen = SurveyorMap()

    @After
    fun stop() = screen.stop()

    /** Adds [type] at [at] (within 50 m of the surveyor), waits for its form under [tag] and returns its view. */
    private fun open(type: AddNwLayerType, tag: String, at: LatLng): View {
        // The element is placed first, and then its form is awaited.
        screen.addElement(type, at)
        return open(tag)
    }

    /**
     * This waits until the child fragment under the tag exists and its view is shown, then returns
     * that view.
     */
    private fun open(tag: String): View = until { screen.fragment.childFragmentManager.findFragmentByTag(tag)?.view?.takeIf { it.isShown } }

    @Test
    fun elementFormsSaveTheirDetails() {
        screen.startSurvey()
        // element, form tag, field filled, table, column
        listOf(
            listOf(AddNwLayerType.POLE, "PoleDetailsFragment", R.id.etPoleNumber, "poleDetails", "poleNumber"),
            listOf(AddNwLayerType.MANHOLE, "ManholeFormFragment", R.id.remarkEditText, "manholeDetails", "remarks"),
            listOf(AddNwLayerType.HANDHOLE, "HandholeFormFragment", R.id.etActvRemark, "handholeDetails", "remarks"),
            listOf(AddNwLayerType.OTB, "OtbFormFragment", R.id.etHomePass, "otbDetails", "homePassCount"),
            listOf(AddNwLayerType.TENTATIVE_ODF, "OdfFormFragment", R.id.etRemarks, "odfDetails", "remarks"),
            listOf(AddNwLayerType.ROAD_CLOSURE, "RoadClosureFormFragment", R.id.remarksInput, "roadClosureDetails", "remarks"),
        ).forEachIndexed { i, (type, tag, field, table, column) ->
            val form = open(type as AddNwLayerType, tag as String, LatLng(28.5528 - 0.00005 * i, 77.2010))
            // Only the pole form needs a pole kind picked before saving, and its type field must
            // be enabled after that pick.
            if (type == AddNwLayerType.POLE) {
                // An electric pole, picked from the backend's pole list, takes a type from its own list.
                pick(form.findViewById(R.id.eTSelectPole), "Electric Pole")
                assertTrue(form.findViewById<View>(R.id.etPoleType).isEnabled)
                pick(form.findViewById(R.id.etPoleType), "Steel")
            }
            // Each form gets its own value, 10 to 15, so its row can be found by that value.
            form.findViewById<TextView>(field as Int).setText("1$i")
            click(form.findViewById(R.id.saveDetails))
            // Exactly one row with that value must exist in order 1002.
            val row = until { screen.rows(table as String, "$column = '1$i' AND orderID = '1002'").singleOrNull() }
            // The picked electric pole and steel type are stored as 1 and 2.
            if (type == AddNwLayerType.POLE) assertEquals(listOf("1", "2"), listOf(row["poleName"], row["poleType"]))
            // The form must close before the next element is added.
            screen.closed(tag)
        }
        // A tap on the pole selects it, and the card opens its form again.
        val pole = screen.map.markers().first { it.position == LatLng(28.5528, 77.2010) }
        screen.map.clickMarker(pole)
        // Dragged while selected, the form its card opens saves the pole where it now stands.
        screen.map.dragMarker(pole, LatLng(28.5527, 77.2012))
        // The reopened form still shows pole number 10 from the first save.
        val form = screen.openFromCard("PoleDetailsFragment")
        assertEquals("10", form.findViewById<TextView>(R.id.etPoleNumber).text.toString())
        click(form.findViewById(R.id.saveDetails))
        screen.closed("PoleDetailsFragment")
        // The saved latLng is the dragged position, written as "lat,lng" with no space.
        assertEquals("28.5527,77.2012", screen.rows("poleDetails", "poleNumber = '10'").single()["latLng"])
    }

    @Test
    fun anOdfSavedAgainKeepsItsRemarkList() {
        screen.startSurvey()
        val at = LatLng(28.5528, 77.2010)
        var form = open(AddNwLayerType.TENTATIVE_ODF, "OdfFormFragment", at)
        form.findViewById<TextView>(R.id.etRemarks).setText("first")
        click(form.findViewById(R.id.saveDetails))
        screen.closed("OdfFormFragment")
        // A review remark stored with the ODF stays when the surveyor opens and saves it again.
        screen.activity.database.openHelper.writableDatabase.execSQL(
            "UPDATE odfDetails SET remarkList = '[{\"remark\":\"Recheck\",\"remarkCode\":\"R1\"}]'")
        // Clicking the marker at the ODF's point selects it, so its card can open the form.
        screen.map.clickMarker(screen.map.markers().first { it.position == at })
        form = screen.openFromCard("OdfFormFragment")
        click(form.findViewById(R.id.saveDetails))
        screen.closed("OdfFormFragment")
        assertTrue(screen.rows("odfDetails").single()["remarkList"]!!.contains("Recheck"))
    }

    /** Picks [name] from the drop-down list of [field], as the list does on a tap: the text, then the item click. */
    private fun pick(field: AutoCompleteTextView, name: String) {
        // This is the index of the first item equal to name; the call fails if no item matches.
        val at = (0 until field.adapter.count).first { field.adapter.getItem(it) == name }
        // Passing false sets the text without filtering the list.
        field.setText(name, false)
        // A throwaway ListView holding the same adapter is passed as the parent of the click.
        field.onItemClickListener?.onItemClick(ListView(field.context).apply { adapter = field.adapter }, null, at, at.toLong())
    }

    /** Draws a building from [at] by long presses, closes it and picks [type] from the building type dialog: the form under [tag]. */
    private fun drawBuilding(at: LatLng, type: String, tag: String): View {
        screen.addElement(AddNwLayerType.BUILDING, at)
        // Two long presses add corners 0.00005 degrees east and north-east of the start, making a
        // triangle.
        listOf(LatLng(at.latitude, at.longitude + 0.00005), LatLng(at.latitude + 0.00005, at.longitude + 0.00005)).forEach { screen.map.longClick(it) }
        // The button that closes the outline is awaited until it is shown.
        click(until { screen.fragment.view!!.findViewById<View>(R.id.floatingActionButton13).takeIf { it.isShown } })
        val types = until { screen.fragment.childFragmentManager.findFragmentByTag("SelectBuildingFragment")?.view }
            .findViewById<AutoCompleteTextView>(R.id.buildingNameActv)
        // The type is chosen by calling the item listener with that item's index and a null
        // parent.
        types.onItemClickListener.onItemClick(null, null, (0 until types.adapter.count).first { types.adapter.getItem(it) == type }, 0)
        return open(tag)
    }

    @Test
    fun buildingsDrawnOnTheMapRefuseEmptyCountsSaveAndSync() {
        screen.startSurvey()
        // building type, form tag, save button, table, required fields
        val ids = listOf(
            listOf("Residential", "ResidentialBuildingFormFragment", R.id.saveDetailsButton, "residentialBuildingEntity",
                listOf(R.id.etBuildingCount, R.id.etFloors, R.id.etUnitsPerFloor)),
            listOf("Commercial", "CommercialBuildingFormFragment", R.id.saveDetails, "commercialBuildingEntity",
                listOf(R.id.etBuildingName, R.id.etBuildingAddress, R.id.etFloorCount)),
            listOf("Housing Society", "HousingBuildingFormFragment", R.id.saveDetailsButton, "housingBuildingEntity",
                listOf(R.id.etNoOfBuildings, R.id.etFloorsCount, R.id.etNoOfFlats)),
        ).mapIndexed { i, (type, tag, save, table, fields) ->
            val form = drawBuilding(LatLng(28.5528 - 0.0001 * i, 77.2010), type as String, tag as String)
            // Each required field sits two levels inside a TextInputLayout, whose error is checked
            // after the save.
            val required = (fields as List<*>).map { form.findViewById<TextView>(it as Int) }
            // Saving with the fields empty must flag each of them and must write no row.
            click(form.findViewById(save as Int))
            assertTrue(type, required.all { (it.parent.parent as TextInputLayout).error != null })
            assertEquals(emptyList<Any>(), screen.rows(table as String))

            // Every table is expected to store 3 as floorCount below.
            required.forEach { it.setText("3") }
            click(form.findViewById<View>(save).also { assertTrue(type, it.isShown) })
            val row = until { screen.rows(table).singleOrNull()?.takeIf { it["floorCount"] == "3" && it["orderID"] == "1002" } }
            // Each row belongs to user 101 and survey type 2.
            assertEquals(listOf("101", "2"), listOf(row["userID"], row["surveyTypeId"]))
            screen.closed(tag)
            // The building id is the mapIndexed result, so ids lists the three buildings in
            // drawing order.
            row["buildingID"]
        }
        // This starts the sync.
        click(screen.fragment.requireView().findViewById(R.id.floatingActionButton17))
        // Under the server's lock, this polls until order 1002 lists for user 101 exactly one
        // user-driven building of each kind, carrying the ids saved above.
        until { synchronized(screen.server) { screen.server.db.list("orders").first { it.s("orderId") == "1002" }.obj("_survey").obj("101").obj("buildings").obj("userDriven")
            .let { sent -> listOf("residential", "commercial", "housing").map { sent.getAsJsonArray(it)?.singleOrNull()?.asJsonObject?.s("buildingID") } }.takeIf { it == ids } } }

        // A building of the order, keyed on the map with its form flag, opens its form from the card.
        val building = screen.map.polygons().last { it.points.contains(LatLng(28.5499, 77.1999)) && runCatching { it.tag }.getOrNull().toString().endsWith("\$false") }
        screen.map.clickPolygon(building)
        val form = screen.openFromCard("ResidentialBuildingFormFragment")
        // Once its form is saved, a tap on the building checks the surveyor's distance to it (some 330 m), which the app reports.
        listOf(R.id.etBuildingCount, R.id.etFloors, R.id.etUnitsPerFloor).forEach { form.findViewById<TextView>(it).setText("4") }
        click(form.findViewById(R.id.saveDetailsButton))
        // The row of building 5001 appears once its form is saved.
        until { screen.rows("residentialBuildingEntity", "buildingID = 5001").singleOrNull() }
        screen.closed("ResidentialBuildingFormFragment")
        assertEquals("Building Form Saved Successfully", ShadowToast.getTextOfLatestToast())
        // The same building is found again by 5001 in its tag.
        screen.map.clickPolygon(screen.map.polygons().last { it.points.contains(LatLng(28.5499, 77.1999)) && runCatching { it.tag }.getOrNull().toString().contains("@5001\$") })
        // The toast is polled because the check after the tap finishes later.
        until { ShadowToast.getTextOfLatestToast().takeIf { it == "An operation is already in progress." } }
    }

    @Test
    fun aShaftRowShownForAnotherShaftReportsEditsOfThatShaftOnly() {
        val sent = mutableListOf<ShaftDataItem>()
        // Edits reported by the second callback are collected in sent.
        val adapter = ShaftDataAdapter(true, {}, { sent.add(it) })
        adapter.submitList(listOf(ShaftDataItem(1, 1, "1-1-1", 2, 4, null, 2), ShaftDataItem(2, 1, "1-1-2", null, null, null, 2)))
        // One row shows the first shaft, then the second as the list scrolls, and the surveyor types its FAT count.
        val row = adapter.onCreateViewHolder(FrameLayout(screen.activity), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        row.binding.etFatCount.setText("3")
        // Only the second shaft is reported, with its FAT count changed from null to 3.
        assertEquals(listOf(ShaftDataItem(2, 1, "1-1-2", 3, null, null, 2)), sent)
    }

    @Test
    fun aPictureTakenInAFormIsStoredAndPreviewed() {
        screen.startSurvey()
        val form = open(AddNwLayerType.POLE, "PoleDetailsFragment", LatLng(28.5528, 77.2010))
        val pictures = form.findViewById<RecyclerView>(R.id.picturesList)
        // The first picture slot starts the camera activity.
        click(pictures.getChildAt(0).findViewById(R.id.layoutController))
        val camera = shadowOf(screen.activity).nextStartedActivityForResult
        // The camera app writes the picture where the form asked for it, then reports success.
        val name = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        // The folder name is the part of the file name between the first '-' and the following
        // '@'.
        File(screen.app.getExternalFilesDir(null), "surveyor/1002/${name.substringAfter('-').substringBefore('@')}/$name")
            .outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A success result with an empty intent is returned, so the form reads the file it asked
        // for.
        shadowOf(screen.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // The pole row is written with the picture's name in its image list.
        until { screen.rows("poleDetails").single()["imagesEntityList"]?.takeIf { it.contains(name) } }

        // This takes the first shown preview image in the list.
        val item = until { (0 until pictures.childCount).map { pictures.getChildAt(it).findViewById<View>(R.id.imgPreview) }.firstOrNull { it.isShown } }
        click(item)
        val preview = until { screen.fragment.childFragmentManager.findFragmentByTag("PoleDetailsFragment")!!
            .childFragmentManager.findFragmentByTag(ImagePreviewFragment::class.java.name)?.view }
        // The first child of ViewPager2 is its inner RecyclerView.
        val pager = preview.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        // The PhotoView may be a page itself or one of its direct children, and the first one with
        // a drawable is used.
        val photo = until { (0 until pager.childCount).map { pager.getChildAt(it) }.flatMap { listOf(it) + ((it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList()) }
            .filterIsInstance<PhotoView>().firstOrNull { it.drawable != null } }
        // A pinch, two fingers moving apart, zooms the picture in.
        fun scale() = FloatArray(9).also { photo.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        // This is the image matrix's horizontal scale before the pinch.
        val before = scale()
        // Fingers are placed spread pixels left and right of (200, 200), with pointer ids 0 and 1.
        fun touch(action: Int, t: Long, spread: Float, fingers: Int = 2) = MotionEvent.obtain(0, t, action, fingers,
            Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(fingers) { MotionEvent.PointerCoords().apply { x = 200f + (if (it == 0) -spread else spread); y = 200f } }, 0, 0, 1f, 1f, 0, 0, 0, 0)
        // The first finger goes down alone at first, then the second as pointer index 1.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 50f, 1))
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 50f))
        (1..10).forEach { photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10L + 20 * it, 50f + 15 * it)) }
        // After ten moves each finger is 200 px from the centre, 400 apart against 100 at the
        // start, and only then is the second finger lifted.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 200f))
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 310, 200f, 1))
        // The scale must exceed 1.5 times the starting value, and the message shows both values.
        assertTrue("${scale()} > $before", scale() > before * 1.5f)
    }
}
