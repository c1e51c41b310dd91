/*
 * Requests a handhole form screen sends to its view model: save a handhole's details, load them by
 * order, survey type and handhole, or update a handhole's stored images.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class HandholeFormEvent {
    /**
     * Only handholePrimaryId may be null. imagesPath is an empty string when the caller passes
     * none.
     */
    data class AddHandholeFormDetails(
        val handholePrimaryId: String?,
        val orderId: String,
        val handholeId: String,
        val remarks: String,
        val latLng: String,
        val surveyTypeId: Int,
        val imagesPath: String = "",
    ) : HandholeFormEvent()

    data class GetHandholeFormDetails(
        val orderId: String,
        val surveyTypeId: Int,
        val handholeId: String,
    ) : HandholeFormEvent()

    data class UpdateHandholeImages(
        val userId: String,
        val orderId: String,
        val handholeId: String,
        val surveyorTypeId: Int,
        val imagesEntityList: List<LocalImageEntity>
    ) : HandholeFormEvent()
}
