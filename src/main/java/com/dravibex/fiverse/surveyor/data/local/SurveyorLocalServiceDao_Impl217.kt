/*
 * Stores one location sample of coordinates, timestamp, accuracy and provider, and in call()
 * writes them at positions 1 to 5 of the object taken from __preparedStmtOfInsertLocation. It then
 * runs b() between __db.c() and __db.k(), and returns the object through _stmtPool.d whatever
 * happens.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl217(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$latitude`: Double?,
  private val `$longitude`: Double?,
  private val `$timestamp`: Int,
  private val `$accuracy`: String?,
  private val `$provider`: String?,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfInsertLocation
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // Latitude and longitude are nullable Doubles. Each goes through B when null and through D
    // otherwise, so one coordinate can be absent while the other is present.
    if (`$latitude` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.D(_argIndex, `$latitude`)
    }
    _argIndex = 2
    if (`$longitude` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.D(_argIndex, `$longitude`)
    }
    _argIndex = 3
    // The Int timestamp is widened to Long before binding, so a value of 1700 stays 1700.
    _stmt.R(_argIndex, `$timestamp`.toLong())
    _argIndex = 4
    // Accuracy and provider are optional strings, with null taking the B path.
    if (`$accuracy` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$accuracy`)
    }
    _argIndex = 5
    if (`$provider` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$provider`)
    }
    // p() only follows a b() that did not throw. Both finally blocks run on failure, so k() and
    // d() are never skipped after c() succeeds.
    try {
      __db.c()
      try {
        _stmt.b()
        __db.p()
      } finally {
        __db.k()
      }
    } finally {
      _stmtPool.d(_stmt)
    }
  }
}
