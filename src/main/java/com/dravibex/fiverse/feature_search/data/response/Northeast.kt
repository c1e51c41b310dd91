/*
 * Holds a latitude and longitude pair; either stays null when not supplied.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Northeast(
    var lat: Double? = null,
    var lng: Double? = null
)
