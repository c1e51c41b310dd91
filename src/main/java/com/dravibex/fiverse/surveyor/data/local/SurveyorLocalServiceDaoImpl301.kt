/*
 * Runs the statement held in __preparedStmtOfUpdateShaftToStructure_2 with seven bound values and
 * returns the Int that b produces. Values go from the constructor fields into their positions in a
 * fixed order, after converting the coordinate list to a string and the Boolean to 1, 0 or
 * nothing. The database calls c and p bracket execution, and k runs in a finally. The statement
 * obtained from a is handed back with d at the end.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl301(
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
        val _stmt: i = this.dao.__preparedStmtOfUpdateShaftToStructure_2.a()
        var _argIndex = 1
        // The coordinate list becomes a string through RoomDbDataConvertor.listToJson before it is
        // passed to o at 1.
        val _tmp: String?
        _tmp = RoomDbDataConvertor.listToJson(_tmpLatLngCoordinates)
        _stmt.o(_argIndex, _tmp)
        _argIndex = 2
        // A Boolean is stored as a number: true binds 1L and false binds 0L via R, while a null
        // _tmpIsStructure goes through B at position 2.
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
        // Only the shaft id at 3 is bound unconditionally. Positions 4, 5 and 6 (audio file,
        // structure type, _tmpStructureLat) go through B when null and through o otherwise.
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
        // The Int survey type id is converted with toLong, so 3 is bound as 3L at 7.
        _argIndex = 7
        _stmt.R(_argIndex, _tmpSurveyTypeId.toLong())
        try {
            this.dao.__db.c()
            try {
                // When b throws, p is skipped, but k and then d still run. When b succeeds, its
                // Int is returned after both finally blocks complete.
                val _result: kotlin.Int = _stmt.b()
                this.dao.__db.p()
                return _result
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfUpdateShaftToStructure_2.d(_stmt)
        }
    }
}
