package com.dravibex.fiverse.surveyor.domain.model

data class VisionLayerFetchOptions(
    val performSurvey: Boolean
) {
    // planning, marketing and final are always true and take part in hashCode and toString
    override fun hashCode(): Int {
        var result = true.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + true.hashCode()
        // Boolean true hashes to 1231, so the three constant terms fold to 1222383 and only
        // performSurvey changes the result.
        return result * 31 + performSurvey.hashCode()
    }

    override fun toString(): String =
        "VisionLayerFetchOptions(planning=true, marketing=true, final=true, performSurvey=$performSurvey)"
}
