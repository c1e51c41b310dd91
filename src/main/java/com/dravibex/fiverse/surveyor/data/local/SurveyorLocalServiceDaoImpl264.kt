/*
 * Binds an assignment-id list, two limits and a modify timestamp to the statement pooled in
 * updateAssignmentIdsModifyTsStatement and executes it. The statement comes back to the pool in an
 * outer finally, after __db.k() has run in the inner one.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl264(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$assignmentIds`: List<String>,
    private val `$minLimit`: Int,
    private val `$maxLimit`: Int,
    private val `$modifyTs`: Long,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateAssignmentIdsModifyTsStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // A null result from the converter goes through the other branch; either way only position
        // 1 is written here.
        val _tmp: String? = RoomDbDataConvertor.fromStringArrayList(`$assignmentIds`)
        if (_tmp == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmp)
        }
        // The index is set to 2 explicitly because the branches above left it at 1.
        _argIndex = 2
        _stmt.R(_argIndex++, `$minLimit`.toLong())
        _stmt.R(_argIndex++, `$maxLimit`.toLong())
        // Only four positions are filled here: modifyTs is position 4, and no status is bound.
        _stmt.R(_argIndex++, `$modifyTs`)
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
            _stmtPool.d(_stmt)
        }
    }
}
