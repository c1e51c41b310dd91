/*
 * Updates the local image entity for an image id with the referenced element type, then deletes
 * its manhole form if either flag is set.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.Ref

internal suspend fun SurveyorFragment.deleteManholeData(
    imageId:  Long,
    eleId:  Ref.ObjectRef<Int?>,
    isDrMhFat: Boolean,
    isOdfMhFat: Boolean
) {
    viewModel.updateLocalImageEntity(
        entityId = imageId, entityTypeId = eleId.element
    )

    if (isDrMhFat || isOdfMhFat) {
        viewModel.deleteManholeForm(imageId)
    }
}
