package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class DeleteAllFormsCallable(
    private val dao: PolygonDao_Impl
) : Callable<Unit> {
    // Runs the shared statement inside a transaction and hands it back afterwards.
    override fun call() {
        val stmtPool =
            dao.__preparedStmtOfDeleteAllForms
        val stmt = stmtPool.acquire()
        try {
            dao.__db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // The outer finally returns stmt to stmtPool after endTransaction(), even when the update or setTransactionSuccessful throws.
            stmtPool.release(stmt)
        }
    }
}
