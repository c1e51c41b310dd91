/*
 * Looks up the stored KML file info for an order, then either saves a new record through the view
 * model or upserts an updated copy of the existing one. The lookup result is handed back through
 * the caller's reference holder.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import kotlin.jvm.internal.Ref
import timber.log.Timber

suspend fun getKmlEntry(
    result: Ref.ObjectRef<KmlFileInfoEntity?>,
    viewModel: CreatePolygonViewModel,
    orderId: String
) {
    // The caller reads the looked-up row through this holder afterwards. It stays null when no row
    // existed, even after a new one is saved.
    result.element =
        (viewModel.polygonRepository as PolygonRepositoryImpl).polygonDao.getKmlFileInfo(orderId)
    if (result.element == null) {
        Timber.tag("TAG local").d(result.element.toString())
        viewModel.saveKmlFile(orderId, viewModel.status.value)

    } else {
        Timber.tag("entry exist").d(result.element.toString())
        val cfInfo = viewModel.updateKMLRequest(result.element!!)
        (viewModel.polygonRepository as PolygonRepositoryImpl).polygonDao.upsertKmlFileInfo(
            cfInfo
        )

    }
    Timber.tag("TAG localghk").d(result.element.toString())
}
