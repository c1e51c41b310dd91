/*
 * Holds one form field's unit cost, counts and total; var properties can be changed in place, and
 * all properties default to null or false.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class BoqFormDto(
    var costPerUnit: String? = null,
    val fieldId: String? = null,
    val fieldName: String? = null,
    val modelGeneratedCount: Float? = null,
    var totalCost: Float? = null,
    var userGivenCount: String? = null,
    val customField: Boolean? = false,
    var isCostPerUnitEdited: Boolean? = false,
)
