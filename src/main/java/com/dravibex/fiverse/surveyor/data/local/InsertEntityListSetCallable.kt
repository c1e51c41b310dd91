package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class InsertEntityListSetCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<Any?>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.fatListAdapter.f(entityList)
            dao.__db.p()
        } finally {
            // A failing f() bypasses p(), but k() still executes.
            dao.__db.k()
        }
    }
}
