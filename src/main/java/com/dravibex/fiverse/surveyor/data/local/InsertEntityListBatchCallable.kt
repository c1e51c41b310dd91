/*
 * Stores a list of VisionOdf rows through connectionListAdapter as one Room transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import java.util.concurrent.Callable

class InsertEntityListBatchCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<VisionOdf>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            dao.connectionListAdapter.insert(entityList)
            // Reached only when every row has been inserted; this marks the transaction to commit
            // at endTransaction.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
