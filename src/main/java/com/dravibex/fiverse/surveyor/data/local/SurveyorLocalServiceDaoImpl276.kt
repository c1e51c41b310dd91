/*
 * Binds a code, a modify timestamp and a status to the statement pooled in updateModifyTsStatement
 * and executes it. The statement returns to the pool in a finally block.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl276(
    private val `$status`: Int,
    private val `$modifyTs`: Long,
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$code`: String,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateModifyTsStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // The code is a non-null String, so it needs no null branch. Order: code 1, modifyTs 2,
        // status 3, the reverse of the constructor's order.
        _stmt.o(_argIndex++, `$code`)
        _stmt.R(_argIndex++, `$modifyTs`)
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
            _stmtPool.d(_stmt)
        }
    }
}
