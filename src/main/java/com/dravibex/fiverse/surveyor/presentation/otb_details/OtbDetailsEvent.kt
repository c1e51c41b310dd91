/*
 * Lists the two requests the OTB details screen raises, loading saved details or saving them;
 * being sealed, a when over it needs no else branch.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details

sealed class OtbDetailsEvent {
    data class GetOtbDetails(
        val orderId: String,
        val otbId: String,
        val surveyorTypeId: Int
    ) : OtbDetailsEvent()

    data class AddOtbDetails(
        val otbPrimaryId: String? = null,
        val orderId: String,
        val otbId: String,
        val cableNameId: String?,
        val cableTypeId: String?,
        val homePassCount: String?,
        val latLng: String,
        val surveyorTypeId: Int
    ) : OtbDetailsEvent()
}
