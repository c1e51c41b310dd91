/*
 * Pairs an Int id with two star-projected sets whose elements callers must cast.
 */
package com.dravibex.fiverse.surveyor.domain.model

data class VisionRoadMappingModel(
    val id: Int,
    val allLatLng: Set<*>,
    val coveredLatLng: Set<*>
)
