package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

/**
 * Removes every visionOlt row for one user and order; bind userId first, then orderId.
 */
class DeleteVisionOltByUserAndOrder(database: A_2) : K_2(database) {
    override fun c(): String = "DELETE FROM visionOlt WHERE userId = ? AND orderId = ?"
}
