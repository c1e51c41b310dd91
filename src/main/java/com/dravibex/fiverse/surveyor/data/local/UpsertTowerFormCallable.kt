package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import java.util.concurrent.Callable

/**
 * One TowerFormEntity write per call, using f on the adapter where the insert callables use g.
 */
internal class UpsertTowerFormCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val entity: TowerFormEntity,
) : Callable<Unit> {
    override fun call() {
        // Writes inside a transaction that is marked successful only after the write returns.
        dao.__db.c()
        try {
            dao.__insertionAdapterOfTowerFormEntity_1.f(entity)
            dao.__db.p()
        } finally {
            // Runs on both paths, so a throwing write still reaches this step.
            dao.__db.k()
        }
    }
}
