/*
 * Inserts an ArrayList of VisionOlt rows in one Room transaction, so either all of the rows are
 * written or none are.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import java.util.ArrayList
import java.util.concurrent.Callable

class InsertEntityArrayListCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityArrayList: ArrayList<VisionOlt>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            dao.arrayListAdapter.insert(entityArrayList)
            dao.__db.setTransactionSuccessful()
        } finally {
            // This commits only if setTransactionSuccessful ran; an exception from insert skips
            // that call and rolls the whole list back.
            dao.__db.endTransaction()
        }
    }
}
