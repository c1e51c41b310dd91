/*
 * Pairs an operator name with its home-pass count, both optional strings.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class CompetitorInfo(
    val homePassCount: String? = null,
    val operatorName:String?=null
)
