/*
 * Holds a surveyor's progress snapshot: a flag for whether the minimum was achieved, plus four
 * nullable percentages. Two of the percentages are named as minimum targets and two as current
 * values, each pair covering roads covered and buildings filled. All five fields take part in
 * value equality, hashing and text.
 */
package com.dravibex.fiverse.surveyor.data.local.models

class CurrentSurveyorProgressData(
    val minimumAchieved: Boolean,
    val minimumCoveredRoadPercentage: Double?,
    val minimumFilledBuildingsPercentage: Double?,
    val coveredRoadsPercentage: Double?,
    val filledBuildingsPercentage: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentSurveyorProgressData) return false

        // Fields are compared in declaration order, and a nullable percentage matches only when
        // both sides are null or both hold the same number, so null never equals 0.0.
        if (minimumAchieved != other.minimumAchieved) return false
        if (minimumCoveredRoadPercentage != other.minimumCoveredRoadPercentage) return false
        if (minimumFilledBuildingsPercentage != other.minimumFilledBuildingsPercentage) return false
        if (coveredRoadsPercentage != other.coveredRoadsPercentage) return false
        if (filledBuildingsPercentage != other.filledBuildingsPercentage) return false

        return true
    }

    /**
     * The Boolean hash seeds the result, and each null percentage folds in 0, so a null and a
     * value whose hash is 0 contribute alike.
     */
    override fun hashCode(): Int {
        var result = minimumAchieved.hashCode()
        result = 31 * result + (minimumCoveredRoadPercentage?.hashCode() ?: 0)
        result = 31 * result + (minimumFilledBuildingsPercentage?.hashCode() ?: 0)
        result = 31 * result + (coveredRoadsPercentage?.hashCode() ?: 0)
        result = 31 * result + (filledBuildingsPercentage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints minimumAchieved under the label isMinimumAchieved, and the other fields under their
     * own names.
     */
    override fun toString(): String {
        return "CurrentSurveyorProgressData(isMinimumAchieved=$minimumAchieved, minimumCoveredRoadPercentage=$minimumCoveredRoadPercentage, minimumFilledBuildingsPercentage=$minimumFilledBuildingsPercentage, coveredRoadsPercentage=$coveredRoadsPercentage, filledBuildingsPercentage=$filledBuildingsPercentage)"
    }
}
