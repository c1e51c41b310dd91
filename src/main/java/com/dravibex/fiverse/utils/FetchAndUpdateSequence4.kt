/*
 * Suspending callable that forwards the location, workflow, form and sequence arguments in order
 * to the receiver's local repository, which inserts a sequence type and updates forms.
 */
package com.dravibex.fiverse.utils

class FetchAndUpdateSequence4(private val receiver: UploadImagesManager) {
     suspend operator fun invoke(
        locationHierarchy: String,
        workflowType: String,
        totalForms: String,
        workflowId: Int,
        selectedForms: List<Int>,
        sequenceId: Long,
        shouldReportLocation: Boolean?,
    ): Unit = with(receiver) { this.surveyorLocalServiceRepository.insertSequenceTypeAndUpdateForms(locationHierarchy, workflowType, totalForms, workflowId, selectedForms, sequenceId, shouldReportLocation) }
}
