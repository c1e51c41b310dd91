/*
 * Plain holder for one count, marker icon and name entry.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class ResultArray(
    var count: String? = null,
    var markerIcon: String? = null,
    var name: String? = null
) {

}
