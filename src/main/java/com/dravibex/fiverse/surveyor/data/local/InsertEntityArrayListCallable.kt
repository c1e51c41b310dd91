package com.dravibex.fiverse.surveyor.data.local

import java.util.ArrayList
import java.util.concurrent.Callable

class InsertEntityArrayListCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityArrayList: ArrayList<Any?>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.arrayListAdapter.f(entityArrayList)
            dao.__db.p()
        } finally {
            // k() runs whether or not f() completes. p() is reached only on success.
            dao.__db.k()
        }
    }
}
