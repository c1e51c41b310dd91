package com.dravibex.fiverse.surveyor.data.remote.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One section of the map filter response: either nested [layers] (when [hasLayers]) or a flat
 * list of [filters]. The section of rank 9 carries the map refresh rate in seconds as [value].
 */
@Parcelize
data class MapFilterData(
    val label: String,
    val rank: Long,
    val hasLayers: Boolean = false,
    val layers: List<Layer>? = null,
    val filters: List<Filter>? = null,
    val value: Int? = null
) : Parcelable {
    fun toFilter(): List<Filter>? = filters
}
