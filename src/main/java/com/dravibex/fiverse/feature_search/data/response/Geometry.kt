/*
 * Pairs a Location with a Viewport; each defaults to a new empty instance rather than null.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Geometry(
    var location: Location? = Location(),
    var viewport: Viewport? = Viewport()
)
