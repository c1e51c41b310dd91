/*
 * Lists the three requests for a road closure: add its details, update its images, or fetch it by
 * order, surveyor type and closure id. Because the class is sealed, a when over these subclasses
 * can be exhaustive.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

sealed class RoadClosureEvent {

    data class AddRoadClosure(
        val roadClosurePrimaryId: String?,
        val orderId: String,
        val roadClosureId: String,
        val closureTypeId: String,
        val date: String,
        val remarks: String,
        val latLng: String,
        val surveyorTypeId: Int
    ): RoadClosureEvent()

    /**
     * Unlike UpdatePoleImages, this takes a MutableList, so the receiver is handed a list it can
     * modify.
     */
    data class UpdateRoadClosureImages(
        val userId: String,
        val orderId: String,
        val roadClosureId: String,
        val surveyorTypeId: Int,
        val imagesEntityList: MutableList<LocalImageEntity>
    ): RoadClosureEvent()

    data class GetRoadClosure(
        val orderId: String,
        val surveyorTypeId: Int,
        val roadClosureId: String
    ): RoadClosureEvent()

}
