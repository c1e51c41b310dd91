package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class InsertEntityListCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<Any?>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.imageEntityAdapter.f(entityList)
            dao.__db.p()
        } finally {
            // k() runs on every path. If the list insert throws, p() is skipped.
            dao.__db.k()
        }
    }
}
