/*
 * Stores a commercial building form locally and reports progress as ResponseState values. As an
 * extension on the repository, it reaches the DAO directly.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing runs until collected. Each collection emits Loading, stores the form, then
 * Success.
 */
internal suspend fun<E : Any> SurveyorLocalServiceRepositoryImpl.setCommercialBuildingData(
    commercialBuildingFormEntity: CommercialBuildingFormEntity
): Flow<ResponseState<E?>> = flow {
    emit(ResponseState.Loading())
    try {
        surveyorLocalServiceDao.insertCommercialBuildingForm(commercialBuildingFormEntity)
        // E is left to the caller and the insert returns nothing, so Success always carries null.
        emit(ResponseState.Success(null))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(
            ResponseState.Error(
                message = e.message.toString()
            )
        )
    }
}
