/*
 * Groups the details of one FAT entry with its remarks and its creation and update times in
 * milliseconds. Every field may be null.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.local.entities.Remark

data class FatDetailsModel(
    val id: String?,
    val fatTypeId: String?,
    val cableType: String?,
    val cablingLane: String?,
    val homePassCount: String?,
    val latLng: String?,
    val source: String?,
    val remarks: List<Remark>?,
    val createAtTimeMillis: Long?,
    val updateAtTimeMillis: Long?
)
