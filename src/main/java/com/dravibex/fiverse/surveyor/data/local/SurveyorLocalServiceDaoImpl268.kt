/*
 * Binds a sub-task id, a nullable sub-task code and a new sub-task start time to the statement
 * pooled in updateSubTaskStartTimeStatement and executes it. The layout mirrors the start-time
 * callable, with sub-task values in place of the task ones.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl268(
    private val `$subTaskId`: Long,
    private val `$newSubTaskStartTime`: Long,
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$subTaskCode`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateSubTaskStartTimeStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // Order: subTaskId 1, subTaskCode 2, newSubTaskStartTime 3. The constructor lists the
        // start time before the code, but the binding does not follow that order.
        _stmt.R(_argIndex++, `$subTaskId`)
        if (`$subTaskCode` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$subTaskCode`)
        }
        _stmt.R(_argIndex++, `$newSubTaskStartTime`)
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
