/*
 * Pairs a remark's text with its code in a pole form's remarks.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

data class Remark(
    val remark: String,
    val remarkCode: String
)
