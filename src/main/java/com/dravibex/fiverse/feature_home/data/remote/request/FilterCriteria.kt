/*
 * Holds an optional order id to filter by; it is null by default and can be set later.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

data class FilterCriteria(
    var orderId: String? = null
)
