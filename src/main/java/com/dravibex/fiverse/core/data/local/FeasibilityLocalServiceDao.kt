/*
 * A Room DAO for feasibility module metadata, the four feasibility layer tables (ftthFeasible,
 * fwaFeasible, notFeasible, fwaGrid) and targetGrid rows. Layers and grids are bulk-inserted, read
 * back through inclusive latitude and longitude boxes, and cleared per table, per category or per
 * layer id. insertMetadataAndGrid pairs a replacing metadata insert with an ignoring grid insert.
 * The LayerTransaction overload of deleteByLayerIds converts enum values into the integer ids that
 * the raw delete matches.
 */
package com.dravibex.fiverse.core.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.core.enums.LayerTransaction

/**
 * DAO for [FeasibilityModuleMetaDataEntity] and its associated [TargetGridEntity] children.
 *
 * Two-entity operations always use transactions to guarantee atomicity.
 */
@Dao
interface FeasibilityLocalServiceDao {

    // ─── Module Metadata ───────────────────────────────────────────────────────

    /** Insert a new feasibility module metadata record. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertModuleMetaData(entity: FeasibilityModuleMetaDataEntity)

    /**
     * Room runs this default body in one transaction, so if the grid insert throws, the metadata
     * row written just before it is rolled back too.
     */
    @Transaction
    suspend fun insertMetadataAndGrid(
        moduleMetaData: FeasibilityModuleMetaDataEntity,
        entities: List<TargetGridEntity>
    ) {
        // A metadata row with a conflicting key replaces the old one, while the grid insert below
        // skips conflicting rows instead.
        insertModuleMetaData(moduleMetaData)
        insertGridTransaction(entities)
    }

    @Query("SELECT * FROM feasibilityModuleMetaData")
    suspend fun getAllModuleMetaData(): List<FeasibilityModuleMetaDataEntity>

    /**
     * This is an exact string match on category, so a category with no rows returns an empty list.
     */
    @Query("SELECT * FROM feasibilityModuleMetaData WHERE category = :moduleCategory")
    suspend fun getModuleMetaDataByCategory(moduleCategory: String): List<FeasibilityModuleMetaDataEntity>

    /**
     * This clears only metadata; layer tables and targetGrid rows are left as they are.
     */
    @Query("DELETE FROM feasibilityModuleMetaData")
    suspend fun deleteAllModuleMetaData()

    @Query("DELETE FROM feasibilityModuleMetaData WHERE category = :moduleCategory")
    suspend fun deleteModuleMetaDataByCategory(moduleCategory: String)

    /**
     * Only rows whose feasibilityLayerId appears in the list are removed, and ids with no row are
     * passed over.
     */
    @Query("DELETE FROM feasibilityModuleMetaData WHERE feasibilityLayerId IN (:layerIds)")
    suspend fun deleteByLayerIds(layerIds: List<Int>)

    /**
     * Removes the metadata of one feasibility layer, or of all four feasibility layers for
     * [LayerTransaction.NONE]; target grid metadata stays.
     */
    suspend fun deleteByLayerIds(layerTransaction: LayerTransaction) = deleteByLayerIds(
        if (layerTransaction == LayerTransaction.NONE) {
            // Each of these layers' value must convert with toInt to the id stored in
            // feasibilityLayerId.
            listOf(LayerTransaction.FTTH_FEASIBLE, LayerTransaction.FWA_FEASIBLE,
                LayerTransaction.NOT_FEASIBLE, LayerTransaction.FWA_GRID).map { it.value.toInt() }
        } else {
            // Any other constant removes only the row for its own id.
            listOf(layerTransaction.value.toInt())
        }
    )

    // ─── Feasibility layers ────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFtthFeasible(entities: List<FtthFeasibleEntity>): List<Long>

    /**
     * With REPLACE, a row whose key already exists is deleted and inserted again, and the returned
     * list has one row id per input entity in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFwaFeasible(entities: List<FwaFeasibleEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotFeasible(entities: List<NotFeasibleEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFwaGrid(entities: List<FwaGridEntity>): List<Long>

    /**
     * BETWEEN includes both ends: with minLat 10.0 and maxLat 11.0, points at exactly 10.0 or 11.0
     * are returned. When a min is above its max, the list is empty.
     */
    @Query("SELECT * FROM ftthFeasible WHERE latitude BETWEEN :minLat AND :maxLat AND longitude BETWEEN :minLng AND :maxLng")
    suspend fun getFtthFeasibleInBounds(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double): List<FtthFeasibleEntity>

    @Query("SELECT * FROM fwaFeasible WHERE latitude BETWEEN :minLat AND :maxLat AND longitude BETWEEN :minLng AND :maxLng")
    suspend fun getFwaFeasibleInBounds(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double): List<FwaFeasibleEntity>

    @Query("SELECT * FROM notFeasible WHERE latitude BETWEEN :minLat AND :maxLat AND longitude BETWEEN :minLng AND :maxLng")
    suspend fun getNotFeasibleInBounds(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double): List<NotFeasibleEntity>

    @Query("SELECT * FROM fwaGrid WHERE latitude BETWEEN :minLat AND :maxLat AND longitude BETWEEN :minLng AND :maxLng")
    suspend fun getFwaGridInBounds(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double): List<FwaGridEntity>

    /**
     * Each of these deletes empties its whole table and leaves the metadata rows for that layer in
     * place.
     */
    @Query("DELETE FROM ftthFeasible")
    suspend fun deleteFtthFeasible()

    @Query("DELETE FROM fwaFeasible")
    suspend fun deleteFwaFeasible()

    @Query("DELETE FROM notFeasible")
    suspend fun deleteNotFeasible()

    @Query("DELETE FROM fwaGrid")
    suspend fun deleteFwaGrid()

    // ─── Grid entities ───────────────────────────────────────────────────────

    /**
     * Bulk-insert grid rows inside a transaction.
     * Ignores duplicates (conflict).
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGridTransaction(gridRows: List<TargetGridEntity>)

    /**
     * A null category makes the SQL comparison category = NULL, which never matches, so null
     * returns no rows.
     */
    @Query("SELECT * FROM targetGrid WHERE latitude BETWEEN :minLat AND :maxLat AND longitude BETWEEN :minLng AND :maxLng AND category = :category")
    suspend fun getTargetGridInBoundsByCategory(minLat: Double, minLng: Double, maxLat: Double, maxLng: Double, category: String?): List<TargetGridEntity>

    /**
     * This empties targetGrid for every category; grid metadata is removed separately.
     */
    @Query("DELETE FROM targetGrid")
    suspend fun deleteTargetGrid()

    /**
     * Only grid rows whose category equals gridKey are removed.
     */
    @Query("DELETE FROM targetGrid WHERE category = :gridKey")
    suspend fun deleteTargetGridByCategory(gridKey: String)
}
