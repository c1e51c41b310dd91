/*
 * Runs the statement held in __preparedStmtOfUpdateShaftToStructureSurveyTypeIdV5_1 with seven
 * values and returns Unit, so callers see only success or an exception. call fills positions from
 * the constructor fields, with the coordinate list turned into a string and the nullable Boolean
 * reduced to 1, 0 or nothing. It executes b between c and p, with k in a finally, then gives the
 * statement back with d.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl305(
    val dao: SurveyorLocalServiceDao_Impl,
    val _tmpLatLngCoordinates: List<Float>,
    val _tmpIsStructure: Boolean?,
    val _tmpShaftEntityId: Long,
    val _tmpAudioFile: String?,
    val _tmpStructureType: String?,
    val _tmpStructureLat: String?,
    val _tmpSurveyTypeId: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: i = this.dao.__preparedStmtOfUpdateShaftToStructureSurveyTypeIdV5_1.a()
        var _argIndex = 1
        // RoomDbDataConvertor.listToJson converts the coordinate list, and its string result is
        // bound with o at 1.
        val _tmp: String?
        _tmp = RoomDbDataConvertor.listToJson(_tmpLatLngCoordinates)
        _stmt.o(_argIndex, _tmp)
        _argIndex = 2
        // true maps to 1L and false to 0L, both via R. A null _tmpIsStructure is not converted and
        // goes through B at position 2.
        val _tmp_2: Int?
        if (_tmpIsStructure == null) {
            _tmp_2 = null
        } else {
            _tmp_2 = (if (_tmpIsStructure) 1 else 0)
        }
        if (_tmp_2 == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.R(_argIndex, _tmp_2.toLong())
        }
        // The shaft id at 3 is always bound. Positions 4 to 6 hold the audio file, structure type
        // and _tmpStructureLat, each using B when null and o otherwise.
        _argIndex = 3
        _stmt.R(_argIndex, _tmpShaftEntityId)
        _argIndex = 4
        if (_tmpAudioFile == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmpAudioFile)
        }
        _argIndex = 5
        if (_tmpStructureType == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmpStructureType)
        }
        _argIndex = 6
        if (_tmpStructureLat == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmpStructureLat)
        }
        // The survey type id is an Int widened to Long, so 9 is bound as 9L at position 7.
        _argIndex = 7
        _stmt.R(_argIndex, _tmpSurveyTypeId.toLong())
        try {
            this.dao.__db.c()
            try {
                // The result of b is ignored. If b throws, p is skipped while k and d still run,
                // in that order.
                _stmt.b()
                this.dao.__db.p()
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfUpdateShaftToStructureSurveyTypeIdV5_1.d(_stmt)
        }
        return Unit
    }
}
