package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class UpdateKmlStatusCallable(
    private val dao: PolygonDao_Impl,
    private val fileName: String?,
    private val status: Long
) : Callable<Unit> {
    override fun call() {
        val stmtPool = dao.__preparedStmtOfUpdateStatus
        // fileName fills slot 1 and status fills slot 2. A null fileName goes through B rather
        // than o.
        val stmt = stmtPool.a()
        // bind the query arguments
        if (fileName == null) stmt.B(1) else stmt.o(1, fileName)
        stmt.R(2, status)
        try {
            dao.__db.c()
            try {
                stmt.b()
                dao.__db.p()
            } finally {
                dao.__db.k()
            }
        } finally {
            // Runs after k() on every exit from the outer try, so stmtPool gets stmt back.
            stmtPool.d(stmt)
        }
    }
}
