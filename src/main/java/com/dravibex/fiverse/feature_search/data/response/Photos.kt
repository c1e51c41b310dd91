/*
 * Mutable photo record holding its size, reference and attribution strings, with attributions
 * defaulting to an empty list.
 */
package com.dravibex.fiverse.feature_search.data.response

data class Photos(
    var height: Int? = null,
    var html_attributions: List<String> = ArrayList(),
    var photo_reference: String? = null,
    var width: Int? = null
)
