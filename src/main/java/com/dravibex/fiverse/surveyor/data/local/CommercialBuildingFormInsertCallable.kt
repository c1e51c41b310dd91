/*
 * Inserts one CommercialBuildingFormEntity inside a database transaction, as a Callable. It uses
 * the DAO's shared database handle and its insertion adapter for this entity.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import java.util.concurrent.Callable

class CommercialBuildingFormInsertCallable(

    private var dao: SurveyorLocalServiceDao_Impl,

    private var entity: CommercialBuildingFormEntity

) : Callable<Unit> {
    override fun call() {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back.
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfCommercialBuildingFormEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

    }
}
