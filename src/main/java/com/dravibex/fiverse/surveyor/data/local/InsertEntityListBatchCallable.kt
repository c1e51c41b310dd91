package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class InsertEntityListBatchCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<Any?>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.connectionListAdapter.f(entityList)
            dao.__db.p()
        } finally {
            // All items go through one f() call between c() and k(). A throw skips p().
            dao.__db.k()
        }
    }
}
