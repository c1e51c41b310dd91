package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import java.util.concurrent.Callable

/**
 * One StartEndPointEntity write per call. Nothing is caught here, so any exception from the write
 * reaches the caller.
 */
internal class InsertStartEndPointCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entity: StartEndPointEntity,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfStartEndPointEntity_1.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            // Runs on both paths, so a write that throws still reaches this step before its
            // exception leaves call.
            dao.__db.endTransaction()
        }
    }
}
