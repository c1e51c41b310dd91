/*
 * Updates the image's local entity with the referenced element type, then, if either flag is set,
 * deletes the missing tentative ODF record and its form.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.Ref

internal suspend fun SurveyorFragment.deleteTentativeOdfData(
    imageId:  Long,
    eleId:  Ref.ObjectRef<Int?>,
    isDrFatForm: Boolean,
    isOdfFatForm: Boolean
) {
    viewModel.updateLocalImageEntity(
        entityId = imageId, entityTypeId = eleId.element
    )

    if (isDrFatForm || isOdfFatForm) {
        viewModel.deleteMissingTentativeODF(imageId)
        viewModel.deleteMissingTentativeOdfForm(imageId)
    }
}
