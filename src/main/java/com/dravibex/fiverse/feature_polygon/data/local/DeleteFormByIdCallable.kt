package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class DeleteFormByIdCallable(
    private val dao: PolygonDao_Impl,
    private val id: String?
) : Callable<Unit> {
    // Binds the id, runs the shared statement inside a transaction and hands it back afterwards.
    override fun call() {
        val stmtPool =
            dao.__preparedStmtOfDeleteFormById
        val stmt = stmtPool.a()
        // Slot 1 is the only parameter. A null id goes through B, so o never receives null.
        if (id == null) stmt.B(1) else stmt.o(1, id)
        try {
            dao.__db.c()
            try {
                stmt.b()
                dao.__db.p()
            } finally {
                dao.__db.k()
            }
        } finally {
            // This runs after k() on every exit from the outer try, so stmtPool gets stmt back.
            stmtPool.d(stmt)
        }
    }
}
