/*
 * Keeps a local cache of feasibility data behind a single DAO: FTTH and FWA feasible records,
 * not-feasible records, FWA grids, target grids and module metadata. Each metadata row records a
 * rectangle of map bounds that has already been stored. The two bound checks load metadata and
 * return the rows whose rectangle covers a requested area, so a caller can tell whether the area
 * is already cached. Insert and query methods pass their arguments straight to the DAO. The two
 * bulk deletes differ in whether target grids and metadata survive.
 */
package com.dravibex.fiverse.core.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository
import com.dravibex.fiverse.core.enums.LayerTransaction
import javax.inject.Inject

class FeasibilityLocalServiceRepositoryImpl @Inject constructor(
    val feasibilityLocalServiceDao: FeasibilityLocalServiceDao
): FeasibilityLocalServiceRepository {
    /**
     * Clears the three feasibility tables and the FWA grid, then calls deleteByLayerIds with
     * LayerTransaction.NONE. Unlike deleteAllMetaData, it does not touch target grids or module
     * metadata.
     */
    override suspend fun deleteAllFeasibleDataEntries() {
        feasibilityLocalServiceDao.deleteFtthFeasible()
        feasibilityLocalServiceDao.deleteFwaFeasible()
        feasibilityLocalServiceDao.deleteNotFeasible()
        feasibilityLocalServiceDao.deleteFwaGrid()
        feasibilityLocalServiceDao.deleteByLayerIds(layerTransaction = LayerTransaction.NONE)
    }

    /**
     * Clears the same four tables plus target grids and all module metadata. Afterwards
     * isBoundDataExists finds no coverage and returns an empty list.
     */
    override suspend fun deleteAllMetaData() {
        feasibilityLocalServiceDao.deleteFtthFeasible()
        feasibilityLocalServiceDao.deleteFwaFeasible()
        feasibilityLocalServiceDao.deleteNotFeasible()
        feasibilityLocalServiceDao.deleteFwaGrid()
        feasibilityLocalServiceDao.deleteTargetGrid()
        feasibilityLocalServiceDao.deleteAllModuleMetaData()
    }

    /**
     * The same gridKey is used as the target-grid key and as the metadata category, so a grid's
     * rows and its coverage record are removed together.
     */
    override suspend fun deleteTargetGridDataEntries(gridKey: String) {
        feasibilityLocalServiceDao.deleteTargetGridByCategory( gridKey = gridKey )
        feasibilityLocalServiceDao.deleteModuleMetaDataByCategory( moduleCategory = gridKey )
    }

    /**
     * A row matches only when its rectangle contains both corners of the request, which means full
     * containment. For example, stored SW(10,10)–NE(20,20) matches a request of
     * SW(12,12)–NE(18,18) but not one of SW(12,12)–NE(22,18). No metadata gives an empty list.
     */
    override suspend fun isBoundDataExists(bounds: LatLngBounds): List<FeasibilityModuleMetaDataEntity> {
        val existingMetaData = feasibilityLocalServiceDao.getAllModuleMetaData()
        val intersectingMetaData = mutableListOf<FeasibilityModuleMetaDataEntity>()

        existingMetaData.forEach { metaData ->
            val existingBounds = LatLngBounds(
                LatLng(metaData.southWestLat, metaData.southWestLng),
                LatLng(metaData.northEastLat, metaData.northEastLng)
            )
            if (existingBounds.contains(bounds.southwest) && existingBounds.contains(bounds.northeast)) {
                intersectingMetaData.add(metaData)
            }
        }
        return intersectingMetaData
    }

    /**
     * Runs the same containment test as isBoundDataExists, but only on the metadata rows of the
     * given category.
     */
    override suspend fun isBoundDataExistsForCategory(
        bounds: LatLngBounds,
        category: String
    ): List<FeasibilityModuleMetaDataEntity> {
        val existingMetaData = feasibilityLocalServiceDao.getModuleMetaDataByCategory(moduleCategory = category)

        val intersectingMetaData = mutableListOf<FeasibilityModuleMetaDataEntity>()

        existingMetaData.forEach { metaData ->
            val existingBounds = LatLngBounds(
                LatLng(metaData.southWestLat, metaData.southWestLng),
                LatLng(metaData.northEastLat, metaData.northEastLng)
            )
            if (existingBounds.contains(bounds.southwest) && existingBounds.contains(bounds.northeast)) {
                intersectingMetaData.add(metaData)
            }
        }

        return intersectingMetaData
    }

    override suspend fun insertMetaData(feasibilityModuleMetaDataEntity: FeasibilityModuleMetaDataEntity){
        feasibilityLocalServiceDao.insertModuleMetaData(feasibilityModuleMetaDataEntity)
    }

    /**
     * The arguments go to the DAO in the order minLat, minLng, maxLat, maxLng, unchanged.
     */
    override suspend fun getFtthFeasibilities(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double) =
        feasibilityLocalServiceDao.getFtthFeasibleInBounds(minLat, minLng, maxLat, maxLng)

    override suspend fun insertFtthFeasible(ftthFeasibleEntity: List<FtthFeasibleEntity>) =
        feasibilityLocalServiceDao.insertFtthFeasible(ftthFeasibleEntity)

    override suspend fun insertFwaFeasible(feasibilityBuildings: List<FwaFeasibleEntity>) =
        feasibilityLocalServiceDao.insertFwaFeasible(feasibilityBuildings)

    override suspend fun insertFwaGrid(feasibilityBuildings: List<FwaGridEntity>) =
        feasibilityLocalServiceDao.insertFwaGrid(feasibilityBuildings)

    /**
     * Metadata and target grids are handed to one DAO call, insertMetadataAndGrid, instead of two
     * separate inserts.
     */
    override suspend fun insertTargetGridData(metaData: FeasibilityModuleMetaDataEntity, targetGrids: List<TargetGridEntity>) =
        feasibilityLocalServiceDao.insertMetadataAndGrid(metaData, targetGrids)
}
