/*
 * Updates rows through dao.__preparedStmtOfUpdateFatPlacementSubmitStatusByUnqId. Seven parameters
 * are bound in this order: flag as 1 or 0, timeMillis, a fixed 0, parentId, name, firstCount,
 * secondCount. The statement runs inside a transaction and is released afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl210(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `flag`: Boolean,
    private val `timeMillis`: Long,
    private val `parentId`: Int,
    private val `name`: String,
    private val `firstCount`: Int,
    private val `secondCount`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateFatPlacementSubmitStatusByUnqId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        // Booleans are stored as integers: true binds 1 and false binds 0.
        _stmt.bindLong(_argIndex, if (flag) 1L else 0L)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timeMillis)
        _argIndex = 3
        // Position 3 is 0 on every call, whatever the constructor receives.
        _stmt.bindLong(_argIndex, 0L)
        _argIndex = 4
        _stmt.bindLong(_argIndex, parentId.toLong())
        _argIndex = 5
        _stmt.bindString(_argIndex, name)
        _argIndex = 6
        _stmt.bindLong(_argIndex, firstCount.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, secondCount.toLong())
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
