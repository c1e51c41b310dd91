/*
 * Captures four arguments when constructed, and when call() runs, writes them at positions 1 to 4
 * of the object taken from the DAO's __preparedStmtOfTimedInsert pool. It then calls that object's
 * b() between __db.c() and __db.k().
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl214(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$updated`: Long,
  private val `$id`: Int,
  private val `$status`: String?,
  private val `$count`: Int,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfTimedInsert
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // Positions follow the constructor order: $updated at 1, $id widened to Long at 2, $status at
    // 3, and $count at 4.
    _stmt.R(_argIndex, `$updated`)
    _argIndex = 2
    _stmt.R(_argIndex, `$id`.toLong())
    _argIndex = 3
    // A null $status takes the B branch instead of o.
    if (`$status` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$status`)
    }
    _argIndex = 4
    _stmt.R(_argIndex, `$count`.toLong())
    // __db.p() is reached only if _stmt.b() returns normally, while __db.k() runs whenever
    // __db.c() has returned. The outer finally passes _stmt to _stmtPool.d on every path,
    // including when __db.c() itself throws.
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
