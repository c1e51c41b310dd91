/*
 * Inserts a list of LocalImageEntity rows through imageEntityAdapter in one Room transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import java.util.concurrent.Callable

class InsertEntityListCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<LocalImageEntity>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            dao.imageEntityAdapter.insert(entityList)
            dao.__db.setTransactionSuccessful()
        } finally {
            // This is in finally, so the transaction also closes on failure and any partly
            // inserted images are rolled back.
            dao.__db.endTransaction()
        }
    }
}
