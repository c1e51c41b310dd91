/*
 * Lists the three requests the pole-details screen can raise: add a pole's details, update its
 * images, or fetch them. Because the class is sealed, a when over its subclasses can cover every
 * case without an else branch.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

sealed class PoleDetailsEvent {
    /**
     * Only polePrimaryId may be null, and the location is carried as a single latLng string.
     */
    data class AddPoleDetails(
        val polePrimaryId: String?,
        val orderId: String,
        val poleId: String,
        val poleName: String,
        val poleType: String,
        val poleNumber: String,
        val latLng: String,
        val surveyorTypeId: Int
    ) : PoleDetailsEvent()

    data class UpdatePoleImages(
        val userId: String,
        val orderId: String,
        val poleId: String,
        val surveyorTypeId: Int,
        val imagesEntityList: List<LocalImageEntity>
    ) : PoleDetailsEvent()

    data class GetPoleDetails(
        val orderId: String,
        val surveyorTypeId: Int,
        val poleId: String
    ) : PoleDetailsEvent()
}
