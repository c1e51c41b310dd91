/*
 * Binds five captured values to a statement borrowed from the outer DAO's
 * updateAssignmentIdsStatement pool and executes it against the DAO's __db. Order matters: bind
 * first, then __db.c(), _stmt.b(), __db.p(), then __db.k() in a finally block, with the statement
 * handed back to the pool last.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl258(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$assignmentIds`: List<String>,
    private val `$minLimit`: Int,
    private val `$maxLimit`: Int,
    private val `$createTs`: Long,
    private val `$status`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateAssignmentIdsStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        val _tmp: String? = RoomDbDataConvertor.fromStringArrayList(`$assignmentIds`)
        // The converter can return null, and both branches write position 1 without advancing the
        // index.
        if (_tmp == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmp)
        }
        // The index is reset to 2 by hand, so the post-increments give minLimit 2, maxLimit 3,
        // createTs 4 and status 5.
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
            // The statement returns to the pool even if __db.c() or _stmt.b() throws. An exception
            // thrown while binding escapes before this try.
            _stmtPool.d(_stmt)
        }
    }
}
