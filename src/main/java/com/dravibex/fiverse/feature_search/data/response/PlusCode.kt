/*
 * Mutable pair of nullable code strings, both null until assigned.
 */
package com.dravibex.fiverse.feature_search.data.response

data class PlusCode(
    var compoundCode: String? = null,
    var globalCode: String? = null
)
