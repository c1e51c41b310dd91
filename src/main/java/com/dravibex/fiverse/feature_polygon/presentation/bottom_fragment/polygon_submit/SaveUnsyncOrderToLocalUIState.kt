/*
 * Holds an error message and code, an optional response string and a required loading flag.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit

data class SaveUnsyncOrderToLocalUIState(
    val error: String = "",
    val localStateResponse : String?=null,
    val isLoading : Boolean,
    val code: String =""
)
