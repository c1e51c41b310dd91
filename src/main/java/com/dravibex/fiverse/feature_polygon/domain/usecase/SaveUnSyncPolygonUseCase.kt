/*
 * Saves an order locally for a later sync, as a flow that emits one result. A new order id stores
 * the given entity. An id already stored keeps its row and takes only the new locality, date and
 * status. Every failure ends as an Error with status 5.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase

import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveUnSyncPolygonUseCase constructor(private val polygonRepository: PolygonRepository) {
    operator fun invoke(unSyncOrderEntity: UnSyncOrderEntity): Flow<ResponseState<String>> = flow {
        try {
            unSyncOrderEntity.orderId?.let {
                // The cast reaches the DAO directly. Any other repository type throws here and
                // ends in the generic catch. After the cast, Kotlin smart-casts polygonRepository,
                // so the saves below need no cast.
                val existingData =
                    (polygonRepository as PolygonRepositoryImpl).polygonDao.getUnSyncOrderById(
                        it
                    )
                if (existingData == null) {
                    polygonRepository.polygonDao.saveUnSyncOrder(entity = unSyncOrderEntity)
                } else {
                    // Keep the stored order and refresh only its locality, date and status
                    polygonRepository.polygonDao.saveUnSyncOrder(
                        existingData.copy(
                            localityName = unSyncOrderEntity.localityName,
                            updatedDate = unSyncOrderEntity.updatedDate,
                            statusName = unSyncOrderEntity.statusName,
                        )
                    )
                }
                emit(ResponseState.Success("Polygon save successfully"))
            }?: run{
                // Runs only when orderId is null, since the let block ends with emit, whose Unit
                // result is never null.
                throw InvalidInputFieldException("Order details is not available")}
        } catch (e: InvalidInputFieldException) {
            // Only this branch forwards the exception text, so the missing-order message reaches
            // the caller.
            emit(ResponseState.Error(status = 5, message = e.message?:"Something went wrong"))
        } catch (e: Exception) {
            emit(ResponseState.Error(status = 5, message = "Something went wrong"))
        }
    }
}
