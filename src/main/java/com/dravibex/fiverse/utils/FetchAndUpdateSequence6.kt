/*
 * Suspending callable that forwards its arguments in order to the receiver's local repository
 * workflow insert and form update.
 */
package com.dravibex.fiverse.utils

class FetchAndUpdateSequence6(private val receiver: UploadImagesManager) {
     /**
      * The Long workflowEntity sits where the sequence variant passes sequenceId.
      */
     suspend operator fun invoke(
        locationHierarchy: String,
        workflowType: String,
        totalForms: String,
        workflowId: Int,
        selectedForms: List<Int>,
        workflowEntity: Long,
        shouldReportLocation: Boolean?,
    ): Unit = with(receiver) { this.surveyorLocalServiceRepository.insertWorkflowAndUpdateForms(locationHierarchy, workflowType, totalForms, workflowId, selectedForms, workflowEntity, shouldReportLocation) }
}
