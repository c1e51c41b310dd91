/*
 * Suspending callable that hands the id, flag and both statuses unchanged to the receiver's local
 * repository sequence-type lookup.
 */
package com.dravibex.fiverse.utils

class FetchAndUpdateSequence1(private val receiver: UploadImagesManager) {
     suspend operator fun invoke(
        id: Long,
        flag: Int,
        queueStatus: Int,
        sequenceStatus: Int
    ) = with(receiver) { this.surveyorLocalServiceRepository.getSequenceTypes(id, flag, queueStatus, sequenceStatus) }
}
