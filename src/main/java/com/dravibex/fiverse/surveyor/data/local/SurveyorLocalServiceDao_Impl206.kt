/*
 * Runs dao.__preparedStmtOfUpdateShaftCountByOrderId inside a transaction and releases it
 * afterwards. The binding order differs from the constructor order: position 1 is 0, then
 * shaftCount, orderId and timeMillis. A caller matching arguments by constructor position must not
 * assume the statement sees them in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl206(
    private val `shaftCount`: Int,
    private val `timeMillis`: Long,
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `orderId`: String,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateShaftCountByOrderId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        // Position 1 is bound to 0 on every call and does not come from any constructor value.
        _stmt.bindLong(_argIndex, 0L)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shaftCount.toLong())
        _argIndex = 3
        _stmt.bindString(_argIndex, orderId)
        _argIndex = 4
        _stmt.bindLong(_argIndex, timeMillis)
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
