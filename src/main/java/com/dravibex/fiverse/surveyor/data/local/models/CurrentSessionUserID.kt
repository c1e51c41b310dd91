/*
 * Carries four nullable user ids, one each for the marketing, planning, final and other slots, and
 * compares and hashes them by value.
 */
package com.dravibex.fiverse.surveyor.data.local.models

class CurrentSessionUserID(
    val marketingUserId: Int?,
    val planningUserId: Int?,
    val finalUserId: Int?,
    val otherUserId: Int?
) {
    /**
     * Nullable Ints compare with ==, so two nulls in the same slot count as a match, while null
     * never equals a number.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CurrentSessionUserID)
            return false

        if (marketingUserId != other.marketingUserId)
            return false
        if (planningUserId != other.planningUserId)
            return false
        if (finalUserId != other.finalUserId)
            return false
        if (otherUserId != other.otherUserId)
            return false

        return true
    }

    /**
     * A null id adds 0 to the hash, so a null slot and a slot holding 0 hash alike, but equals
     * still tells them apart.
     */
    override fun hashCode(): Int {
        var result = marketingUserId?.hashCode() ?: 0
        result = 31 * result + (planningUserId?.hashCode() ?: 0)
        result = 31 * result + (finalUserId?.hashCode() ?: 0)
        result = 31 * result + (otherUserId?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels are shortened, and otherUserId prints as others.
     */
    override fun toString(): String {
        return "CurrentSessionUserID(marketing=$marketingUserId, planning=$planningUserId, final=$finalUserId, others=$otherUserId)"
    }
}
