/*
 * Writes one FatFormEntity through the DAO's fatFormAdapter, between calls on the DAO's database
 * object.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import java.util.concurrent.Callable

class InsertFatFormCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val fatForm: FatFormEntity
) : Callable<Unit> {
    // Inserts inside a database transaction
    override fun call(): Unit {
        dao.__db.c()
        try {
            dao.fatFormAdapter.g(fatForm)
            dao.__db.p()
        } finally {
            // This sits in finally, so it runs after c() whether or not g and p complete.
            dao.__db.k()
        }
    }
}
