package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl

/**
 * Throws ClassCastException unless the injected repository is PolygonRepositoryImpl; passes true
 * where the UI variant passes null.
 */
private suspend fun CreatePolygonViewModel.updateSubPolygonDetailsAction(orderId: String, subPolygonId: Long, name: String, remark: String) {
    (polygonRepository as PolygonRepositoryImpl).updateOrderDetails(orderId, subPolygonId, name, remark, true)
}
