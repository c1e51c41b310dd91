package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import java.util.concurrent.Callable

/**
 * The whole list goes to the adapter in one call, so every element shares the same surrounding
 * steps.
 */
internal class InsertEntityFormListCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entities: List<TowerFormEntity>,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfEntityForm_1.insert(entities)
            // Skipped if any element makes the call throw.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
