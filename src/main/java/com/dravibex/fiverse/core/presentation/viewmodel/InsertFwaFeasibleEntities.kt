/*
 * Turns each fwa_feasible building into a FwaFeasibleEntity keyed by building_id and passes the
 * list to the repository, returning its List<Long> result.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

suspend fun FeasibilityLayerSharedViewModel.insertFwaFeasible(
        feasibilityResponse: FeasibilityResponse
    ): List<Long>? {
        // A null list skips the repository and returns null; an empty list is still passed on.
        val fwaFeasibleBuildings = feasibilityResponse.fwa_feasible ?: return null
        return feasibilityLocalServiceRepository.insertFwaFeasible(
            feasibilityBuildings = fwaFeasibleBuildings.map {
                // Buildings without building_id all get the literal key "key".
                FwaFeasibleEntity(
                    key = it.building_id ?: "key",
                    entity = it
                )
            }
        )
    }
