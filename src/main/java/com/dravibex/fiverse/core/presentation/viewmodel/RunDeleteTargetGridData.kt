/*
 * Deletes stored target grid entries for a single category only.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

internal suspend fun FeasibilityLayerSharedViewModel.runDeleteTargetGridData(category: String) =
    feasibilityLocalServiceRepository.deleteTargetGridDataEntries(category)
