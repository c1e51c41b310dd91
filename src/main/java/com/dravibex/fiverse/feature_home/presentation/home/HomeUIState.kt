/*
 * Immutable home-screen snapshot: user names and role, loading flag, remote and local summaries,
 * unsynced polygon orders, and error text with code.
 */
package com.dravibex.fiverse.feature_home.presentation.home

import com.dravibex.fiverse.feature_home.data.remote.response.SummaryData
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity

/**
 * All fields have defaults, so HomeUIState() is an empty, idle state.
 */
data class HomeUIState(
    val userName: String = "",
    val shortName: String = "",
    val roleCode: String = "",
    val kmlDetail: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val orderSummaryData : List<SummaryData>? = null,
    val localSummaryData : SummaryData? = null,
    val unSyncPolygonData : List<UnSyncOrderEntity>? = null,
    val error: String = "",
    val code: String = ""

)
