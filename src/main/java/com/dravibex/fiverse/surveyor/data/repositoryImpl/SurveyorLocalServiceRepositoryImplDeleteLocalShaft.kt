/*
 * Deletes the shaft matching the given ID, order, user, tower and name, emitting Loading before
 * the delete and Success after it.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<String>>.deleteLocalShaft(
    repository: SurveyorLocalServiceRepositoryImpl,
    shaftId: Long,
    orderId: String,
    userId: Long,
    towerId: Long,
    shaftName: String
) {
    emit(ResponseState.Loading())
    // There is no try block here, so a DAO exception ends the flow instead of emitting an Error
    // state.
    repository.surveyorLocalServiceDao.deleteShaft(
        shaftId,
        orderId,
        userId,
        towerId,
        shaftName
    )
    emit(ResponseState.Success("Delete Successful"))
}
