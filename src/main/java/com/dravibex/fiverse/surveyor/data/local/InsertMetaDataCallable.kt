/*
 * Stores one SurveyorMetaDataEntity through metaDataAdapter inside a Room transaction.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity
import java.util.concurrent.Callable

class InsertMetaDataCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val metaData: SurveyorMetaDataEntity
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            dao.metaDataAdapter.insert(metaData)
            dao.__db.setTransactionSuccessful()
        } finally {
            // Closes the transaction on both the success path and the exception path.
            dao.__db.endTransaction()
        }
    }
}
