/*
 * Opens the survey map over a backend that also holds order 1101, a child of order 1002, and waits
 * until the map has loaded it. The tests open the child-order list from a floating button and
 * check that its row shows the order id and the path of the KML file, written under
 * childOrders/1002/1101.kml with the server's bytes. One test rebuilds the list from its arguments
 * passed through a Parcel, as on process restore. Another recreates the screen and checks that the
 * list closes, opens again and toggles the child's map layer. Each test gets its map from
 * openWithAChildOrder.
 */
package com.dravibex.fiverse.feature_permission_tracker

import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.seedOrder
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.texts
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder
import com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersFragment
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChildOrdersTest {
    private lateinit var survey: SurveyorMap

    @After
    fun close() = survey.stop()

    /** Order 1002 has a child order raised for part of its area; the survey map opens and loads it when it is ready */
    private fun openWithAChildOrder(): File {
        // The child is added to the seed's orders with its parent, area, creator and one ORDCRT
        // step; seedOrder(it) receives the new order object.
        survey = SurveyorMap(seed = {
            db.getAsJsonArray("orders").add(JsonParser.parseString("""{"orderId": "1101", "_parent": "1002", "circleId": "1",
                "localityName": "Hauz Khas (Entire polygon)", "createdDate": "2025-01-20T09:00:00", "_createdById": "101",
                "_polygon": [[28.552, 77.200], [28.552, 77.202], [28.554, 77.202]], "_steps": [["ORDCRT", "101"]]}""").asJsonObject.also { seedOrder(it) })
        })
        // Waits for the tracking manager to hold at least one child order before any test opens
        // the list.
        until { survey.fragment.permissionTrackingManager.childOrders.takeIf { it.isNotEmpty() } }
        // The file may still be absent when this returns; each test waits for it to have content.
        return File(survey.app.filesDir, "childOrders/1002/1101.kml")
    }

    @Test
    fun theSurveyMapListsTheOrdersChildOrdersAndWritesTheirKml() {
        val kml = openWithAChildOrder()
        val button = survey.fragment.requireView().findViewById<View>(R.id.floatingActionButton4)

        // Opening the child orders writes each one's KML, and once written, the list shows it
        fun open(): View {
            // click fires as a user's tap on the view.
            click(button)
            val sheet = until { survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")?.view }
            // length() is 0 for a missing file, so this waits until some KML has been written.
            until { kml.takeIf { it.length() > 0 } }
            return sheet
        }
        open()
        // The first opening is closed before a second one, which then finds the KML already
        // written.
        click(survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")!!.requireView().findViewById(R.id.ivClose))
        val rows = open().findViewById<RecyclerView>(R.id.rvChildOrders)
        until { rows.adapter?.itemCount?.takeIf { it > 0 } }
        // A row shows two texts: the child's id and the absolute path of its KML.
        assertEquals(listOf("Order Id: 1101", "File Path: ${kml.absolutePath}"), rows.row(0).texts())
        // The written file matches the server's order.kml for the child byte for byte.
        assertArrayEquals(survey.server.files["orders/1101/order.kml"], kml.readBytes())
    }

    @Test
    fun theFirstOpeningListsTheChildOrderOnceItsKmlIsWritten() {
        val kml = openWithAChildOrder()
        click(survey.fragment.requireView().findViewById(R.id.floatingActionButton4))
        val rows = until { survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")?.view }.findViewById<RecyclerView>(R.id.rvChildOrders)
        // Unlike the test above, the same opening is kept, and its list must fill once the file is
        // written.
        until { kml.takeIf { it.length() > 0 } }
        until { rows.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf("Order Id: 1101", "File Path: ${kml.absolutePath}"), rows.row(0).texts())
    }

    @Test
    fun theListRestoredAfterTheAppWasClosedStillShowsTheChildOrders() {
        val kml = openWithAChildOrder()
        val dialogs = survey.fragment.childFragmentManager
        click(survey.fragment.requireView().findViewById(R.id.floatingActionButton4))
        val shown = until { dialogs.findFragmentByTag("ViewChildOrdersFragment")?.takeIf { it.view != null } }
        until { kml.takeIf { it.length() > 0 } }

        // The system keeps the dialog's arguments in the saved state; when the app's process is
        // started again to restore the screen, they come back read from that parcel
        val parcel = Parcel.obtain()
        parcel.writeBundle(shown.requireArguments())
        parcel.setDataPosition(0)
        // The ChildOrder class loader lets the bundle rebuild the ChildOrder values it holds.
        val restored = parcel.readBundle(ChildOrder::class.java.classLoader)
        parcel.recycle()
        click(shown.requireView().findViewById(R.id.ivClose))
        // The new dialog gets only the restored arguments and the tracking manager as listener; a
        // separate tag keeps the lookup below off the closed one.
        ViewChildOrdersFragment().apply { arguments = restored; setListener(survey.fragment.permissionTrackingManager) }.show(dialogs, "Restored")
        val rows = until { dialogs.findFragmentByTag("Restored")?.view }.findViewById<RecyclerView>(R.id.rvChildOrders)
        until { rows.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf("Order Id: 1101", "File Path: ${kml.absolutePath}"), rows.row(0).texts())
    }

    @Test
    fun theListClosesWhenTheScreenIsRecreatedWhileItShowsAndOpensAgainFromTheButton() {
        val kml = openWithAChildOrder()
        click(survey.fragment.requireView().findViewById(R.id.floatingActionButton4))
        until { survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")?.view }
        until { kml.takeIf { it.length() > 0 } }

        // Rotating the device re-creates the screen: the list has lost the map's layers it shows and hides, so it closes
        survey.recreate()
        val screen = survey.fragment
        // until needs a non-null result to stop, so Unit stands for a condition that has become
        // true.
        until { Unit.takeIf { screen.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment") == null } }

        // The map's button opens it again, and its rows show and hide the child orders
        until { screen.view?.let { screen.permissionTrackingManager.childOrders.takeIf { it.isNotEmpty() } } }
        click(screen.requireView().findViewById(R.id.floatingActionButton4))
        val rows = until { screen.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")?.view }.findViewById<RecyclerView>(R.id.rvChildOrders)
        until { rows.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf("Order Id: 1101", "File Path: ${kml.absolutePath}"), rows.row(0).texts())
        // The child's KML layer is found by its order id among the manager's layers.
        val layer = screen.permissionTrackingManager.kmlLayerManager.kmlDataList.first { it.id == "1101" }
        val shown = layer.isVisible
        click(rows.row(0))
        // The check is relative to the state before the tap, so it holds whether the layer started
        // shown or hidden.
        until { Unit.takeIf { layer.isVisible != shown } }
    }
}
