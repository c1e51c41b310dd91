package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import java.util.concurrent.Callable

/**
 * One ResidentialBuildingFormEntity write per call. This goes through the insertion adapter, not
 * the upsertion adapter used elsewhere.
 */
internal class InsertResidentialBuildingFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entity: ResidentialBuildingFormEntity,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.c()
        try {
            dao.__insertionAdapterOfResidentialBuildingFormEntity_1.g(entity)
            dao.__db.p()
        } finally {
            // Runs on both paths, so a throwing write still reaches this step.
            dao.__db.k()
        }
    }
}
