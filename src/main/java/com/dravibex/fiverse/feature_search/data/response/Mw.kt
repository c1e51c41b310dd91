/*
 * Stores one labelled location record with coordinates and distance; every property is nullable
 * and defaults to null, so partial data still builds.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Mw(
    var id: Int? = null,
    var circleSiteId: String? = null,
    var label: String? = null,
    var circle: String? = null,
    var pop: String? = null,
    var lat: Double? = null,
    var long: Double? = null,
    var locationCode: String? = null,
    var dateConsidered: String? = null,
    var fileName: String? = null,
    var distance: Double? = null
)
