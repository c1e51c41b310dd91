/*
 * Suspending callable that hands the id, flag and both statuses unchanged to the receiver's local
 * repository selected-sequence lookup.
 */
package com.dravibex.fiverse.utils

class FetchAndUpdateSequence3(private val receiver: UploadImagesManager) {
     suspend operator fun invoke(
        id: Long,
        flag: Int,
        queueStatus: Int,
        sequenceStatus: Int
    ) = with(receiver) { this.surveyorLocalServiceRepository.getSelectedSequence(id, flag, queueStatus, sequenceStatus) }
}
