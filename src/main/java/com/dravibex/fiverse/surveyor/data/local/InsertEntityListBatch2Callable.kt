package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class InsertEntityListBatch2Callable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<Any?>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.roadListAdapter.f(entityList)
            dao.__db.p()
        } finally {
            // An exception from f() skips p(), and k() still runs.
            dao.__db.k()
        }
    }
}
