/*
 * Inserts a single LocalImageEntity through imageEntityAdapter inside a Room transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import java.util.concurrent.Callable

class InsertLocalImageCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val imageEntity: LocalImageEntity
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        // Started before the try, so the finally block always has a transaction to end.
        dao.__db.beginTransaction()
        try {
            dao.imageEntityAdapter.insert(imageEntity)
            // Only reached when the insert succeeds; otherwise endTransaction discards the write.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
