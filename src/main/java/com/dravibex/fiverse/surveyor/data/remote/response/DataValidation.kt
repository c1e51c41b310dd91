/*
 * Holds a keyed value with a numeric validation figure, its unit, a required flag and message
 * texts.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class DataValidation(
    val key: String? = null,
    val value: String? = null,
    val validation: Double? = null,
    val unit: String? = null,
    val isRequired: Boolean = false,
    val message: String? = null,
    val validationText: String? = null
)
