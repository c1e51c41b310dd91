package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteOtbDetailsByUserAndOrder(database: A_2) : K_2(database) {
    /**
     * Removes all otbDetails rows for that user and order, across every surveyTypeId.
     */
    override fun c(): String = "DELETE FROM otbDetails WHERE userID = ? AND orderID = ?"
}
