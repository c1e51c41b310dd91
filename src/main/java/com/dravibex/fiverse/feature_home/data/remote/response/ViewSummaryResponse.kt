/*
 * Holds a title and a list of ResultArray entries, empty by default.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class ViewSummaryResponse(
    var resultArray: ArrayList<ResultArray> = arrayListOf(),
    var title: String? = null

) {

}
