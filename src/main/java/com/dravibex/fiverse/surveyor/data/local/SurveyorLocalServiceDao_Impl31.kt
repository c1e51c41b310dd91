package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import m2.A_2
import m2.l_2
import s2.i

class SurveyorLocalServiceDao_Impl31(
    database: A_2
) : l_2<LaneSurveyFormEntity>(database) {
    override fun c() = "DELETE FROM `laneSurveyDetails` WHERE `id` = ?"

    /**
     * A null id binds NULL, and since `id` = NULL never matches in SQL, such an entity deletes no
     * row.
     */
    override fun e(statement: i, entity: LaneSurveyFormEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) statement.B(1) else statement.R(1, _tmpId.toLong())
    }
}
