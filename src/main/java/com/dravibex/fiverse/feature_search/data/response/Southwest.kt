/*
 * Holds a latitude and longitude pair; both may be null and default to null.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Southwest(
   var lat: Double? = null,
   var lng: Double? = null
)
