package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import java.util.concurrent.Callable

internal class InsertEntityIterableCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entities: List<ShaftFormEntity>,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.beginTransaction()
        try {
            val adapter = dao.__insertionAdapterOfEntityUpdate
            // One shared statement is bound and executed per entity, then handed back.
            val statement = adapter.acquire()
            try {
                // An empty list binds nothing, but the statement is still handed back and the
                // success step still runs.
                for (item in entities) {
                    adapter.bind(statement, item)
                    statement.executeInsert()
                }
            } finally {
                // Runs even when a bind or execution throws, so the statement is handed back
                // before the outer finally.
                adapter.release(statement)
            }
            // Reached only if every element was bound and executed without throwing.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
