/*
 * Stores a building outline as a vision building: it computes the polygon centroid, puts outline
 * and centroid into a Building tagged with the Source.MISSING_LAYER layer name, wraps that in a
 * VisionBuilding for the model's user, order and survey type, and has the DAO insert it.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.utils.utilities.MapUtility
import timber.log.Timber

internal suspend fun addBuildingInVision(buildingId: Long, model: SurveyorFragmentViewModel, list: List<LatLng>) {
    val position: LatLng = MapUtility.centroid(list) //calling the function to find the polygon centroid of whole building.
    // Timber applies a tag only to the next log call, so the tag is set again before each log
    // line.
    Timber.tag("addBuildingInVision")
    Timber.e("missing building centroid: lat->${position.latitude}")
    // Centroid text is "lat, lng", so 12.5 and 77.6 give "12.5, 77.6"; each vertex becomes a
    // two-item [lat, lng] list.
    val building = Building(
        building_cetroid_lat_long = "${position.latitude}, ${position.longitude}",
        building_id = buildingId,
        building_polygon = list.map { listOf(it.latitude, it.longitude) }.toList(),
        source = Source.MISSING_LAYER.layerName
    )
    // A null user ID falls back to 0 and a null order ID to "0".
    val newBuilding = VisionBuilding(
        userId = model.currentUserID ?: 0,
        orderId = model.orderID ?: "0",
        buildingData = building,
        location = position,
        surveyTypeId = model.currentUserSurveyType.getSurveyTypeId()
    )
    Timber.tag("addBuildingInVision")
    Timber.e("missing newBuilding : $newBuilding")
    ((model.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
        .insertVisionBuildings(listOf(newBuilding))
}
