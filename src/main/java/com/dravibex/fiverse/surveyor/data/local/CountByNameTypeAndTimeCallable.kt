/*
 * Runs the DAO's shared __preparedStmtOfCountByNameTypeAndTime statement in a transaction and
 * returns the number of rows it changed. The statement is acquired, bound, executed, then always
 * released.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class CountByNameTypeAndTimeCallable(

    private var dao: SurveyorLocalServiceDao_Impl,

    private val timeMillis: Long?,

    private val name: String?,

    private val type: String?
) : Callable<Int?> {
    override fun call(): Int? {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfCountByNameTypeAndTime.acquire()
        // Binding order is name, type, timeMillis at positions 1 to 3, not constructor order; it
        // must match the statement's placeholders.
        var _argIndex = 1
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 2
        if (type == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, type)
        }
        _argIndex = 3
        // Each of the three arguments may be null and is then bound as SQL NULL.
        if (timeMillis == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindLong(_argIndex, timeMillis)
        }
        try {
            dao.__db.beginTransaction()
            try {
                val _result: Int = _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
                return _result
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // Released in the outer finally so a failed execute still returns the statement.
            dao.__preparedStmtOfCountByNameTypeAndTime.release(_stmt)

        }
    }

}
