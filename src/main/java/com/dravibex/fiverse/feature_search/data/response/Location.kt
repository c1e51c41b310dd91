/*
 * Holds a lat and lng pair; both are nullable and default to null.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Location(
    var lat: Double? = null,
    var lng: Double? = null
)
