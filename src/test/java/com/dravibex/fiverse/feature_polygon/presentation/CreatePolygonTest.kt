/*
 * Drives the order-drawing screens of MainActivity under Robolectric against a backend started for
 * each test instance, with a stored signed-in session, a WorkManager of the test's own, and map
 * and location hosts that the test steers. The helpers build on one another: nameNewOrder opens
 * the polygon screen, starts the location service from the intent the screen sent and passes the
 * map set-up to name an order; drawNewOrder then adds a polygon by long presses;
 * completeToStatusSheet fills the form and reaches the status sheet. The tests check what reaches
 * the backend's orders and files and the app's SQLite tables, and that sheets close when a
 * rotation re-creates the screen. Every wait is written as an until call that returns the awaited
 * non-null value, and tearDown puts the location service's static state back so that one test does
 * not leak into the next.
 */
package com.dravibex.fiverse.feature_polygon.presentation

import android.content.Context
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import android.location.LocationManager
import android.view.View
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import backend.s
import com.dravibex.fiverse.MainActivity
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.init_map_setup.InitialMapSetupBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback.ToolPlaybackFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet
import com.dravibex.fiverse.feature_home.SignedIn
import com.dravibex.fiverse.feature_home.orderOf
import com.dravibex.fiverse.feature_home.submittedOrders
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
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import playservices.GoogleMapHost
import playservices.LocationHost
import playservices.MapHost

@RunWith(RobolectricTestRunner::class)
class CreatePolygonTest {
    /**
     * As a property initializer this runs when JUnit creates the instance for a test, and tearDown
     * stops the server again.
     */
    private val server = Backend.start()
    private lateinit var work: WorkManagerImpl
    /**
     * This stays null until nameNewOrder builds the service, so tearDown destroys a service only
     * when one was started.
     */
    private var location: ServiceController<LocationService>? = null
    private var screen: ActivityController<MainActivity>? = null
    /**
     * Holds the static tracking flag as it was before the test, so tearDown can put it back.
     */
    private var tracking: Boolean? = null
    private lateinit var activity: MainActivity
    private lateinit var fragment: CreatePolygonFragment
    /**
     * These are the three corners of the main polygon. The drawn ring is expected to close on the
     * first corner, and the saved KML must hold the third corner written as 77.203,28.5549.
     */
    private val points = listOf(LatLng(28.5529, 77.2010), LatLng(28.5529, 77.2030), LatLng(28.5549, 77.2030))

    @Before
    fun setUp() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // The value is read before any screen runs, so tearDown restores what this test found
        // rather than a fixed value.
        tracking = LocationService.isTracking.value
        // The own WorkManager is set up before sign-in and before the screen opens, so work the
        // app queues goes to it and endWorkManager can cancel that work.
        work = StoredSession.ownWorkManager(app)
        StoredSession.signIn(server)
        // With location reported as enabled and a last known position at the first corner, the map
        // set-up has a position from the start.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        LocationHost.setLastLocation(LocationHost.at(28.5529, 77.2010))
    }

    @After
    fun tearDown() {
        // The screen's observers of the app's static LiveData (the named order, the location service's) end with it
        screen?.pause()?.stop()?.destroy()
        location?.destroy()
        // What the screen posted is delivered; then the location service's static state is put back as the test found it
        shadowOf(Looper.getMainLooper()).idle()
        // Each value is written only when it differs, so observers of these static LiveData see no
        // extra change.
        if (LocationService.initializeMockMode.value != null) LocationService.initializeMockMode.value = null
        if (LocationService.isCoordinatesFinished.value == true) LocationService.isCoordinatesFinished.value = false
        if (LocationService.isTracking.value != tracking) LocationService.isTracking.value = tracking
        // These are plain static fields, reset to -1 and 5000 after every test whatever they held.
        LocationService.selectedPolygonIndex = -1
        LocationService.delayInterval = 5000
        // Queued work is cancelled and the WorkManager closed before the backend stops.
        StoredSession.endWorkManager(work)
        server.stop()
    }

    /** Opens the polygon screen and names a new order. */
    private fun nameNewOrder(): String {
        // The activity controller is kept in screen so that tearDown and recreate can reach it.
        activity = StoredSession.main().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(HomeFragmentDirections.actionHomeFragmentToCreatePolygonFrag())
        fragment = until { host.childFragmentManager.primaryNavigationFragment as? CreatePolygonFragment }
        // The screen starts LocationService with an intent that Robolectric only records. The test
        // takes the recorded intent for that class, skipping any other started services, and
        // builds the service itself.
        val service = generateSequence { shadowOf(activity.application).nextStartedService }
            .first { it.component?.className == LocationService::class.java.name }
        // Calling create and then startCommand with flags 0 and start id 1 runs the service as a
        // real start would.
        location = Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
        // A first position at the first corner is what the set-up sheet's action button waits for
        // before it becomes enabled.
        LocationHost.deliver(LocationHost.at(28.5529, 77.2010))
        val setup = until { fragment.childFragmentManager.findFragmentByTag("InitialMapSetupBottomFragment") as? DialogFragment }
        val action = setup.requireView().findViewById<View>(R.id.actionButton)
        until { action.takeIf { it.isEnabled } }
        click(action)
        // The first tap marks the set-up done; the next fix inside the circle lets the user go on
        assertTrue(!action.isEnabled)
        LocationHost.deliver(LocationHost.at(28.5529, 77.2011))
        until { action.takeIf { it.isEnabled } }
        click(action)
        // The second tap on the enabled button leads to the sheet where the order is named.
        val name = until { fragment.childFragmentManager.findFragmentByTag("CreateOrderBottomFragment") as? DialogFragment }
        name.requireView().findViewById<android.widget.EditText>(R.id.nameInput).setText("Green Park")
        click(name.requireView().findViewById(R.id.submitButton))
        // Waits until the backend's last stored order is named Green Park, so the id returned
        // below belongs to this order.
        until { orders().lastOrNull()?.takeIf { it.get("localityName")?.asString == "Green Park" } }
        // The callers use the control sheet, so the helper returns only once that sheet is added.
        until { fragment.polygonControlBottomFragment.takeIf { it.isAdded } }
        return orders().last().get("orderId").asString
    }

    /** Rotates the device: the activity is re-created, and with it the screen shown, which is returned. */
    private fun recreate(): Fragment {
        // recreate destroys the activity and builds a new one from its saved state. Fragments held
        // from before are gone, so the new screen is looked up and returned once it has a view.
        screen!!.recreate()
        activity = screen!!.get()
        return until { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
    }

    @Test
    fun theMapSetUpShowsOnceWhenTheScreenIsRecreated() {
        activity = StoredSession.main().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(HomeFragmentDirections.actionHomeFragmentToCreatePolygonFrag())
        fragment = until { host.childFragmentManager.primaryNavigationFragment as? CreatePolygonFragment }
        // Waits for the set-up sheet to have a view, so the rotation happens while it is shown.
        until { fragment.childFragmentManager.findFragmentByTag("InitialMapSetupBottomFragment")?.view }

        // Rotating the device re-creates the screen, which starts its map set-up again: the old sheet closes for the new one
        val again = recreate()
        // Exactly one set-up sheet with a view must remain in the new screen; two would mean the
        // restored sheet and the new one both show.
        until { again.childFragmentManager.fragments.filterIsInstance<InitialMapSetupBottomFragment>().takeIf { it.size == 1 && it[0].view != null } }
    }

    /** A new order named and its polygon drawn by long presses, closed on its first marker. */
    private fun drawNewOrder(): String {
        val orderId = nameNewOrder()
        // The map host of the screen's view takes the long presses and marker clicks below.
        val map = MapHost.of(fragment.requireView())
        // Three long presses add three corners. Clicking the first marker closes the ring, so the
        // polygon's points are the corners followed by the first one again, four points in all.
        points.forEach { map.longClick(it) }
        map.clickMarker(map.markers().first())
        assertTrue(map.polygons().any { it.points == points + points.first() })
        return orderId
    }

    @Test
    fun newOrderIsNamedAndItsPolygonDrawnByLongPressesAndSaved() {
        val orderId = drawNewOrder()
        // Back asks to save and exit: the points go to the order's coordinates file, the KML is built from the
        // order's files and sent, and the folder is cleared once the order's answer comes
        activity.onBackPressedDispatcher.onBackPressed()
        (until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the backend's copy of this order to carry a KML file path, which it gets once
        // its KML was sent.
        val order = until { orders().firstOrNull { it.get("orderId").asString == orderId && it.has("orderKmlFilePath") } }
        // The path keys the uploaded bytes in server.files. The third corner appears as longitude
        // then latitude, with the trailing zero of 77.2030 dropped.
        val kml = String(server.files[order.get("orderKmlFilePath").asString]!!)
        assertTrue(kml, "77.203,28.5549" in kml)
        // rows reads the app's database file directly. There must be one order row, and one KML
        // record named after the locality, not after the order id.
        assertEquals(listOf(orderId), rows("PolygonOrder").map { it["orderId"] })
        assertEquals(listOf("Green Park"), rows("KmlFileInfo").map { it["fileName"] })
    }

    @Test
    fun resumingAwayFromThePathsLastPointShowsTheLocationWarning() {
        drawNewOrder()
        val control = fragment.polygonControlBottomFragment
        // Pressing the main polygon button pauses tracking, so the pause button now offers Resume.
        click(control.binding.mainPolygonBtn)
        assertEquals(activity.getString(R.string.resume), control.binding.pause.text.toString())
        // Within 30 m of the last point tracking resumes
        LocationHost.deliver(LocationHost.at(28.5550, 77.2030))
        // Waits until the service has taken in the new position, so the resume check uses it.
        until { LocationService.currentLocation.latitude.takeIf { it == 28.5550 } }
        click(control.binding.pause)
        assertEquals(activity.getString(R.string.tracking_resumed), ShadowToast.getTextOfLatestToast())
        assertTrue(control.childFragmentManager.findFragmentByTag("LocationWarningBottomSheet") == null)
        // Far from it, the control sheet comes back with the warning
        until { control.takeIf { !it.isAdded } }
        click(fragment.requireView().findViewById(R.id.btnControl))
        until { control.takeIf { it.isAdded } }
        click(control.binding.mainPolygonBtn)
        // This position is about 0.57 km north and 0.68 km east of the last corner, roughly 0.9 km
        // away and well past 30 m.
        LocationHost.deliver(LocationHost.at(28.5600, 77.2100))
        until { LocationService.currentLocation.latitude.takeIf { it == 28.5600 } }
        click(control.binding.pause)
        // The warning is shown inside the control sheet's own child fragment manager.
        until { control.childFragmentManager.findFragmentByTag("LocationWarningBottomSheet")?.takeIf { it.isAdded } }

        // Rotating the device re-creates the screen: the warning has lost the screen it reports to, so it closes
        val again = recreate()
        // Because the warning lives in a child manager of a sheet inside the screen, the check
        // looks one level deeper into each child fragment.
        until { again.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.takeIf { sheets -> sheets.none { it.isAdded && it.tag == "LocationWarningBottomSheet" } } }
    }

    @Test
    fun theEditScreenKeepsOneMapWhenOpenedAgain() {
        activity = StoredSession.main().also { screen = it }.get()
        // The order id 1001 is written to the shared preferences before the edit screen opens.
        com.dravibex.fiverse.utils.PersistenceManager(activity).prefs.edit().putString("ORDER_ID_PREFS", "1001").apply()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // This local helper waits for the primary fragment with a view, whichever screen that is.
        fun shown() = until { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
        // The screen is opened, left and opened again
        host.navController.navigate(R.id.editPolygonFragment)
        shown()
        // Popping returns to the previous screen, and opening edit again afterwards is the step
        // where a second map could be left behind.
        host.navController.popBackStack()
        shown()
        host.navController.navigate(R.id.editPolygonFragment)
        val edit = shown()
        // Only the map in the screen's own container is left, in the activity or in the screen
        val maps = until { (activity.supportFragmentManager.fragments + edit.childFragmentManager.fragments)
            .filter { it is com.google.android.gms.maps.SupportMapFragment }.takeIf { m -> m.isNotEmpty() && m.all { it.view != null } } }
        // The list of parents must be exactly the one map_edit_polygon container, which rules out
        // a second map anywhere.
        assertEquals(listOf(edit.requireView().findViewById<View>(R.id.map_edit_polygon)), maps.map { it.requireView().parent })
    }

    @Test
    fun theEditScreenDrawsTheOrdersFilesPastAnEmptyOne() {
        activity = StoredSession.main().also { screen = it }.get()
        com.dravibex.fiverse.utils.PersistenceManager(activity).prefs.edit().putString("ORDER_ID_PREFS", "1001").apply()
        java.io.File(activity.filesDir, "1001").apply { mkdirs() }.let { folder ->
            java.io.File(folder, "main_c.txt").writeText(points.joinToString("") { "${it.longitude},${it.latitude},0 " })
            // The sub-polygon file is empty, and the screen must still draw the main polygon past
            // it.
            java.io.File(folder, "sub_1_c.txt").writeText("")
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.editPolygonFragment)
        val edit = until { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }
        // The map shows the stored polygon with a marker at each corner
        val map = until { MapHost.of(edit.requireView())?.takeIf { m -> m.polygons().any { it.points.containsAll(points) } } }
        assertEquals(points, map.markers().map { it.position })
    }

    /** Completes the drawn polygon (its form is filled first, as completing asks) up to the order status sheet. */
    private fun completeToStatusSheet(orderId: String = drawNewOrder()): Pair<String, UpdateOrderStatusBottomsheet> {
        val control = fragment.polygonControlBottomFragment
        // The first tap on complete finds the form empty, so a toast says so and the form sheet
        // opens.
        click(control.binding.complete)
        val form = until { activity.supportFragmentManager.fragments.filterIsInstance<FormBottomSheet>().firstOrNull()?.takeIf { it.isAdded } }
        assertEquals(activity.getString(R.string.form_is_not_filled), ShadowToast.getTextOfLatestToast())
        // Each of the six count fields is set to 12.
        listOf(R.id.etHouseholdCount, R.id.etHomePassCount, R.id.etMobilityUserCount, R.id.etB2bUserCount, R.id.etVoWifiUserCount, R.id.etLeadsCount)
            .forEach { form.requireView().findViewById<android.widget.EditText>(it).setText("12") }
        // The form sheet is closed by tapping its title label, as the wait below shows.
        click(form.requireView().findViewById(R.id.titleLabel))
        until { form.takeIf { !it.isAdded } }
        // The second tap on complete, with the form filled, opens the status sheet.
        click(control.binding.complete)
        val sheet = until { activity.supportFragmentManager.findFragmentByTag("SubmitPolygonBottomSheet") as? UpdateOrderStatusBottomsheet }
        // Waits for the sheet to be added with d enabled. By then the backend order already
        // carries a KML path, as the next line asserts.
        until { sheet.takeIf { it.isAdded && it.binding.d.isEnabled } }
        assertTrue(order(orderId).has("orderKmlFilePath"))
        return orderId to sheet
    }

    /** The backend's orders, copied while it answers no request. */
    private fun orders() = synchronized(server) { server.db.getAsJsonArray("orders").map { it.asJsonObject.deepCopy() } }

    /**
     * If no order has the id, first throws NoSuchElementException and the test fails.
     */
    private fun order(orderId: String) = orders().first { it.get("orderId").asString == orderId }

    @Test
    fun theCompletedPolygonIsSavedAsDraft() {
        val (orderId, sheet) = completeToStatusSheet()
        click(sheet.binding.d)
        // The test passes once the backend's order reports the status code ORDSAD.
        until { order(orderId).get("statusCode")?.asString?.takeIf { it == "ORDSAD" } }
    }

    @Test
    fun theCompletedPolygonIsSubmitted() {
        val (orderId, sheet) = completeToStatusSheet()
        click(sheet.binding.b)
        // The test passes once the backend's order reports the status code ORDSUB.
        until { order(orderId).get("statusCode")?.asString?.takeIf { it == "ORDSUB" } }
    }

    @Test
    fun theStatusSheetClosesWhenTheScreenIsRecreated() {
        // Destructuring the pair takes only the order id.
        val (orderId) = completeToStatusSheet()
        // Rotating the device re-creates the screen: the sheet no longer knows how the order is sent, so it closes unsent
        recreate()
        until { activity.supportFragmentManager.fragments.takeIf { shown -> shown.none { it is UpdateOrderStatusBottomsheet } } }
        // Neither ORDSUB nor ORDSAD, the codes the two tests above reach, may be set on the order.
        assertTrue(order(orderId).get("statusCode")?.asString !in listOf("ORDSUB", "ORDSAD"))
    }

    /** The folder the user picks in the system's document picker: its files by name. */
    class PickedFolder : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every projected column of a row holds the same id, so a file's name and its document id
         * agree.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // A URI ending in children lists the folder's two files, and any other URI gives
                // one row for the document id it carries.
                val ids = if (uri.lastPathSegment == "children") listOf("notes.txt", "walk.kml") else listOf(DocumentsContract.getDocumentId(uri))
                // A null projection throws at projection!!.
                ids.forEach { id -> addRow(Array(projection!!.size) { id }) }
            }
        /**
         * The remaining operations answer null or 0, since the picker only reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theMockToolReplaysAKmlTrackThroughTheLocationService() {
        nameNewOrder()
        // This is a tree URI for the folder walks under the authority tracks, which the provider
        // set up below answers.
        val folder = Uri.parse("content://tracks/tree/walks")
        val track = listOf(LatLng(28.5530, 77.2011), LatLng(28.5531, 77.2012), LatLng(28.5532, 77.2013))
        // The provider is created under the authority tracks and registered with the package
        // manager, with the documents-provider intent filter, so the document contract resolves
        // it.
        Robolectric.setupContentProvider(PickedFolder::class.java, "tracks")
        shadowOf(activity.packageManager).apply {
            val info = ProviderInfo().apply { authority = "tracks"; packageName = activity.packageName; name = PickedFolder::class.java.name }
            addOrUpdateProvider(info)
            addIntentFilterForProvider(ComponentName(activity, PickedFolder::class.java), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        }
        // Opening walk.kml returns this stream: one Placemark polygon holding the three track
        // points as longitude,latitude,0 separated by spaces.
        shadowOf(activity.contentResolver).registerInputStream(DocumentsContract.buildDocumentUriUsingTree(folder, "walk.kml"),
            "<kml><Placemark><Polygon><coordinates>${track.joinToString(" ") { "${it.longitude},${it.latitude},0" }}</coordinates></Polygon></Placemark></kml>".byteInputStream())

        // The tool is set to Mock and a KML file is chosen from a picked folder
        click(fragment.requireView().findViewById(R.id.btnTools))
        val setup = until { fragment.childFragmentManager.findFragmentByTag("ToolSetupFragment")?.view }
        click(setup.findViewById(R.id.radioMock))
        click(setup.findViewById(R.id.btnSelectDirectory))
        // The select-directory button starts the system tree picker for a result, and the test
        // answers it with the folder URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(folder))
        val files = setup.findViewById<RecyclerView>(R.id.rvFiles)
        // The list must settle at one item even though the folder has two files, and that item's
        // radio button picks the file.
        until { files.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { files.adapter!!.itemCount == 1 } }.findViewById<View>(R.id.radioButton).performClick()
        click(setup.findViewById(R.id.btnStart))

        // The replay is set to its polygon at a second a point, and played
        click(fragment.requireView().findViewById(R.id.playbackMenu))
        val playback = until { fragment.childFragmentManager.findFragmentByTag("ToolPlaybackFragment")?.view }
        val polygons = playback.findViewById<RecyclerView>(R.id.recyclerView)
        until { polygons.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<View>(R.id.radioButton).performClick()
        playback.findViewById<ChipGroup>(R.id.chipGroup).children.first { (it as Chip).text == "1" }.performClick()
        click(playback.findViewById(R.id.button))
        click(fragment.requireView().findViewById(R.id.buttonPlay))
        // Waits until the service reports the coordinates as finished, at which point the counter
        // for the three points reads 3/3.
        until { LocationService.isCoordinatesFinished.value?.takeIf { it } }
        assertEquals("3/3", LocationService.coordinateCounterObserver.value)
        // The walked path drawn on the map ends with the replayed points
        assertTrue(MapHost.of(fragment.requireView()).polylines().any { it.points.takeLast(3) == track })

        // Rotating the device with the tools and the playback dialogs open re-creates the screen: they have lost the
        // screen they report to and the track, so they close
        click(fragment.requireView().findViewById(R.id.btnTools))
        until { fragment.childFragmentManager.findFragmentByTag("ToolSetupFragment")?.view }
        click(fragment.requireView().findViewById(R.id.playbackMenu))
        until { fragment.childFragmentManager.findFragmentByTag("ToolPlaybackFragment")?.view }
        // Both dialogs are opened again first, so the rotation happens while they are shown.
        val again = recreate()
        until { again.childFragmentManager.fragments.takeIf { shown -> shown.none { it is ToolSetupFragment || it is ToolPlaybackFragment } } }
    }

    /** The Compose nodes that [sheet] shows, merged as a user sees them. */
    private fun nodes(sheet: Fragment) = ((sheet.requireView() as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)

    /**
     * Finds the first merged node whose text or content description equals text, waiting until one
     * appears. The Text property is a list of AnnotatedString and is compared by its plain text.
     */
    private fun Fragment.node(text: String) = until {
        nodes(this).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) }
    }

    private fun Fragment.type(vararg texts: String) {
        // Waits until the number of editable fields equals the number of texts, then fills them in
        // screen order. For example, type("Block A", "near gate") sets the first field to the name
        // and the second to the remarks, as the stored row later shows.
        val fields = until { nodes(this).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == texts.size } }
        fields.zip(texts).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        // Running a second of main-looper time delivers what the text change posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun Fragment.tap(text: String) {
        // The node's click action is invoked directly, in place of a touch, and then a second of
        // the main looper is run.
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aSubPolygonIsAddedRenamedAndDeleted() {
        val orderId = drawNewOrder()
        val control = fragment.polygonControlBottomFragment
        click(control.binding.subPolygonBtn)
        // The sub-polygon button opens a dialog, and its resume button leads to the naming sheet.
        until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.resumeBtn).performClick()
        val named = until { control.childFragmentManager.findFragmentByTag("SubPolygonBottomSheetFragment")?.takeIf { it.isAdded } }
        named.type("Block A", "near gate")
        named.tap("Continue")
        until { control.takeIf { !it.isAdded } }
        // Drawn inside the main polygon by long presses and closed on its first marker, then submitted
        val map = MapHost.of(fragment.requireView())
        // These corners lie inside the main polygon's span of 28.5529 to 28.5549 in latitude and
        // 77.2010 to 77.2030 in longitude.
        val sub = listOf(LatLng(28.5532, 77.2022), LatLng(28.5532, 77.2026), LatLng(28.5536, 77.2026))
        sub.forEach { map.longClick(it) }
        map.clickMarker(map.markers().first())
        until { control.takeIf { it.isAdded } }
        click(control.binding.submit)
        // singleOrNull gives null for zero rows or for several, so the wait goes on until exactly
        // one sub-polygon row exists.
        val stored = until { rows("sub_polygon").singleOrNull() }
        assertEquals("Block A" to "near gate", stored["name"] to stored["remarks"])
        // Edited: a corner is moved
        until { control.takeIf { !it.isAdded } }
        moveCorner(map, sub, sub[1], LatLng(28.5531, 77.2027))
        // Edit again: the sub-polygon is shown once, at its saved corners; back leaves editing
        until { control.takeIf { !it.isAdded } }
        click(fragment.requireView().findViewById(R.id.btnControl))
        click(until { control.takeIf { it.isAdded } }.binding.editButton)
        // Of the polygons holding sub[0], each one's second point must be the moved corner, so a
        // copy still drawn at sub[1] would make the list longer.
        assertEquals(listOf(LatLng(28.5531, 77.2027)), map.polygons().filter { sub[0] in it.points }.map { it.points[1] })
        activity.onBackPressedDispatcher.onBackPressed()

        // Renamed and deleted from the sub-polygon list
        until { control.takeIf { !it.isAdded } }
        click(fragment.requireView().findViewById(R.id.btnControl))
        until { control.takeIf { it.isAdded } }
        click(control.binding.showSubPolygon)
        val list = until { control.childFragmentManager.findFragmentByTag("SubPolygonBottomSheetFragment")?.takeIf { it.isAdded } }
        // List items read as their position and name, so the first is 1. Block A.
        list.tap("1. Block A")
        list.tap("Edit")
        list.type("Block B", "near gate")
        list.tap("Save")
        // The rename has reached the database once the single row's name reads Block B.
        until { rows("sub_polygon").single().takeIf { it["name"] == "Block B" } }
        list.tap("Delete")
        val confirm = until { fragment.childFragmentManager.findFragmentByTag("DeleteSubPolygonDialog")?.takeIf { it.isAdded } }
        click(confirm.requireView().findViewById(R.id.positiveButton))
        // Deleting keeps the row and sets isDeleted, which the cursor reads as the string 1.
        until { rows("sub_polygon").single().takeIf { it["isDeleted"] == "1" } }
        // The deleted sub-polygon, edited before, leaves the map; the order completed, the KML sent holds its main polygon
        until { map.polygons().takeIf { shown -> shown.none { sub[0] in it.points } } }
        until { control.takeIf { !it.isAdded } }
        click(fragment.requireView().findViewById(R.id.btnControl))
        until { control.takeIf { it.isAdded } }
        // This order's id is passed so that the same order is completed, and then the returned
        // sheet's d is clicked.
        click(completeToStatusSheet(orderId).second.binding.d)
        until { order(orderId).get("statusCode")?.asString?.takeIf { it == "ORDSAD" } }
        val kml = String(server.files[order(orderId).get("orderKmlFilePath").asString]!!)
        // The main polygon's corner 77.203,28.5549 must be in the KML, and the deleted
        // sub-polygon's corner 77.2026,28.5536 must not be.
        assertTrue(kml, "77.203,28.5549" in kml && "77.2026,28.5536" !in kml)
    }

    @Test
    fun continuingAnOrderDrawsItsSavedPolygonWhichIsEditedAndSaved() {
        // The block rewrites the seeded order.kml, adding before its closing Document tag a
        // Placemark for a partly walked path tagged sub_1_i.txt.
        val app = SignedIn("9876500001", "Survey@123") { submittedOrders(1010, steps = """["ORDCRT", "101"]""")
            // Its KML also holds the path of a sub-polygon walked in part, with the sub-polygon's id, name and remarks as the app writes them
            files["orders/1010/order.kml"] = String(files["orders/1010/order.kml"]!!).replace("</Document>", "<Placemark><ExtendedData><Data name=\"id\">" +
                "<value>sub_1_i.txt</value></Data><Data name=\"subPolygonId\"><value>1</value></Data><Data name=\"subPolygonName\"><value>Lane</value></Data><Data name=\"subPolygonRemarks\"><value></value></Data></ExtendedData><LineString><coordinates>77.202,28.552,0 77.204,28.552,0</coordinates></LineString></Placemark></Document>").toByteArray() }
        screen = app.main
        activity = app.activity
        // The finally stops app.server even if a wait fails, since tearDown stops only server.
        try {
            // Continue from the order's details (notifications allowed): the polygon of the KML they downloaded is drawn
            shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            app.openOrder("ORD1010")
            click(until { app.shown.requireView().findViewById<View>(R.id.btnContinue).takeIf { it.isShown } })
            fragment = until { (app.shown as? CreatePolygonFragment)?.takeIf { it.view != null } }
            val map = MapHost.of(fragment.requireView())
            // This ring is the polygon from the seeded KML, and its last corner is later expected
            // in the sent KML as 77.21,28.56.
            val ring = listOf(LatLng(28.55, 77.20), LatLng(28.55, 77.21), LatLng(28.56, 77.21))
            until { map.polygons().firstOrNull { it.points.containsAll(ring) } }
            // Edited: its middle corner is moved
            moveCorner(map, ring, ring[1], LatLng(28.549, 77.211))
            until { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Operation Done Successfully!" } }
            // Edit again: the path is drawn for editing once; back leaves editing
            click(fragment.requireView().findViewById(R.id.btnControl))
            click(until { fragment.polygonControlBottomFragment.takeIf { it.isAdded } }.binding.editButton)
            // The partly walked path is drawn once, tagged with its file name, and not drawn again
            // for each edit.
            assertEquals(1, map.polylines().count { it.tag == "sub_1_i.txt" })
            activity.onBackPressedDispatcher.onBackPressed()
            // Saved on leaving: the KML sent holds the moved corner
            activity.onBackPressedDispatcher.onBackPressed()
            (until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Reads the uploaded KML under the server lock and waits until it holds both the moved
            // corner and the untouched third one.
            until { synchronized(app.server) { app.server.files[app.server.orderOf("1010").s("orderKmlFilePath")]?.let { String(it) } }
                ?.takeIf { "77.211,28.549" in it && "77.21,28.56" in it } }
        } finally {
            app.server.stop()
        }
    }

    /** Edit: the shape drawn over [ring] is picked, its corner [from] dragged to [to] and saved. */
    private fun moveCorner(map: GoogleMapHost, ring: List<LatLng>, from: LatLng, to: LatLng) {
        // Edit mode is opened from the control sheet.
        click(fragment.requireView().findViewById(R.id.btnControl))
        click(until { fragment.polygonControlBottomFragment.takeIf { it.isAdded } }.binding.editButton)
        // last takes the last listed polygon that contains all of the ring's corners.
        map.clickPolygon(map.polygons().last { it.points.containsAll(ring) })
        val corner = map.markers().first { it.position == from }
        // The corner is selected with a click before the drag moves it.
        map.clickMarker(corner)
        map.dragMarker(corner, to)
        val save = fragment.binding.editPolygonSheet.saveButton
        // Save is clicked only once it is shown and enabled, and the save counts as done when the
        // button is hidden again.
        click(until { save.takeIf { it.isShown && it.isEnabled } })
        until { save.takeIf { !it.isShown } }
    }

    /**
     * Opens the app's database file read-only (flag 1) alongside Room and returns each row as a
     * map from column name to string. getString gives text even for number columns, so isDeleted
     * reads as "1", and use closes both the cursor and the database.
     */
    private fun rows(table: String) = android.database.sqlite.SQLiteDatabase.openDatabase(
        androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>().getDatabasePath("AirtelFFTH").path, null, 1).use { db ->
        db.rawQuery("SELECT * FROM $table", null).use { c ->
            generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
        }
    }
}
