/*
 * Deletes the towers and shafts that match one tower, order, user, timestamp and level filter. The
 * shafts go in one batch call, then each tower is deleted singly, and exceptions are not caught.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<String>>.deleteTowerAndItsShafts(
    repository: SurveyorLocalServiceRepositoryImpl,
    towerId: Long,
    orderId: String,
    userId: Long,
    level: Int,
    timestamp: Long
) {
    emit(ResponseState.Loading())
    val towers = repository.surveyorLocalServiceDao.getTowers(
        towerId, orderId, userId, timestamp, level
    )
    val shafts =
        repository.surveyorLocalServiceDao.getShaftsForTower(towerId, orderId,userId,timestamp,level)
    repository.surveyorLocalServiceDao.deleteShafts(shafts)
    towers.forEach { repository.surveyorLocalServiceDao.deleteTower(it) }

    // Success is emitted even when both queries returned empty lists.
    emit(ResponseState.Success("Delete Successful"))
}
