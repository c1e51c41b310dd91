/*
 * Holds a mutable list of Records, empty by default, plus an optional count.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class ChildOrderResponse(
    var records: ArrayList<Records> = arrayListOf(),
    var recordsCount: Int? = null
)
