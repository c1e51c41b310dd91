package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

class InsertEntityListGroupCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<Any?>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.buildingListAdapter.f(entityList)
            dao.__db.p()
        } finally {
            // This stays in finally so every c() above is matched by a k(), including on error.
            dao.__db.k()
        }
    }
}
