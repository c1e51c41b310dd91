/*
 * Carries the list of roads being traversed, null until one is set.
 */
package com.dravibex.fiverse.surveyor.presentation.states

import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad

data class RoadTraversingState(
    var visionRoads: ArrayList<VisionRoad>? = null
)
