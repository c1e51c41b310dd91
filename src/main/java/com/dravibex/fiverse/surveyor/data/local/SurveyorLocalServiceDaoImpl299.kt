/*
 * Executes the statement from __preparedStmtOfUpdateShaftToStructure with seven values and returns
 * the Int produced by its b call. The constructor fields flow straight into the positions. The
 * coordinate list is first turned into a string, and the nullable Boolean is reduced to 1, 0 or
 * nothing. The statement is taken with a, executed between c and p with k in a finally, and handed
 * back with d.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl299(
    val dao: SurveyorLocalServiceDao_Impl,
    val _tmpLatLngCoordinates: List<Float>,
    val _tmpIsStructure: Boolean?,
    val _tmpShaftEntityId: Long,
    val _tmpAudioFile: String?,
    val _tmpStructureType: String?,
    val _tmpStructureLat: String?,
    val _tmpSurveyTypeId: kotlin.Int
) : Callable<kotlin.Int> {
    override fun call(): kotlin.Int {
        val _stmt: i = this.dao.__preparedStmtOfUpdateShaftToStructure.a()
        var _argIndex = 1
        // RoomDbDataConvertor.listToJson turns the coordinate list into a string, which is passed
        // to o at position 1.
        val _tmp: String?
        _tmp = RoomDbDataConvertor.listToJson(_tmpLatLngCoordinates)
        _stmt.o(_argIndex, _tmp)
        _argIndex = 2
        // The mapping has three states: true binds 1L through R, false binds 0L through R, and
        // null goes through B. So a null _tmpIsStructure stays distinct from false.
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
        // The shaft id is bound at 3 with R. Positions 4 to 6 take the audio file, the structure
        // type and _tmpStructureLat, each through B when null and through o otherwise.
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
        // The Int survey type id is widened before binding, so 5 is bound as 5L at 7.
        _argIndex = 7
        _stmt.R(_argIndex, _tmpSurveyTypeId.toLong())
        try {
            this.dao.__db.c()
            try {
                // The result is returned from inside the try, but both finally blocks still run
                // first: k, then d. The caller therefore receives the Int only after the statement
                // has been given back.
                val _result: kotlin.Int = _stmt.b()
                this.dao.__db.p()
                return _result
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfUpdateShaftToStructure.d(_stmt)
        }
    }
}
