package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import java.util.concurrent.Callable

/**
 * Uses the upsertion adapter, which is a different field from the insertion adapter used by
 * InsertResidentialBuildingFormCallable.
 */
internal class UpsertResidentialBuildingFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entity: ResidentialBuildingFormEntity,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.c()
        try {
            dao.__upsertionAdapterOfResidentialBuildingFormEntity.f(entity)
            dao.__db.p()
        } finally {
            // Runs on both paths, so a throwing write still reaches this step.
            dao.__db.k()
        }
    }
}
