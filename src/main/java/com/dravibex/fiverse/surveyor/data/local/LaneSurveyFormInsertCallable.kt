/*
 * Inserts one LaneSurveyFormEntity through the DAO's insertion adapter inside a transaction, so a
 * failing insert is rolled back instead of committed.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import java.util.concurrent.Callable

class LaneSurveyFormInsertCallable(

    private var dao: SurveyorLocalServiceDao_Impl,

    private var entity : LaneSurveyFormEntity

) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfLaneSurveyFormEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

    }

}
