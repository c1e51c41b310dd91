/*
 * Deletes stored target grid entries category by category; an empty list deletes nothing.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

internal suspend fun FeasibilityLayerSharedViewModel.runDeleteAllTargetGridDataEntries(categories: List<String>) =
    categories.forEach { category ->
        feasibilityLocalServiceRepository.deleteTargetGridDataEntries(category)
    }
