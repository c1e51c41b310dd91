package com.dravibex.fiverse.surveyor.presentation

import android.annotation.SuppressLint
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.domain.model.KmlBoundsAndParsedPolygons
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.kml.KmlLayer
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Fragment(R.layout.fragment_surveyor),
    BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback,
    OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener,
    GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {



    // ViewModel via Hilt
    val viewModel: SurveyorFragmentViewModel by viewModels()
    val gisLayerSharedViewModel: GisLayerSharedViewModel by viewModels()

    @Inject
    lateinit var mapLayerManager: MapLayerManager

    @Inject
    lateinit var circleKMLManager: CircleKMLManager
    @Inject
    lateinit var repository: PermissionTrackerRepository

    @Inject
    lateinit var mapLayerController: MapLayerController

    @Inject
    lateinit var persistenceManager: PersistenceManager

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    lateinit var map: GoogleMap

    // Lateinit properties
    private lateinit var currentOperationType: MutableLiveData<AddNwLayerType?>
    lateinit var selectedRoadSegments: LinkedHashMap<Long, LaneSegmentNode>
    var isSurveyorUser: Boolean = false
    private var isBottomSheetOpen: Boolean = false
    var isPolylineEditingInProgress = false
    var selectedMapObjID: String?= null

    var selectedMapObjLatLng: LatLng?=null

    /**
     * Validate an operation based on distance between a specific object and the current location.
     * When no pre-calculated distance is given and validation fails, can optionally show a toast
     * and reset the operation type.
     * Can be called with a pre-calculated distance.
     */
    private fun validateOperation(
        key: String,
        message: String,
        defaultRange: Double,
        initialDistance:Double? = null,
        showToast: Boolean = true,
        resetLayerType: Boolean = true
    ): Boolean {
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)

        if ((initialDistance ?: distance) > validation.first && initialDistance == null) {

            Handler(Looper.getMainLooper()).post {
                if (showToast) showFragmentToastMessage(this, validation.second ?: message, false)
                if (resetLayerType) currentOperationType.m(null)
            }
        }
        return (initialDistance ?: distance) <= validation.first
    }

    private fun validateOtbForm(isInstantiating: Boolean = false){
        val key = ""
        val defaultRange = 50.0
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)
        val isDistanceValid = distance <= validation.first
        openOtbForm(selectedMapObjID!!.split(*charArrayOf()).first(), isDistanceValid, isInstantiating)
    }

    private fun validatePoleForm(isInstantiating: Boolean = false){
        val key = ""
        val defaultRange = 50.0
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)
        val isDistanceValid = distance <= validation.first
        openPoleForm(selectedMapObjID!!.split(*charArrayOf()).first(), isDistanceValid, isInstantiating)
    }

    private fun validateRoadClosureForm(isInstantiating: Boolean = false){
        val key = ""
        val defaultRange = 50.0
        val validation = viewModel.getMasterDataValidation(key, defaultRange)
        val selectedLatLng = selectedMapObjLatLng ?: LatLng(0.0,0.0)
        val currentLocation = LocationService.currentLocation.toLatLng()
        val distance = MapUtility.distance(selectedLatLng, currentLocation)
        val isDistanceValid = distance <= validation.first
        openRoadClosureForm(selectedMapObjID!!.split(*charArrayOf()).first(), isDistanceValid, isInstantiating)
    }

    @SuppressLint("DetachAndAttachSameFragment")
    fun checkMemory() {
        val runtime = Runtime.getRuntime()
        val usedMB = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)
        val maxMB = runtime.maxMemory() / (1024 * 1024)
        Timber.tag("MemoryInfo")
        Timber.d("Max Heap Size: $maxMB")
        Timber.tag("MemoryInfo")
        Timber.i("Used Heap Memory: $usedMB")
        Timber.tag("MemoryInfo")
        Timber.e("Available Heap Size: ${(maxMB - usedMB)}")
    }

    fun getBoundsFromKml(kmlLayer: KmlLayer): KmlBoundsAndParsedPolygons {
        val parsedSubPolygonDataList = mutableListOf<ParsedSubPolygonData>()

        kmlLayer.a()

        try {
            val container = kmlLayer.b().firstOrNull()
            val placemarks = container?.b?.keys ?: emptyList()

            var lastLatLngs: List<LatLng>? = null
            var mainPolygonLatLngs: List<LatLng>? = null

            for (placemark in placemarks) {
                Timber.d("Parsing placemark with properties: ${placemark.b.entries}")

                val name = placemark.a("")
                val geometry = placemark.c

                // Sub polygon handling
                if (!name.isNullOrBlank() && name.startsWith("sub_")) {
                    // Store all lat/lng in a Set
                    val latLngSet = mutableSetOf<LatLng>().apply {
                        when (geometry) {
                            is L6.j_2 -> geometry.a.forEach { add(it) }
                            is L6.e_2 -> geometry.b().forEach { add(it) }
                            else -> Timber.d("Placemark $name geometry type is ${geometry.a()}")
                        }
                    }

                    val subPolygonId = placemark.a("subPolygonId")?.toLongOrNull()
                    val subPolygonName = placemark.a("subPolygonName")
                    val subPolygonRemarks = placemark.a("subPolygonRemarks")

                    Timber.d("SubPolygon → ID=$subPolygonId, name=$subPolygonName, remarks=$subPolygonRemarks")
                    Timber.d("LatLngs for sub polygon: $latLngSet")

                    parsedSubPolygonDataList.add(
                        ParsedSubPolygonData(
                            id = subPolygonId,
                            name = subPolygonName,
                            remarks = subPolygonRemarks,
                            latLngSet = latLngSet,
                        )
                    )
                }

                // Store any LineString/Polygon as fallback bounds
                if (geometry.a() == "LineString") {
                    lastLatLngs = (geometry as L6.e_2).b()
                }
                if (geometry.a() == "Polygon") {
                    lastLatLngs = (geometry as L6.j_2).a
                }

                // Main polygon bounds handling
                if (!name.isNullOrBlank() && name.startsWith("main_")) {
                    val mainLatLngs = when (geometry) {
                        is L6.j_2 -> geometry.a
                        is L6.e_2 -> geometry.b()
                        else -> {
                            Timber.d("Placemark $name geometry type is ${geometry.a()}")
                            null
                        }
                    }
                    mainLatLngs?.let { mainPolygonLatLngs = it }
                }
            }

            // Choose bounds
            val boundsFromLatLngs = ((mainPolygonLatLngs?.takeIf { it.isNotEmpty() }
                ?: lastLatLngs?.takeIf { it.isNotEmpty() })?.let { coords ->
                LatLngBounds.Builder().apply {
                    coords.forEach {
                        b(it)
                    }
                }.a()
            })

            val subPolygonSize= parsedSubPolygonDataList.size
            Timber.d("Returning KmlBoundsAndParsedPolygons(bounds=$boundsFromLatLngs, subPolygonsSize=$subPolygonSize)")
            return (KmlBoundsAndParsedPolygons(
                boundsFromLatLngs,
                parsedSubPolygonDataList
            ))
        } catch (e: Exception) {
            showFragmentToastMessage(this, e.message?:"something_wrong", e.message.isNullOrEmpty())
            Timber.e(e, "Exception while parsing KML for bounds and subpolygons")
            return (KmlBoundsAndParsedPolygons(
                null,
                parsedSubPolygonDataList
            ))
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun FusedLocationProviderClient.getCurrentLocationSuspend(): Location {
        return suspendCancellableCoroutine { continuation ->
            (this as r4.a_2).d().apply {
                d(D4.l_2.a) { location ->
                    if (continuation.isActive) continuation.resume(location) {}
                }
                c(D4.l_2.a) { exception ->
                    if (continuation.isActive) continuation.resumeWithException(exception)
                }
                a(D4.l_2.a) {
                    if (continuation.isActive) continuation.cancel()
                }
            }
        }
    }

    /**
     * Returns the relevant layer type based on current edit mode:
     * - Lane edit mode → AddNwLayerType.LANE_SURVEY
     * - Polyline edit session only → AddNwLayerType.MISSING_ROAD
     * - Normal survey edit session → current AddNwLayerType value
     */
    fun getCurrentAddNwLayerType(): AddNwLayerType? {
        return when {
            // 1️⃣ Check if Lane editing is active
            selectedRoadSegments.isNotEmpty() -> AddNwLayerType.LANE_SURVEY
            // 2️⃣ Check if Polyline editing is active
            isPolylineEditingInProgress -> AddNwLayerType.MISSING_ROAD
            // 3️⃣ Fallback: return the actual current layer type
            else -> currentOperationType.d()
        }
    }

    override fun onAddLayerItemClick(layerType: AddNwLayerType, isSelected: Boolean) {
        if(map.g().x<18f){
            focusOnMap(zoom = 18f)
        }
        mapLayerController.showLayerControls(false)
        createDialogForGettingMarkerLocation(layerType)
        val filterIdForMissingEntities = "${layerType.entityType.layerName}_${LayerType.MISSING.value}${"_${V2.a_2.j(this)}"}"
        val filterIdForUserDrivenEntities = "${layerType.entityType.layerName}_${LayerType.USER_DRIVEN.value}${"_${V2.a_2.j(this)}"}"
        enableMapFilterLayer(filterIdForMissingEntities)
        enableMapFilterLayer(filterIdForUserDrivenEntities)
    }

    override fun onButtonClicked(buttonName: String, status: Boolean) {
        //do nothing
    }

    override fun onBottomSheetDismissed() {
        isBottomSheetOpen = false
    }
}
