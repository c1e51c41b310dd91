package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import m2.A_2
import m2.m_2
import s2.i

/**
 * Insert-or-replace adapter for SurveyorTraversedRoadEntity rows.
 */
class SurveyorLocalServiceDaoImpl3(__db: A_2) : m_2(__db) {
    /**
     * nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id replaces the
     * existing row with that key under INSERT OR REPLACE.
     */
    override fun c(): String = """
        |INSERT OR REPLACE INTO `surveyorTraversedRoadEntity` (`id`,`orderID`,`roadID`,`userID`,`timeStamp`,`latLngStart`,`latLngEnd`,`surveyTypeId`,`isSynced`,`laneID`,`isStartNode`,`isEndNode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)
        """.trimMargin()

    override fun e(statement: i, value: Any) {
        // Any value that is not a SurveyorTraversedRoadEntity throws ClassCastException here.
        val entity = value as SurveyorTraversedRoadEntity
        statement.R(1, entity.id.toLong())
        statement.R(2, entity.orderID.toLong())
        statement.R(3, entity.roadID.toLong())
        statement.R(4, entity.userID.toLong())
        statement.R(5, entity.timeStamp.toLong())
        if (entity.latLngStart == null) {
            statement.B(6)
        } else {
            statement.o(6, entity.latLngStart)
        }
        if (entity.latLngEnd == null) {
            statement.B(7)
        } else {
            statement.o(7, entity.latLngEnd)
        }
        statement.R(8, entity.surveyTypeId.toLong())
        // Booleans are stored as 1 or 0. Only laneID and the two coordinate strings can take the B
        // branch.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.R(9, _tmp.toLong())
        if (entity.laneID == null) {
            statement.B(10)
        } else {
            statement.R(10, entity.laneID.toLong())
        }
        val _tmp_1: Int = if (entity.isStartNode) 1 else 0
        statement.R(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isEndNode) 1 else 0
        statement.R(12, _tmp_2.toLong())
    }
}
