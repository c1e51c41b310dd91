package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteStartEndPointDetailsByUserAndOrder(database: A_2) : K_2(database) {
    /**
     * Removes all startendpointdetails rows for that user and order, across every surveyTypeId.
     */
    override fun c(): String = "DELETE FROM startendpointdetails WHERE userID = ? AND orderID = ?"
}
