/*
 * Wraps one nullable open-now flag, so null stays distinct from false.
 */
package com.dravibex.fiverse.feature_search.data.response

data class OpeningHours(
    var openNow: Boolean? = null
)
