/*
 * Coordinates the permission-tracking map workflow for a SurveyorFragment. Construction requests
 * the map asynchronously, and onMapReady then creates the KmlLayerManager and loads stored child
 * orders into both childOrders and the KML layer list. Drawing shares the polygons list and
 * requestType, which clearPolygons empties and nulls. Saving a child order enqueues a
 * SaveChildKMLFileWorker with the coordinates; when that work succeeds, the manager builds a
 * RaiseRequest, notifies the host, clears the drawing and opens RaiseRequestFragment. Methods that
 * touch googleMap or kmlLayerManager need onMapReady to have run first.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.core.presentation.tools.kmlLayerManager.KmlData
import com.dravibex.fiverse.core.presentation.tools.kmlLayerManager.KmlLayerManager
import com.dravibex.fiverse.core.presentation.tools.kmlOperations.SaveChildKMLFileWorker
import com.dravibex.fiverse.feature_permission_tracker.data.repository.PermissionTrackerRepositoryImpl
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.RequestOptionChangeListener
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionOptionsFragment
import com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersFragment
import com.dravibex.fiverse.feature_polygon.data.remote.request.RaiseRequest
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.PersistenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import android.os.Bundle
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState
import timber.log.Timber

class PermissionTrackingManager(
    internal val hostFragment: SurveyorFragment,
    mapView: SupportMapFragment,
    private val repository: PermissionTrackerRepository
) : RequestOptionChangeListener,
    OnMapReadyCallback,
    RaiseRequestFragment.RaiseRequestStateChangeListener {

    // ---------------------------------------------------------------------
    // State and core properties
    // ---------------------------------------------------------------------
    internal lateinit var googleMap: GoogleMap
    /**
     * Built from requireContext during construction, so the manager must be created while the host
     * fragment is attached; the same holds for workManager.
     */
    internal val persistenceManager = PersistenceManager(hostFragment.requireContext())
    internal lateinit var kmlLayerManager: KmlLayerManager

    internal val requestOptionsFragment = RequestPermissionOptionsFragment.newInstance()
    internal val viewChildOrdersFragment = ViewChildOrdersFragment.newInstance()
    private var raiseRequestFragment: RaiseRequestFragment? = null

    private val workManager = WorkManager.getInstance(hostFragment.requireContext())
    /**
     * Map polygons currently drawn for a request. HandleEntirePolygonLambda appends to it,
     * handlePolygonClick replaces its contents, and clearPolygons removes each one from the map
     * and empties it.
     */
    internal val polygons = arrayListOf<Polygon>()

    internal var appearanceConfig = AppearanceConfig()
    private var raiseRequest: RaiseRequest? = null
    /**
     * Selects which drawing path responds: SINGLE_BUILDING for handlePolygonClick, ENTIRE_POLYGON
     * for HandleEntirePolygonLambda; null turns both off.
     */
    internal var requestType: RequestPermissionType? = null
    /**
     * The last child order passed to saveChildOrderCoordinates, read when the raise-request dialog
     * is opened; reset sets it back to empty.
     */
    private var childOrderId: String = ""
    internal val childOrders = arrayListOf<ChildOrder>()

    /**
     * Returns hostFragment, which is non-null, so the ?. calls made through it always run.
     */
    internal val surveyorFragment: SurveyorFragment? get() = hostFragment

    var stateChangeListener: PermissionTrackingStateChangeListener? = null

    /**
     * viewLifecycleOwner throws while the host fragment has no view, so read this only between the
     * view's creation and destruction.
     */
    val lifecycleOwner: LifecycleOwner get() = hostFragment.viewLifecycleOwner

    // ---------------------------------------------------------------------
    // Initialize
    // ---------------------------------------------------------------------
    init {
        // onMapReady is called back later, so googleMap and kmlLayerManager stay uninitialized
        // until then.
        mapView.getMapAsync(this)
        requestOptionsFragment.setListener(this)
        viewChildOrdersFragment.setListener(this)
    }

    // ---------------------------------------------------------------------
    // Main public methods
    // ---------------------------------------------------------------------

    fun reset() {
        // Beyond what clearPolygons does, this also drops the pending RaiseRequest and the
        // remembered child order id.
        clearPolygons()
        raiseRequest = null
        childOrderId = ""
    }

    fun onChildOrderVisibilityChanged(childOrder: ChildOrder) {
        // kmlLayerManager is lateinit, so this throws if the map has not become ready yet.
        kmlLayerManager.toggleVisibility(childOrder.id)
    }

    fun clearPolygons() {
        requestType = null
        // Each polygon is removed from the map before the list is emptied; clearing the list alone
        // would leave them drawn.
        polygons.forEach { it.remove() }
        polygons.clear()
    }

    /**
     * Enqueues a worker that saves the drawn polygon of a child order as a KML file.
     */
    fun saveChildOrderCoordinates(
        orderId: String,
        childOrderId: String,
        coordinates: Set<LatLng>
    ) {
        this.childOrderId = childOrderId
        val savedRequestType = requestType

        // Each point is written as longitude,latitude, the KML coordinate order, so LatLng(12.5,
        // 77.25) becomes "77.25,12.5". Points follow the set's iteration order, and a Set holds no
        // duplicates.
        val inputData = Data.Builder()
            .putString("orderId", orderId)
            .putString("childOrderId", childOrderId)
            .putStringArray("coordinates", coordinates.map { "${it.longitude},${it.latitude}" }.toTypedArray<String?>())
            .build()

        val request = OneTimeWorkRequestBuilder<SaveChildKMLFileWorker>()
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(hostFragment.requireContext()).enqueue(request)

        // The observer is tied to viewLifecycleOwner, which throws if the fragment's view does not
        // exist yet. Once the KML is written, the raise-request dialog opens for it.
        workManager.getWorkInfoByIdLiveData(request.id).observe(hostFragment.viewLifecycleOwner) { info ->
            when (info?.state) {
                WorkInfo.State.SUCCEEDED -> {
                    Timber.tag("handleCoordinatesSaving")
                    Timber.e("Success: $info")
                    // The request type is taken when the save is enqueued, so a later clear
                    // does not affect it; it must be set by then or by the time the work succeeds.
                    raiseRequest = RaiseRequest(orderId, (savedRequestType ?: requestType)!!.requestId.toString())
                    Timber.tag("handleCoordinatesSaving")
                    Timber.e("RaiseRequest: $raiseRequest")
                    // Notifies the host with a default-constructed PermissionTrackingState before
                    // the drawing is cleared.
                    surveyorFragment?.onPermissionTrackingStateChanged(
                        PermissionTrackingState()
                    )

                    // Removes the drawn polygons now that they are stored as KML; requestType
                    // becomes null, so a new drawing needs a new request type.
                    clearPolygons()

                    // Open Raise Request Dialog
                    raiseRequestFragment = RaiseRequestFragment().apply { setListener(this@PermissionTrackingManager) }
                    raiseRequestFragment?.arguments = Bundle().apply {
                        putParcelable(RaiseRequestFragment.RAISE_REQUEST, raiseRequest)
                        putString(RaiseRequestFragment.CHILD_ORDER_ID, childOrderId)
                    }
                    raiseRequestFragment?.show(hostFragment.childFragmentManager, "RaiseRequestFragment")
                }
                // On failure only a log line is written; no dialog opens and the drawing stays on
                // the map.
                WorkInfo.State.FAILED -> {
                    Timber.tag("handleCoordinatesSaving")
                    Timber.e("Failed: $info")
                }
                else -> {}
            }
        }
    }

    // ---------------------------------------------------------------------
    // Map Drawing
    // ---------------------------------------------------------------------

    fun handlePolygonClick(polygon: Polygon) {
        // lifecycleScope launches on the main dispatcher, where GoogleMap calls must run.
        hostFragment.lifecycleScope.launch {
            Timber.tag("PermissionTrackingManager")
            Timber.e("onPolygonClick - polygon: ${polygon.tag}")
            if (requestType == RequestPermissionType.SINGLE_BUILDING) {
                val strokeColor = Color.parseColor(appearanceConfig.completePolygonStrokeColor)
                val fillColor = Color.parseColor(appearanceConfig.completePolygonFillColor)

                val options = PolygonOptions().apply {
                    // The clicked polygon is copied with complete styling rather than restyled;
                    // the original stays on the map unless it was itself in polygons.
                    addAll(polygon.points)
                    strokeWidth(appearanceConfig.polygonStrokeWidth)
                    strokeColor(strokeColor)
                    fillColor(fillColor)
                }
                val newPolygon = googleMap.addPolygon(options)

                // Leaves polygons holding only the new copy, so in this mode just the last clicked
                // building stays highlighted.
                polygons.apply {
                    forEach { it.remove() }
                    clear()
                    add(newPolygon)
                }

                newPolygon.apply {
                    tag = polygon.tag
                }
            }
        }
    }

    internal fun initializeChildOrders() {
        try {
            // Loads on the IO dispatcher and needs kmlLayerManager to be set, which onMapReady
            // does before calling this.
            hostFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val childOrders = (repository as PermissionTrackerRepositoryImpl).getChildOrders(persistenceManager.orderId)
                val kDataList = childOrders.map {
                    KmlData(
                        id = it.id,
                        filePath = File(
                            hostFragment.context?.filesDir,
                            "childOrders/${persistenceManager.orderId}/${it.id}.kml"
                        ).absolutePath,
                    )
                }
                // Both lists are replaced rather than merged, so repeated calls leave only the
                // current order's children.
                this@PermissionTrackingManager.childOrders.clear()
                this@PermissionTrackingManager.childOrders.addAll(childOrders)
                kmlLayerManager.kmlDataList.apply {
                    clear()
                    addAll(kDataList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------------------------------------------------------------
    // Interface Overrides
    // ---------------------------------------------------------------------

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // kmlLayerManager must exist before initializeChildOrders fills its kmlDataList, which is
        // why this assignment comes before the call.
        this.kmlLayerManager = KmlLayerManager(hostFragment.requireContext(), googleMap)
        initializeChildOrders()
    }
}
