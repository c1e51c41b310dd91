/*
 * Updates rows through the shared statement dao.__preparedStmtOfUpdateShaftFatCount. It binds six
 * values in this order: key, parentId, firstCount, secondCount, timeMillis, flag. The statement
 * then runs inside a transaction and is released afterwards. The affected-row count is discarded.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl201(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `key`: Long,
    private val `parentId`: Long?,
    private val `firstCount`: Int,
    private val `secondCount`: Int,
    private val `timeMillis`: Long,
    private val `flag`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateShaftFatCount
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, key)
        _argIndex = 2
        // parentId must be non-null. A null throws here, before the transaction begins.
        _stmt.bindLong(_argIndex, parentId!!)
        _argIndex = 3
        _stmt.bindLong(_argIndex, firstCount.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, secondCount.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, timeMillis)
        _argIndex = 6
        _stmt.bindLong(_argIndex, flag.toLong())
        // A failed execute skips setTransactionSuccessful, so endTransaction rolls back. The
        // statement is still released in the outer finally.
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
