/*
 * Clears all stored feasibility metadata through the local repository.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

internal suspend fun FeasibilityLayerSharedViewModel.runDeleteAllMetaData() =
    feasibilityLocalServiceRepository.deleteAllMetaData()
