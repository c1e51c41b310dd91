/*
 * Turns one observed surveyor state into changes on the map, as an extension running inside the
 * surveyor fragment. When the state's transactions include NONE, it switches the progress overlay
 * and, once loading is over and a file path is present, loads the order's KML, stores the order
 * id, fills the view model's sub-polygon map and later moves the camera onto the order. After
 * that, each group of transactions, split by entity type, goes to its layer-controller call with
 * the survey type id, the filter flag and, for most groups, whether the user is a surveyor. A
 * lane-survey transaction restyles road polylines, and the last step releases the next queued
 * layer change.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.filterByEntityTypes
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.maps.SupportMapFragment
import timber.log.Timber

/** Applies each [SurveyorState] observed by the fragment to the map layers. */
internal suspend fun SurveyorFragment.handleSurveyorState(state: SurveyorState) {
    val surveyType = state.surveyType
    Timber.e("SurveyorVisionState : trx: ${state.transactions}, surveyType: $surveyType, isFilterEnabled: ${state.isFilterEnabled}")

    // Set before any controller call below, so every layer call in this pass reads the view
    // model's current layer selection.
    mapLayerController.selectedMapLayers = viewModel.selectedMapLayers

    val transaction = state.transactions
    // NONE carries the progress and order-KML work; the entity groups below run whether or not it
    // is present.
    if (transaction.contains(LayerTransaction.NONE)) {
        if (state.circleProgressBar) {
            binding.progressBarLayout.visibility = View.VISIBLE
        } else {
            binding.progressBarLayout.visibility = View.GONE
            // The KML work runs only when the progress bar is off and the state holds a path, so a
            // state with no path only hides the overlay.
            state.circleFilePath?.let {
                loadKmlFileOnMap(it)
                Timber.tag("observeVisionState")
                Timber.e("Load Order KML: orderId: ${navArgs.orderID}")
                val context = requireContext()
                val googleMap = map
                // A null order id falls back to "0", and an empty id skips the whole block without
                // any message.
                val orderId = navArgs.orderID ?: "0"
                // Any exception here is only logged, so a failed KML load stops this block but the
                // entity groups below still run.
                try {
                    if (orderId.isNotEmpty()) {
                        // The id is stored and the layer loaded only when the order has a polygon;
                        // otherwise the user sees a short toast.
                        if (Utility.getOrderPolygon(context, orderId) != null) {
                            PersistenceManager(context).saveOrderId(orderId)
                            // The child orders are loaded for the order now stored (they were read before it), once the map has handed the tracker its layers
                            (childFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment).getMapAsync { permissionTrackingManager.initializeChildOrders() }
                            // The layer is looked up by the id plus ".kml", so order "57" reads
                            // "57.kml" from the files found for that single id.
                            val kmlLayer = Utility.loadKmlLayer(
                                context,
                                googleMap,
                                orderId + ".kml",
                                Utility.getKmlFiles(context, arrayListOf(orderId))
                            )
                            // Only a loaded layer reaches the view model and the camera; a null
                            // layer leaves the map as it was, with no message.
                            if (kmlLayer != null) {
                                viewModel.getKmlPolygon(kmlLayer)
                                // Sub-polygons without an id are skipped, and a repeated id
                                // replaces the coordinates stored under it before.
                                getBoundsFromKml(kmlLayer).subPolygons.forEach { sub -> sub.subPolygonId?.let { viewModel.subPolygonCoordinateMap[it] = sub.coordinates } }
                                // Give the layer time to render before reacting to it
                                Handler(Looper.getMainLooper()).postDelayed({ focusOnMap(getBoundsFromKml(kmlLayer).bounds, zoom = 20f) }, 2000L)
                            }
                        } else {
                            Toast.makeText(context, "No polygon found", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    val buildingTransactions = transaction.filterByEntityTypes(listOf(EntityType.BUILDING))
    // Each building transaction is passed on alone, so the controller gets one call per
    // transaction in this group.
    buildingTransactions.forEach { transaction ->
        mapLayerController.getBuildingVariableList(
            surveyType.id(),
            state.isFilterEnabled,
            layerTransaction = transaction
        )
    }

    val fatTransactions = transaction.filterByEntityTypes(listOf(EntityType.FAT))
    fatTransactions.forEach { transaction ->
        if (transaction !in listOf(LayerTransaction.VISION_FAT_FIBER)) {
            mapLayerController.getFatBoxVariableList(
                surveyType.id(),
                state.isFilterEnabled,
                layerTransaction = transaction,
                isSurveyorUser()
            )
        }
    }

    // ODF and tentative ODF transactions share one group and go to the same controller call.
    val odfTransactions = transaction.filterByEntityTypes(listOf(EntityType.ODF, EntityType.TENTATIVE_ODF))
    odfTransactions.forEach { transaction ->
        if (transaction !in listOf(LayerTransaction.VISION_ODF_FIBER)) {
            mapLayerController.getOdfVariableList(
                surveyType.id(),
                state.isFilterEnabled,
                layerTransaction = transaction,
                isSurveyorUser()
            )
        }
    }

    val oltTransactions = transaction.filterByEntityTypes(listOf(EntityType.OLT))
    // OLT, pole, road marker, OTB, manhole and handhole groups all follow one pattern: one
    // controller call per transaction with the same four arguments.
    oltTransactions.forEach { transaction ->
        mapLayerController.showPlanningVisionOltPolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val poleTransactions = transaction.filterByEntityTypes(listOf(EntityType.POLE))
    poleTransactions.forEach { transaction ->
        mapLayerController.showPlanningVisionPolePolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val roadMarkerTransactions = transaction.filterByEntityTypes(listOf(EntityType.ROAD_MARKER))
    roadMarkerTransactions.forEach { transaction ->
        mapLayerController.showPlanningVisionRoadMarkerPolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val otbTransactions = transaction.filterByEntityTypes(listOf(EntityType.OTB))
    otbTransactions.forEach { transaction ->
        mapLayerController.showPlanningVisionOtbPolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val mhTransactions = transaction.filterByEntityTypes(listOf(EntityType.MANHOLE))
    mhTransactions.forEach { transaction ->
        mapLayerController.showPlanningVisionMhPolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val hhTransactions = transaction.filterByEntityTypes(listOf(EntityType.HANDHOLE))
    hhTransactions.forEach { transaction ->
        mapLayerController.showPlanningVisionHhPolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val roadClosureTransactions = transaction.filterByEntityTypes(listOf(EntityType.ROAD_CLOSURE))
    roadClosureTransactions.forEach { transaction ->
        if (transaction in listOf(
                LayerTransaction.VISION_ROAD,
                LayerTransaction.USER_DRIVEN_ROAD,
                LayerTransaction.MISSING_ROAD
            )
        ) return@forEach
        mapLayerController.showPlanningVisionRoadClosures(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            state.isFilterEnabled
        )
    }

    val roadTransactions = transaction.filterByEntityTypes(listOf(EntityType.ROAD))
    roadTransactions.forEach { transaction ->
        val isCircleVisible =
            viewModel.selectedMapLayers.value?.any { it.filterId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.id() } == true

        mapLayerController.getRoadPolylineVariableList(
            surveyType = surveyType,
            isFilterEnabled = state.isFilterEnabled,
            layerTransaction = transaction,
            isCircleVisible = isCircleVisible
        )
    }

    val fatFiberTransactions = transaction.filterByEntityTypes(listOf(EntityType.FAT_FIBER))
    fatFiberTransactions.forEach { transaction ->
        if (state.isFilterEnabled) {
            if (surveyType.id() == 2) {
                // The styles are null when no default entry exists for the survey id.
                mapLayerController.planningVisionFiber(
                    transaction,
                    mapLayerController::planningVisionFatFiberPolyLines,
                    MapLayerController.planningFatFiberPolyLineDefaultStyles[surveyType.id()]?.values?.toMutableList()
                )
            }
        } else {
            if (surveyType.id() == 2) {
                MapLayerController.removePolyline(
                    transaction,
                    mapLayerController::planningVisionFatFiberPolyLines
                )
            }
        }
    }

    val odfFiberTransactions = transaction.filterByEntityTypes(listOf(EntityType.ODF_FIBER))
    // Handled like fat fiber: drawn with the default styles when the filter is on, removed when it
    // is off, and only for survey id 2.
    odfFiberTransactions.forEach { transaction ->
        if (state.isFilterEnabled) {
            if (surveyType.id() == 2) {
                mapLayerController.planningVisionFiber(
                    transaction,
                    mapLayerController::planningVisionOdfFiberPolyLines,
                    MapLayerController.planningOdfFiberPolyLineDefaultStyles[surveyType.id()]?.values?.toMutableList()
                )
            }
        } else {
            if (surveyType.id() == 2) {
                MapLayerController.removePolyline(
                    transaction,
                    mapLayerController::planningVisionOdfFiberPolyLines
                )
            }
        }
    }

    val housePinTransactions = transaction.filterByEntityTypes(listOf(EntityType.HOUSE_PIN))
    housePinTransactions.forEach { transaction ->
        mapLayerController.getHousePinVariableList(
            surveyType.id(),
            state.isFilterEnabled,
            layerTransaction = transaction,
            isSurveyorUser()
        )
    }

    val startEndPointTrx = transaction.filterByEntityTypes(listOf(EntityType.START_END_POINT))
    // Start and end points go through one controller call per transaction, with the filter flag
    // passed by name.
    startEndPointTrx.forEach { transaction ->
        mapLayerController.showPlanningVisionStartEndPointPolygons(
            surveyType.id(),
            layerTransaction = transaction,
            isSurveyorUser(),
            isFilterEnabled = state.isFilterEnabled
        )
    }

    if (transaction.contains(LayerTransaction.USER_DRIVEN_LANE_SURVEY)) {
        // Planning, marketing and final surveys ignore the lane-survey transaction; only the
        // remaining survey types restyle roads.
        when (surveyType) {
            SurveyType.PLANNING -> {}
            SurveyType.MARKETING, SurveyType.FINAL -> {}
            else -> {

                val allRoadPolylines =
                    mapLayerController.visionRoadPolyline + mapLayerController.visionRoadForDrawablePolyline
                // Keep only roads whose tag ends in a numeric road id
                val roadPolylines = allRoadPolylines.filter {
                    // Example: tag "a@road:123" gives "road:123" and id "123", which is kept;
                    // "a@road" has no colon and "a@road:x" is not a number, so both are dropped.
                    val roadName =
                        it.getTag().toString().split('@')
                            .last()
                    val roadId = if (roadName.contains(':')) {
                        roadName.split(':').last()
                    } else {
                        "null"
                    }
                    roadId != "null" && roadId.toLongOrNull() != null
                }

                // With lane survey on, only the roads that passed the id check get the fixed
                // color, a solid line and the lane-survey width.
                if (state.isLaneSurveyEnable) {
                    roadPolylines.forEach { polyline ->
                        polyline.setColor(Color.parseColor("#82EBB1"))
                        polyline.setPattern(null)
                        polyline.setWidth(RoadDimens.laneSurveyRoadWidth)
                    }
                } else {
                    // With lane survey off, all road polylines are visited, including those the id
                    // check dropped.
                    allRoadPolylines.forEach { polyline ->
                        val polylineStyle =
                            MapLayerController.userDrivenRoadPLStyles[surveyType.id()]?.filterKeys { it == polyline.getTag() }
                                ?.get(polyline.getTag())
                        val strokeColor = polylineStyle?.color
                        val strokeWidth = polylineStyle?.width
                        val strokePattern = polylineStyle?.pattern

                        val roadId =
                            polyline.getTag().toString().split('@').firstOrNull()
                        val roadIdParts =
                            roadId?.split("_")
                        // The color is picked from the second underscore-separated part of the
                        // tag's first '@' segment; for example, "r_X_5@..." uses "X".
                        val colorCode = when (roadIdParts?.getOrNull(1)) {
                            LayerType.USER_DRIVEN.value() -> "#82EBB1"
                            LayerType.MISSING.value() -> "#FC8585"
                            else -> null
                        }
                        // Only user-driven and missing roads are restyled; a stored style wins
                        // over the fixed color and the normal road width.
                        if (colorCode != null) {
                            polyline.setColor(strokeColor ?: Color.parseColor(colorCode))
                            polyline.setWidth(strokeWidth ?: RoadDimens.normalRoadWidth)
                            // A null stored pattern draws a solid line.
                            polyline.setPattern(strokePattern)
                        }

                        // This runs once for each polyline visited, so with no road polylines it
                        // does not run at all.
                        clearLaneSurvey()
                    }
                }

            }
        }
    }

    // Runs only when nothing above has thrown outside the KML try block, and lets the next queued
    // layer change go ahead.
    mapLayerChangeQueue.releaseNext()
}
