package com.dravibex.fiverse.feature_polygon.presentation

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import backend.Backend
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragmentDirections
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.click
import com.dravibex.fiverse.surveyor.presentation.SurveyorMap.Companion.until
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import playservices.LocationHost
import playservices.MapHost

@RunWith(RobolectricTestRunner::class)
class CreatePolygonTest {
    private val server = Backend.start()
    private lateinit var work: WorkManagerImpl
    private var location: ServiceController<LocationService>? = null

    @Before
    fun setUp() {
        // On a device the app runs in its default process, named after its package, where WorkManager runs queued work
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        app.applicationInfo.processName = app.packageName
        // WorkManager's instance is static and outlives the test's application: this test's work runs in one of its own
        work = WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration).also { WorkManagerImpl.setDelegate(it) }
        StoredSession.signIn(server)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        LocationHost.setLastLocation(LocationHost.at(28.5529, 77.2010))
    }

    @After
    fun tearDown() {
        location?.destroy()
        work.cancelAllWork().result.get()
        work.close()
        WorkManagerImpl.setDelegate(null)
        server.stop()
    }

    @Test
    fun newOrderIsNamedAndItsPolygonDrawnByLongPressesAndSaved() {
        val activity = StoredSession.main().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(HomeFragmentDirections.actionHomeFragmentToCreatePolygonFrag())
        val fragment = until { host.childFragmentManager.primaryNavigationFragment as? CreatePolygonFragment }
        val service = generateSequence { shadowOf(activity.application).nextStartedService }
            .first { it.component?.className == LocationService::class.java.name }
        location = Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
        LocationHost.deliver(LocationHost.at(28.5529, 77.2010))
        val setup = until { fragment.childFragmentManager.findFragmentByTag("InitialMapSetupBottomFragment") as? DialogFragment }
        val action = setup.requireView().findViewById<View>(R.id.actionButton)
        until { action.takeIf { it.isEnabled } }
        click(action)
        click(action)
        val name = until { fragment.childFragmentManager.findFragmentByTag("CreateOrderBottomFragment") as? DialogFragment }
        name.requireView().findViewById<android.widget.EditText>(R.id.nameInput).setText("Green Park")
        click(name.requireView().findViewById(R.id.submitButton))
        until { server.db.getAsJsonArray("orders").lastOrNull()?.asJsonObject?.takeIf { it.get("localityName")?.asString == "Green Park" } }
        until { fragment.polygonControlBottomFragment.takeIf { it.isAdded } }
        val map = MapHost.of(fragment.requireView())
        val points = listOf(LatLng(28.5529, 77.2010), LatLng(28.5529, 77.2030), LatLng(28.5549, 77.2030))
        points.forEach { map.longClick(it) }
        map.clickMarker(map.markers().first())
        assertTrue(map.polygons().any { it.points == points + points.first() })
        val orderId = (server.db.getAsJsonArray("orders").last().asJsonObject).get("orderId").asString
        // Back asks to save and exit: the points go to the order's coordinates file, its KML is built and sent
        activity.onBackPressedDispatcher.onBackPressed()
        (until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val order = until { server.db.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it.get("orderId").asString == orderId && it.has("orderKmlFilePath") } }
        val kml = String(server.files[order.get("orderKmlFilePath").asString]!!)
        assertTrue(kml, "77.203,28.5549" in kml)
        assertTrue(File(activity.filesDir, "$orderId/main_i.txt").readText().contains("77.203,28.5549"))
        assertEquals(listOf(orderId), rows("PolygonOrder").map { it["orderId"] })
        assertEquals(1, rows("KmlFileInfo").size)
    }

    private fun rows(table: String) = android.database.sqlite.SQLiteDatabase.openDatabase(
        androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>().getDatabasePath("AirtelFFTH").path, null, 1).use { db ->
        db.rawQuery("SELECT * FROM $table", null).use { c ->
            generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
        }
    }
}
