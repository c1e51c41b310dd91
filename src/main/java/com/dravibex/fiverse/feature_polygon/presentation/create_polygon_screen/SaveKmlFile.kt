/*
 * Builds a KML file info record for an order and status through the view model, then upserts it
 * through the DAO. This requires the repository to be a PolygonRepositoryImpl.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import timber.log.Timber

suspend fun saveKmlFile(
    viewModel: CreatePolygonViewModel,
    orderId: String,
    status: String
) {
    Timber.tag("TAG local").d(orderId)
    Timber.tag("TAG").d(viewModel.createKMLRequest(orderId, status).toString())
    var cfInfo = viewModel.createKMLRequest(orderId, status)
    (viewModel.polygonRepository as PolygonRepositoryImpl).polygonDao.upsertKmlFileInfo(cfInfo)
}
