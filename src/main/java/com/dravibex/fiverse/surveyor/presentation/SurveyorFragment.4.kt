package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding

    //Lane Survey Feature related attributes
    var isLaneSegmentAdditionStart = false
    var isLaneSegmentDeletionStart = false

    lateinit var map: GoogleMap

    // User Path Drawing related attributes.
    private var operationalRoadCircle: Circle? = null
    private var operationalRoadLine: Polyline? = null

    private lateinit var syncDataTimer: Timer
    private lateinit var syncLocalImageTimer: Timer

    // Operational related variables
    var selectedMapObjID: String? = null

    var currentOperationType: MutableLiveData<Any?>

    private var operationalRoadMarkers = mutableListOf<Marker>()

    private var missingRoadValidationValue: Pair<Double, Double>

    //Lane survey related attributes
    var selectedRoadSegments = linkedMapOf<Long, LaneSegmentNode>()

    //Map Functionality related functions

    private fun addLayerItem(
        layerItemID: Long,
        fromMarker: Marker
    ) {
        val updatedRoadNameLabel = getString(R.string.missing_road)

        binding.appCompatButton2.setText(updatedRoadNameLabel)

        val extraData = fromMarker.a()

        viewModel.addMissingRoadClosureInDB(layerItemID, extraData)

        map.q(this@SurveyorFragment)
        map.r(this)

        validateRoadClosureForm(true)
    }

    // Tags of the child fragments checked by anyMajorDialogVisible()
    private val fragmentTags: List<String>

    internal fun cancelTimers() {
        if (::syncDataTimer.isInitialized) syncDataTimer.cancel()
        if (::syncLocalImageTimer.isInitialized) syncLocalImageTimer.cancel()
    }

    private fun changeDeleteButtonRole(
        isPolyline: Boolean = false,
        isEditEnabled: Boolean = false,
        isDeleteButtonVisible: Boolean = true,
    ) {
        if (viewModel.currentUserSurveyType == SurveyType.NONE) {
            binding.btnDelete.visibility = View.GONE
            if (!isPolyline)
                return
        }
        if (isPolyline) {
            if (isEditEnabled) {
                binding.btnDelete.visibility = View.VISIBLE
                binding.btnDelete.setImageResource(R.drawable.delete_red)
                binding.btnDelete.contentDescription = getString(R.string.click_to_delete)
            } else {
                binding.btnDelete.visibility = View.GONE
            }

            binding.cardView.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE
        } else {
            binding.btnDelete.visibility = if (!isDeleteButtonVisible) View.GONE else View.VISIBLE
            binding.btnDelete.setImageResource(R.drawable.delete_gry)
            binding.btnDelete.contentDescription = getString(R.string.disable)

            binding.imageView2.visibility = View.GONE
        }
    }

    private fun changePolylineToLaneSelectionView(roadID: Long, laneID: Long, color: Int, autoRestore: Boolean, topInsertion: Boolean) {

        val rdCmp01 = userDrivenRoad
        Timber.d("UD ROAD: ${rdCmp01.size}")
        val roadToLane =
            rdCmp01.firstOrNull { it.d().toString().split(*charArrayOf()).last().split(*charArrayOf()).first() == roadID.toString() }
        roadToLane?.run {
            val roadOrientation = this.a()
            val roadImage = this.e()
            m(RoadDimens.selectedLaneSurveyRoadWidth)
            this.h(requireContext().getColor(R.color.road_selected))

            val initialPointMarker = MapUtility.addMarker(map, c().first(), R.drawable.lane, isOperation = false, Pair(0.5f, 0.5f))
            val finalPointMarker = MapUtility.addMarker(map, c().last(), R.drawable.lane, isOperation = false, Pair(0.5f, 0.5f))

            if (null != initialPointMarker && null != finalPointMarker) {
                val laneSegmentNode = LaneSegmentNode(
                    initialPointMarker,
                    finalPointMarker,
                    null,
                    null,
                    laneID,
                    roadImage,
                    this.b(),
                    roadOrientation
                )

                i(null)
                if (topInsertion) {
                    val newMap = linkedMapOf(roadID to laneSegmentNode).also { it.putAll(selectedRoadSegments) }
                    selectedRoadSegments = newMap
                } else {
                    selectedRoadSegments[roadID] = laneSegmentNode
                }
            }
        }

        selectedRoadSegments.forEach { (t, u) ->
            Timber.d("Lane map index($t): ${u.leftNodeID} == ${u.rightNodeID}")
        }
        if (autoRestore) {
            restoreLaneSurveyRoadsToUserDrivenRoads()
        }
    }


    internal fun clearLaneSurvey() {
        if(clearLaneSurveyOperationalData()) {
            isLaneSegmentDeletionStart = false
            isLaneSegmentAdditionStart = false
            binding.imageView2.visibility = View.GONE
            binding.cardView.visibility = View.GONE
        }
    }

    private fun clearLaneSurveyOperationalData(segmentColorValue: Int? = null): Boolean {
        return try {
            Timber.d("Attempting to clear the lane survey data...")
            Timber.e("Checking1... ${MapLayerController.layerRegistry[1]}}")
            selectedRoadSegments.forEach { (t, segmentNode) ->
                Timber.d("Removing markers for road ID: $t")
                val roadData = userDrivenRoad.firstOrNull { it.d().toString().split(*charArrayOf()).last().split(*charArrayOf()).first() == t.toString() }
                segmentNode.initialPointMarker.f()
                segmentNode.finalPointMarker.f()
                val isFromDB = roadData?.d().toString().split(*charArrayOf()).last() == "null"
                val activeLayers = viewModel.selectedMapLayers.d()
                val isMarketingLayerOn = activeLayers?.any { it.filterId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.id } == true

                roadData?.m(if(isMarketingLayerOn && !isFromDB) RoadDimens.laneSurveyRoadWidth else segmentNode.width)
                roadData?.i(if(!isMarketingLayerOn || isFromDB) segmentNode.pattern else null)
                roadData?.h(segmentColorValue ?: segmentNode.segmentColorValue)
            }
            Timber.e("Checking2... ${MapLayerController.layerRegistry}")
            selectedRoadSegments.clear()
            Timber.d("Cleared the lane survey data...")
            true
        } catch (err: Exception) {
            Timber.e(err)
            false
        }
    }

    private fun clearMissingRoadOperationalData() {
        operationalRoadMarkers.forEach {
            it.f()
        }
        operationalRoadMarkers.clear()

        operationalRoadLine?.f()
        operationalRoadLine = null

        operationalRoadCircle?.c()
        operationalRoadCircle = null

        currentOperationType.m(null)
        selectedMissingRoad()?.g(true)
        selectedMapObjID = "null"

        binding.floatingActionButton13.visibility = View.GONE
        binding.floatingActionButton7.visibility = View.GONE
        mapLayerController.setLayersEnabled(true)
    }

    private fun addMissingRoadLayerOverMap(latLng: LatLng) {
        val markerColorCode =
            if (viewModel.currentUserSurveyType == SurveyType.MARKETING) "" else ""
        val mapLineColorCode =
            if (viewModel.currentUserSurveyType == SurveyType.MARKETING) "" else ""
        val marker = MapUtility.addMarker(map, latLng, R.drawable.ic_marker_red, false, null)

        val circle = CircleOptions().apply {
            c(latLng)
            z = 0
            A = Color.parseColor(mapLineColorCode)
            x = missingRoadValidationValue.first.div(2)
        }.let {
            map.a(it)
        }

        val lineCoordinatesList = operationalRoadMarkers.map { it.a() }.plus(latLng)
        val line = PolylineOptions().apply {
            c(lineCoordinatesList)
            y = Color.parseColor(markerColorCode)
            C = false
        }.let {
            map.d(it)
        }

        if (null != marker) {
            operationalRoadMarkers.add(marker)
            operationalRoadCircle = circle

            line.i(
                listOf(
                    Gap(20f),
                    Dash(20f),
                    Gap(20f),
                    Dash(20f)
                )
            )

            operationalRoadLine = line
        }
    }

    private fun anyMajorDialogVisible(): Boolean {
        for (tag in fragmentTags) {
            val f = childFragmentManager.findFragmentByTag(tag)
            val visible = when (f) {
                is L4.m_2 -> f.dialog?.isShowing == true
                is DialogFragment -> f.dialog?.isShowing == true
                else -> f != null && f.isAdded && f.isVisible
            }
            if (visible) return true
        }
        return false
    }

    private fun applyMarkerRelocationRestriction(marker: Marker, location: LatLng, geoFenceRadius: Float = 50f) {
        val position = marker.a()
        if (!isWithinGeofence(position, location)) {
            val nearestValidPoint = getNearestPointWithinGeofence(position, location)
            marker.i(nearestValidPoint)
            Timber.d("Marker repositioned within geofence boundary after drag end.")
        }
    }

    private fun cancelImageSyncWork() {
        val context = requireContext()
        WorkManager.getInstance(context)
            .cancelUniqueWork("ImageSyncWork")
    }

}
