package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeletePoleDetailsByUserAndOrder(database: A_2) : K_2(database) {
    /**
     * Clears every poleDetails row of one user's order, whatever its poleID.
     */
    override fun c(): String = "DELETE FROM poleDetails WHERE userID = ? AND orderID = ?"
}
