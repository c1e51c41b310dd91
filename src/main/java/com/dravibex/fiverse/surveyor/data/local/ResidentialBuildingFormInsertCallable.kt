/*
 * Inserts one ResidentialBuildingFormEntity inside a transaction through the DAO's insertion
 * adapter for that entity, so a failing insert rolls back rather than committing part of the work.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import java.util.concurrent.Callable

class ResidentialBuildingFormInsertCallable(


    private var dao: SurveyorLocalServiceDao_Impl,


    private var entity: ResidentialBuildingFormEntity
) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfResidentialBuildingFormEntity.insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

    }
}
