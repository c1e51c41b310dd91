/*
 * Deletes all stored feasible data entries through the local repository.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

internal suspend fun FeasibilityLayerSharedViewModel.runDeleteFeasibilityData() =
    feasibilityLocalServiceRepository.deleteAllFeasibleDataEntries()
