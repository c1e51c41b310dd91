/*
 * Carries one pole's details as nullable fields, with its remarks as a list of Remark entities and
 * its creation and update times as Long milliseconds.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.local.entities.Remark

data class PoleDetailsModel(
    val id: String?,
    val poleId: String?,
    val poleName: String?,
    val poleTypeId: String?,
    val poleLocation: String?,
    val poleNumber: String?,
    val latLng: String?,
    val remarks: List<Remark>?,
    val createAtTimeMillis: Long?,
    val updateAtTimeMillis: Long?
)
