/*
 * Inserts one FatFormEntity through the DAO's insertion adapter inside a transaction, so a failing
 * insert is rolled back instead of committed.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import java.util.concurrent.Callable

class FatFormInsertCallable(

    private var dao: SurveyorLocalServiceDao_Impl,

    private var entity: FatFormEntity

) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfFatFormEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

    }


}
