/*
 * Loads unsynced survey entities and logs them, then shows a snackbar when there are none or a
 * dialog listing them.
 */
package com.dravibex.fiverse.surveyor.presentation

import timber.log.Timber

internal suspend fun showUnsyncStatus(fragment: SurveyorFragment) {
    val entities = fragment.viewModel.getUnSyncSurveyEntities()
    val logger = Timber
    // A Timber tag applies only to the next log call.
    logger.tag("UnSyncSuveryor")
    logger.d("Unsynced Status: $entities")

    if (entities.isEmpty()) {
        fragment.showUnsyncDataSnackbar()
    } else {
        fragment.showUnsyncDataDialog(entities)
    }
}
