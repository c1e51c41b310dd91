package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import java.util.concurrent.Callable

/**
 * One OdfFormEntity write per call. Nothing is caught here, so any exception from the write
 * reaches the caller.
 */
internal class InsertOdfFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entity: OdfFormEntity,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.c()
        try {
            dao.__insertionAdapterOfOdfFormEntity_1.g(entity)
            dao.__db.p()
        } finally {
            // Runs on both paths, so a write that throws still reaches this step before its
            // exception leaves call.
            dao.__db.k()
        }
    }
}
