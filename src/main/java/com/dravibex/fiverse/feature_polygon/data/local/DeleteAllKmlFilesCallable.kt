package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class DeleteAllKmlFilesCallable(
    private val dao: PolygonDao_Impl
) : Callable<Unit> {

    // Runs the shared statement inside a transaction and hands it back afterwards.
    override fun call() {
        val stmtPool = dao.__preparedStmtOfDeleteAllFrom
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
            // This runs after endTransaction() whether or not the update or setTransactionSuccessful threw, so stmt always returns to stmtPool.
            stmtPool.release(stmt)
        }
    }
}
