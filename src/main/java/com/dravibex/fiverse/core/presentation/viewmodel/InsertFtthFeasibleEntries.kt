/*
 * Turns each building in the response's FTTH feasible list into a keyed entity and stores the
 * list, returning the repository's result.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

/**
 * Inserts FTTH feasible building entries into local DB.
 */
internal suspend fun FeasibilityLayerSharedViewModel.insertFtthFeasibleEntries(
    response: FeasibilityResponse
): List<Long>? {
    // A null list returns null with no DB write; buildings without an id all get the fixed key
    // "key".
    val entries = response.ftth_feasible?.map {
        FtthFeasibleEntity(
            key = it.building_id ?: "key",
            entity = it
        )
    } ?: return null
    return feasibilityLocalServiceRepository.insertFtthFeasible(ftthFeasibleEntity = entries)
}
