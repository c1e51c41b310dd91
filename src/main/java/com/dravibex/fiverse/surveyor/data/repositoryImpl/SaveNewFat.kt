/*
 * Emits Loading, then inserts one fat through the DAO as a single-element list, then emits
 * Success, or Error if the insert throws.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<String>>.saveNewFat(
    surveyorLocalServiceRepositoryImpl: SurveyorLocalServiceRepositoryImpl,
    fat: VisionFat
) {

    emit(ResponseState.Loading())

    try {
        surveyorLocalServiceRepositoryImpl.surveyorLocalServiceDao.insertFats(listOf(fat))
        emit(ResponseState.Success("Fat saved successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        // A null exception message reaches the collector as the text "null".
        emit(ResponseState.Error(message = e.message.toString()))
    }

}
