/*
 * Binds first and second as positions 1 and 2 of the DAO's shared __preparedStmtOfUpdateByID
 * statement, then runs it inside a transaction. The statement is always released.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateFirstAndSecondCallable(


    private var dao: SurveyorLocalServiceDao_Impl,

    private var first: Int,


    private var second: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateByID.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, first.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, second.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                // The number of changed rows is ignored, so a statement that matches no row
                // completes silently.
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfUpdateByID.release(_stmt)

        }
    }
}
