package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteVisionOdfByUserAndOrder(database: A_2) : K_2(database) {
    /**
     * Clears every visionOdf row of one user's order, whatever its odf_id.
     */
    override fun c(): String = "DELETE FROM visionOdf WHERE userId = ? AND orderId = ?"
}
