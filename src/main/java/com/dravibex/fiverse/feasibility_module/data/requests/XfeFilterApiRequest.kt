/*
 * Holds four filter sections, each with its own paging, search and selected values.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

data class XfeFilterApiRequest(
    val circleName: XfeFilterRequestData,
    val gridId: XfeFilterRequestData,
    val remarks: XfeFilterRequestData,
    val townName: XfeFilterRequestData
) {
    companion object {
        /**
         * Every section starts at page 1 with limit 20 and nothing selected.
         */
        fun initialData() = XfeFilterApiRequest(
            circleName = XfeFilterRequestData(),
            gridId = XfeFilterRequestData(),
            remarks = XfeFilterRequestData(),
            townName = XfeFilterRequestData()
        )
    }
}
