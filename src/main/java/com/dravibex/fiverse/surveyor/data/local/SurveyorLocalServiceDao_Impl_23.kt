package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import m2.A_2
import m2.m_2
import s2.i

/**
 * Column list order fixes the bind indices: id is 1 and currentTimeMillis is 9.
 */
class SurveyorLocalServiceDao_Impl_23(__db: A_2) :
    m_2(__db) {
    /**
     * Under INSERT OR REPLACE, a row whose key conflicts with an existing row replaces it.
     */
    override fun c(): String =
        "INSERT OR REPLACE INTO `addMarkerEntity` (`id`,`orderID`,`latLng`,`userID`,`markerID`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun e(statement: i, value: Any) {
        val entity = value as AddMarkerFormEntity
        // Each nullable field is checked before !!, so B handles null and !! cannot throw.
        if (entity.id == null) {
            statement.B(1)
        } else {
            statement.R(1, entity.id!!.toLong())
        }
        if (entity.orderID == null) {
            statement.B(2)
        } else {
            statement.R(2, entity.orderID!!.toLong())
        }
        if (entity.latLng == null) {
            statement.B(3)
        } else {
            statement.o(3, entity.latLng!!)
        }
        if (entity.userID == null) {
            statement.B(4)
        } else {
            statement.R(4, entity.userID!!.toLong())
        }
        if (entity.markerID == null) {
            statement.B(5)
        } else {
            statement.o(5, entity.markerID!!)
        }
        if (entity.surveyTypeId == null) {
            statement.B(6)
        } else {
            statement.R(6, entity.surveyTypeId!!.toLong())
        }
        // isSynced is stored as an integer: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.R(7, _tmp.toLong())
        if (entity.createAtTimeMillis == null) {
            statement.B(8)
        } else {
            // createAtTimeMillis goes to R without conversion, so it is already a Long.
            statement.R(8, entity.createAtTimeMillis!!)
        }
        if (entity.currentTimeMillis == null) {
            statement.B(9)
        } else {
            statement.R(9, entity.currentTimeMillis!!)
        }
    }
}
