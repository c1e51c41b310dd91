/*
 * Gathers a survey's fields and in call() writes nine positions on the object from
 * __preparedStmtOfInsertSurvey. The single $surveyId fills the first two positions, and the string
 * list is turned into JSON text by Gson. After binding, b() runs inside the __db.c()/__db.k()
 * bracket, and the object is always returned through _stmtPool.d.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import java.util.concurrent.Callable
import m2.A_2
import m2.K_2
import s2.i

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl221(
  private val _this: SurveyorLocalServiceDao_Impl,
  private val `$surveyId`: String?,
  private val `$objects`: List<String>,
  private val `$isCompleted`: Boolean,
  private val `$handleDate`: Long,
  private val `$status`: Int,
  private val `$numberResultID`: String?,
  private val `$remark`: String?,
  private val `$propertyOwnerStatus`: Int,
) : Callable<Unit> {
  // Binds the arguments and runs the shared statement inside a transaction.
  public override fun call() {
    val _stmtPool: K_2 = _this.__preparedStmtOfInsertSurvey
    val __db: A_2 = _this.__db
    val _stmt: i = _stmtPool.a()
    var _argIndex: Int = 1
    // $surveyId is written at position 1 here and again at position 2 below. Both positions
    // therefore always hold the same value, or both are null.
    if (`$surveyId` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$surveyId`)
    }
    _argIndex = 2
    if (`$surveyId` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$surveyId`)
    }
    _argIndex = 3
    // Gson writes the list as a JSON array. For example, listOf("a", "b") becomes ["a","b"], and
    // an empty list becomes [], so position 3 is never null.
    val _tmp: String = Gson().toJson(`$objects`)
    _stmt.o(_argIndex, _tmp)
    _argIndex = 4
    // $isCompleted becomes 1 for true and 0 for false.
    val _tmp_1: Int = if (`$isCompleted`) 1 else 0
    _stmt.R(_argIndex, _tmp_1.toLong())
    _argIndex = 5
    _stmt.R(_argIndex, `$handleDate`)
    _argIndex = 6
    _stmt.R(_argIndex, `$status`.toLong())
    _argIndex = 7
    // The optional number result id and remark take B when null.
    if (`$numberResultID` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$numberResultID`)
    }
    _argIndex = 8
    if (`$remark` == null) {
      _stmt.B(_argIndex)
    } else {
      _stmt.o(_argIndex, `$remark`)
    }
    _argIndex = 9
    _stmt.R(_argIndex, `$propertyOwnerStatus`.toLong())
    // If b() throws, p() is skipped, but k() still runs, and the outer finally returns the object
    // to the pool.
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
