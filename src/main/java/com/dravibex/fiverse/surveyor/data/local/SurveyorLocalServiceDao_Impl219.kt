/*
 * Collects the site fields and in call() writes seven positions on the object from
 * __preparedStmtOfInsertSite, including a fixed 1L at position 2. It then runs b() between
 * __db.c() and __db.k(). The statement object is handed back to the pool in the outer finally,
 * even if one of the __db calls fails.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl219(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$id`: Int?,
  private val `$lat`: Double?,
  private val `$lng`: Double?,
  private val `$siteCode`: String,
  private val `$siteName`: String,
  private val `$timeStamp`: Long,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfInsertSite
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // A null $id takes B, and any other value is widened to Long at position 1.
    if (`$id` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.R(_argIndex, `$id`.toLong())
    }
    _argIndex = 2
    // Position 2 is constant: every call binds 1 here, independent of the constructor arguments.
    _stmt.R(_argIndex, 1L)
    _argIndex = 3
    // Latitude and longitude are bound with D when present. Either one may independently be null.
    if (`$lat` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.D(_argIndex, `$lat`)
    }
    _argIndex = 4
    if (`$lng` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.D(_argIndex, `$lng`)
    }
    _argIndex = 5
    // Site code, site name and timestamp are non-null and always bound, at positions 5, 6 and 7.
    _stmt.o(_argIndex, `$siteCode`)
    _argIndex = 6
    _stmt.o(_argIndex, `$siteName`)
    _argIndex = 7
    _stmt.R(_argIndex, `$timeStamp`)
    // p() runs only after b() completes without throwing, and k() follows in every case.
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
