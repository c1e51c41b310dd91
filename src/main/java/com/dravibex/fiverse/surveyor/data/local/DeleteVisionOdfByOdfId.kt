package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteVisionOdfByOdfId(database: A_2) : K_2(database) {
    /**
     * Bind in placeholder order: odf_id, userId, orderId; all three must match.
     */
    override fun c(): String = "DELETE FROM visionOdf WHERE (odf_id = ? AND userId = ? AND orderId = ?)"
}
