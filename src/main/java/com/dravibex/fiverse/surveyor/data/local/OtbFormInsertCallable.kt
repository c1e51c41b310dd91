/*
 * Inserts one OtbFormEntity through the DAO's insertion adapter inside a transaction, so a failing
 * insert is rolled back instead of committed.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import java.util.concurrent.Callable

class OtbFormInsertCallable(

    private var dao: SurveyorLocalServiceDao_Impl,

    private var entity: OtbFormEntity

) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfOtbFormEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

    }

}
