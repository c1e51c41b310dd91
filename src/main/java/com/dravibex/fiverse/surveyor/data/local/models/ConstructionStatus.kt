/*
 * Represents a construction status as an id and a title, with equality, hashing and text all based
 * on both values.
 */
package com.dravibex.fiverse.surveyor.data.local.models

class ConstructionStatus(
    val statusId: Long,
    val statusTitle: String
) {
    /**
     * Equal only when both the id and the title match, so the same id with a different title
     * counts as a different status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ConstructionStatus)
            return false

        if (statusId != other.statusId)
            return false
        if (statusTitle != other.statusTitle)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusId.hashCode()
        result = 31 * result + statusTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConstructionStatus(id=$statusId, title=$statusTitle)"
    }
}
