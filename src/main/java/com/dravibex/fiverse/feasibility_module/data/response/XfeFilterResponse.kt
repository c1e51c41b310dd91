/*
 * Groups four optional filter pages, one each for circle name, town name, grid id and remarks.
 */
package com.dravibex.fiverse.feasibility_module.data.response

data class XfeFilterResponse(
    val circleName: XfeFilterResponseData? = null,
    val townName: XfeFilterResponseData? = null,
    val gridId: XfeFilterResponseData? = null,
    val remarks: XfeFilterResponseData? = null
)
