package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class InsertEntityIterableCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entities: List<*>,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.c()
        try {
            val adapter = dao.__insertionAdapterOfEntityUpdate
            // One shared statement is bound and executed per entity, then handed back.
            val statement = adapter.a()
            try {
                // An empty list binds nothing, but the statement is still handed back and the
                // success step still runs.
                for (item in entities) {
                    adapter.e(statement, item)
                    statement.b()
                }
            } finally {
                // Runs even when a bind or execution throws, so the statement is handed back
                // before the outer finally.
                adapter.d(statement)
            }
            // Reached only if every element was bound and executed without throwing.
            dao.__db.p()
        } finally {
            dao.__db.k()
        }
    }
}
