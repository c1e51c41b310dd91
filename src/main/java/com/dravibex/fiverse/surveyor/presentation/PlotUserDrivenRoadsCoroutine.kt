/*
 * Plots the current user's driven roads for one survey layer. Roads fetched for the order and
 * layer are merged with roads the user traversed, then each traversed road becomes a styled
 * polyline keyed by layer, road and lane. When only unsynced data is shown, the road and lane ID
 * lists built before the loop decide which polylines are visible. The finished map goes to the
 * controller before the surveyor state is emitted, and any exception is only logged.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.data.local.models.getLaneIds
import com.dravibex.fiverse.surveyor.data.local.models.getRoadIdsByLayer
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.toVisionRoad
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotUserDrivenRoadsCoroutine(
    surveyItem: MapLayerItem
) {
    try {
        val polylinePoints = mutableListOf<LatLng>()
        // Keyed by the built polyline key, so a later road with the same key overwrites an earlier
        // one.
        val polylineOptions = mutableMapOf<String, PolylineOptions>()

        // ── Fetch and merge road data ─────────────────────────────────────────
        val roads = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).dao
            .getVisionRoads(
                orderID = orderID ?: "0",
                userType = surveyItem.surveyType.layerId()
            )
            ?.toMutableList()

        // Traversed rows are grouped by roadID and each group becomes one vision road; a null
        // orderID or user ID falls back to 0 here, while the fetch above uses "0".
        val missingRoadInVisionFormat =
            surveyorLocalServiceRepository.dao
            .getTraversedRoadsByUser(
                orderID = orderID?.toInt() ?: 0,
                userID = getUserID(surveyItem.surveyType) ?: 0,
                layerId = surveyItem.surveyType.layerId(),
            )
            .groupBy { it.roadID }
            .map { it.value.toVisionRoad() }


        // The merged roads go after the fetched ones, so on a key clash the traversed roads win in
        // the polyline map.
        roads?.addAll(missingRoadInVisionFormat)


        Timber.tag("UserDrivenRoad")
        Timber.e("missingRoadInVisionFormat: ${missingRoadInVisionFormat.size}")


        // ── Filtering lists, built once before the loop ───────────────────────

        val hasLaneSurvey = selectedMapLayers.getValue()?.any {
            it.entityType == EntityType.LANE_SURVEY
        } ?: false

        // Unsynced lane IDs, used when a lane survey layer is selected.
        val laneIdMapList: List<String> = if (isShowUnSyncDataOnly) {
            // Outside the unsynced view these lists stay empty and the visibility check below does
            // not read them.
            unSyncData.laneSurvey?.getLaneIds() ?: emptyList()
        } else emptyList()

        // Unsynced road IDs for layers 201 and 301.
        val zeroAflRoadIdList = if (isShowUnSyncDataOnly) {
            unSyncData.roads?.getRoadIdsByLayer(201L) ?: emptyList()
        } else emptyList()

        val zeroAmfRoadIdList = if (isShowUnSyncDataOnly) {
            unSyncData.roads?.getRoadIdsByLayer(301L) ?: emptyList()
        } else emptyList()

        (roads ?: emptyList()).indices.forEach { index ->
            polylinePoints.clear()

            // The shared point list was cleared above, so each road starts with only its own
            // points; each coordinate pair gives latitude first and longitude last.
            val road = roads!![index]
            road.roadData.road_polyline_data!!.forEach { coord ->
                polylinePoints.add(LatLng(coord.first().toDouble(), coord.last().toDouble()))
            }

            // Points are read for every road, but only traversed roads get a polyline entry.
            if (road.isTraversed) {


                val roadId = roads?.get(index)?.roadData?.road_id.toString()
                val laneId = roads?.get(index)?.laneId.toString()
                // Road "12" on lane "3" gives the layer key for "12" followed by ":3"; a null lane
                // becomes ":null" through toString.
                val polylineKey = MapLayerKeys.buildLayerKey(surveyItem, roadId) + ":" + laneId
                val roadWidth = roads?.get(index)?.roadData?.road_width_mt

                // ── Determine visibility ──────────────────────────────────────
                // In the unsynced view only roads found in the unsynced data are
                // shown; otherwise every road is shown.
                val polylineOption = mapOptionsHelper.roadStyleForWidth(roadWidth).apply {

                    val isPolylineVisible = if (isShowUnSyncDataOnly) {
                        val isZeroAflRoad = zeroAflRoadIdList.contains(roadId)
                        val isZeroAmfRoad = zeroAmfRoadIdList.contains(roadId)

                        var isRoadVisible = isZeroAflRoad || isZeroAmfRoad
                        // A road is visible if its ID is in either unsynced road list, or if a
                        // lane survey layer is selected and its lane is unsynced: for road "12" on
                        // unsynced lane "3", it shows only when a lane survey layer is selected.
                        if (hasLaneSurvey && (laneIdMapList.contains(laneId) || (isZeroAflRoad || isZeroAmfRoad))
                        ) {
                            isRoadVisible = true
                        }

                        isRoadVisible
                    } else true

                    Timber.tag("UserDrivenRoad")
                    Timber.e("isPolylineVisible: $isPolylineVisible")



                    visible(isPolylineVisible)
                    // A hidden polyline also ignores taps.
                    clickable(isPolylineVisible)
                    color(Color.parseColor(surveyItem.strokeColor!!))
                    addAll(polylinePoints)
                }
                polylineOptions[polylineKey] = polylineOption
            }
        }

        Timber.tag("UserDrivenRoad")
        Timber.e("udRoads: polylineOptions :  ${polylineOptions.size}")

        // The controller gets the whole key-to-options map for this layer in one call.
        updateDataInController(
            layerItem = surveyItem,
            polyLineOptions = polylineOptions,
        )

        // The boolean tells the state whether any polyline was built for this layer.
        emitSurveyorState(surveyItem, polylineOptions.isNotEmpty())

    } catch (e: Exception) {
        Timber.e(e)
    }
}
