/*
 * Turns the response's not_feasible items into NotFeasibleEntity rows and inserts them through the
 * DAO of the concrete repository implementation.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl

/**
 * Returns the DAO's result, or null when not_feasible is null.
 */
internal suspend fun FeasibilityLayerSharedViewModel.insertNotFeasibleEntries(response: FeasibilityResponse): List<Long>? {
    // Items without a building_id all get the same key, "key".
    return response.not_feasible?.map { data ->
        NotFeasibleEntity(
            key = data.building_id ?: "key",
            entity = data
        )
    }?.let {
        (feasibilityLocalServiceRepository as FeasibilityLocalServiceRepositoryImpl)
            .feasibilityLocalServiceDao
            .insertNotFeasible(it)
    }
}
