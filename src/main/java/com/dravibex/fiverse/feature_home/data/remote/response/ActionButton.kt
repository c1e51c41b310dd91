/*
 * Carries an action button's label, status code, type and optional rejection remarks.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import androidx.annotation.Keep

@Keep
data class ActionButton(
    val label: String,
    val statusCode: String,
    val type: String,
    val rejectionRemark: List<RejectRemark>? = null
)
