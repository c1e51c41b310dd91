/*
 * Suspends while the flow is collected, handing each state to an assign lead collector bound to
 * this fragment.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderUIState
import kotlinx.coroutines.flow.Flow

internal suspend fun CreatePolygonFragment.collectStateSevenItems(
    flow: Flow<SubmitOrderUIState>
) {
    flow.collect(CollectStateSevenItemCollector(this@collectStateSevenItems))
}
