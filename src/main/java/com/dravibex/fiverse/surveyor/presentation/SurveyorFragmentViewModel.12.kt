package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.utils.SurveyorMapOptionsHelper
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.utils.parseLatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.google.android.gms.maps.model.PatternItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    private val mapOptionsHelper: SurveyorMapOptionsHelper
) : ViewModel() {

    var selectedMapLayers: MutableLiveData<*>? = null
        private set
    lateinit var snappedToRoadState: SharedFlow
        private set
    lateinit var onDefaultFilterChangeListener: MutableSharedFlow
        private set
    lateinit var roadTraversing: SharedFlow
        private set
    var orderID: String? = null
        private set

    private var currentUserID: Int? = null

    private lateinit var currentUserSurveyType: SurveyType

    private lateinit var validations: List<DataValidation>

    // Tags have the form "<entity type>@<entity id>".
    suspend fun getMarkerLocationFromDB(tag: String): LatLng {
        // A tag without '@' yields one piece, so both first() and last() are the whole tag.
        val splitTag = tag.split('@')
        return when {
            // Types are matched with contains, not equality, and branches are tried top to bottom.
            // If one type value is contained in another, the earlier branch takes the tag, so keep
            // the order in mind when adding types.
            splitTag.first().contains(EntityType.FAT.value) -> {
                val fat = surveyorLocalServiceRepository.getVisionFatsById(
                    virtualFatId = splitTag.last(),
                    userId = this.currentUserID ?: 0,
                    orderId = orderID ?: "0"
                )
                if (fat == null) {
                    LatLng(0.0, 0.0)
                } else {
                    // An updated position wins over the original one. A missing part becomes 0 on
                    // its own, so a half-set pair can give a point such as (12.5, 0.0).
                    val latitude: Number = fat.updatedLat ?: fat.originalLocation?.latitude ?: 0
                    val longitude: Number =
                        fat.updatedLng ?: fat.originalLocation?.longitude ?: 0

                    LatLng(latitude.toDouble(), longitude.toDouble())
                }
            }

            // This and the later branches read currentUserSurveyType, which throws if it has not
            // been set yet.
            splitTag.first().contains(EntityType.POLE.value) -> {
                val pole = surveyorLocalServiceRepository.getPoleFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualPoleId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.TENTATIVE_ODF.value) -> {
                val pole = surveyorLocalServiceRepository.getOdfFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualOdfId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.OTB.value) -> {
                val pole = surveyorLocalServiceRepository.getOtbFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualOtbId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.MANHOLE.value) -> {
                val pole = surveyorLocalServiceRepository.getManholeFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualManholeId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.HANDHOLE.value) -> {
                val pole = surveyorLocalServiceRepository.getHandholeFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualHandholeId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.ROAD_CLOSURE.value) -> {
                val pole = surveyorLocalServiceRepository.getRoadClosureFormEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualRoadClosureId = splitTag.last(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.HOUSE_PIN.value) -> {
                // House pin ids must be numeric. toLong throws NumberFormatException otherwise.
                val pole = surveyorLocalServiceRepository.getHousePinEntityById(
                    userId = currentUserID.toString(),
                    surveyId = orderID ?: "0",
                    virtualHousePinId = splitTag.last().toLong(),
                    surveyTypeId = currentUserSurveyType.value
                )
                pole?.latLng?.let { parseLatLng(it) } ?: LatLng(0.0, 0.0)
            }

            splitTag.first().contains(EntityType.ROAD_MARKER.value) -> {
                val pole = surveyorLocalServiceRepository.getWorkOrderRoadMarkerFormEntityById(
                    surveyOrderId = splitTag.last(),
                    orderId = orderID?.toInt() ?: 0,
                    userId = this.currentUserID ?: 0,
                    surveyTypeId = this.currentUserSurveyType.value
                )
                if (pole != null && pole.latLng != null) {
                    pole.latLng.let { parseLatLng(it) }
                } else {
                    LatLng(0.0, 0.0)
                }
            }

            else -> LatLng(0.0, 0.0)
        }

    }

    /**
     * Returns the configured value and message for key, or (defaultValue, null) when no entry
     * matches. For example, a missing key with default 5.0 gives (5.0, null). An empty message is
     * also turned into null. This throws if validations has not been set.
     */
    fun getMasterDataValidation(
        key: String, defaultValue: Double
    ): Pair<Double, String?> {
        val range = validations.firstOrNull { it.key == key }
        Timber.tag("Range value:")
        Timber.d(range.toString())

        return Pair(range?.validation ?: defaultValue, range?.message?.ifEmpty { null })
    }

    suspend fun getRoadInfo(roadId: Long, surveyTypeId: Int): MutableLiveData<VisionRoad> {
        val road = MutableLiveData<VisionRoad>()
        // The await right after async suspends the caller until the IO read finishes. Only the
        // database work runs on the IO dispatcher.
        val updated = viewModelScope.async(Dispatchers.IO) {
            surveyorLocalServiceRepository.getRoadInfo(roadId, surveyTypeId)
        }.await()
        Timber.tag("getRoadInfo")
        Timber.e("roadId: $roadId, surveyTypeId: $surveyTypeId, road: $updated")
        val firstRoad = updated.firstOrNull()
        // Only the first matching road is used. With no match, the LiveData is returned with no
        // value set.
        if (firstRoad != null) {
            road.m(firstRoad)
        }
        return road
    }

    fun getRoadPattern(width: Double?): List<PatternItem> {
        return mapOptionsHelper.getRoadOptions(width).G
    }
}
