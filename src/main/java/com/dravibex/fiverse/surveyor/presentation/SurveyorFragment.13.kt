package com.dravibex.fiverse.surveyor.presentation

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.HandleEntirePolygonAction
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.ScreenMetricsCompat
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import app.permission.tracking.PermissionTrackingAction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.PolyUtil

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),
    BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback,
    OnSaveFormActionInterface , GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener ,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {


    lateinit var binding: FragmentSurveyorBinding

    var selectedMapObjID: String? = null

    lateinit var map: GoogleMap

    private var isSurveyorUser: Boolean = false


    private lateinit var permissionTrackingManager: PermissionTrackingManager

    private lateinit var addMissingElementsFragment: AddMissingElementsFragment

    private fun initProperties() {

        viewModel.setupCoreData(
            userStatus = persistenceManager.k().toInt(),
            orderNumber = navArgs.orderID ?: "",
            statusName = navArgs.statusCode,
            orderID = navArgs.circleID,
            isSurveyorUser = isSurveyorUser
        )
        handleViewMode()
        
        val navyColor = requireContext().getColor(com.dravibex.fiverse.R.color.S2S_VIEW)
        
        binding.btnQuickBoq.imageTintList = ColorStateList.valueOf(navyColor)
        binding.fabGroup.imageTintList = ColorStateList.valueOf(navyColor)
        binding.fabTools.imageTintList = ColorStateList.valueOf(navyColor)
        binding.addAreaListFAB.imageTintList = ColorStateList.valueOf(navyColor)
        binding.deleteFAB.imageTintList = ColorStateList.valueOf(navyColor)
        
        val screenManager = ScreenMetricsCompat.getCurrentScreen(requireContext())
        gisLayerSharedViewModel.onEvent(
            SurveyorEvents.TriggerScreenManagerEvent(
                screenManager
            )
        )

        addMissingElementsFragment = AddMissingElementsFragment()
        addMissingElementsFragment.setListener(this)


        mapLayerManager.loadMapFilters(
            areaName = navArgs.orderID!!,
            userStatus = persistenceManager.k(),
            isSurveyorUser = isSurveyorUser
        )
        // Filters are loaded first, then the same manager instance is shared with both view
        // models.
        viewModel.setMapLayerManager(mapLayerManager)
        gisLayerSharedViewModel.setMapLayerManager(mapLayerManager)


        observeSurveyorStates()
        observeGisStates()
        observerSubPolygonState()

         viewModel.checkSessionValidity().observe(viewLifecycleOwner) { session ->
            when (session) {
                SurveyorSession.START_SURVEY -> {
                    binding.progressBar.isVisible = true
                    binding.appCompatButton2.setText(getString(R.string.start_survey))
                }
                SurveyorSession.RESTART_SURVEY -> {
                    binding.progressBar.isVisible = false
                    binding.appCompatButton2.setText(getString(R.string.survey_completed))
                }
                SurveyorSession.RESUME_SURVEY -> {
                    binding.progressBar.isVisible = false
                    binding.appCompatButton2.setText(getString(R.string.resume_survey))
                    // Only for non-surveyor users, resuming marks the START_SURVEY object as
                    // selected, hides the card and checks for surveyor-created data.
                    if (!isSurveyorUser) {
                        selectedMapObjID = MapDrawablesType.START_SURVEY.value
                        map.j().w(true)
                        map.j().y(true)

                        binding.cardView.isVisible = false
                        viewModel.checkForSurveyorCreatedData()
                    }
                    // A toast is shown whenever no user ID is found for the current survey type.
                    viewModel.getUserID(viewModel.getCurrentUserSurveyType())
                        ?: showFragmentToastMessage(this, "Surveyor data not found", false)
                }
                SurveyorSession.LOG_OUT -> {
                    showFragmentToastMessage(this, "logout_message", true)
                    // Logout goes through the unauthorized-token handler with "401".
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken("401")
                }
            }
        }

        viewModel.prepareCommercialMasterData()

        collectState()
        observePlaybackDialogState()
        setupMockToolbarButtons()
        setupMockCoordinatesFinished()
        observeGisClearState()
        // The periodic sync timers and the unsynced-data observer run only for surveyor users.
        if (isSurveyorUser) {
            createSyncPeriodicTimer()
            createLocalImageSyncPeriodicTimer()
            createResumeSurveyPeriodicTimer()
            observeUnSyncDataEvent()
        }


    }
    private fun initiateEntirePolygonRequest() {
        val action = HandleEntirePolygonAction(
            permissionTrackingManager,
            viewModel.getKmlPolygonOptions()!!.points
        )
        // The warning dialog is shown only when the host fragment still has a context. Confirming
        // runs the whole-polygon action on the KML points, and declining runs
        // PermissionTrackingAction with 3.
        permissionTrackingManager.hostFragment.context?.let { context ->
            CustomDialogFragment.newInstance(
                iconResId = R.drawable.warning_icon,
                title = context.getString(R.string.warning_title),
                description = context.getString(R.string.warning_description),
                confirmActionTitle = context.getString(R.string.warning_accept),
                declineActionTitle = context.getString(R.string.warning_decline),
                isDecline = true,
                confirmAction = action,
                declineAction = PermissionTrackingAction(
                    permissionTrackingManager,
                    3
                )
            ).show(
                permissionTrackingManager.hostFragment.childFragmentManager,
                "showEntirePolygonWarningDialog"
            )
        }
        // The map focuses on the KML bounds even when no dialog was shown.
        focusOnMap(viewModel.getKmlPolygonBounds(), zoom = 20f, check = true)

    }
    private fun initiateSinglePolygonRequest() {

            val buildingMarketingItem = mapLayerManager.getMapLayerItem(MapDrawablesType.BUILDING_VISION_MARKETING.value)
            if (buildingMarketingItem != null) {
                // The list is changed in place and then assigned back, because only the assignment
                // notifies LiveData observers. When the value is null, nothing is added.
                viewModel.selectedMapLayers.value?.add(buildingMarketingItem)
                viewModel.selectedMapLayers.value = viewModel.selectedMapLayers.value
            }

    }

    fun innerMarkerValidation(tag: String, position: LatLng): ArrayList<LinkedMarker> {
        val radius = 100.0
        val (maxDistance, validationErrorMessage) = viewModel.getMasterDataValidation("EPPTJI", radius)
        // The type is the text before the first "_". A tag with no "_" is used whole: "X_12" gives
        // "X".
        val type = tag.substringBefore("_")
        // Only FAT tags are checked. Every other type logs and returns an empty list.
        if (type == EntityType.FAT.value) {
            val drivenLayers = mapLayerController.getLayerItems(
                EntityType.FAT,
                layerType = LayerType.MISSING,
                viewModel.getCurrentUserSurveyType()
            ) ?: emptyList()
            
            val userDrivenLayers = mapLayerController.getLayerItems(
                EntityType.FAT,
                layerType = LayerType.USER_DRIVEN,
                viewModel.getCurrentUserSurveyType()
            ) ?: emptyList()
            
            // MISSING and USER_DRIVEN FAT items are checked together. A null result from either
            // lookup counts as empty.
            val layerData = drivenLayers + userDrivenLayers
            
            return if (layerData.isEmpty()) {
                arrayListOf()
            } else {
                val validPositionKeys =
                    this.getValidKeys(layerData, (tag), position, maxDistance.toDouble())
                // A non-empty result is reported to the user. R.string.duct_fat_message is used
                // when master data gives no message.
                if (validPositionKeys.isNotEmpty()) {
                    showFragmentToastMessage(
                        this,
                        validationErrorMessage ?: getString(R.string.duct_fat_message),
                        false
                    )
                }
                validPositionKeys
            }
        } else {
            val logger = Ba.c_2.a
            logger.l("addLayerItem")
            logger.e("addLayerItem: LayerType is null")
        }
        return arrayListOf()
    }

    /**
     * Editing is allowed only when the survey type taken from selectedMapObjID equals the current
     * user's survey type.
     */
    private fun isEditActionAuthorized(): Boolean {
        val entitySurveyType = selectedMapObjID.toSurveyType()
        val currentUserSurveyType = viewModel.getCurrentUserSurveyType()

        val isAuthorized = entitySurveyType == currentUserSurveyType

        val logger = Ba.c_2.a
        logger.c("selectedMapObjID: $selectedMapObjID , viewModel.currentUserSurveyType ${viewModel.getCurrentUserSurveyType()}")
        logger.l("SurveyorFragment")
        logger.e("entitySurveyType: $entitySurveyType, currentUserSurveyType: $currentUserSurveyType , isEditActionAuthorized: $isAuthorized")
        return isAuthorized
    }
    // user location is within the range or not
    private fun isLocationInPolygonRange(location: LatLng): Pair<Boolean, Double> {
        // The threshold comes from master data, with 500.0 as the default. The returned distance
        // is passed back alongside the verdict.
        val (distanceThreshold, _) = viewModel.getMasterDataValidation(
            masterDataType = "YCHZVN",
            defaultDistance = 500.0,
        )
        // Needs a loaded KML polygon, since `!!` throws without one. first() also throws when the
        // point list is empty.
        val points = viewModel.getKmlPolygonOptions()!!.points
        var closestPoint = points.first()
        var minDistance = Double.MAX_VALUE

        // Only vertices are measured, not points along the edges between them.
        for (point in points) {
            val distance = MapUtility.distance(location, point)
            if (distance < minDistance) {
                closestPoint = point
                minDistance = distance
            }
        }

        val distance = MapUtility.distance(location, closestPoint)
        val isWithinRange = points.contains(closestPoint) && distance <= distanceThreshold
        return Pair(isWithinRange, distance)
    }


    // user location is anywhere inside the polygon
    private fun isLocationInsidePolygon(userLatLng: LatLng): Boolean {
        val polygonLatLongs = viewModel.getKmlPolygonOptions()
        val points = polygonLatLongs!!.points
        val ALLOWED_ERROR = 0.1
        val HALF_PI = Math.PI / 2

        val pointCount = points.size
        if (pointCount != 0) {
            // Ray casting along rhumb lines: an odd number of crossed edges means the point is inside
            var crossings = 0

            // Latitude and longitude are taken in radians, so they compare directly against
            // HALF_PI and PI.
            val x = Math.toRadians(userLatLng.latitude)
            val y = Math.toRadians(userLatLng.longitude)

            // start with the last vertex so the first edge closes the polygon
            val pointA = points[pointCount - 1]
            var aX = Math.toRadians(pointA.latitude)
            var aY = Math.toRadians(pointA.longitude)

            for (point in points) {
                val deltaY = com.bumptech.glide.d_2.D(y - aY)

                // if point coincides with vertex, return true
                if (x == aX && deltaY == 0.0) {
                    return true
                }

                val bX = Math.toRadians(point.latitude)
                val bY = Math.toRadians(point.longitude)
                val deltaYB = com.bumptech.glide.d_2.D(bY - aY)

                // An edge counts only when its longitude span contains the point's. Edges touching
                // a pole latitude (±HALF_PI), or with a span of -PI or less, are never counted.
                val crossesEdge = when {
                    (deltaY >= 0.0 && deltaY >= deltaYB) || (deltaY < 0.0 && deltaY < deltaYB) -> false
                    x <= -HALF_PI || aX <= -HALF_PI || bX <= -HALF_PI || aX >= HALF_PI || bX >= HALF_PI -> false
                    deltaYB <= -Math.PI -> false
                    else -> {
                        val remainingY = deltaYB - deltaY
                        // Latitude of the edge at the point's longitude, interpolated linearly in
                        // longitude: aX=0, bX=0.2, deltaYB=0.4, deltaY=0.1 gives remainingY=0.3
                        // and linearX=(0.2*0.1+0*0.3)/0.4=0.05.
                        val linearX = (bX * deltaY + aX * remainingY) / deltaYB
                        // An edge wholly in the northern half with the point below it is not
                        // crossed. One wholly in the southern half with the point on or above it
                        // is crossed. Mixed edges are settled by the GoogleMap.OnMarkerDragListener.y comparison.
                        when {
                            aX >= 0.0 && bX >= 0.0 && x < linearX -> false
                            (aX <= 0.0 && bX <= 0.0 && x >= linearX) || x >= HALF_PI -> true
                            else -> com.bumptech.glide.d_2.y(x) >=
                                    (com.bumptech.glide.d_2.y(bX) * deltaY + com.bumptech.glide.d_2.y(aX) * remainingY) / deltaYB
                        }
                    }
                }
                if (crossesEdge) {
                    crossings++
                }

                // The end of this edge becomes the start of the next one.
                aX = bX
                aY = bY
            }

            // An odd crossing count means inside. An even count, or an empty polygon, falls
            // through to the tolerance check below.
            if ((crossings and 1) != 0) {
                return true
            }
        }


        // check for error against all edges
        val givenPoint = userLatLng


        // The result here comes from PolyUtil.isLocationOnPath with ALLOWED_ERROR. It is reached only when ray casting
        // did not already return true.
        return PolyUtil.isLocationOnPath(
            givenPoint,
            viewModel.getKmlPolygonOptions()?.points,
            false,
            ALLOWED_ERROR
        )


    }


    // user location is valid if it is inside the polygon or within range of its closest vertex
    private fun isLocationValid(location: LatLng): Boolean {
        val isPointInPolygon = this.isLocationInsidePolygon(location)
        val isPointInRange = this.isLocationInPolygonRange(location)
        // Valid when inside the polygon or within the master-data threshold of its nearest vertex.
        // Both checks always run.
        val isLocationInValid = (isPointInPolygon || (isPointInRange.first))
        return isLocationInValid
    }

    /**
     * Matching uses contains, so any ID that embeds either value counts.
     */
    private fun String.isMissingRoad(): Boolean =
        contains(MapDrawablesType.ROAD_MISSING_MARKETING.value) ||
                contains(MapDrawablesType.ROAD_MISSING_PLANNING.value)

    private fun String.isUserRoad(): Boolean =
        contains(MapDrawablesType.ROAD_USER_DRIVEN_MARKETING.value) ||
                contains(MapDrawablesType.ROAD_USER_DRIVEN_PLANNING.value)

    private fun String.isVisionRoad(): Boolean =
        contains(MapDrawablesType.ROAD_VISION_MARKETING.value) ||
                contains(MapDrawablesType.ROAD_VISION_PLANNING.value)

    /**
     * Location.distanceBetween writes the distance in meters into results[0]. The check is
     * inclusive at 50 m.
     */
    private fun isWithinGeofence(point: LatLng, polygonCenter: LatLng): Boolean {
        val snappedMarkerLatLng = LatLng(polygonCenter.latitude, polygonCenter.longitude)
        val snappedResults = FloatArray(1)
        android.location.Location.distanceBetween(
            snappedMarkerLatLng.latitude,
            snappedMarkerLatLng.longitude,
            point.latitude,
            point.longitude,
            snappedResults
        )
        val distanceInMeters = snappedResults[0]
        return distanceInMeters <= 50
    }
}
