/*
 * Binds an assignment-id list, two limits, a create timestamp and a status to the statement pooled
 * in updateAssignmentIdsWithStatusStatement, then executes it. The bind order and try/finally
 * layout match the five-argument callable that uses updateAssignmentIdsStatement; only the pool
 * field differs.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl263(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$assignmentIds`: List<String>,
    private val `$minLimit`: Int,
    private val `$maxLimit`: Int,
    private val `$createTs`: Long,
    private val `$status`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateAssignmentIdsWithStatusStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // RoomDbDataConvertor.fromStringArrayList turns the list into a nullable String; the null
        // check picks which call fills position 1.
        val _tmp: String? = RoomDbDataConvertor.fromStringArrayList(`$assignmentIds`)
        if (_tmp == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmp)
        }
        // Neither branch above advanced the index, hence the explicit 2; the positions then run
        // minLimit 2, maxLimit 3, createTs 4, status 5.
        _argIndex = 2
        _stmt.R(_argIndex++, `$minLimit`.toLong())
        _stmt.R(_argIndex++, `$maxLimit`.toLong())
        _stmt.R(_argIndex++, `$createTs`)
        _stmt.R(_argIndex++, `$status`.toLong())
        try {
            __db.c()
            try {
                _stmt.b()
                __db.p()
                return
            } finally {
                __db.k()
            }
        } finally {
            // It runs after the inner finally, so __db.k() always comes before the statement goes
            // back to the pool.
            _stmtPool.d(_stmt)
        }
    }
}
