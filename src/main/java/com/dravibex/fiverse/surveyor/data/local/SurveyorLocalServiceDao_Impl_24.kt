package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import m2.A_2
import m2.m_2
import s2.i

/**
 * Fills the four placeholders in the column order entityID, type, userID, orderID.
 */
class SurveyorLocalServiceDao_Impl_24(__db: A_2) :
    m_2(__db) {
    /**
     * Under INSERT OR REPLACE, a row that conflicts with an existing key replaces it.
     */
    override fun c(): String =
        "INSERT OR REPLACE INTO `delete_entity` (`entityID`,`type`,`userID`,`orderID`) VALUES (?,?,?,?)"

    override fun e(statement: i, value: Any) {
        val entity = value as DeleteEntity
        // Each field is null-checked before !!, so null goes to B and !! cannot throw.
        if (entity.entityID == null) {
            statement.B(1)
        } else {
            statement.R(1, entity.entityID!!.toLong())
        }
        if (entity.type == null) {
            statement.B(2)
        } else {
            statement.o(2, entity.type!!)
        }
        if (entity.userID == null) {
            statement.B(3)
        } else {
            statement.R(3, entity.userID!!.toLong())
        }
        if (entity.orderID == null) {
            statement.B(4)
        } else {
            statement.R(4, entity.orderID!!.toLong())
        }
    }
}
