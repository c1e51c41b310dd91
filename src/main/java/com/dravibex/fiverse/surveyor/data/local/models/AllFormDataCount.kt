/*
 * Holds fifteen mutable Int counters, one per form or map item kind, each starting at zero.
 * Equality, hashing and text are all built from the full set of counters, so two tallies with the
 * same numbers behave as the same value.
 */
package com.dravibex.fiverse.surveyor.data.local.models

class AllFormDataCount {
    var commercialBuildingsCount: Int = 0
    var residentialBuildingsCount: Int = 0
    var housingBuildingsCount: Int = 0
    var fatCount: Int = 0
    var laneSurveyCount: Int = 0
    var markersCount: Int = 0
    var tentativeOdfCount: Int = 0
    var polesCount: Int = 0
    var roadsCount: Int = 0
    var otbCount: Int = 0
    var manholeCount: Int = 0
    var handholeCount: Int = 0
    var roadClosureCount: Int = 0
    var startEndPointCount: Int = 0
    var housePinCount: Int = 0

    /**
     * Equal only when all fifteen counters match, and the first mismatch returns false without
     * checking the rest. Because the counters are var, changing one after the object has been put
     * in a HashSet or used as a HashMap key changes its hash and can make it unfindable there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is AllFormDataCount)
            return false

        if (commercialBuildingsCount != other.commercialBuildingsCount)
            return false
        if (residentialBuildingsCount != other.residentialBuildingsCount)
            return false
        if (housingBuildingsCount != other.housingBuildingsCount)
            return false
        if (fatCount != other.fatCount)
            return false
        if (laneSurveyCount != other.laneSurveyCount)
            return false
        if (markersCount != other.markersCount)
            return false
        if (tentativeOdfCount != other.tentativeOdfCount)
            return false
        if (polesCount != other.polesCount)
            return false
        if (roadsCount != other.roadsCount)
            return false
        if (otbCount != other.otbCount)
            return false
        if (manholeCount != other.manholeCount)
            return false
        if (handholeCount != other.handholeCount)
            return false
        if (roadClosureCount != other.roadClosureCount)
            return false
        if (startEndPointCount != other.startEndPointCount)
            return false
        if (housePinCount != other.housePinCount)
            return false

        return true
    }

    /**
     * Folds the counters with the 31-multiplier polynomial in the same order as equals, so equal
     * objects hash alike, and Int overflow simply wraps. Int.hashCode is the value itself, so
     * counters of 2 and 3 in the first two fields give 31*2+3 = 65 before the next fold.
     */
    override fun hashCode(): Int {
        var result = commercialBuildingsCount.hashCode()
        result = 31 * result + residentialBuildingsCount.hashCode()
        result = 31 * result + housingBuildingsCount.hashCode()
        result = 31 * result + fatCount.hashCode()
        result = 31 * result + laneSurveyCount.hashCode()
        result = 31 * result + markersCount.hashCode()
        result = 31 * result + tentativeOdfCount.hashCode()
        result = 31 * result + polesCount.hashCode()
        result = 31 * result + roadsCount.hashCode()
        result = 31 * result + otbCount.hashCode()
        result = 31 * result + manholeCount.hashCode()
        result = 31 * result + handholeCount.hashCode()
        result = 31 * result + roadClosureCount.hashCode()
        result = 31 * result + startEndPointCount.hashCode()
        result = 31 * result + housePinCount.hashCode()
        return result
    }

    /**
     * Prints every counter as name=value in declaration order.
     */
    override fun toString(): String {
        return "AllFormDataCount(commercialBuildingsCount=$commercialBuildingsCount, residentialBuildingsCount=$residentialBuildingsCount, housingBuildingsCount=$housingBuildingsCount, fatCount=$fatCount, laneSurveyCount=$laneSurveyCount, markersCount=$markersCount, tentativeOdfCount=$tentativeOdfCount, polesCount=$polesCount, roadsCount=$roadsCount, otbCount=$otbCount, manholeCount=$manholeCount, handholeCount=$handholeCount, roadClosureCount=$roadClosureCount, startEndPointCount=$startEndPointCount, housePinCount=$housePinCount)"
    }
}
