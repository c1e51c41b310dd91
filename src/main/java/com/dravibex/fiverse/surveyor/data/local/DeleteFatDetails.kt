package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteFatDetails(database: A_2) : K_2(database) {
    /**
     * Matches surveyTypeId too, so the same fatID under another survey type stays.
     */
    override fun c(): String = "DELETE FROM fatDetails WHERE (fatID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
