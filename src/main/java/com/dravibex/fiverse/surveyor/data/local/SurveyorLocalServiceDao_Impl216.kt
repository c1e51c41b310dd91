/*
 * Keeps an id and an optional pin code for the DAO's __preparedStmtOfDeletePincodeCachedPolygon
 * pool. call() writes $id at position 1 and $pinCode at position 2, then runs b() on the pooled
 * object inside the __db.c()/__db.k() bracket.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl216(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$id`: Int,
  private val `$pinCode`: String?,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfDeletePincodeCachedPolygon
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    _stmt.R(_argIndex, `$id`.toLong())
    _argIndex = 2
    // When $pinCode is null, position 2 goes through B rather than o.
    if (`$pinCode` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$pinCode`)
    }
    // If b() throws, p() is skipped, but k() still runs and the object is still passed back
    // through _stmtPool.d.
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
