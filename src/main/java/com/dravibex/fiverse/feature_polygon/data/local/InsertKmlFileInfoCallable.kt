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
        // Slots 1 to 5 must match the placeholder order of __preparedStmtOfInsertKml, with id
        // bound last.
        val stmt = stmtPool.a()

        // bind each param
        if (fileName == null) stmt.B(1) else stmt.o(1, fileName)
        // Null strings go through B, so o never receives null.
        if (status == null) stmt.B(2) else stmt.o(2, status)
        // isSynced is stored as 1 or 0.
        stmt.R(3, if (isSynced) 1 else 0)
        if (timeStamp == null) stmt.B(4) else stmt.o(4, timeStamp)
        stmt.R(5, id)

        try {
            dao.__db.c()
            try {
                stmt.b()
                dao.__db.p()
            } finally {
                dao.__db.k()
            }
        } finally {
            stmtPool.d(stmt)
        }
    }
}
