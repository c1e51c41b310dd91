/*
 * Optional sorting setting that holds only a direction, given as a string that defaults to null.
 */
package com.dravibex.fiverse.feature_orders.data.requests

import androidx.annotation.Keep

@Keep
data class SortingCriteria(
    val direction: String? = null
)
