/*
 * Turns each fwa_grid item into a FwaGridEntity keyed by grid_id and passes the list to the
 * repository, returning its List<Long> result.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

suspend fun FeasibilityLayerSharedViewModel.insertFwaGrid(
        feasibilityResponse: FeasibilityResponse
    ): List<Long>? {
        // A null fwa_grid returns null without calling the repository; an empty list is still
        // passed on.
        val fwaFeasibleBuildings = feasibilityResponse.fwa_grid ?: return null
        return feasibilityLocalServiceRepository.insertFwaGrid(
            feasibilityBuildings = fwaFeasibleBuildings.map {
                // Items without grid_id all share the literal key "key".
                FwaGridEntity(
                    key = it.grid_id ?: "key",
                    entity = it
                )
            }
        )
    }
