package com.dravibex.fiverse.surveyor.presentation.states

/**
 * visionRoads is a var that defaults to null, which is distinct from an empty list.
 */
data class RoadTraversingState(
    var visionRoads: ArrayList<Any>? = null
)
