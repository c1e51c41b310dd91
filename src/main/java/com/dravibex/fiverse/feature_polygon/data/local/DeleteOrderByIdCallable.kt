package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class DeleteOrderByIdCallable(
    private val dao: PolygonDao_Impl,
    private val id: String?
) : Callable<Unit> {

    // Binds the id, runs the shared statement inside a transaction and hands it back afterwards.
    override fun call() {
        val stmtPool = dao.__preparedStmtOfDeleteOrderById
        val stmt = stmtPool.acquire()
        // Slot 1 is the only parameter. A null id goes through bindNull, so bindString never receives null.
        if (id == null) stmt.bindNull(1) else stmt.bindString(1, id)
        try {
            dao.__db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // This runs after endTransaction() on every exit from the outer try, so stmtPool gets stmt back.
            stmtPool.release(stmt)
        }
    }
}
