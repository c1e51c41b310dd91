/*
 * Moshi-serializable three-field envelope; param3 has the caller-chosen type T, and every field
 * defaults to null.
 */
package com.dravibex.fiverse.feature_user.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonEncryptedDto<T>(
    val param1: String? = null,
    val param2: String? = null,
    val param3: T? = null
)
