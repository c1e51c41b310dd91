/*
 * Executes the statement from __preparedStmtOfUpdateShaftToStructureSurveyTypeIdV5_2 with seven
 * bound values and returns Unit. The constructor fields are bound in order, after converting the
 * coordinate list to a string and the nullable Boolean to 1, 0 or nothing. The statement taken
 * with a runs with b between c and p. k runs in an inner finally, and d returns the statement in
 * an outer finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl306(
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
        val _stmt: i = this.dao.__preparedStmtOfUpdateShaftToStructureSurveyTypeIdV5_2.a()
        var _argIndex = 1
        // The coordinate list goes through RoomDbDataConvertor.listToJson, and the string is bound
        // at position 1 using o.
        val _tmp: String?
        _tmp = RoomDbDataConvertor.listToJson(_tmpLatLngCoordinates)
        _stmt.o(_argIndex, _tmp)
        _argIndex = 2
        // A Boolean becomes 1L when true and 0L when false, bound with R. A null Boolean leaves
        // _tmp_2 null, so position 2 goes through B.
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
        // The shaft id is always placed at 3. The audio file, structure type and _tmpStructureLat
        // fill 4 to 6, and each takes B when null or o when set.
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
        // The Int survey type id is widened, so 1 becomes 1L at 7.
        _argIndex = 7
        _stmt.R(_argIndex, _tmpSurveyTypeId.toLong())
        try {
            this.dao.__db.c()
            try {
                // b's return value is discarded. k follows whether b succeeds or throws, and d is
                // the last call made on the statement.
                _stmt.b()
                this.dao.__db.p()
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfUpdateShaftToStructureSurveyTypeIdV5_2.d(_stmt)
        }
        return Unit
    }
}
