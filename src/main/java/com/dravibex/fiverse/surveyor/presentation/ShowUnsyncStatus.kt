package com.dravibex.fiverse.surveyor.presentation

import logging.AppLogger

internal suspend fun showUnsyncStatus(fragment: SurveyorFragment) {
    val entities = fragment.viewModel.getUnSyncSurveyEntities()
    val logger = AppLogger.Logger
    logger.setTag("UnSyncSuveryor")
    logger.log("Unsynced Status: $entities")

    // Nothing pending shows a snackbar; otherwise a dialog lists the unsynced entities.
    if (entities.isEmpty()) {
        fragment.showUnsyncDataSnackbar()
    } else {
        fragment.showUnsyncDataDialog(entities)
    }
}
