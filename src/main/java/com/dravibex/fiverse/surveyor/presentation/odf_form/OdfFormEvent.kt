/*
 * Lists every request the ODF form screen can raise: load a saved form, save one, fetch cable
 * types, or store images; being sealed, it lets a when cover all cases without an else.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

sealed class OdfFormEvent {
    data class GetOdfFormDetails(
        val orderId: String,
        val odfId: String,
        val surveyTypeId: Int
    ) : OdfFormEvent()

    /**
     * odfPrimaryId is nullable and imagesPath has a default, so callers may omit the images path.
     */
    data class AddOdfFormDetails(
        val odfPrimaryId: String?,
        val orderId: String,
        val odfId: String,
        val cableType: String,
        val surveyTypeId: Int,
        val remarks: String,
        val latLng: String,
        val createAtTimeMillis: Long,
        val updateAtTimeMillis: Long,
        val imagesPath : String ="",
    ) : OdfFormEvent()

    data object GetCableTypeList : OdfFormEvent()

    data class UpdateOdfImages(
        val userId: String,
        val orderId: String,
        val odfId: String,
        val surveyorTypeId: Int,
        val imagesEntityList: List<LocalImageEntity>
    ) : OdfFormEvent()
}
