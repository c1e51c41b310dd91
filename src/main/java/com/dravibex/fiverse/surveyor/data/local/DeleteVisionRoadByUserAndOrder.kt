package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteVisionRoadByUserAndOrder(database: A_2) : K_2(database) {
    /**
     * Removes all visionRoad rows for the user and order bound, in that order.
     */
    override fun c(): String = "DELETE FROM visionRoad WHERE userID = ? AND orderID = ?"
}
