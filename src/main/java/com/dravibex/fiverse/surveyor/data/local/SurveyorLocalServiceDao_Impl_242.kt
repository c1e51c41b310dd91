/*
 * Holds a list, paging values, a timestamp and a flag until call runs. call turns the list into an
 * optional string with RoomDbDataConvertor.fromList, sets it with page, pageSize, timestamp and
 * flag at positions 1 to 5 of a statement from dao.statementPool242, then calls b between c and k.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_242(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val items: List<*>,
    private val page: Int,
    private val pageSize: Int,
    private val timestamp: Long,
    private val flag: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmtPool: K_2 = dao.statementPool242
        val _db: A_2 = dao.surveyorLocalServiceDao
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        val _tmp: String? = RoomDbDataConvertor.fromList(items)
        // Whether position 1 gets B or o depends on what fromList returns, not on items itself,
        // which is a non-null list.
        if (_tmp == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.R(_argIndex, page.toLong())
        _argIndex = 3
        _stmt.R(_argIndex, pageSize.toLong())
        _argIndex = 4
        _stmt.R(_argIndex, timestamp)
        _argIndex = 5
        _stmt.R(_argIndex, flag.toLong())
        try {
            _db.c()
            try {
                _stmt.b()
                _db.p()
            } finally {
                _db.k()
            }
        } finally {
            _stmtPool.d(_stmt)
        }
    }
}
