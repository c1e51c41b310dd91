/*
 * Runs dao.__preparedStmtOfUpdateShaftFatCountWithoutShaftIdAndUserId with five parameters: 1, 1,
 * shaftCount, name, count. Binding order differs from constructor order, which is shaftCount,
 * count, dao, name. The update is done inside a transaction, and the statement is released
 * afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl213(
    private val `shaftCount`: Int,
    private val `count`: Int,
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `name`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateShaftFatCountWithoutShaftIdAndUserId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        // Positions 1 and 2 are both bound to 1 on every call.
        _stmt.bindLong(_argIndex, 1L)
        _argIndex = 2
        _stmt.bindLong(_argIndex, 1L)
        _argIndex = 3
        _stmt.bindLong(_argIndex, shaftCount.toLong())
        _argIndex = 4
        // A null name is bound as SQL NULL.
        if (name == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, name)
        }
        _argIndex = 5
        _stmt.bindLong(_argIndex, count.toLong())
        try {
          dao.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
          } finally {
            dao.__db.endTransaction()
          }
        } finally {
          _stmtPool.release(_stmt)
        }
    }
}
