/*
 * Holds one record of a search response, with every field nullable and null by default.
 */
package com.dravibex.fiverse.feature_search.data.response

/**
 * A no-argument call yields an instance whose fields are all null.
 */
data class Fat(
    var id: Int? = null,
    var label: String? = null,
    var circle: String? = null,
    var rsu: String? = null,
    var fat: String? = null,
    var cityFat: String? = null,
    var lat: Double? = null,
    var long: Double? = null,
    var distance: Double? = null
)
