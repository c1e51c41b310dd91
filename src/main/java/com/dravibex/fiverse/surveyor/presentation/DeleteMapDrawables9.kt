/*
 * Stores imagesList's element, possibly null, on the draft's local image entity. It then deletes
 * the draft's road closure form if asked.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.Ref

suspend fun deleteMapDrawables9(
    surveyorFragment: SurveyorFragment,
    draftId: Long,
    imagesList: Ref.ObjectRef<Int?>,
    isRoadLineNeedToDelete: Boolean,
    isRoadClosureNeedToDelete: Boolean
) {
    // 1. Update the local image entity
    surveyorFragment.viewModel.updateLocalImageEntity(draftId, imagesList.element)

    // 2. Delete the road closure form
    if (isRoadClosureNeedToDelete || isRoadLineNeedToDelete) {
        // Runs if the road line flag, the road closure flag or both are set.
        surveyorFragment.viewModel.deleteRoadClosureForm(draftId)
    }
}
