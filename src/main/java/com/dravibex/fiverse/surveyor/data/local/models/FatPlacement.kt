/*
 * Describes a placement option as a numeric id and a title, with value equality, and keeps a
 * shared list of the two known placements.
 */
package com.dravibex.fiverse.surveyor.data.local.models

class FatPlacement(
    val placementId: Int,
    val placementTitle: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is FatPlacement)
            return false

        if (placementId != other.placementId)
            return false
        if (placementTitle != other.placementTitle)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + placementTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "FatPlacement(id=$placementId, title=$placementTitle)"
    }

    /**
     * The companion list is a var shared across the process, so reassigning it changes the options
     * every reader sees. Its two entries carry ids 11 and 22.
     */
    companion object {
        var placements = listOf(
            FatPlacement(11,"Inside Shaft"),
            FatPlacement(22,"Outside Shaft")
        )
    }
}
