/*
 * Bundles two nullable road lists: missing traversed roads and user-driven vision roads.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class Roads(
    val missing: List<SurveyorTraversedRoadEntity>?,
    val userDriven: List<VisionRoad>?
)
