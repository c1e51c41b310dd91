package com.dravibex.fiverse.surveyor.domain.model

/**
 * Holds both free-text remarks and a remarkList, and every field is nullable.
 */
data class HandholeFormModel(
    val id: String?,
    val manholeId: String?,
    val remarks: String?,
    val imagesPath: String?,
    val latLng: String?,
    val remarkList: List<Remarks>?,
    val createAtTimeMillis: Long?,
    val updateAtTimeMillis: Long?
)
