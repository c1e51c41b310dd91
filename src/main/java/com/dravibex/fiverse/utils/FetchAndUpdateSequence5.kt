/*
 * Suspending callable that hands the id, flag and both statuses unchanged to the receiver's local
 * repository selected-workflow lookup.
 */
package com.dravibex.fiverse.utils

class FetchAndUpdateSequence5(private val receiver: UploadImagesManager) {
    suspend operator fun invoke(
        id: Long,
        flag: Int,
        queueStatus: Int,
        sequenceStatus: Int
    ) = with(receiver) { this.surveyorLocalServiceRepository.getSelectedWorkflow(id, flag, queueStatus, sequenceStatus) }
}
