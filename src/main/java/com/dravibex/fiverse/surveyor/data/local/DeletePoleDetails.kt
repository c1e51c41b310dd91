package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeletePoleDetails(database: A_2) : K_2(database) {
    /**
     * No surveyTypeId filter, so the pole is removed under every survey type.
     */
    override fun c(): String = "DELETE FROM poleDetails WHERE (poleID = ? AND userID = ? AND orderID = ?)"
}
