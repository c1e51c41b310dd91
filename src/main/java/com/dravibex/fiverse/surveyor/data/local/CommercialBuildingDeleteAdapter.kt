package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import m2.A_2
import m2.l_2
import s2.i

internal class CommercialBuildingDeleteAdapter(database: A_2) :
    l_2<CommercialBuildingFormEntity>(database) {
    /**
     * Rows are matched by id only.
     */
    public override fun c(): String = "DELETE FROM `commercialBuildingEntity` WHERE `id` = ?"

    public override fun e(statement: i, entity: CommercialBuildingFormEntity) {
        // id is nullable here. A null id takes a separate call at position 1 instead of being
        // converted to Long.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.B(1)
        } else {
            statement.R(1, _tmpId.toLong())
        }
    }
}
