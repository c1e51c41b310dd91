/*
 * Holds coordinates and survey details until call runs. call fills six positions of a statement
 * from dao.statementPool230 and runs b inside c and k on dao.surveyorLocalServiceDao, with
 * latitude and longitude going through D as Doubles.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_230(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val latitude: Double,
    private val longitude: Double,
    private val locationName: String?,
    private val surveyTypeId: Int,
    private val orderId: String,
    private val userId: String,
) : Callable<Unit> {
    override fun call() {
        val _stmtPool: K_2 = dao.statementPool230
        val _db: A_2 = dao.surveyorLocalServiceDao
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        _stmt.D(_argIndex, latitude)
        _argIndex = 2
        _stmt.D(_argIndex, longitude)
        _argIndex = 3
        // locationName is the only nullable value, so position 3 is the one place where B can be
        // chosen instead of o.
        if (locationName == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, locationName)
        }
        _argIndex = 4
        // surveyTypeId is widened from Int, then orderId and userId take positions 5 and 6 through
        // o.
        _stmt.R(_argIndex, surveyTypeId.toLong())
        _argIndex = 5
        _stmt.o(_argIndex, orderId)
        _argIndex = 6
        _stmt.o(_argIndex, userId)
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
