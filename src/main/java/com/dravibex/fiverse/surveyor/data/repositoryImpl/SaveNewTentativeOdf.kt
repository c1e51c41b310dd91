/*
 * Follows the same Loading, insert, Success-or-Error sequence as the fat save, but for one ODF,
 * and logs the record at error level before the insert.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<ResponseState<String>>.saveNewTentativeOdf(
    odf:VisionOdf,
    surveyorLocalServiceRepositoryImpl: SurveyorLocalServiceRepositoryImpl
) {

    emit(ResponseState.Loading())

    try {
        // Timber applies this tag only to the next log call on this thread, which is the one
        // below.
        Timber.tag("saveNewOdf")
        Timber.e("VisionODF: $odf")
        surveyorLocalServiceRepositoryImpl.surveyorLocalServiceDao.insertOdfs(listOf(odf))
        emit(ResponseState.Success("Odf saved successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ResponseState.Error(message = e.message.toString()))
    }
}
