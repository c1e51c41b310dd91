package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import java.util.concurrent.Callable

class InsertFormCallable(
    private val dao: PolygonDao_Impl,
    private val entity: FormEntity
) : Callable<Unit> {

    // Inserts the form inside a database transaction.
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfFormEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            // Because this is in finally it runs even when insert throws, and setTransactionSuccessful above is skipped on
            // that path.
            dao.__db.endTransaction()
        }
    }
}
