package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import java.util.concurrent.Callable

class InsertOrderCallable(
    private val dao: PolygonDao_Impl,
    private val entity: OrderEntity
) : Callable<Unit> {

    // Inserts the order inside a database transaction.
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfOrderEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            // Runs on every exit from the try. When insert throws, setTransactionSuccessful is skipped but this line still
            // runs.
            dao.__db.endTransaction()
        }
    }
}
