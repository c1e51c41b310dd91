package com.dravibex.fiverse.surveyor.presentation

import logging.AppLogger
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

/**
 * Stores a session row for the current user, from now until the parsed end time. Returns SYNCED
 * whenever the insert completes.
 */
suspend fun SurveyorFragmentViewModel.visionSessionStatus(
    timestampText: String
): SurveyorSession {
   AppLogger.logger.info("Time diff2:")
    AppLogger.logger.debug(System.currentTimeMillis().toString())

    // timestampText must be a whole number. Otherwise toLong throws NumberFormatException before
    // anything is inserted.
    val newImportSession = SurveyorMetaDataEntity(
        userID = getCurrentUserID(),
        timestamp = System.currentTimeMillis(),
        endTime = timestampText.toLong()
    )
    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.insertSurveyorMetaData(
        newImportSession
    )

    AppLogger.logger.info("Time diff3:")
    AppLogger.logger.debug(System.currentTimeMillis().toString())
    return SurveyorSession.SYNCED
}
