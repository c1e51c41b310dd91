/*
 * Takes a polygon's centre coordinates, an optional name and path, an id and a coordinate string.
 * In call() it writes them at positions 1 to 6 of the object from __preparedStmtOfInsertPolygon,
 * then runs b() between __db.c() and __db.k().
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl222(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$latitude`: Double,
  private val `$longitude`: Double,
  private val `$buildingName`: String?,
  private val `$id`: Int,
  private val `$buildingPath`: String?,
  private val `$coordsString`: String,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfInsertPolygon
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // Latitude and longitude are non-null Doubles here, so they are always bound through D, with
    // no null branch.
    _stmt.D(_argIndex, `$latitude`)
    _argIndex = 2
    _stmt.D(_argIndex, `$longitude`)
    _argIndex = 3
    // The building name and path are optional, and null takes B.
    if (`$buildingName` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$buildingName`)
    }
    _argIndex = 4
    // The Int id is widened to Long at position 4.
    _stmt.R(_argIndex, `$id`.toLong())
    _argIndex = 5
    if (`$buildingPath` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$buildingPath`)
    }
    _argIndex = 6
    // $coordsString is non-null and always bound as text at position 6.
    _stmt.o(_argIndex, `$coordsString`)
    // p() is reached only if b() returns normally. Both k() and _stmtPool.d run on every exit once
    // c() succeeds.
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
