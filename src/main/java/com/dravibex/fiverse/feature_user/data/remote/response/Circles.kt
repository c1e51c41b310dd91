/*
 * Circle item from a remote response; every field defaults to null.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

data class Circles(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null
)
