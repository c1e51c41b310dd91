/*
 * Writes a survey id, timestamp, status, photo path and description at positions 1 to 5 of the
 * object taken from the DAO's __preparedStmtOfInsertPhoto. It then runs b() between __db.c() and
 * __db.k(), and returns the object through _stmtPool.d.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl224(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$surveyId`: String?,
  private val `$updated`: Long,
  private val `$status`: Int,
  private val `$photoPath`: String,
  private val `$description`: String,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfInsertPhoto
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // Only the survey id can be null, which binds through B. Every other position always receives
    // a value.
    if (`$surveyId` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$surveyId`)
    }
    _argIndex = 2
    _stmt.R(_argIndex, `$updated`)
    _argIndex = 3
    // Status is widened from Int. A value of 0 is bound as 0, not as null.
    _stmt.R(_argIndex, `$status`.toLong())
    _argIndex = 4
    _stmt.o(_argIndex, `$photoPath`)
    _argIndex = 5
    _stmt.o(_argIndex, `$description`)
    // p() follows b() only on success. k() and d() run on every exit after c() returns.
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
