/*
 * Writes a list of VisionRoad rows with roadListAdapter inside a single Room transaction, so the
 * batch is all-or-nothing.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import java.util.concurrent.Callable

class InsertEntityListBatch2Callable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<VisionRoad>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            dao.roadListAdapter.insert(entityList)
            dao.__db.setTransactionSuccessful()
        } finally {
            // This always runs; if setTransactionSuccessful was not reached first, it rolls the
            // batch back.
            dao.__db.endTransaction()
        }
    }
}
