/*
 * Runs the shared statement held in dao.__preparedStmtOfInsertVolumeForceRatePasses and returns
 * the number of rows that executeUpdateDelete reports as changed. The three Int values are bound
 * to positions 1 to 3 in constructor order.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl200(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `firstValue`: Int,
    private val `secondValue`: Int,
    private val `thirdValue`: Int,
) : Callable<Int> {
    public override fun call(): Int {
        val _stmtPool = dao.__preparedStmtOfInsertVolumeForceRatePasses
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, firstValue.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, secondValue.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, thirdValue.toLong())
        // If execution throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back. Once the try is entered, the outer finally returns the statement to the dao
        // whether or not the update succeeds.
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
          _stmtPool.release(_stmt)
        }
    }
}
