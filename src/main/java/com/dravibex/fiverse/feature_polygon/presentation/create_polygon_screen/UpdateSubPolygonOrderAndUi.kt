package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonState
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonUiState
import kotlinx.coroutines.flow.update

private suspend fun CreatePolygonViewModel.updateSubPolygonOrderAndUiAction(orderId: String, subPolygonId: Long, name: String, remark: String) {
    val repository = polygonRepository as PolygonRepositoryImpl
    // Runs before the state update, so if this call throws, the displayed list keeps its old
    // values.
    repository.updateOrderDetails(orderId, subPolygonId, name, remark, null)

    // Update UI state as well
    _fetchSubPolygons.update { currentState ->
        val updatedSubPolygons = currentState.subPolygons.map {
            // Every entry with a matching id is replaced; if none matches, the list is unchanged.
            if (it.subPolygonId == subPolygonId) {
                it.copy(name = name, remark = remark)
            } else {
                it
            }
        }
        currentState.copy(subPolygons = updatedSubPolygons)
    }
}
