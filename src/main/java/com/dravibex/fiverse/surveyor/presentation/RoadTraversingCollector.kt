/*
 * Tracks how much of each nearby vision road the user has driven. It updates the fragment's
 * per-road coverage map while a road is less than 80 percent covered. Once coverage is higher, it
 * swaps the road's drawn polyline for a user-driven one and flags the road in the view model. Each
 * call reads LocationService's current location, and all maps and line lists belong to the
 * fragment.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.surveyor.domain.model.VisionRoadMappingModel
import com.dravibex.fiverse.surveyor.presentation.states.RoadTraversingState
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import timber.log.Timber

internal class RoadTraversingCollector(private val surveyor: SurveyorFragment) {

    suspend fun collect(state: RoadTraversingState) {
        val visionRoads = state.visionRoads
        // A null or empty road list does nothing, not even the coverage logging at the end.
        if (!visionRoads.isNullOrEmpty()) {
            visionRoads.forEach { road ->

                val originalLatLng = road.roadData.road_polyline_data?.map { LatLng(it.first(), it.last()) } ?: emptyList()
                // Roads with no points or already traversed are skipped; return@forEach moves on
                // to the next road.
                if (originalLatLng.isEmpty() || road.isTraversed) return@forEach
                val threshold = 20.0
                // Geodesic test of whether the current location lies within 20 metres of the
                // road's path.
                val isWithinRadius = PolyUtil.isLocationOnPath(
                    LatLng(LocationService.currentLocation.latitude, LocationService.currentLocation.longitude),
                    originalLatLng, true, threshold
                )

                if (isWithinRadius) {
                    // A road without an id is stored and looked up under key 0.
                    val progressData = surveyor.visionRoadMapping[road.roadData.road_id ?: 0]
                    val currentList: Set<LatLng> = progressData?.coveredLatLng?.filterIsInstance<LatLng>()?.toSet() ?: emptySet()
                    // Covered points are a deduplicated set, while the divisor is the raw point
                    // count. For example, 8 covered of 10 points gives 80, which takes the else
                    // branch.
                    val progress = (currentList.size.toDouble() / originalLatLng.size) * 100

                    Timber.tag("All List:")
                    Timber.d("${originalLatLng.size}")
                    Timber.tag("Current List:")
                    Timber.d("${currentList.size}")
                    Timber.tag("Current Line Progress:")
                    Timber.d("$progress")

                    if (progress < 80) {
                        val updatedList = mutableListOf<LatLng>().apply {
                            addAll(currentList)
                            // Adds the fragment's nearby coordinates for this road; the !! throws
                            // NullPointerException if that call returns null.
                            addAll(surveyor.getNearByCoordinates(originalLatLng)!!)
                        }

                        Timber.tag("Updated List:")
                        Timber.d("${updatedList.toSet().size}")

                        // The entry is replaced as a whole, with both point lists turned into sets
                        // so repeats collapse.
                        surveyor.visionRoadMapping[road.roadData.road_id ?: 0] = VisionRoadMappingModel(
                            id = road.roadData.road_id ?: 0,
                            allLatLng = originalLatLng.toSet(),
                            coveredLatLng = updatedList.toSet()
                        )
                    } else {
                        // Find the drawn road polyline whose tag carries this road's id
                        val polyline = listOf(
                            surveyor.mapLayerController.ftthRoadPolylines,
                            surveyor.mapLayerController.mobilityRoadPolylines,
                            surveyor.mapLayerController.marketingRoadPolylines
                        ).flatten().find {
                            // Takes the text after the last '@' and before the first ':'. For
                            // example, a tag "x@42:null" yields "42", which is matched against the
                            // road id as text.
                            val polyLineLayerName = it.getTag()?.toString()
                                ?.split('@')?.lastOrNull()
                                ?.split(':')?.firstOrNull()
                            polyLineLayerName == road.roadData.road_id?.toString()
                        }

                        // latLng holds the old line's dash pattern, which is copied onto the
                        // replacement.
                        val latLng = polyline?.getPattern()
                        // colorCode holds the old line's points. indexOf returns -1 when the found
                        // line is not in the list for the current survey type.
                        val (indexInAllPolylines, colorCode) = when (surveyor.viewModel.currentUserSurveyType) {
                            SurveyType.FTTH -> Pair(surveyor.mapLayerController.ftthRoadPolylines.indexOf(polyline), polyline?.getPoints())
                            SurveyType.MOBILITY -> Pair(surveyor.mapLayerController.mobilityRoadPolylines.indexOf(polyline), polyline?.getPoints())
                            SurveyType.MARKETING -> Pair(surveyor.mapLayerController.marketingRoadPolylines.indexOf(polyline), polyline?.getPoints())
                            else -> Pair(0, null)
                        }

                        // With -1 nothing is redrawn, but the road is still flagged at the end of
                        // this branch.
                        if (indexInAllPolylines >= 0) {
                            val polylineColor = if (surveyor.viewModel.currentUserSurveyType == SurveyType.MARKETING) "#82EBB1" else "#82EBB1"

                            // Replace the road's polyline with a user-driven one
                            when (surveyor.viewModel.currentUserSurveyType) {
                                // remove() takes the line off the map only; the list entry at that
                                // index stays in place.
                                SurveyType.FTTH -> surveyor.mapLayerController.ftthRoadPolylines[indexInAllPolylines].remove()
                                SurveyType.MOBILITY -> surveyor.mapLayerController.mobilityRoadPolylines[indexInAllPolylines].remove()
                                SurveyType.MARKETING -> surveyor.mapLayerController.marketingRoadPolylines[indexInAllPolylines].remove()
                                else -> {}
                            }

                            // The replacement reuses the old points and is drawn clickable at
                            // z-index 20.
                            val polyline = surveyor.map.addPolyline(
                                PolylineOptions().apply {
                                    addAll(colorCode ?: emptyList())
                                    color(Color.parseColor(polylineColor))
                                    zIndex(20f)
                                    clickable(true)
                                }
                            )
                            polyline.setPattern(latLng)
                            // The tag keeps the "@<road id>:" shape, so the parsing above can
                            // match this line again.
                            polyline.setTag("${EntityType.ROAD.value}_${LayerType.USER_DRIVEN.value}_${surveyor.layerOwnerId()}@${road.roadData.road_id}:null")
                            surveyor.let { safeContext ->

                                when (surveyor.viewModel.currentUserSurveyType) {
                                    SurveyType.FTTH -> surveyor.mapLayerController.ftthUserDrivenPolylines.add(polyline)
                                    SurveyType.MOBILITY -> surveyor.mapLayerController.mobilityUserDrivenPolylines.add(polyline)
                                    SurveyType.MARKETING -> surveyor.mapLayerController.marketingUserDrivenPolylines.add(polyline)
                                    else -> {}
                                }

                                // The fragment itself is registered as the map's polyline click
                                // listener each time a line is replaced.
                                surveyor.map.setOnPolylineClickListener(safeContext)
                            }
                        }
                        // The road is flagged as traversed whether or not a polyline was replaced.
                        surveyor.viewModel.updateVisionRoad(road.roadData.road_id ?: 0, true)
                    }
                }
            }

            // After each non-empty emission, logs total and covered point counts for every tracked
            // road.
            surveyor.visionRoadMapping.forEach {
                Timber.tag("Current vision roads:")
                Timber.d("Size: ${it.value.allLatLng.size} => ${it.value.coveredLatLng.size}")
            }
        }
    }
}
