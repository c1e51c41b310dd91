package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class UpdateKmlSyncCallable(
    private val dao: PolygonDao_Impl,
    private val fileName: String?,
    private val synced: Long
) : Callable<Unit> {
    override fun call() {
        val stmtPool = dao.__preparedStmtOfUpdateSync
        // fileName fills slot 1 and synced fills slot 2. A null fileName goes through bindNull rather
        // than bindString.
        val stmt = stmtPool.acquire()
        // bind the query arguments
        if (fileName == null) stmt.bindNull(1) else stmt.bindString(1, fileName)
        stmt.bindLong(2, synced)
        try {
            dao.__db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // Runs after endTransaction() on every exit from the outer try, so stmtPool gets stmt back.
            stmtPool.release(stmt)
        }
    }
}
