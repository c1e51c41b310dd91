package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import m2.A_2
import m2.l_2
import s2.i

internal class TraversedRoadDeleteAdapter(database: A_2) :
    l_2<SurveyorTraversedRoadEntity>(database) {
    /**
     * Rows are matched by id only.
     */
    public override fun c(): String = "DELETE FROM `surveyorTraversedRoadEntity` WHERE `id` = ?"

    public override fun e(statement: i, entity: SurveyorTraversedRoadEntity) {
        // The only ? in the DELETE is position 1, and id is bound without any null check.
        statement.R(1, entity.id)
    }
}
