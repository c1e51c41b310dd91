package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import java.util.concurrent.Callable

class InsertOrderCallable(
    private val dao: PolygonDao_Impl,
    private val entity: OrderEntity
) : Callable<Unit> {

    // Inserts the order inside a database transaction.
    override fun call() {
        dao.__db.c()
        try {
            dao.__insertionAdapterOfOrderEntity.f(entity)
            dao.__db.p()
        } finally {
            // Runs on every exit from the try. When f throws, p is skipped but this line still
            // runs.
            dao.__db.k()
        }
    }
}
