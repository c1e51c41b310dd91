/*
 * Binds name, count and timeMillis into the DAO's shared __preparedStmtOfUpdateCountByName
 * statement and runs it in a transaction. The statement is borrowed with acquire and always given
 * back with release.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateCountAndTimeCallable(

    private var count: Int,

    private var timeMillis: Long,

    private var dao: SurveyorLocalServiceDao_Impl,

    private val name: String?
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateCountByName.acquire()
        var _argIndex = 1
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        // Positions are name=1, count=2, timeMillis=3, which differs from
        // UpdateTimeAndCountCallable.
        _argIndex = 2
        _stmt.bindLong(_argIndex, count.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, timeMillis)
        try {
            dao.__db.beginTransaction()
            try {
                // The affected-row count is discarded, and a thrown exception rolls the
                // transaction back.
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfUpdateCountByName.release(_stmt)

        }
    }
}
