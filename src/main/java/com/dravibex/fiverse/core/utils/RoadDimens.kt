/*
 * Holds the road and divider stroke widths used on the map and recomputes them from a map of named
 * overrides keyed per device type.
 */
package com.dravibex.fiverse.core.utils

import timber.log.Timber

object RoadDimens {
    var deviceType = "Mobile"

    var wideRoadWidth = 18f
    var normalRoadWidth = 10f
    var dividerWidth = 3f
    var laneSurveyRoadWidth = 14f
    var selectedLaneSurveyRoadWidth = 20f
    val tabletScale = 2f

    /**
     * A positive override is used unscaled; otherwise a Tablet doubles the base. With base 10,
     * override 12 gives 12, while override 0 or null gives 20 on Tablet and 10 elsewhere.
     */
    fun resolveDimen(base: Float, override: Float?): Float = when {
        override != null && override > 0f -> override
        deviceType == "Tablet" -> base * tabletScale
        else -> base
    }

    fun updateDimens(dimens: LinkedHashMap<String, Float>) {
        // Keys embed deviceType as it is at call time, so it must be set before this runs; keys
        // missing from the map fall back to the defaults.
        val wideRoadDimenKey = "Dimnsn_Wide_Road_$deviceType"
        val normalRoadDimenKey = "Dimnsn_Normal_Road_$deviceType"
        val dividerDimenKey = "Dimnsn_Divider_$deviceType"
        val laneSurveyDimenKey = "Dimnsn_Lane_Survey_Road_$deviceType"
        val selectedLaneDimenKey = "Dimnsn_Selected_Lane_Survey_Road_$deviceType"

        val wideRoadVal = dimens[wideRoadDimenKey]
        val normalRoadVal = dimens[normalRoadDimenKey]
        val dividerVal = dimens[dividerDimenKey]
        val laneSurveyVal = dimens[laneSurveyDimenKey]
        val selectedLaneVal = dimens[selectedLaneDimenKey]

        Timber.tag("DimenUpdate")
        Timber.d("Wide Road Value: $wideRoadVal")
        Timber.tag("DimenUpdate")
        Timber.d("Normal Road Value: $normalRoadVal")
        Timber.tag("DimenUpdate")
        Timber.d("Divider Value: $dividerVal")
        Timber.tag("DimenUpdate")
        Timber.d("Lane Survey Road Value: $laneSurveyVal")
        Timber.tag("DimenUpdate")
        Timber.d("Selected Lane Survey Road Value: $selectedLaneVal")

        // Defaults are passed as literals, not the current fields, so every call recomputes each
        // width from scratch instead of compounding the tablet scale.
        wideRoadWidth = resolveDimen(18f, wideRoadVal)
        normalRoadWidth = resolveDimen(10f, normalRoadVal)
        dividerWidth = resolveDimen(3f, dividerVal)
        laneSurveyRoadWidth = resolveDimen(14f, laneSurveyVal)
        selectedLaneSurveyRoadWidth = resolveDimen(20f, selectedLaneVal)
    }
}
