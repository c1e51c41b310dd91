package com.dravibex.fiverse.core.domain.repository

import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Local store of the feasibility layers: the rows of each layer and the map bounds they were
 * fetched for.
 */
interface FeasibilityLocalServiceRepository {
    suspend fun deleteAllFeasibleDataEntries()

    suspend fun deleteAllMetaData()

    suspend fun deleteTargetGridDataEntries(gridKey: String)

    /** The stored bounds that hold the whole of [bounds]. */
    suspend fun isBoundDataExists(bounds: LatLngBounds): List<FeasibilityModuleMetaDataEntity>

    suspend fun isBoundDataExistsForCategory(bounds: LatLngBounds, category: String): List<FeasibilityModuleMetaDataEntity>

    suspend fun insertMetaData(feasibilityModuleMetaDataEntity: FeasibilityModuleMetaDataEntity)

    suspend fun getFtthFeasibilities(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double): List<FtthFeasibleEntity>

    suspend fun insertFtthFeasible(ftthFeasibleEntity: List<FtthFeasibleEntity>): List<Long>

    suspend fun insertFwaFeasible(feasibilityBuildings: List<FwaFeasibleEntity>): List<Long>

    suspend fun insertFwaGrid(feasibilityBuildings: List<FwaGridEntity>): List<Long>

    /** Stores the bounds of a target grid category together with its grids. */
    suspend fun insertTargetGridData(metaData: FeasibilityModuleMetaDataEntity, targetGrids: List<TargetGridEntity>)
}
