/*
 * Labelled point with coordinates and distance; every property is nullable, defaulting to null.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Odf(
    var id: Int? = null,
    var label: String? = null,
    var fdt: String? = null,
    var lat: Double? = null,
    var long: Double? = null,
    var distance: Double? = null
)
