/*
 * Closed set of actions the manhole form screen can send: save details, load details, or replace a
 * manhole's images. Because the class is sealed, a `when` over it can cover every case.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

sealed class ManholeFormEvent {
    /**
     * Carries one save request; manholePrimaryId and remarks may be null, and the other
     * identifiers are required.
     */
    data class AddManholeFormDetails(
        val manholePrimaryId: String?,
        val orderId: String,
        val manholeId: String,
        val remarks: String?,
        val latLng: String,
        val surveyTypeId: Int,
        val imagesPath: String? = "",
    ) : ManholeFormEvent()

    data class GetManholeFormDetails(
        val orderId: String,
        val surveyTypeId: Int,
        val manholeId: String,
    ) : ManholeFormEvent()


    /**
     * Identifies the target by user, order, manhole and survey type.
     */
    data class UpdateManholeImages(
        val userId: String,
        val orderId: String,
        val manholeId: String,
        val surveyorTypeId: Int,
        val imagesEntityList: MutableList<LocalImageEntity>

    ) : ManholeFormEvent()
}
