/*
 * Inserts a list of VisionFat rows through fatListAdapter as a single Room transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import java.util.concurrent.Callable

class InsertEntityListSetCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<VisionFat>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            dao.fatListAdapter.insert(entityList)
            // Skipped if insert throws, so endTransaction then rolls back any rows already written
            // in this batch.
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
