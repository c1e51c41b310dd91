/*
 * Inserts one SurveyorTraversedRoadEntity through traversedRoadAdapter, wrapped in a Room
 * transaction that commits only after the insert returns normally.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import java.util.concurrent.Callable

class InsertTraversedRoadCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val traversedRoad: SurveyorTraversedRoadEntity
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            dao.traversedRoadAdapter.insert(traversedRoad)
            dao.__db.setTransactionSuccessful()
        } finally {
            // This runs even when insert throws, and the exception still propagates to whoever
            // called call().
            dao.__db.endTransaction()
        }
    }
}
