/*
 * Carries a labelled site's status, type, coordinates and distance; each property defaults to
 * null, so partial input still builds.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Olt(
    var id: Int? = null,
    var key: String? = null,
    var state: String? = null,
    var label: String? = null,
    var rsu: String? = null,
    var siteType: String? = null,
    var lat: Double? = null,
    var long: Double? = null,
    var status: String? = null,
    var distance: Double? = null
)
