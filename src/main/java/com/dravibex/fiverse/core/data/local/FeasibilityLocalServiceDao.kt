package com.dravibex.fiverse.core.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.GridEntity

/**
 * DAO for [FeasibilityModuleMetaDataEntity] and its associated [GridEntity] children.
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
     * Both inserts share one transaction, so if the grid insert throws, the metadata insert is
     * rolled back too.
     */
    @Transaction
    suspend fun insertMetadataAndGrid(
        moduleMetaData: FeasibilityModuleMetaDataEntity,
        entities: List<GridEntity>
    ) {
        // REPLACE overwrites a metadata row with the same key, but IGNORE skips clashing grid rows
        // rather than updating them.
        insertModuleMetaData(moduleMetaData)
        insertGridTransaction(entities)
    }

    // ─── Grid entities ───────────────────────────────────────────────────────

    /**
     * Bulk-insert grid rows inside a transaction.
     * Ignores duplicates (conflict).
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGridTransaction(gridRows: List<GridEntity>)
}
