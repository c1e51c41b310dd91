/*
 * Groups four lists of PopSubLayer entries, each defaulting to an empty list when the constructor
 * omits it.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class Pop(
    val cwip: List<PopSubLayer> = emptyList(),
    val ftthRfsPop: List<PopSubLayer> = emptyList(),
    val mobilityRfsPop: List<PopSubLayer> = emptyList(),
    val mw: List<PopSubLayer> = emptyList(),
)
