/*
 * Holds the zone fields and, in call(), writes six positions on the object from
 * __preparedStmtOfInsertZone. Five of the values come from the constructor, and position 2 is a
 * fixed 1L. It then runs b() inside the __db.c()/__db.k() bracket.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl218(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$supID`: Int?,
  private val `$pincode`: String,
  private val `$city`: String,
  private val `$timeStamp`: Long?,
  private val `$staffID`: Int,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfInsertZone
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // $supID may be null, which binds through B. Otherwise it is widened to Long.
    if (`$supID` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.R(_argIndex, `$supID`.toLong())
    }
    _argIndex = 2
    // Position 2 always receives 1 regardless of the arguments, so callers cannot vary it.
    _stmt.R(_argIndex, 1L)
    _argIndex = 3
    // $pincode and $city are non-null Strings, so positions 3 and 4 always go through o with no
    // null branch.
    _stmt.o(_argIndex, `$pincode`)
    _argIndex = 4
    _stmt.o(_argIndex, `$city`)
    _argIndex = 5
    // A missing $timeStamp takes the B branch. $staffID at position 6 is always present.
    if (`$timeStamp` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.R(_argIndex, `$timeStamp`)
    }
    _argIndex = 6
    _stmt.R(_argIndex, `$staffID`.toLong())
    // An exception from b() skips p() but still reaches k(), and _stmtPool.d always gets the
    // object back.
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
