/*
 * Holds one response record of id, site strings, lat/long coordinates and distance; every property
 * is mutable, nullable and null by default.
 */
package com.dravibex.fiverse.feature_search.data.response

data class FtthRfsPop(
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
