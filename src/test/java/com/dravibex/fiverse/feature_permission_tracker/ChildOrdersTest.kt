package com.dravibex.fiverse.feature_permission_tracker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.seedOrder
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.row
import com.dravibex.fiverse.feature_home.texts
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

    @Test
    fun theSurveyMapListsTheOrdersChildOrdersAndWritesTheirKml() {
        // Order 1002 has a child order raised for part of its area
        survey = SurveyorMap(seed = {
            db.getAsJsonArray("orders").add(JsonParser.parseString("""{"orderId": "1101", "_parent": "1002", "circleId": "1",
                "localityName": "Hauz Khas (Entire polygon)", "createdDate": "2025-01-20T09:00:00", "_createdById": "101",
                "_polygon": [[28.552, 77.200], [28.552, 77.202], [28.554, 77.202]], "_steps": [["ORDCRT", "101"]]}""").asJsonObject.also { seedOrder(it) })
        })
        val kml = File(survey.app.filesDir, "childOrders/1002/1101.kml")
        val button = survey.fragment.requireView().findViewById<View>(R.id.floatingActionButton4)

        // The map loads the child orders when it is ready; opening them writes each one's KML, and once written, the list shows it
        until { survey.fragment.permissionTrackingManager.childOrders.takeIf { it.isNotEmpty() } }
        fun open(): View {
            click(button)
            val sheet = until { survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")?.view }
            until { kml.takeIf { it.length() > 0 } }
            return sheet
        }
        open()
        click(survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")!!.requireView().findViewById(R.id.ivClose))
        val rows = open().findViewById<RecyclerView>(R.id.rvChildOrders)
        until { rows.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf("Order Id: 1101", "File Path: ${kml.absolutePath}"), rows.row(0).texts())
        assertArrayEquals(survey.server.files["orders/1101/order.kml"], kml.readBytes())
    }

    @Test
    fun theFirstOpeningListsTheChildOrderOnceItsKmlIsWritten() {
        survey = SurveyorMap(seed = {
            db.getAsJsonArray("orders").add(JsonParser.parseString("""{"orderId": "1101", "_parent": "1002", "circleId": "1",
                "localityName": "Hauz Khas (Entire polygon)", "createdDate": "2025-01-20T09:00:00", "_createdById": "101",
                "_polygon": [[28.552, 77.200], [28.552, 77.202], [28.554, 77.202]], "_steps": [["ORDCRT", "101"]]}""").asJsonObject.also { seedOrder(it) })
        })
        val kml = File(survey.app.filesDir, "childOrders/1002/1101.kml")
        until { survey.fragment.permissionTrackingManager.childOrders.takeIf { it.isNotEmpty() } }
        click(survey.fragment.requireView().findViewById(R.id.floatingActionButton4))
        val rows = until { survey.fragment.childFragmentManager.findFragmentByTag("ViewChildOrdersFragment")?.view }.findViewById<RecyclerView>(R.id.rvChildOrders)
        until { kml.takeIf { it.length() > 0 } }
        until { rows.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(listOf("Order Id: 1101", "File Path: ${kml.absolutePath}"), rows.row(0).texts())
    }
}
