/*
 * Fills the DAO's pooled statement with one KML file's values and runs it with executeUpdateDelete
 * inside a database transaction. The statement must be acquired before binding and goes back to
 * its pool only after endTransaction().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class InsertKmlFileInfoCallable(
    private val dao: PolygonDao_Impl,
    private val fileName: String?,
    private val status: String?,
    private val isSynced: Boolean,
    private val timeStamp: String?,
    private val id: Long
) : Callable<Unit> {

    override fun call() {
        val stmtPool = dao.__preparedStmtOfInsertKml
        val stmt = stmtPool.acquire()

        // bind each param
        if (fileName == null) stmt.bindNull(1) else stmt.bindString(1, fileName)
        // Null strings go through bindNull, so bindString never receives null.
        if (status == null) stmt.bindNull(2) else stmt.bindString(2, status)
        // isSynced is stored as an integer: true binds 1 and false binds 0.
        stmt.bindLong(3, if (isSynced) 1 else 0)
        if (timeStamp == null) stmt.bindNull(4) else stmt.bindString(4, timeStamp)
        // The id takes the last slot, 5, after the four file values.
        stmt.bindLong(5, id)

        try {
            dao.__db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            stmtPool.release(stmt)
        }
    }
}
