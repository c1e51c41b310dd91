/*
 * Stores a metadata row for the current user with the current time and the given timestamp as
 * last-synced time, then returns SYNCED.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.visionDataStatus(
    timestampText: String
): SurveyorSession {
   Timber.i("Time diff2:")
    Timber.d(System.currentTimeMillis().toString())

    val newImportSession = SurveyorMetaDataEntity(
        userID = getCurrentUserID(),
        currentTimeMillis = System.currentTimeMillis(),
        lastSyncedTimeMillis = timestampText.toLong()
    )
    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.insertSurveyorMetaData(
        newImportSession
    )

    Timber.i("Time diff3:")
    Timber.d(System.currentTimeMillis().toString())
    return SurveyorSession.SYNCED
}
