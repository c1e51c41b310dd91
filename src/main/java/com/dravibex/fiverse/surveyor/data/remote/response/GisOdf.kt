/*
 * One GIS point: id and coordinates required, label and fdt nullable.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class GisOdf(
    val id: Int,
    val label: String? = null,
    val fdt: String? = null,
    val lat: Double,
    val long: Double
)
