/*
 * Writes one commercial building form through the DAO's commercialFormAdapter, wrapped in calls on
 * the DAO's database object.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import java.util.concurrent.Callable

class InsertCommercialFormCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val commercialForm: CommercialBuildingFormEntity
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.commercialFormAdapter.g(commercialForm)
            dao.__db.p()
        } finally {
            // This sits in finally, so it runs after c() even if g or p throws.
            dao.__db.k()
        }
    }
}
