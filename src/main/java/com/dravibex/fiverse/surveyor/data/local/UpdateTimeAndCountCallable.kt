/*
 * Binds timeMillis, name and count into the DAO's shared __preparedStmtOfUpdateTimeByName
 * statement and runs it in a transaction. The statement is acquired first and released in a
 * finally block.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateTimeAndCountCallable(

    private var count: Int,

    private var timeMillis: Long,

    private var dao: SurveyorLocalServiceDao_Impl,

    private val name: String?
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateTimeByName.acquire()
        // The bind order is timeMillis=1, name=2, count=3. It does not follow the constructor
        // order, and it must match this statement's placeholders.
        var _argIndex = 1
        _stmt.bindLong(_argIndex, timeMillis)
        _argIndex = 2
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, count.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                // The row count is discarded; on an exception the transaction rolls back and
                // release still runs.
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfUpdateTimeByName.release(_stmt)

        }
    }
}
