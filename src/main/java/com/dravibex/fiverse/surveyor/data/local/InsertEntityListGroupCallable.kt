/*
 * Writes a list of VisionBuilding rows using buildingListAdapter within one Room transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import java.util.concurrent.Callable

class InsertEntityListGroupCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val entityList: List<VisionBuilding>
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        // This call comes before the try, so the endTransaction in finally always pairs with a
        // transaction that was started.
        dao.__db.beginTransaction()
        try {
            dao.buildingListAdapter.insert(entityList)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
