package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import m2.A_2
import m2.l_2
import s2.i

/**
 * Deletion adapter for ShaftFormEntity rows, matched by id.
 */
class SurveyorLocalServiceDaoImpl30(
    __db: A_2,
) : l_2(__db) {
    override fun c(): String = "DELETE FROM `shaftEntity` WHERE `id` = ?"

    /**
     * Any value other than ShaftFormEntity fails the cast. A null id takes the B branch instead of
     * R.
     */
    override fun e(statement: i, value: Any) {
        val entity = value as ShaftFormEntity
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
            statement.B(1)
        } else {
            statement.R(1, _tmpId)
        }
    }
}
