package com.dravibex.fiverse.feature_polygon.data.local

import java.util.concurrent.Callable

class DeleteAllOrdersCallable(
    private val dao: PolygonDao_Impl
) : Callable<Unit> {

    // Runs the shared statement inside a transaction and hands it back afterwards.
    override fun call() {
        val stmtPool = dao.__preparedStmtOfDeleteAllOrders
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
            // This runs after k() whether or not b or p threw, so stmt always returns to stmtPool.
            stmtPool.d(stmt)
        }
    }
}
