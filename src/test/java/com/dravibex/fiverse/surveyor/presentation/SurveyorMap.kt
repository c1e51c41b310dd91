package com.dravibex.fiverse.surveyor.presentation

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.google.android.gms.maps.model.LatLng
import org.robolectric.shadows.ShadowDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.feature_home.row
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.Backend
import backend.BackendServer
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.feature_polygon.StoredSession
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.utils.PersistenceManager
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import playservices.GoogleMapHost
import playservices.LocationHost
import playservices.MapHost

/**
 * Opens an order on the surveyor map the way a signed-in surveyor does: a stored session, MainActivity,
 * the order details screen and its "Perform Survey" button, with the backend and map host stand-ins.
 * [seed] edits the backend stand-in's data before the app reads any of it.
 */
class SurveyorMap(mobile: String = "9876500001", val orderId: String = "1002", status: String = "SRVASN", seed: BackendServer.() -> Unit = {}) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val server: BackendServer = Backend.start().apply(seed)
    var activity: MainActivity
        private set
    var fragment: SurveyorFragment
        private set
    var map: GoogleMapHost
        private set

    init {
        StoredSession.signIn(server, mobile)
        PersistenceManager(app).prefs.edit().putBoolean("ONBOARDING_COMPLETE_PREFS", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        LocationHost.setLastLocation(LocationHost.at(28.5529, 77.2010))

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.polygonStatusFragment, bundleOf("orderDetails" to OrderResponse(circleId = "1",
            localityName = "Hauz Khas", orderId = orderId, statusCode = status, orderKmlFilePath = "orders/$orderId/order.kml")))
        val action = until { current(host)?.view?.findViewById<View>(R.id.btnAction)?.takeIf { it.isShown } }
        click(action)
        fragment = until { current(host) as? SurveyorFragment }
        map = until { fragment.view?.let { MapHost.of(it) } }
        until { fragment.viewModel.checkSessionValidity().value?.takeIf { it == SurveyorSession.SYNCED } }
    }

    /** Starts the survey from the start card; the system runs the location service the screen starts, at the last fix. */
    fun startSurvey() {
        click(fragment.view!!.findViewById(R.id.appCompatButton2))
        until { rows("StartEndPointDetails").firstOrNull() }
        serviceStarted()
        LocationHost.deliver(LocationHost.at(28.5529, 77.2010))
        until { LocationService.currentLocation.latitude.takeIf { it != 0.0 } }
    }

    /** Adds an element from the add FAB's sheet at [at], as a user long-pressing the map after the hint; with no [at] the add stays pending. */
    fun addElement(type: AddNwLayerType, at: LatLng?) {
        click(fragment.view!!.findViewById(R.id.floatingActionButton2))
        val sheet = until { fragment.childFragmentManager.findFragmentByTag("AddMissingElementsFragment")?.view as? ViewGroup }
        sheet.findViewWithTag<View>(type).performClick()
        (until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { fragment.currentOperationType.value }
        map.longClick(at ?: return)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the location service the screen has started, as the system does. */
    fun serviceStarted() {
        val service = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == LocationService::class.java.name }
        location = Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
    }

    /** Ends the location service once the screen has stopped it, as the system does: no fix reaches it from then on. */
    fun serviceStopped() {
        until { shadowOf(app).nextStoppedService?.takeIf { it.component?.className == LocationService::class.java.name } }
        location?.destroy()
        location = null
    }

    /** Re-creates the activity, as rotating the device does, and goes on with the re-created screen and its map. */
    fun recreate() {
        activity.recreate()
        activity = until { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull() as? MainActivity }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fragment = until { (current(host) as? SurveyorFragment)?.takeIf { it.view != null } }
        map = until { fragment.view?.let { MapHost.of(it) } }
    }

    /** Presses the action button of the card that a tap on an element shows: the element's form, under [tag], opens again. */
    fun openFromCard(tag: String): View {
        until { fragment.requireView().findViewById<View>(R.id.cardView).takeIf { it.isShown } }
        click(fragment.requireView().findViewById(R.id.appCompatButton2))
        return until { fragment.childFragmentManager.findFragmentByTag(tag)?.view?.takeIf { it.isShown } }
    }

    /** Deletes the element a tap selected: Delete on its card, then the confirmation. */
    fun deleteSelected() {
        until { fragment.requireView().findViewById<View>(R.id.cardView).takeIf { it.isShown } }
        click(fragment.requireView().findViewById(R.id.btnDeleteMarker))
        click(until { (fragment.childFragmentManager.findFragmentByTag("ConfirmDeleteNwElementDialog") as? DialogFragment)?.view }.findViewById(R.id.positiveButton))
    }

    /** Opens the layers sheet from the header's button. */
    fun layers(): View {
        click(fragment.requireView().findViewById<View>(R.id.surveyorLayoutHeaderBinding).findViewById(R.id.imageView))
        return until { fragment.childFragmentManager.findFragmentByTag("MapLayerBottomFragment")?.view?.takeIf { it.isShown } }
    }

    /** Row [i] of the planning tab's vision layers in the layers [sheet] (2 is the FAT). */
    fun visionLayer(sheet: View, i: Int): View = sheet.findViewById<View>(R.id.planningSurveyBinding).findViewById<RecyclerView>(R.id.filter_section_recycler)
        .row(0).findViewById<RecyclerView>(R.id.recyclerView).row(i)

    /** Waits until the screen's child fragment tagged [tag] is no longer added (a form or sheet closed). */
    fun closed(tag: String) = until { Unit.takeIf { fragment.childFragmentManager.findFragmentByTag(tag)?.isAdded != true } }

    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private var location: ServiceController<LocationService>? = null

    fun stop() {
        location?.destroy()
        // The screen's observers of the location service's static fixes end with its view
        if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        server.stop()
    }

    companion object {
        /** A tap, a second after the last one (the app's buttons drop taps that follow within 800 ms). */
        fun click(view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.performClick()
        }

        /** Idles the main looper until [get] gives a value, for at most 20 s of work on other threads. */
        fun <T> until(get: () -> T?): T {
            var value: T? = null
            if (!StoredSession.waitFor { get().also { value = it } != null }) fail("timed out")
            return value!!
        }
    }
}

/** Rows of [table] in the app's database, each as column name to text. */
fun SurveyorMap.rows(table: String, where: String = "1"): List<Map<String, String?>> =
    android.database.sqlite.SQLiteDatabase.openDatabase(app.getDatabasePath("AirtelFFTH").path, null,
        android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT * FROM $table WHERE $where", null).use { c ->
            generateSequence { if (c.moveToNext()) c.columnNames.associateWith { n -> c.getString(c.getColumnIndexOrThrow(n)) } else null }.toList()
        }
    }
