/*
 * Parcelable pair of order id and request type, both defaulting to null.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RaiseRequest(
    val orderId: String? = null,
    val requestType: String? = null
) : Parcelable
