/*
 * Suspending callable that passes the location, workflow, form and sequence arguments unchanged to
 * the receiver's local repository sequence update and returns Unit.
 */
package com.dravibex.fiverse.utils

class FetchAndUpdateSequence2(private val receiver: UploadImagesManager) {
     /**
      * A null shouldReportLocation is forwarded as null, not replaced.
      */
     suspend operator fun invoke(
        locationHierarchy: String,
        workflowType: String,
        totalForms: String,
        workflowId: Int,
        selectedForms: List<Int>,
        sequenceId: Long,
        shouldReportLocation: Boolean?
    ): Unit = with(receiver) { this.surveyorLocalServiceRepository.updateSequence(locationHierarchy, workflowType, totalForms, workflowId, selectedForms, sequenceId, shouldReportLocation) }
}
