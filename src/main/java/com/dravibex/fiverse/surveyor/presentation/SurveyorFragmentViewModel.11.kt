package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPolygon
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSurveyorProgressData
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.LinkedFatStatus
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import timber.log.Timber

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    internal val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
) : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mapLayerManager: MapLayerManager
    lateinit var currentUserSurveyType: SurveyType
        private set

    suspend fun getCoveredRoadsAndBuildingsPercentage(): CurrentSurveyorProgressData? {
        return try {
            val bufferVal = getMasterDataValidation("KTXYGA", 2.0).first
            val totalPxls = getMasterDataValidation(
                "SRNFKD",
                2.0
            ).first
            // A repository of another type throws here, and the catch below turns that into null.
            val impl = surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl
            val coveredRoads =
                impl.getVisionRoads(
                    currentUserSurveyType.id,
                    orderID ?: "0"
                )
            val newSurveyRoads =
                impl.getNewSurveyRoads(
                    orderID?.toInt() ?: 0,
                    currentUserID ?: 0,
                    currentUserSurveyType.id
                )
            val totalRpa = coveredRoads.size + newSurveyRoads.size

            val totalPx = impl.getVisionBuildings(
                currentUserID ?: 0,
                currentUserSurveyType.id,
                orderID ?: "0"
            )

            // New-survey roads all count as covered, and vision roads count only once traversed.
            val coveredRpa =
                (coveredRoads.filter { it.isTraversed() } + newSurveyRoads).size.toDouble()

            val totalPxa = totalPx.filter { it.isFormFilled() == true }.size.toDouble()
            // Percentages are rounded up to at most two decimal places
            val coveredRpaFormat = DecimalFormat("#.##")
            coveredRpaFormat.roundingMode = RoundingMode.CEILING
            val coveredPxaFormat = DecimalFormat("#.##")
            coveredPxaFormat.roundingMode = RoundingMode.CEILING
            // For example, 7 of 9 roads gives 77.777…, which CEILING formats as 77.78. The
            // threshold check uses the unrounded value. Any failure while dividing, formatting or
            // parsing returns null.
            val surveyorProgressData = CurrentSurveyorProgressData(
                isRequiredPercentageMet = (coveredRpa / totalRpa * 100) >= bufferVal,
                bufferVal = bufferVal,
                totalPxls = totalPxls,
                coveredRpa = coveredRpaFormat.format(coveredRpa / totalRpa * 100).toDouble(),
                coveredPxa = coveredPxaFormat.format(totalPxa / totalPx.size * 100).toDouble()
            )
            Timber.tag("getCoveredRoadsAndBuildingsPercentage")
            Timber.e(surveyorProgressData.toString())
            return surveyorProgressData
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    var currentUserID: Int? = null
        private set
    private var orderID: String? = null
    suspend fun getInterLinkedFatStatus(): Pair<Boolean, LinkedFatStatus> {
        // Survey types other than PLANNING always pass.
        if (currentUserSurveyType != SurveyType.PLANNING) {
            return Pair(true, LinkedFatStatus(true))
        }
        val currentUserId = currentUserID?.toString() ?: "0"
        val string = orderID ?: "0"
        val fatList = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .fatFormDao.getFatForms(currentUserSurveyType.id, currentUserId, string)

        val minFatCount = getMasterDataValidation("MIFTCV", 2.0).first
        // A null list counts as zero forms and fails the minimum count.
        if ((fatList?.size ?: 0) < minFatCount) return Pair(
            false,
            LinkedFatStatus(false)
        )
        val linkedFatsCount = fatList?.count { it.isValidated() } ?: 0
        val linkedFatsPercentage = when {
            // For example, 3 validated forms out of 4 gives 75.0.
            linkedFatsCount > 0 && fatList != null -> linkedFatsCount * 100.0 / fatList.size
            else -> 0.0
        }

        val minLinkedFatPxls =
            getMasterDataValidation("IRFTVN", 60.0).first

        return Pair(
            true,
            LinkedFatStatus(
                linkedFatsPercentage > minLinkedFatPxls,
                minLinkedFatPxls
            )
        )
    }

    fun getKmlPolygon(kmlLayer: KmlLayer) {
        val mainC = "main_c"
        val mainCText = "main_c.txt"
        // Only the first container is searched. A placemark matches when its id or name is
        // "main_c" or "main_c.txt", and a missing property compares as "".
        val polygonPlacemarks = kmlLayer
            .containers
            ?.firstOrNull()
            ?.placemarks
            ?.filter { placemark ->
                val id = if (placemark.hasProperty("id"))
                    placemark.getProperty("id") else ""
                val name = if (placemark.hasProperty("name"))
                    placemark.getProperty("name") else ""
                id == mainCText || id == mainC ||
                        name == mainC || name == mainCText
            }

        polygonPlacemarks?.forEach { placemark ->
            val polygon = placemark.geometry as KmlPolygon

            // Convert to PolygonOptions (polygon)
            val polygonOptions = PolygonOptions()
            polygon.let { kmlPolygon ->

                val coordinates = kmlPolygon.outerBoundaryCoordinates

                // DOUGLAS-PEUCKER ALGORITHM 👇
                val size = coordinates.size
                // An empty boundary throws out of this function, because nothing here catches it.
                // A one-point ring gets no simplification, since index 0 and size - 1 are then the
                // same slot.
                if (size < 1) {
                    throw IllegalArgumentException("Polyline must have at least 1 point")
                }
                // When the ring is closed, the last point is swapped for a copy shifted by 1e-11
                // degrees so the two ends no longer compare equal. The original closing point is
                // put back after simplification.
                val isClosed = coordinates[0] == coordinates[coordinates.size - 1]
                val incrementalIndex = if (isClosed) coordinates.size - 1 else null
                val incrementalIndexValue =
                    if (incrementalIndex != null) coordinates[incrementalIndex] else null
                if (incrementalIndex != null) {
                    coordinates.removeAt(incrementalIndex)
                    coordinates.add(
                        LatLng(
                            incrementalIndexValue!!.latitude + 0.00000000001,
                            incrementalIndexValue.longitude + 0.00000000001
                        )
                    )
                }
               val stackIndexes = Stack<IntArray>()
                // A nonzero entry marks a point to keep. Both ends are always kept. An interior
                // point is kept only if it became a split point, and its entry then holds its
                // distance from the chord.
                val valid = DoubleArray(size)
                valid[0] = 1.0
                valid[size - 1] = 1.0
                // Points farther than this from their chord, in the units SphericalUtil.computeDistanceBetween returns, are kept.
                val epsilon = 5.0
                // With two points or fewer there is no interior point to drop.
                if (size > 2) {
                    // An explicit stack of [start, end] index pairs stands in for recursion.
                    stackIndexes.push(intArrayOf(0, size - 1))
                    var maxIndex = 0
                    while (stackIndexes.size > 0) {
                        val current = stackIndexes.pop()
                        var maxDistance = 0.0

                        // Only points strictly between the two ends of the current span are
                        // measured.
                        for (i in current[0] + 1 until current[1]) {
                            val point = coordinates[i]
                            val start = coordinates[current[0]]
                            val end = coordinates[current[1]]
                            // Distance from the point to the segment between start and end
                            val distance = if (start == end) {
                                SphericalUtil.computeDistanceBetween(end, point)
                            } else {
                                // Longitudes are scaled by the cosine of the start latitude,
                                // giving a flat local approximation of the segment.
                                val pointLat = Math.toRadians(point.latitude)
                                val pointLng = Math.toRadians(point.longitude)
                                val startLat = Math.toRadians(start.latitude)
                                val startLng = Math.toRadians(start.longitude)
                                val endLat = Math.toRadians(end.latitude)
                                val endLng = Math.toRadians(end.longitude)
                                val cosStartLat = Math.cos(startLat)
                                val deltaLat = endLat - startLat
                                val deltaLng = (endLng - startLng) * cosStartLat
                                // This is the projection parameter along start→end. For example,
                                // 0.5 lands on the midpoint, while values at or below 0 or at or
                                // above 1 clamp to the nearer end.
                                val fraction =
                                    ((pointLng - startLng) * cosStartLat * deltaLng +
                                            (pointLat - startLat) * deltaLat) /
                                            (deltaLng * deltaLng + deltaLat * deltaLat)
                                when {
                                    fraction <= 0.0 -> SphericalUtil.computeDistanceBetween(point, start)
                                    fraction >= 1.0 -> SphericalUtil.computeDistanceBetween(point, end)
                                    else -> SphericalUtil.computeDistanceBetween(
                                        point,
                                        LatLng(
                                            (end.latitude - start.latitude) * fraction + start.latitude,
                                            (end.longitude - start.longitude) * fraction + start.longitude
                                        )
                                    )
                                }
                            }

                            if (distance > maxDistance) {
                                maxDistance = distance
                                maxIndex = i
                            }
                        }
                        // Split at the farthest point and process both halves. Spans with no point
                        // beyond epsilon drop all of their interior points.
                        if (maxDistance > epsilon) {
                            valid[maxIndex] = maxDistance
                            stackIndexes.push(intArrayOf(current[0], maxIndex))
                            stackIndexes.push(intArrayOf(maxIndex, current[1]))
                        }
                    }
                }
                // This restores the exact closing point, so the kept ring ends where it starts.
                if (isClosed) {
                    incrementalIndex?.let { coordinates.removeAt(coordinates.size - 1) }
                    coordinates.add(incrementalIndexValue!!)
                }
                val points = mutableListOf<LatLng>()
                coordinates.forEachIndexed { index: Int, p: LatLng ->
                    if (valid[index] != 0.0) {
                        points.add(p)
                    }
                }
                polygonOptions.addPoints(points)
                // Each matching placemark overwrites this, so only the last one processed remains.
                kmlPolygonOptions = polygonOptions
                kmlPolygonOptions?.points?.let { points ->
                    val bounds = MapUtility.getBoundingBox(points)
                    bounds?.let {
                        kmlPolygonBounds = LatLngBounds(it.first, it.second)
                    }
                }
                isOrderExist()
            }
        }
    }

    fun getLaneSurveyRoadIDs(
        laneID: Long,
        roadID: Long,
        surveyTypeId: Int,
    ) =
        MutableLiveData<Pair<List<VisionRoadsList>?, List<UCLRoadsList>?>>().also {
            Timber.d("currentUserSurveyType $currentUserSurveyType")
            viewModelScope.launch {
                surveyorLocalServiceRepository.getLaneSurveyRoadIDs(
                    roadID,
                    surveyTypeId,
                    laneID,
                    it
                )
            }
        }

    var mapType: MutableLiveData<Int>? = null
        private set

    var kmlPolygonOptions: PolygonOptions? = null
        private set
    var kmlPolygonBounds: LatLngBounds? = null
        private set

    var locationList: MutableSet<Location> = mutableSetOf()

}
