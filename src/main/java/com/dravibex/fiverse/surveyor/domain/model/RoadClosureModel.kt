/*
 * Carries one road closure's details, with every field nullable and its creation and update times
 * held as Long milliseconds.
 */
package com.dravibex.fiverse.surveyor.domain.model

data class RoadClosureModel(
    val id: String?,
    val roadClosureId: String?,
    val closureTypeId: String?,
    val date: String?,
    val remarks: String?,
    val location: String?,
    val latLng: String?,
    val createAtTimeMillis: Long?,
    val updateAtTimeMillis: Long?
)
