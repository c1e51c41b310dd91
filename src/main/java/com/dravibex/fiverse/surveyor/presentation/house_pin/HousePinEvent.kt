/*
 * Sealed set of house pin screen events: one asks for details by order, house pin id and survey
 * type. The other carries those same keys plus every form field, most of them nullable.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin

sealed class HousePinEvent {
    data class GetHousePinDetails(
        val orderId: String,
        val housePinId: Long,
        val surveyTypeId: Int
    ) : HousePinEvent()

    /**
     * Counts are Int? while the other fields are String?, so an unfilled field arrives as null
     * rather than a default.
     */
    data class AddHousePinDetails(
        val housePinPrimaryId: String?,
        val orderId: String,
        val housePinId: Long,
        val surveyTypeId: Int,
        val buildingTypeId: String?,
        val buildingName: String?,
        val noOfBuildings: String?,
        val buildingAddress: String?,
        val residentialBuildingTypeId: String?,
        val floorCount: Int?,
        val constructionStatusId: String?,
        val unitsPerFloor: Int?,
        val totalUnits: Int?,
        val latLng: String?,
    ) : HousePinEvent()

}
