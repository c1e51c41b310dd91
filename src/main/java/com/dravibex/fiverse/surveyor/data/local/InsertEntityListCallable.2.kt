package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

/**
 * The whole list goes to the adapter in one call, so every element shares the same surrounding
 * steps.
 */
internal class InsertEntityListCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entities: List<*>,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.c()
        try {
            dao.__insertionAdapterOfEntityForm_1.f(entities)
            // Skipped if any element makes the call throw.
            dao.__db.p()
        } finally {
            dao.__db.k()
        }
    }
}
