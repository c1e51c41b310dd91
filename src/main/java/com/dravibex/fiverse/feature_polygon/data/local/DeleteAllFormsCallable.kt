package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class DeleteAllFormsCallable(
    private val dao: PolygonDao_Impl
) : Callable<Unit> {
    // Runs the shared statement inside a transaction and hands it back afterwards.
    override fun call() {
        val stmtPool =
            dao.__preparedStmtOfDeleteAllForms
        val stmt = stmtPool.a()
        try {
            dao.__db.c()
            try {
                stmt.b()
                dao.__db.p()
            } finally {
                dao.__db.k()
            }
        } finally {
            // The outer finally returns stmt to stmtPool after k(), even when b or p throws.
            stmtPool.d(stmt)
        }
    }
}
