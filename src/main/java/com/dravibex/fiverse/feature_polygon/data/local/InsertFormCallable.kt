package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import java.util.concurrent.Callable

class InsertFormCallable(
    private val dao: PolygonDao_Impl,
    private val entity: FormEntity
) : Callable<Unit> {

    // Inserts the form inside a database transaction.
    override fun call() {
        dao.__db.c()
        try {
            dao.__insertionAdapterOfFormEntity.f(entity)
            dao.__db.p()
        } finally {
            // Because this is in finally it runs even when f throws, and p above is skipped on
            // that path.
            dao.__db.k()
        }
    }
}
