package com.dravibex.fiverse.feature_search.data.response

import java.util.ArrayList

/**
 * The lists default to empty, while nextPageToken and status stay null unless set.
 */
data class SearchPlaceResponse(
    var html_attributions: ArrayList<String> = arrayListOf(),
    var nextPageToken: String? = null,
    var results: ArrayList<Results> = arrayListOf(),
    var status: String? = null
)
