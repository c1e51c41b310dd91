/*
 * Holds three optional PlanningData sets that Gson reads from the JSON keys final, marketing and
 * planning.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import com.google.gson.annotations.SerializedName

data class VisionData(
    @SerializedName("final")
    val finalData: PlanningData?,
    @SerializedName("marketing")
    val marketingData: PlanningData?,
    @SerializedName("planning")
    val planningData: PlanningData?
) {
}
